/*
 * Wraps a warning light lookup: a message, a boolean status and a details object that sorts lights
 * into green, red and yellow lists. Green, Red and Yellow have the same shape: icon, tag name,
 * en_US text, an array of possible causes and a list of Related_animations. All nested types are
 * non-static inner classes, so each must be created through an enclosing Warning_lights_Response,
 * as in response.new Red(). Fields are public and also have accessors, and all collections are
 * stored and returned by reference.
 */
package com.calromex.s3dsoft.models;

import java.util.ArrayList;

public class Warning_lights_Response
{
    public String message;
    /**
     * Primitive, so it reads false until set; isStatus is its getter, following the boolean
     * accessor convention.
     */
    public boolean status;

    /**
     * Null until set, so callers need a non-null details object before reading getRed or the other
     * lists.
     */
    public Warning_light_details warning_light_details ;


    public String getMessage() {
        return message;
    }

    public void setMessage(String message)
    {
        this.message = message;
    }

    public Warning_light_details getWarning_light_details()
    {
        return warning_light_details;
    }

    public void setWarning_light_details(Warning_light_details warning_light_details) {
        this.warning_light_details = warning_light_details;
    }

    public boolean isStatus()
    {
        return status;
    }

    public void setStatus(boolean status)
    {
        this.status = status;
    }

    /**
     * Groups lights by color in three separate lists; no list is checked against the others, so
     * nothing stops the same tag appearing in two of them.
     */
    public class Warning_light_details
    {

        /**
         * Each color list stays null until its setter runs, and a null list is a different state
         * from an empty one.
         */
        public ArrayList<Green> green ;

        public ArrayList<Red> getRed()
        {
            return red;
        }

        public void setRed(ArrayList<Red> red)
        {
            this.red = red;
        }

        public ArrayList<Red> red ;



        public ArrayList<Green> getGreen()
        {
            return green;
        }

        public void setGreen(ArrayList<Green> green)
        {
            this.green = green;
        }

        public ArrayList<Yellow> getYellow()
        {
            return yellow;
        }

        public void setYellow(ArrayList<Yellow> yellow)
        {
            this.yellow = yellow;
        }

        public ArrayList<Yellow> yellow ;





    }

    /**
     * Yellow, Red and Green repeat the same fields and accessors; a change to one is not carried
     * to the others, so an edit to the shape has to be made in all three.
     */
    public class Yellow
    {
        public String icon;

        /**
         * A fixed-size array here, unlike the ArrayList used for possible causes in
         * WarningLightsResponse.
         */
        public String[] possible_causes;

        public String getTag_name()
        {
            return tag_name;
        }

        public void setTag_name(String tag_name)
        {
            this.tag_name = tag_name;
        }

        public String tag_name;

        public String getIcon()
        {
            return icon;
        }

        public void setIcon(String icon)
        {
            this.icon = icon;
        }

        public String[] getPossible_causes()
        {
            return possible_causes;
        }

        public void setPossible_causes(String[] possible_causes)
        {
            this.possible_causes = possible_causes;
        }

        public String getEn_US()
        {
            return en_US;
        }

        public void setEn_US(String en_US)
        {
            this.en_US = en_US;
        }

        public ArrayList<Related_animations> getRelated_animations()
        {
            return related_animations;
        }

        public void setRelated_animations(ArrayList<Related_animations> related_animations)
        {
            this.related_animations = related_animations;
        }

        /**
         * Stands alongside tag_name as a separate string; the class does not fill one from the
         * other.
         */
        public String en_US;

        public ArrayList<Related_animations> related_animations ;


    }

    /**
     * Same layout as Yellow; only the list it sits in inside Warning_light_details marks it as
     * red.
     */
    public class Red
    {
        public String icon;

        public String[] possible_causes;

        public String getTag_name()
        {
            return tag_name;
        }

        public void setTag_name(String tag_name)
        {
            this.tag_name = tag_name;
        }

        public String tag_name;

        public String getIcon()
        {
            return icon;
        }

        public void setIcon(String icon)
        {
            this.icon = icon;
        }

        public String[] getPossible_causes()
        {
            return possible_causes;
        }

        public void setPossible_causes(String[] possible_causes)
        {
            this.possible_causes = possible_causes;
        }

        public String getEn_US()
        {
            return en_US;
        }

        public void setEn_US(String en_US)
        {
            this.en_US = en_US;
        }

        public ArrayList<Related_animations> getRelated_animations()
        {
            return related_animations;
        }

        public void setRelated_animations(ArrayList<Related_animations> related_animations)
        {
            this.related_animations = related_animations;
        }

        public String en_US;

        public ArrayList<Related_animations> related_animations ;

    }

    /**
     * Same layout as Yellow and Red; membership in the green list is the only thing that sets it
     * apart.
     */
    public class Green
    {
        public String icon;

        public String[] possible_causes;

        public String getTag_name()
        {
            return tag_name;
        }

        public void setTag_name(String tag_name)
        {
            this.tag_name = tag_name;
        }

        public String tag_name;

        public String getIcon()
        {
            return icon;
        }

        public void setIcon(String icon)
        {
            this.icon = icon;
        }

        public String[] getPossible_causes()
        {
            return possible_causes;
        }

        public void setPossible_causes(String[] possible_causes)
        {
            this.possible_causes = possible_causes;
        }

        public String getEn_US() {
            return en_US;
        }

        public void setEn_US(String en_US) {
            this.en_US = en_US;
        }

        public ArrayList<Related_animations> getRelated_animations() {
            return related_animations;
        }

        public void setRelated_animations(ArrayList<Related_animations> related_animations) {
            this.related_animations = related_animations;
        }

        public String en_US;

        public ArrayList<Related_animations> related_animations ;

    }

    /**
     * Inner counterpart of WarningLightsResponse.Related_Animations with video title, part id, two
     * video links, image, tag name and en_US text, but no lang or banner_image field.
     */
    public class Related_animations
    {
        public String video_title;

        public String part_id;

        /**
         * Held apart from mp4av_url; each link is set through its own setter and neither falls
         * back to the other.
         */
        public String mp4_url;

        public String getPart_id()
        {
            return part_id;
        }

        public void setPart_id(String part_id)
        {
            this.part_id = part_id;
        }

        public String getMp4_url()
        {
            return mp4_url;
        }

        public void setMp4_url(String mp4_url)
        {
            this.mp4_url = mp4_url;
        }

        public String getEn_US()
        {
            return en_US;
        }

        public void setEn_US(String en_US)
        {
            this.en_US = en_US;
        }

        public String getVideo_title()
        {
            return video_title;
        }

        public void setVideo_title(String video_title)
        {
            this.video_title = video_title;
        }

        public String getImage()
        {
            return image;
        }

        public void setImage(String image)
        {
            this.image = image;
        }

        public String getTag_name()
        {
            return tag_name;
        }

        public void setTag_name(String tag_name)
        {
            this.tag_name = tag_name;
        }

        public String en_US;

        public String image;

        public String tag_name;



        /**
         * Declared after the other fields but public like the rest, so it can be set directly or
         * through setMp4av_url.
         */
        public String mp4av_url;

        public String getMp4av_url()
        {
            return mp4av_url;
        }

        public void setMp4av_url(String mp4av_url)
        {
            this.mp4av_url = mp4av_url;
        }


    }

}

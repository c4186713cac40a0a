/*
 * Describes one warning light: its icon, tag name, language, a list of possible cause strings and
 * a list of related animations. Fields are public and also have accessors, so both routes read and
 * write the same values, and lists are stored and returned as given, not copied. Each
 * Related_Animations entry holds video links, images, a title, a part id, a language and a tag
 * name.
 */
package com.calromex.s3dsoft.models;

import java.util.ArrayList;

public class WarningLightsResponse
{
    public String icon;

    public String tag_name;

    public String lang;

    /**
     * Null until setPossible_causes is called; nothing here turns a null list into an empty one.
     */
    public ArrayList<String> possible_causes ;

    public ArrayList<Related_Animations> related_animations ;

    public String getTag_name()
    {
        return tag_name;
    }

    public void setTag_name(String tag_name)
    {
        this.tag_name = tag_name;
    }

    public String getIcon()
    {
        return icon;
    }

    public void setIcon(String icon)
    {
        this.icon = icon;
}

    public String getLang()
    {
        return lang;
    }

    public void setLang(String lang)
    {
        this.lang = lang;
    }

    public ArrayList<String> getPossible_causes()
    {
        return possible_causes;
    }

    public void setPossible_causes(ArrayList<String> possible_causes)
    {
        this.possible_causes = possible_causes;
    }

    public ArrayList<Related_Animations> getRelated_animations()
    {
        return related_animations;
    }

    public void setRelated_animations(ArrayList<Related_Animations> related_animations)
    {
        this.related_animations = related_animations;
    }

    /**
     * Static nested, so it can be built without a WarningLightsResponse instance, unlike the inner
     * classes in Warning_lights_Response.
     */
    public static class Related_Animations
    {
        public String video_title;
        public String part_id;
        public String mp4_url;

        public String getLang()
        {
            return lang;
        }

        public void setLang(String lang)
        {
            this.lang = lang;
        }

        /**
         * Declared between accessors rather than with the other fields; placement has no effect on
         * behavior.
         */
        public String lang;



        /**
         * Kept separately from mp4_url; the two links have independent accessors and neither is
         * derived from the other.
         */
        public String mp4av_url;

        public String image;

        public String getBanner_image() {
            return banner_image;
        }

        public void setBanner_image(String banner_image) {
            this.banner_image = banner_image;
        }

        public String banner_image;

        public String getImage()
        {
            return image;
        }

        public void setImage(String image)
        {
            this.image = image;
        }

        public String getMp4_url()
        {
            return mp4_url;
        }

        public void setMp4_url(String mp4_url)
        {
            this.mp4_url = mp4_url;
        }

        public String getMp4av_url()
        {
            return mp4av_url;
        }

        public void setMp4av_url(String mp4av_url)
        {
            this.mp4av_url = mp4av_url;
        }

        public String getVideo_title()
        {
            return video_title;
        }

        public void setVideo_title(String video_title)
        {
            this.video_title = video_title;
        }

        public String getEn_US()
        {
            return en_US;
        }

        public void setEn_US(String en_US)
        {
            this.en_US = en_US;
        }

        /**
         * Exposed through getEn_US and setEn_US; nothing in this class relates it to the lang
         * field.
         */
        public String en_US;

        public String getPart_id()
        {
            return part_id;
        }

        public void setPart_id(String part_id)
        {
            this.part_id = part_id;
        }

        public String getTag_name()
        {
            return tag_name;
        }

        public void setTag_name(String tag_name)
        {
            this.tag_name = tag_name;
        }

        /**
         * Per-animation tag name, set independently of the outer tag_name; nothing copies one into
         * the other.
         */
        public String tag_name;


    }

}

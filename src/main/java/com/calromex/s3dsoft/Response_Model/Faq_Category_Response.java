/*
 * Represents a reply of question-and-answer entries grouped by category, plus a server message
 * block. The outer list holds FaqList groups, each with a category code, a description and its own
 * list of FAQ entries. Reaching one question therefore means
 * getFaqList().get(i).getFAQ().get(j).getQuestion(). Lists are stored and returned by reference
 * without copies, and any level may be null if it was never set.
 */
package com.calromex.s3dsoft.Response_Model;

import java.util.ArrayList;

public class Faq_Category_Response {

    /**
     * This is null until setFaqList is called, and callers have to handle an empty list and a null
     * list as separate cases.
     */
    private ArrayList<FaqList> FaqList;

    private ServerMsg ServerMsg;

    public ServerMsg getServerMsg ()
    {
        return ServerMsg;
    }

    public void setServerMsg (ServerMsg ServerMsg)
    {
        this.ServerMsg = ServerMsg;
    }

    public ArrayList<FaqList> getFaqList ()
    {
        return FaqList;
    }

    public void setFaqList (ArrayList<FaqList> FaqList)
    {
        this.FaqList = FaqList;
    }

    /**
     * This is a non-static inner class for one category group, so ordinary construction needs an
     * enclosing Faq_Category_Response instance, as in outer.new FaqList().
     */
    public class FaqList
    {
        /**
         * This Category and the Category inside each FAQ entry are set separately, and nothing
         * checks that an entry's category matches its group.
         */
        private String Category;
        private String CategoryDesc;

        /**
         * These are the entries for this group. The getter returns this same list, so adding to
         * the returned list changes the group in place.
         */
        private ArrayList<FAQ> FAQ;


        public String getCategory ()
        {
            return Category;
        }

        public void setCategory (String Category)
        {
            this.Category = Category;
        }
        public ArrayList<FAQ> getFAQ () {
            return FAQ;
        }

        public void setFAQ (ArrayList<FAQ> FAQ){
            this.FAQ = FAQ;
        }
        public String getCategoryDesc ()
        {
            return CategoryDesc;
        }

        public void setCategoryDesc (String CategoryDesc)
        {
            this.CategoryDesc = CategoryDesc;
        }


    }

    /**
     * This carries the same three strings as the message blocks in the other responses, but as a
     * distinct type that is local to this class.
     */
    public class ServerMsg
    {
        private String DisplayMsg;

        private String ExMsg;

        private String Msg;

        public String getDisplayMsg ()
        {
            return DisplayMsg;
        }

        public void setDisplayMsg (String DisplayMsg)
        {
            this.DisplayMsg = DisplayMsg;
        }

        public String getExMsg ()
        {
            return ExMsg;
        }

        public void setExMsg (String ExMsg)
        {
            this.ExMsg = ExMsg;
        }

        public String getMsg ()
        {
            return Msg;
        }

        public void setMsg (String Msg)
        {
            this.Msg = Msg;
        }


    }
    /**
     * Models one question-and-answer entry. All 13 fields are Strings, including the flag, the
     * status and the dates, so nothing is parsed or checked when it is set.
     */
    public class FAQ
    {
        private String Answer;
        private String DateCreated;
        /**
         * UserModified and UserModifiedName are independent fields, as are UserCreated and
         * UserCreatedName, so setting one does not update its partner.
         */
        private String UserModified;
        /**
         * Status and IsActive are separate text fields with no link between them. IsActive is not
         * a boolean, so test it with String.equals.
         */
        private String Status;
        private String UserModifiedName;
        private String Category;
        /**
         * FaqSK is a text key, so compare it with equals. Lexical order puts "10" before "9".
         */
        private String FaqSK;
        private String UserCreated;
        private String IsActive;
        private String DateModified;
        private String Question;
        private String UserCreatedName;
        private String ShopSK;

        public String getAnswer ()
        {
            return Answer;
        }

        public void setAnswer (String Answer)
        {
            this.Answer = Answer;
        }

        public String getDateCreated ()
        {
            return DateCreated;
        }

        public void setDateCreated (String DateCreated)
        {
            this.DateCreated = DateCreated;
        }

        public String getUserModified ()
        {
            return UserModified;
        }

        public void setUserModified (String UserModified)
        {
            this.UserModified = UserModified;
        }

        public String getStatus ()
        {
            return Status;
        }

        public void setStatus (String Status)
        {
            this.Status = Status;
        }

        public String getUserModifiedName ()
        {
            return UserModifiedName;
        }

        public void setUserModifiedName (String UserModifiedName)
        {
            this.UserModifiedName = UserModifiedName;
        }

        public String getCategory ()
        {
            return Category;
        }

        public void setCategory (String Category)
        {
            this.Category = Category;
        }

        public String getFaqSK ()
        {
            return FaqSK;
        }

        public void setFaqSK (String FaqSK)
        {
            this.FaqSK = FaqSK;
        }

        public String getUserCreated ()
        {
            return UserCreated;
        }

        public void setUserCreated (String UserCreated)
        {
            this.UserCreated = UserCreated;
        }

        public String getIsActive ()
        {
            return IsActive;
        }

        public void setIsActive (String IsActive)
        {
            this.IsActive = IsActive;
        }

        public String getDateModified ()
        {
            return DateModified;
        }

        public void setDateModified (String DateModified)
        {
            this.DateModified = DateModified;
        }

        public String getQuestion ()
        {
            return Question;
        }

        public void setQuestion (String Question)
        {
            this.Question = Question;
        }

        public String getUserCreatedName ()
        {
            return UserCreatedName;
        }

        public void setUserCreatedName (String UserCreatedName)
        {
            this.UserCreatedName = UserCreatedName;
        }

        public String getShopSK ()
        {
            return ShopSK;
        }

        public void setShopSK (String ShopSK)
        {
            this.ShopSK = ShopSK;
        }


    }
}

package com.calromex.s3dsoft.models;

import java.util.ArrayList;

/**
 * One FAQ question (a group of the expandable FAQ list) with its answers as children.
 * AnswerType is never set by the callers, so it starts as "" (read with equalsIgnoreCase).
 */
public class Faq_Group {
    private String Question;
    private String AnswerType = "";
    /**
     * Null until setmChild is called. getmChild returns this same list, so changes to it change
     * the group.
     */
    private ArrayList<Faq_Child> mChild;

    public String getQuestion() {
        return Question;
    }

    public void setQuestion(String question) {
        Question = question;
    }

    public String getAnswerType() {
        return AnswerType;
    }

    public ArrayList<Faq_Child> getmChild() {
        return mChild;
    }

    public void setmChild(ArrayList<Faq_Child> mChild) {
        this.mChild = mChild;
    }
}

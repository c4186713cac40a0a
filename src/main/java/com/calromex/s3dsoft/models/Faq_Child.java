package com.calromex.s3dsoft.models;

/**
 * One FAQ answer (a child of the expandable FAQ list).
 */
public class Faq_Child {
    /**
     * Null until setAnswer is called. No default is given here.
     */
    private String Answer;

    public String getAnswer() {
        return Answer;
    }

    public void setAnswer(String answer) {
        Answer = answer;
    }
}

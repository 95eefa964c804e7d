/*
 * Carries one question-and-answer entry as seven strings: id, question, a short and a long answer,
 * two date fields and trackingState. It can be built empty and filled through setters, or filled
 * in one step by the seven-argument constructor. Either way nothing is parsed or checked, so the
 * dates stay as text and unset fields stay null.
 */
package com.solvavel.e2e.pojo;

public class FrequentlyAskedQuestionPojo {
    private String id;
    private String question;
    private String shortAnswer;
    private String longAnswer;
    /**
     * Both date fields are plain strings, so their format is whatever the caller supplies and no
     * date handling happens here.
     */
    private String createdDate;
    private  String lastModifiedDate;
    private String trackingState;

    public String getCreatedDate() {
        return createdDate;
    }


    public String getId() {
        return id;
    }

    public String getLastModifiedDate() {
        return lastModifiedDate;
    }

    public String getLongAnswer() {
        return longAnswer;
    }

    public String getQuestion() {
        return question;
    }

    public String getShortAnswer() {
        return shortAnswer;
    }

    public String getTrackingState() {
        return trackingState;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLastModifiedDate(String lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    public void setLongAnswer(String longAnswer) {
        this.longAnswer = longAnswer;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setShortAnswer(String shortAnswer) {
        this.shortAnswer = shortAnswer;
    }

    public void setTrackingState(String trackingState) {
        this.trackingState = trackingState;
    }


    @Override
    public String toString() {
        return "FrequentlyAskedQuestionPojo [id=" + id + ", question=" + question + ", shortAnswer=" + shortAnswer
                + ", longAnswer=" + longAnswer + ", createdDate=" + createdDate + ", lastModifiedDate="
                + lastModifiedDate + ", trackingState=" + trackingState + "]";
    }

    /**
     * Every argument is a String taken by position, so swapping two of them, such as shortAnswer
     * and longAnswer, still compiles and stores each in the other's field.
     */
    public FrequentlyAskedQuestionPojo(String id, String question, String shortAnswer, String longAnswer,
                                       String createdDate, String lastModifiedDate,String trackingState) {
        super();
        this.id = id;
        this.question = question;
        this.shortAnswer = shortAnswer;
        this.longAnswer = longAnswer;
        this.createdDate = createdDate;
        this.lastModifiedDate = lastModifiedDate;
        this.trackingState = trackingState;

    }


    /**
     * Needed because declaring the seven-argument constructor removes Java's implicit no-argument
     * one. Filling through setters starts here with every field null.
     */
    public FrequentlyAskedQuestionPojo() {}//empty constructor

}

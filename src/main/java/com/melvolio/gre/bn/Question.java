/*
 * Plain holder for one question with no logic of its own: each text field has a getter and a
 * setter, while the word list can only be set.
 */
package com.melvolio.gre.bn;

import java.util.ArrayList;

/**
 * One multiple-choice question: the asked word, its meaning as the answer, the four meanings to
 * choose from and the four words they came from.
 */
public class Question {

    private String qeustionName;
    private String answerName;
    private String firstOption;
    private String secondOption;
    private String thirdOption;
    private String fourthOption;
    private ArrayList<Word> arrayListWord;

    public String getQeustionName() {
        return qeustionName;
    }

    public void setQeustionName(String qeustionName) {
        this.qeustionName = qeustionName;
    }

    public String getAnswerName() {
        return answerName;
    }

    public void setAnswerName(String answerName) {
        this.answerName = answerName;
    }

    public String getFirstOption() {
        return firstOption;
    }

    public void setFirstOption(String firstOption) {
        this.firstOption = firstOption;
    }

    public String getSecondOption() {
        return secondOption;
    }

    public void setSecondOption(String secondOption) {
        this.secondOption = secondOption;
    }

    public String getThirdOption() {
        return thirdOption;
    }

    public void setThirdOption(String thirdOption) {
        this.thirdOption = thirdOption;
    }

    public String getFourthOption() {
        return fourthOption;
    }

    public void setFourthOption(String fourthOption) {
        this.fourthOption = fourthOption;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list are seen
     * here.
     */
    public void setArrayListWord(ArrayList<Word> arrayListWord) {
        this.arrayListWord = arrayListWord;
    }
}

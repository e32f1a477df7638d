/*
 * Plain data holder for one vocabulary entry, with a getter and setter for each field and no logic
 * of its own; ViewSlider reads these fields to fill each flash card and writes only the bookmark
 * flag.
 */
package com.melvolio.gre.bn;

public class Word {

    /**
     * Key passed to DatabaseAccessor lookups, and as a string to bookmark updates.
     */
    private int wordId;
    /**
     * ViewSlider trims this before display; its first character drives the letter jump and its
     * shortened forms pick example tokens to bold.
     */
    private String wordName;
    private String wordMeaning;
    private int wordRank;
    private int wordVisitCount;
    private int rootId;
    private String wordMeanExplanation;
    /**
     * Space-separated sentence; tokens containing the word are wrapped in b tags and rendered as
     * HTML.
     */
    private String wordExample;
    /**
     * Passed through BanglaHandler.formatToDisplay and shown in the asset font.
     */
    private String wordMeaningNative;
    private String wordTransliteration;
    /**
     * Empty hides both antonym views; otherwise quotes and brackets are stripped and the first
     * letter capitalised.
     */
    private String wordAntonym;
    /**
     * 1 means bookmarked; ViewSlider stores 0 or 1 and treats any other value as not bookmarked.
     */
    private int wordBokMark;


    public int getWordId() {
        return wordId;
    }

    public void setWordId(int wordId) {
        this.wordId = wordId;
    }

    public String getWordName() {
        return wordName;
    }

    public void setWordName(String wordName) {
        this.wordName = wordName;
    }

    public String getWordMeaning() {
        return wordMeaning;
    }

    public void setWordMeaning(String wordMeaning) {
        this.wordMeaning = wordMeaning;
    }

    public int getWordRank() {
        return wordRank;
    }

    public void setWordRank(int wordRank) {
        this.wordRank = wordRank;
    }

    public int getWordVisitCount() {
        return wordVisitCount;
    }

    public void setWordVisitCount(int wordVisitCount) {
        this.wordVisitCount = wordVisitCount;
    }

    public int getRootId() {
        return rootId;
    }

    public void setRootId(int rootId) {
        this.rootId = rootId;
    }

    public String getWordMeanExplanation() {
        return wordMeanExplanation;
    }

    public void setWordMeanExplanation(String wordMeanExplanation) {
        this.wordMeanExplanation = wordMeanExplanation;
    }

    public String getWordExample() {
        return wordExample;
    }

    public void setWordExample(String wordExample) {
        this.wordExample = wordExample;
    }

    public String getWordMeaningNative() {
        return wordMeaningNative;
    }

    public void setWordMeaningNative(String wordMeaningNative) {
        this.wordMeaningNative = wordMeaningNative;
    }

    public String getWordTransliteration() {
        return wordTransliteration;
    }

    public void setWordTransliteration(String wordTransliteration) {
        this.wordTransliteration = wordTransliteration;
    }

    public String getWordAntonym() {
        return wordAntonym;
    }

    public void setWordAntonym(String wordAntonym) {
        this.wordAntonym = wordAntonym;
    }

    public int getWordBokMark() {
        return wordBokMark;
    }

    public void setWordBokMark(int wordBokMark) {
        this.wordBokMark = wordBokMark;
    }
}

package com.melvolio.gre.bn;

/**
 * One saved test score: who took it, the score as "right/total" and the day it was saved.
 */
public class User {

    private String userName;
    private String userScore;
    private String userDate;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserScore() {
        return userScore;
    }

    public void setUserScore(String userScore) {
        this.userScore = userScore;
    }

    public String getUserDate() {
        return userDate;
    }

    public void setUserDate(String userDate) {
        this.userDate = userDate;
    }
}

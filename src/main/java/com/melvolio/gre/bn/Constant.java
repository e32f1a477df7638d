/*
 * Holds mutable static values that are shared process-wide; none of them are final.
 */
package com.melvolio.gre.bn;

public class Constant {

    public static boolean saveButtonClicked = false;
    public static int fragmentId = 1;
    public static int numberOfSecond = 30;
    public static int numberOfQuestion = 5;
    public static boolean isStudyplanSource ;
    public static int questionSource ;
}

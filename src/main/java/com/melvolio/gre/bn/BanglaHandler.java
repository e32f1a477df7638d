package com.melvolio.gre.bn;

import java.text.Normalizer;

/**
 * The Bangla meanings are stored as Unicode Bangla, and SutonnyMJ.ttf is a Unicode Bengali font,
 * so text only needs its canonical composed form to display.
 */
public class BanglaHandler {

    public static String formatToDisplay(String text) {
        if (text == null) {
            return "";
        }
        return Normalizer.normalize(text, Normalizer.Form.NFC).trim();
    }
}

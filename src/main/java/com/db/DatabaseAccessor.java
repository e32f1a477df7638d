/*
 * Runs every word and score query against one shared static connection that initDB opens, so
 * initDB must run before any other call. Word queries all select the same seven columns and pass
 * through getWords, which turns each row into a Word. A bookmark of 1 puts a word in the study
 * plan, and the random lists rely on SQLite's ORDER BY RANDOM(). Scores are written with today's
 * date and read back highest id first.
 */
package com.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.melvolio.gre.bn.User;
import com.melvolio.gre.bn.Word;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * Static queries over the database that initDB opens; each list is a new ArrayList of Words.
 */
public class DatabaseAccessor {

    /**
     * getWords reads these columns by position, so their order must match the indexes 0 to 6 it
     * uses.
     */
    private static final String WORD_COLUMNS = "SELECT id, name, meaning, meaning_native, example, antonym, bookmark FROM words";
    private static final int FLASH_CARD_BATCH = 20;
    private static DataBaseHelper helper;
    private static SQLiteDatabase db;

    /**
     * Closes any earlier helper before replacing it, so a second initDB does not leave the old
     * connection open; the application context keeps the static helper from holding on to an
     * activity.
     */
    public static void initDB(Context context) {
        if (helper != null) {
            helper.close();
        }
        helper = new DataBaseHelper(context.getApplicationContext());
        db = helper.getWritableDatabase();
    }

    public static ArrayList<Word> getAllWord() {
        return getWords(WORD_COLUMNS + " ORDER BY name");
    }

    public static ArrayList<Word> getStudyPlanWordList() {
        return getWords(WORD_COLUMNS + " WHERE bookmark = 1 ORDER BY name");
    }

    public static void updateBookMark(String wordId, int value) {
        db.execSQL("UPDATE words SET bookmark = ? WHERE id = ?", new Object[]{value, wordId});
    }

    /**
     * Returns null when no row has that id.
     */
    public static Word getSingleWordData(int wordId) {
        ArrayList<Word> words = getWords(WORD_COLUMNS + " WHERE id = ?", String.valueOf(wordId));
        return words.isEmpty() ? null : words.get(0);
    }

    public static ArrayList<Word> getSliderWord() {
        return getWords(WORD_COLUMNS + " ORDER BY RANDOM()");
    }

    public static ArrayList<Word> getFlashCardWord() {
        return getRandomWordList(FLASH_CARD_BATCH);
    }

    /**
     * The first character is compared exactly, so case matters: 'a' does not match a name that
     * starts with 'A'.
     */
    public static ArrayList<Word> getCharacterBasedWord(char letter) {
        return getWords(WORD_COLUMNS + " WHERE substr(name, 1, 1) = ? ORDER BY name", String.valueOf(letter));
    }

    /**
     * Only the map's values are used, one placeholder each, so three letters give IN (?, ?, ?);
     * the keys play no part.
     */
    public static ArrayList<Word> getCharacterBasedWordMultiple(HashMap<Integer, String> letters) {
        String[] args = letters.values().toArray(new String[0]);
        StringBuilder marks = new StringBuilder();
        for (int i = 0; i < args.length; i++) {
            marks.append(i == 0 ? "?" : ", ?");
        }
        return getWords(WORD_COLUMNS + " WHERE substr(name, 1, 1) IN (" + marks + ") ORDER BY RANDOM()", args);
    }

    /**
     * Gives at most count rows, and fewer when the table holds fewer.
     */
    public static ArrayList<Word> getRandomWordList(int count) {
        return getWords(WORD_COLUMNS + " ORDER BY RANDOM() LIMIT ?", String.valueOf(count));
    }

    public static ArrayList<Word> getRandomWordListFromStudyPlan(int count) {
        return getWords(WORD_COLUMNS + " WHERE bookmark = 1 ORDER BY RANDOM() LIMIT ?", String.valueOf(count));
    }

    public static void insertUserScore(User user) {
        // Locale.US keeps the date in ASCII digits whatever the device language, in the dd/MM/yyyy
        // form that the score list shows.
        String today = new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(new Date());
        db.execSQL("INSERT INTO user_score (name, score, date) VALUES (?, ?, ?)",
                new Object[]{user.getUserName(), user.getUserScore(), today});
    }

    public static ArrayList<User> getUserScoreList() {
        ArrayList<User> users = new ArrayList<>();
        try (Cursor cursor = db.rawQuery("SELECT name, score, date FROM user_score ORDER BY id DESC", null)) {
            while (cursor.moveToNext()) {
                User user = new User();
                user.setUserName(cursor.getString(0));
                user.setUserScore(cursor.getString(1));
                user.setUserDate(cursor.getString(2));
                users.add(user);
            }
        }
        return users;
    }

    /**
     * The try block closes the cursor even if mapping a row throws; an empty result gives an empty
     * list, not null.
     */
    private static ArrayList<Word> getWords(String sql, String... args) {
        ArrayList<Word> words = new ArrayList<>();
        try (Cursor cursor = db.rawQuery(sql, args)) {
            while (cursor.moveToNext()) {
                Word word = new Word();
                word.setWordId(cursor.getInt(0));
                word.setWordName(cursor.getString(1));
                word.setWordMeaning(cursor.getString(2));
                word.setWordMeaningNative(cursor.getString(3));
                word.setWordExample(cursor.getString(4));
                word.setWordAntonym(cursor.getString(5));
                word.setWordBokMark(cursor.getInt(6));
                words.add(word);
            }
        }
        return words;
    }
}

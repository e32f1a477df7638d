/*
 * Creates the word database on its first open by running the bundled SQL asset line by line.
 * manageDatabase opens and closes a helper only to force that build; later opens find the database
 * at version 1 and skip onCreate.
 */
package com.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.melvolio.gre.bn.Constants;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Owns the word database. It is built on the first run from the SQL file in assets/db/, one
 * statement a line; later runs find it in place.
 */
public class DataBaseHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "gre_words.db";
    private static final String DATA_FILE = Constants.DATABSE_FILE_FOLDER_NAME + "gre_words.sql";
    private final Context context;

    public DataBaseHelper(Context context) {
        super(context, DATABASE_NAME, null, 1);
        this.context = context;
    }

    public static void manageDatabase(Context context) {
        DataBaseHelper helper = new DataBaseHelper(context);
        helper.getWritableDatabase();
        helper.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Each non-blank line runs as its own statement, so every statement must fit on one line;
        // a read error becomes an unchecked exception because onCreate cannot throw IOException.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open(DATA_FILE), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (!line.trim().isEmpty()) {
                    db.execSQL(line);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + DATA_FILE, e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}

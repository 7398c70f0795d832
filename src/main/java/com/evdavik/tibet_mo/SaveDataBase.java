/*
 * Creates the moDB SQLite database with one table of saved layouts. Each row holds an
 * autoincrement id plus a date, a layout and two dice values, all stored as integers.
 */
package com.evdavik.tibet_mo;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SaveDataBase extends SQLiteOpenHelper {
    private static final String BASE_NAME = "moDB";
    static final String TABLE_NAME = "savedLayout";

    /**
     * This is the full column definition, not just a name, because onCreate splices it straight
     * into the create statement.
     */
    private static final String ID = "id integer primary key autoincrement";


    static final String DATE = "date";
    static final String LAYOUT = "layout";
    static final String DICE_1 = "dice_one";
    static final String DICE_2 = "dice_two";

    SaveDataBase(Context context) {
        // Schema version 1. onUpgrade is empty, so raising this number leaves the existing table
        // unchanged.
        super(context, BASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table " + TABLE_NAME +
                " ("
                + ID
                + "," + DATE + " integer"
                + "," + LAYOUT + " integer"
                + "," + DICE_1 + " integer"
                + "," + DICE_2 + " integer"
                + ");");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}

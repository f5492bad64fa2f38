package com.fenremex.sqlitedocumentation.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.IOException;

/**
 * Opens the SQLite file at DB_PATH, a full path on storage, rather than one in the app's own
 * database folder.
 */
public class DBHelper extends SQLiteOpenHelper {

    private String DB_PATH;

    public DBHelper(Context context, String name) {
        super(context, name, null, 1);
    }

    public void setDB_PATH(String DB_PATH) {
        this.DB_PATH = DB_PATH;
    }

    /** Creates an empty database (an empty file) at DB_PATH when there is no file there. */
    public void createDataBase() throws IOException {
        new File(DB_PATH).createNewFile();
    }

    /** Opens the file as it is now on every call, so tables added since the last call show. */
    @Override
    public SQLiteDatabase getReadableDatabase() {
        return SQLiteDatabase.openDatabase(DB_PATH, null, SQLiteDatabase.OPEN_READONLY);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

}

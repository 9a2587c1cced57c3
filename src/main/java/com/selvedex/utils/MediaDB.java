package com.selvedex.utils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's database: the path each vault file came from, by the vault file's name, and the
 * intruder records.
 */
public class MediaDB extends SQLiteOpenHelper {
    SQLiteDatabase db;

    public MediaDB(Context context) {
        super(context, "media.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE media (name TEXT PRIMARY KEY, path TEXT)");
        db.execSQL("CREATE TABLE hack (path TEXT, app TEXT, timestamp TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void open() {
        db = getWritableDatabase();
    }

    public String originalPath(String name) {
        Cursor cursor = db.query("media", new String[]{"path"}, "name = ?", new String[]{name}, null, null, null);
        String path = cursor.moveToFirst() ? cursor.getString(0) : null;
        cursor.close();
        return path;
    }

    public void deletePath(String name) {
        db.delete("media", "name = ?", new String[]{name});
    }

    public List<Hack> getHacks() {
        List<Hack> hacks = new ArrayList<Hack>();
        Cursor cursor = db.query("hack", new String[]{"path", "app", "timestamp"}, null, null, null, null, null);
        while (cursor.moveToNext()) {
            hacks.add(new Hack(cursor.getString(0), cursor.getString(1), cursor.getString(2)));
        }
        cursor.close();
        return hacks;
    }

    public void deleteHack() {
        db.delete("hack", null, null);
    }
}

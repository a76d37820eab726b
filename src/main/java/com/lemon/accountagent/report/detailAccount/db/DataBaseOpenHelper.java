/*
 * Keeps one SQLiteOpenHelper per database name in a static map, so every caller asking for the
 * same name shares one helper. getInstance creates the helper on first use and then runs any
 * table-creation statements it is given against the writable database. Since onCreate and
 * onUpgrade do nothing, the schema exists only through those statements. The query, update and
 * insert wrappers open the database on each call through getReadableDatabase or
 * getWritableDatabase.
 */
package com.lemon.accountagent.report.detailAccount.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 本地数据库（每个库名一个实例），如明细账中最近使用的科目
 */
public class DataBaseOpenHelper extends SQLiteOpenHelper {

    /**
     * Keyed by database name only: a later getInstance with the same name returns the first
     * helper, whatever context or version it passes.
     */
    private static final Map<String, DataBaseOpenHelper> INSTANCES = new HashMap<>();

    private DataBaseOpenHelper(Context context, String dbName, int version) {
        // The application context is kept so that a helper living in a static map holds no
        // activity.
        super(context.getApplicationContext(), dbName, null, version);
    }

    /**
     * 取得名为 dbName 的数据库；createSqls 为建表语句（create table if not exists ...），每次给出时都会执行
     */
    public static synchronized DataBaseOpenHelper getInstance(Context context, String dbName, int version, List<String> createSqls) {
        DataBaseOpenHelper helper = INSTANCES.get(dbName);
        if (helper == null) {
            helper = new DataBaseOpenHelper(context, dbName, version);
            INSTANCES.put(dbName, helper);
        }
        // The statements run on every call that supplies them, not only on first creation, so each
        // must tolerate a table that already exists.
        if (createSqls != null && !createSqls.isEmpty()) {
            SQLiteDatabase db = helper.getWritableDatabase();
            for (String sql : createSqls) {
                db.execSQL(sql);
            }
        }
        return helper;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public Cursor rawQuery(String sql, String[] selectionArgs) {
        return getReadableDatabase().rawQuery(sql, selectionArgs);
    }

    public int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
        return getWritableDatabase().update(table, values, whereClause, whereArgs);
    }

    public long insert(String table, ContentValues values) {
        return getWritableDatabase().insert(table, null, values);
    }
}

/*
 * Keeps a table of regions keyed by region_id, each row pointing at its parent through parent_id,
 * so a picker can step from a province to its children with getTableCityByParentId. One
 * process-wide helper, built lazily on the application context, owns the database file. Callers
 * fill the table with addTableCity and empty it with clearTableCity. Rows are read back as
 * CityEntry objects through the shared query method, which orders them by region_id.
 */
package com.fenrofen.bcwmall.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.fenrofen.bcwmall.App;
import com.fenrofen.bcwmall.mode.CityEntry;

import java.util.ArrayList;

/**
 * The regions (provinces, cities, counties) kept on the device in a SQLite table.
 */
public class CityDataAdapter extends SQLiteOpenHelper {
    private static final String TABLE_CITY = "city";
    private static CityDataAdapter instance;

    private CityDataAdapter(Context context) {
        // Database file name and schema version 1; SQLiteOpenHelper runs onCreate to build the
        // table the first time the database is opened.
        super(context, "bcw_city.db", null, 1);
    }

    /**
     * synchronized so that two threads calling it for the first time cannot create two helpers
     * over the same file.
     */
    public static synchronized CityDataAdapter getInstance() {
        if (instance == null) {
            instance = new CityDataAdapter(App.getInstance());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_CITY + " (region_id INTEGER PRIMARY KEY, parent_id INTEGER,"
                + " region_name TEXT, region_type INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public ArrayList<CityEntry> getTableCity() {
        return query(null, null);
    }

    public ArrayList<CityEntry> getTableCityByParentId(long parentId) {
        // The id is bound as text; the INTEGER affinity of parent_id makes "12" compare equal to
        // 12.
        return query("parent_id = ?", new String[]{String.valueOf(parentId)});
    }

    /**
     * Deletes every row but keeps the table and its schema.
     */
    public void clearTableCity() {
        getWritableDatabase().delete(TABLE_CITY, null, null);
    }

    public void addTableCity(ArrayList<CityEntry> list) {
        SQLiteDatabase db = getWritableDatabase();
        // The rows are committed together at endTransaction, and only when the loop finishes
        // without an exception; otherwise endTransaction rolls them all back.
        db.beginTransaction();
        try {
            for (CityEntry entry : list) {
                ContentValues values = new ContentValues();
                values.put("region_id", entry.region_id);
                values.put("parent_id", entry.parent_id);
                values.put("region_name", entry.region_name);
                values.put("region_type", entry.region_type);
                // CONFLICT_REPLACE overwrites a row whose region_id is already present, so loading
                // the same list twice still leaves one row per region.
                db.insertWithOnConflict(TABLE_CITY, null, values, SQLiteDatabase.CONFLICT_REPLACE);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    private ArrayList<CityEntry> query(String selection, String[] args) {
        ArrayList<CityEntry> list = new ArrayList<>();
        // The cursor is in try-with-resources so it closes even if reading a row throws; a null
        // selection returns the whole table.
        try (Cursor cursor = getReadableDatabase().query(TABLE_CITY,
                new String[]{"region_id", "parent_id", "region_name", "region_type"},
                selection, args, null, null, "region_id")) {
            while (cursor.moveToNext()) {
                CityEntry entry = new CityEntry();
                // Indexes follow the projection order above: 0 region_id, 1 parent_id, 2
                // region_name, 3 region_type.
                entry.region_id = cursor.getLong(0);
                entry.parent_id = cursor.getLong(1);
                entry.region_name = cursor.getString(2);
                entry.region_type = cursor.getInt(3);
                list.add(entry);
            }
        }
        return list;
    }
}

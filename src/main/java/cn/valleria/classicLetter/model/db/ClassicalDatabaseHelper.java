/*
 * Opens the app's classical.db asset database and, on each writable open, migrates favorites from
 * older files. If classical.db is outdated, its ClassicalFav rows are carried into a fresh copy.
 * If a legacy idiom.db exists, its flagged favorites are inserted into ClassicalFav and that file
 * is deleted. getWritableDatabase runs the classical step first, uses the normal open when that
 * step returns null, and then runs the idiom step on the resulting database.
 */
package cn.valleria.classicLetter.model.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteCantOpenDatabaseException;
import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.Nullable;
import android.util.Log;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ClassicalDatabaseHelper extends SQLiteAssetHelper {

    /**
     * An existing classical.db whose stored version is lower than this value is treated as
     * outdated and replaced.
     */
    private static final int DATABASE_VERSION = 6;
    private static final String DATABASE_NAME = "classical.db";
    private Context context;

    public ClassicalDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    @Override
    public synchronized SQLiteDatabase getWritableDatabase() {
        // The result is non-null only when an outdated file was renamed away and a fresh copy
        // opened; otherwise it is null.
        SQLiteDatabase classicalDB = copyDataFromLegacyClassicalDbIfNeeded();
        if (classicalDB == null) {
            classicalDB = super.getWritableDatabase();
        }
        // This runs on every call, but after the first migration idiom.db has been deleted, so
        // later calls skip it.
        processLegacyIdiomDB(classicalDB);
        return classicalDB;
    }

    // An outdated database is moved aside, its favorites are copied into the fresh asset database, then it is deleted.
    // If the copy fails, the moved file stays as classical_tmp.db, so its favorites are not lost.
    @Nullable
    private SQLiteDatabase copyDataFromLegacyClassicalDbIfNeeded() {
        String path = context.getDatabasePath(DATABASE_NAME).getPath();
        SQLiteDatabase legacyClassicalDB = null;
        File legacyClassicalFile = null;
        try {
            // The read-only open only checks the version. If no file exists,
            // SQLiteCantOpenDatabaseException leaves legacyClassicalFile null, so nothing is copied.
            legacyClassicalDB = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
            if (legacyClassicalDB.getVersion() < DATABASE_VERSION) {
                legacyClassicalFile = new File(path);
            }

        } catch (SQLiteCantOpenDatabaseException e) {
        } finally {
            if (legacyClassicalDB != null) {
                legacyClassicalDB.close();
            }
        }

        SQLiteDatabase classicalDB = null;
        if (legacyClassicalFile != null) {
            String tmpDbName = "classical_tmp.db";
            File tmpDBFile = new File(legacyClassicalFile.getParentFile(), tmpDbName);
            // Moving the old file frees the name classical.db, so super.getWritableDatabase copies
            // a fresh database from assets instead of opening the old one.
            boolean result = legacyClassicalFile.renameTo(tmpDBFile);
            if (result) {
                classicalDB = super.getWritableDatabase();
                try {
                    String attachSQL = String.format("ATTACH DATABASE \'%s\' AS tmpDB", tmpDBFile.getPath());
                    classicalDB.execSQL(attachSQL);

                    // SELECT * copies columns by position, so ClassicalFav must have the same
                    // columns in both versions.
                    classicalDB.execSQL("INSERT INTO ClassicalFav SELECT * FROM tmpDB.ClassicalFav");

                    classicalDB.execSQL("DETACH DATABASE tmpDB");

                } catch (Exception e) {
                    e.printStackTrace();
                    return classicalDB;
                }
            } else {
                // If the rename failed, the outdated classical.db itself is deleted and null is
                // returned. The caller then gets a fresh asset copy, and the old favorites are not
                // carried over.
                tmpDbName = DATABASE_NAME;
            }

            Log.d("database", "rename to tmp db file=" + result);
            result = context.deleteDatabase(tmpDbName);
            Log.d("database", "delete old version db file=" + result);

        }
        return classicalDB;
    }

    private void processLegacyIdiomDB(SQLiteDatabase classicalDB) {
        String idiomDbName = "idiom.db";
        File oldDbFile = context.getDatabasePath(idiomDbName);
        if (oldDbFile.exists()) {
            SQLiteDatabase idiomDB = SQLiteDatabase.openDatabase(oldDbFile.getPath(), null, SQLiteDatabase.OPEN_READONLY);
            // favoriteDate holds epoch milliseconds as text. Each value is stored as the number
            // of milliseconds, the form ClassicalFavDao reads.
            Cursor cursor = idiomDB.rawQuery("select idiomId, favoriteDate from idiom where isFavorite=1", null);

            List<Integer> favCIds = new ArrayList<>();
            List<String> dateStrings = new ArrayList<>();
            // Both lists grow together, so index i in each list refers to the same row.
            while(cursor.moveToNext()) {
                dateStrings.add(cursor.getString(1));
                favCIds.add(cursor.getInt(0));
            }
            cursor.close();

            try {
                // All inserts share one transaction, so an insert error or an unparseable date
                // rolls back every row. idiom.db is still deleted afterwards.
                classicalDB.beginTransaction();
                // cv is reused across rows; each put overwrites the previous row's value for that
                // key.
                ContentValues cv = new ContentValues();
                for (int i=0; i<favCIds.size(); i++) {
                    int cId = favCIds.get(i);
                    String ds = dateStrings.get(i);

                    cv.put("cId", cId);
                    cv.put("favoriteDate", Long.parseLong(ds));

                    classicalDB.insertOrThrow("ClassicalFav", null, cv);
                }
                classicalDB.setTransactionSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                classicalDB.endTransaction();
            }

            idiomDB.close();
            context.deleteDatabase(idiomDbName);
        }
    }
}

/*
 * Runs the data layer on the application that Robolectric creates and checks five things: the
 * installed Classical tables, the move from a version 5 classical.db to version 6, the import of
 * favourites from a legacy idiom.db, the rules of the history cache, and the table loader's two
 * results. Tests that rebuild the database write the old file under app.getDatabasePath first and
 * only then build a new ClassicalDatabaseHelper, because opening the helper is what runs the
 * upgrade or import. The history and loader tests use the instances the app holds, so broadcasts
 * the app receives act on the same cache that the test reads.
 */
package cn.valleria.classicLetter.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.support.v4.content.LocalBroadcastManager;

import cn.valleria.classicLetter.AppStart;
import cn.valleria.classicLetter.MainApplication;
import cn.valleria.classicLetter.R;
import cn.valleria.classicLetter.model.db.ClassicalDatabaseHelper;
import cn.valleria.classicLetter.model.db.PyDatabaesUtil;
import cn.valleria.classicLetter.model.entity.Classical;
import cn.valleria.classicLetter.model.entity.ClassicalFav;
import cn.valleria.classicLetter.model.handler.ClassicalTableLoadResult;
import cn.valleria.classicLetter.model.handler.ClassicalTableLoader;
import cn.valleria.classicLetter.model.history.ClassicalHistoryCache;
import cn.valleria.greendao.gen.DaoMaster;
import cn.valleria.greendao.gen.DaoSession;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The data layer as MainApplication starts it on the shipped classical.db.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassicalDataTest {
    private final MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();

    @Test
    public void appStartInstallsShippedDatabase() {
        // The session comes from the app, so these counts are whatever the app installed at
        // startup, with no setup in this test.
        DaoSession session = app.getDaoSession();
        assertEquals(15, session.getClassicalDao().count());
        assertEquals(15, session.getClassicalDetailDao().count());
        assertEquals("爱莲说", session.getClassicalDao().load(1L).getTitle());
        // queryMaxRowId takes a session and a table name; for Classical it gives 15, the same as
        // the row count.
        assertEquals(15, PyDatabaesUtil.queryMaxRowId(session, "Classical"));
        // An empty table gives NULL from MAX, read as 0.
        assertEquals(0, PyDatabaesUtil.queryMaxRowId(session, "ClassicalFav"));
    }

    @Test
    public void olderClassicalDbKeepsItsFavourites() {
        // The file is removed first so that openOrCreateDatabase builds a bare database holding
        // only ClassicalFav, standing for the older layout.
        app.deleteDatabase("classical.db");
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("classical.db"), null);
        old.execSQL("CREATE TABLE ClassicalFav (cId INTEGER PRIMARY KEY, favoriteDate INTEGER)");
        old.execSQL("INSERT INTO ClassicalFav VALUES (3, 1000), (7, 2000)");
        // User version 5 is below the helper's 6, so the next open takes the upgrade path.
        old.setVersion(5);
        old.close();

        // getWritableDatabase runs the upgrade; the checks below show the result has the 15
        // installed texts plus both old favourites, so the favourites are copied into the new
        // content and the temporary classical_tmp.db is removed once the copy succeeds.
        SQLiteDatabase db = new ClassicalDatabaseHelper(app).getWritableDatabase();
        assertEquals(6, db.getVersion());
        DaoSession session = new DaoMaster(db).newSession();
        assertEquals(15, session.getClassicalDao().count());
        // The stored integer 2000 comes back as a Date whose getTime is 2000 milliseconds.
        assertEquals(2000L, session.getClassicalFavDao().load(7L).getFavoriteDate().getTime());
        assertEquals(2, session.getClassicalFavDao().count());
        assertFalse(app.getDatabasePath("classical_tmp.db").exists());
        db.close();

        // A layout the copy cannot take keeps the moved file, so its favourites are not lost.
        app.deleteDatabase("classical.db");
        old = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("classical.db"), null);
        // The extra note column is a layout the copy rejects; the helper still ends at version 6,
        // and classical_tmp.db is left on disk.
        old.execSQL("CREATE TABLE ClassicalFav (cId INTEGER PRIMARY KEY, favoriteDate INTEGER, note TEXT)");
        old.execSQL("INSERT INTO ClassicalFav VALUES (3, 1000, 'a')");
        old.setVersion(5);
        old.close();
        assertEquals(6, new ClassicalDatabaseHelper(app).getWritableDatabase().getVersion());
        assertTrue(app.getDatabasePath("classical_tmp.db").exists());
    }

    @Test
    public void legacyIdiomDbFavouritesAreImportedAndFileDeleted() {
        // Only rows with isFavorite 1 should come through: ids 2 and 5 of the three. Their TEXT
        // dates are read as epoch milliseconds, and id 4, with flag 0 and a NULL date, is skipped.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("idiom.db"), null);
        old.execSQL("CREATE TABLE idiom (idiomId INTEGER, isFavorite INTEGER, favoriteDate TEXT)");
        old.execSQL("INSERT INTO idiom VALUES (2, 1, '1500000000000'), (4, 0, NULL), (5, 1, '1400000000000')");
        old.close();

        // Opening the helper is what performs the import; the test expects the rows back in the
        // order they were inserted.
        DaoSession session = new DaoMaster(new ClassicalDatabaseHelper(app).getWritableDatabase()).newSession();
        List<ClassicalFav> favs = session.getClassicalFavDao().loadAll();
        assertEquals(2, favs.size());
        assertEquals(2L, (long) favs.get(0).getCId());
        assertEquals(1500000000000L, favs.get(0).getFavoriteDate().getTime());
        assertEquals(5L, (long) favs.get(1).getCId());
        assertFalse(app.getDatabasePath("idiom.db").exists());
    }

    @Test
    public void historyMovesToFrontCapsAt80AndSurvivesRestart() {
        ClassicalHistoryCache cache = app.getHistoryCache();
        // 85 additions against a cap of 80 put the newest first: index 0 is id 85 and index 79 is
        // 85 − 79 = 6, so ids 1 to 5 are dropped.
        for (int i = 1; i <= 85; i++) {
            cache.addHistoryItem(new Classical(i, "t" + i, "t", "t", "s"));
        }
        assertEquals(80, cache.getHistoryItems().size());
        assertEquals(85, cache.getHistoryItems().get(0).getCId());
        assertEquals(6, cache.getHistoryItems().get(79).getCId());

        // A text seen before moves to the front once; the view broadcast adds it like the detail does.
        Classical seen = new Classical(40, "again", "t", "t", "s");
        // The local broadcast carries the Classical as an extra; after idle the size stays 80 and
        // id 40 appears once, so a known id is moved to the front rather than added again.
        LocalBroadcastManager.getInstance(app).sendBroadcast(
                new Intent(app.getString(R.string.intent_action_view_idiom_detail))
                        .putExtra(app.getString(R.string.intent_extra_idiom), seen));
        // Another app's broadcast of the action does not reach the history.
        app.sendBroadcast(new Intent(app.getString(R.string.intent_action_view_idiom_detail)));
        AppStart.idle();
        // If the global broadcast without an extra had been handled, the front item or the size
        // would differ from what the local one left.
        assertEquals(80, cache.getHistoryItems().size());
        assertEquals("again", cache.getHistoryItems().get(0).getTitle());
        assertEquals(1, count(cache.getHistoryItems(), 40));
        // The newest item again is a no-op, even with other fields.
        cache.addHistoryItem(new Classical(40, "ignored", "t", "t", "s"));
        assertEquals("again", cache.getHistoryItems().get(0).getTitle());

        // A new cache built from the context reloads what the first one stored; list equality
        // compares the items pairwise with Classical's equals.
        List<Classical> reloaded = new ClassicalHistoryCache(app).getHistoryItems();
        assertEquals(cache.getHistoryItems(), reloaded);
        assertEquals("again", reloaded.get(0).getTitle());
    }

    @Test
    public void tableLoaderGroupsByPinyinLetterThenLoadsAll() {
        // Running the AsyncTask executor inline makes the background load happen on the test
        // thread; its result is still posted to the main looper, which is why the client is told
        // only after AppStart.idle.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ClassicalTableLoader loader = app.getClassicalTableLoader();
        // The first result is ready right away, with no waiting: 11 letter sections drawn from 15
        // rows.
        ClassicalTableLoadResult quick = loader.getClassicalTableLoadResult();
        assertArrayEquals(new String[]{"A", "B", "C", "L", "M", "Q", "S", "T", "X", "Y", "Z"}, quick.loadedSectionTitles);
        assertSections(quick);

        final int[] told = new int[1];
        // The client counts its calls so the test can prove that the full load notifies it exactly
        // once.
        loader.setClient(() -> told[0]++);
        AppStart.idle();
        assertEquals(1, told[0]);
        ClassicalTableLoadResult full = loader.getClassicalTableLoadResult();
        // The full load gives a new result object with the same section letters.
        assertNotSame(quick, full);
        assertArrayEquals(quick.loadedSectionTitles, full.loadedSectionTitles);
        assertSections(full);
    }

    /**
     * Section s runs from its first position up to the next section's first position, or to 15 for
     * the last one; for example, firsts [0, 2, …] give section A rows 0 and 1. Each section must
     * be non-empty, and each of its rows must have pinyin starting with the lower-cased letter.
     */
    private void assertSections(ClassicalTableLoadResult r) {
        assertEquals(15, r.loadedClassicals.size());
        assertEquals(r.loadedSectionTitles.length, r.loadedSectionFirstRowPositions.size());
        for (int s = 0; s < r.loadedSectionTitles.length; s++) {
            int end = s + 1 < r.loadedSectionTitles.length ? r.loadedSectionFirstRowPositions.get(s + 1) : 15;
            assertTrue(r.loadedSectionFirstRowPositions.get(s) < end);
            for (int i = r.loadedSectionFirstRowPositions.get(s); i < end; i++) {
                assertTrue(r.loadedClassicals.get(i).getPinyin().startsWith(r.loadedSectionTitles[s].toLowerCase()));
            }
        }
    }

    /**
     * Counts items whose id matches, so that a duplicate left by a move to the front would show up
     * as 2.
     */
    private static int count(List<Classical> items, long cId) {
        int n = 0;
        for (Classical c : items) {
            if (c.getCId() == cId) n++;
        }
        return n;
    }
}

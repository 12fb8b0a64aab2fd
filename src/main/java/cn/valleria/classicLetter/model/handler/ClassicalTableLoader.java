/*
 * Holds one ClassicalTableLoadResult that clients read on demand. The constructor fills it
 * synchronously with a capped preview, then an AsyncTask reruns the same per-letter query with a
 * larger cap in the background. On the main thread, onPostExecute swaps in the full result and
 * calls the single registered client, which then re-reads it. Clients must register and clear
 * themselves, since only one is held at a time.
 */
package cn.valleria.classicLetter.model.handler;

import android.os.AsyncTask;

import cn.valleria.classicLetter.model.entity.Classical;
import cn.valleria.greendao.gen.ClassicalDao;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads classical texts from database in a asynchronous task.
 */
public class ClassicalTableLoader {

    /**
     * Fixed A to Z order, which becomes the section order; pinyin that starts with any other
     * character is never loaded.
     */
    private static final String[] LETTERS = new String[] {
            "A","B","C","D","E","F","G","H","I","J","K","L","M",
            "N","O","P","Q","R","S","T","U","V","W","X","Y","Z"
    };

    private ClassicalDao classicalDao;
    private ClassicalTableLoadResult classicalTableLoadResult;
    /**
     * Only one listener is held; setting a new one replaces the old, and null silences
     * notifications.
     */
    private ClassicalTableLoaderClient client;
    /**
     * Created once per loader, so the background pass runs only once.
     */
    private ClassicalLoadTask loadTask;

    /**
     * Initialize classical table loader.
     * Loads first 30 texts of each section from database right away,
     * then starts a AsyncTask that loads all data.
     */
    public ClassicalTableLoader(ClassicalDao classicalDao) {
        this.classicalDao = classicalDao;
        // Runs synchronously on the constructing thread as a quick first page of up to 30 rows per
        // letter. loadTask is still null here, so the cancellation check below is skipped.
        classicalTableLoadResult = loadClassicalsForEachLetter(30);
        loadTask = new ClassicalLoadTask();
        loadTask.execute();
    }

    public interface ClassicalTableLoaderClient {
        void didAsyncTaskFinished();
    }

    public ClassicalTableLoaderClient getClient() {
        return client;
    }

    public void setClient(ClassicalTableLoaderClient client) {
        this.client = client;
    }

    public ClassicalTableLoadResult getClassicalTableLoadResult() {
        return classicalTableLoadResult;
    }

    public void cancelAsyncTask() {
        // mayInterruptIfRunning is true; the loop also checks isCancelled between letters and
        // stops before the next query.
        loadTask.cancel(true);
    }

    private ClassicalTableLoadResult loadClassicalsForEachLetter(int limit) {
        ClassicalTableLoadResult loadResult = new ClassicalTableLoadResult();
        List<String> titles = new ArrayList<>(LETTERS.length);
        // Initial capacity only; the list grows past 32000 if needed.
        loadResult.loadedClassicals = new ArrayList<>(32000);
        loadResult.loadedSectionFirstRowPositions = new ArrayList<>(LETTERS.length);
        for (int i = 0; i < LETTERS.length; i++) {
            // Only the background pass can stop early. A cancelled AsyncTask gets onCancelled
            // instead of onPostExecute, so its partial result is never published.
            if (loadTask != null && loadTask.isCancelled()) {
                break;
            }

            final String letter = LETTERS[i];
            List<Classical> dms = classicalDao.queryBuilder()
                    .where(ClassicalDao.Properties.Pinyin.like(letter + "%"))
                    .limit(limit)
                    .list();
            // Letters with no matching pinyin get no section, which keeps titles and positions the
            // same length. For example, if only A and C have rows, 30 each, titles are [A, C] and
            // positions are [0, 30].
            if (dms.size() == 0) continue;
            // Recorded before addAll, so it is the index of the section's first row.
            loadResult.loadedSectionFirstRowPositions.add(loadResult.loadedClassicals.size());
            loadResult.loadedClassicals.addAll(dms);
            titles.add(letter);
        }
        // Sized to the letters actually kept, so its length matches the positions list.
        loadResult.loadedSectionTitles = titles.toArray(new String[titles.size()]);
        return loadResult;
    }

    private class ClassicalLoadTask extends AsyncTask<Integer, Integer, String> {
        /**
         * Written on the background thread and read in onPostExecute; AsyncTask makes that write
         * visible on the main thread.
         */
        private ClassicalTableLoadResult result;

        @Override
        protected void onPostExecute(String s) {
            // Replaces the preview result on the main thread before the client is told, so the
            // client sees the full data when it re-reads.
            classicalTableLoadResult = result;
            // With no client the swap still happens, so a client that registers later gets the
            // full data when it reads.
            if (client != null) {
                client.didAsyncTaskFinished();
            }
            super.onPostExecute(s);
        }

        @Override
        protected String doInBackground(Integer... integers) {
            // The limit applies per letter, so rows past 10000 for one letter are not loaded.
            result = loadClassicalsForEachLetter(10000);
            return null;
        }
    }
}

/*
 * Keeps a most-recent-first list of viewed texts, capped at 80, in memory and mirrored to one
 * DiskLruCache entry. The constructor opens the cache in the app's cache directory, registers a
 * local broadcast receiver, and loads the saved list. Each detail-view broadcast that carries a
 * Classical goes through addHistoryItem, which reorders and trims the list, rewrites it whole as
 * one serialized object, and tells the single listener. Every method that changes the list calls
 * save, and release must be called to unregister the receiver.
 */
package cn.valleria.classicLetter.model.history;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import cn.valleria.classicLetter.R;
import cn.valleria.classicLetter.model.entity.Classical;

import com.jakewharton.disklrucache.DiskLruCache;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.LinkedList;
import java.util.List;

/**
 * 历史古文项缓存管理器
 * Module  History
 */
public class ClassicalHistoryCache {

    /**
     * A single cache key; the whole list lives under it as one value.
     */
    public static final String CACHE_KEY_HISTORY_ITEMS = "history-items";
    /**
     * Upper bound on kept entries; the oldest are dropped past this.
     */
    public static final int MAX_HISTORY_ITEM_COUNT = 80;

    private Context context;
    /**
     * Replaced by load during construction; after that the same list instance is changed in place.
     */
    private List<Classical> historyItems;
    private DiskLruCache diskLruCache;
    /**
     * At most one listener; setting a new one replaces the old.
     */
    private OnItemChangedListener onItemChangedListener;
    private ViewIdiomDetailReceiver detailReceiver;

    /**
     * 接收到某篇古文被点击的广播事件
     */
    private class ViewIdiomDetailReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The same key string that ClassicHomeListFragment uses for the Classical it puts in
            // its detail bundle.
            String idiomKey = context.getResources().getString(R.string.intent_extra_idiom);
            Classical classical = (Classical) intent.getSerializableExtra(idiomKey);
            addHistoryItem(classical);
        }
    }

    public interface OnItemChangedListener {
        /**
         * Called after the list has been saved, with the item now at index 0.
         */
        void onNewItemAdded(Classical newItem);
        /**
         * Called after clearAll has saved the empty list.
         */
        void onAllItemsRemoved();
    }

    /**
     * Initialize a ClassicalHistoryCache object by specified context.
     * Then loads history items from disk cache.
     * Will also register a broadcast receiver on 'View Idiom Detail'
     * broadcast event.
     * @param context Context
     */
    public ClassicalHistoryCache(Context context) {
        // A LinkedList keeps the insert at index 0 and the removals from the tail cheap.
        historyItems = new LinkedList<>();
        this.context = context;
        File cacheDir = context.getCacheDir();
        try {
            // Version 0 and one value per key, which matches the stream index 0 used by load() and
            // save(). Disk use is capped at 2 MB (2 * 1024 * 1024 bytes).
            diskLruCache = DiskLruCache.open(cacheDir, 0, 1, 1024 * 1024 * 2);
        } catch (IOException e) {
            e.printStackTrace();
        }
        detailReceiver = new ViewIdiomDetailReceiver();
        IntentFilter filter = new IntentFilter();
        String action = context.getResources().getString(R.string.intent_action_view_idiom_detail);
        filter.addAction(action);
        // The registered receiver keeps this object reachable until release() unregisters it.
        LocalBroadcastManager.getInstance(context).registerReceiver(detailReceiver, filter);

        // When a snapshot exists, the stored list replaces the LinkedList created above. The empty
        // list stays only when nothing was cached.
        load();
    }

    /**
     * 此方法必须在程序退出时调用, 以注销广播接收器
     */
    public void release() {
        // Only unregisters the receiver; the list and the disk cache stay as they are.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(detailReceiver);
    }

    public void setOnItemChangedListener(OnItemChangedListener changedListener) {
        this.onItemChangedListener = changedListener;
    }

    public List<Classical> getHistoryItems() {
        // The live list rather than a copy, so callers see later changes, and direct edits by
        // callers reach disk only on the next save.
        return historyItems;
    }

    /**
     * 添加一个 Classical 到历史记录中.
     *  如果最新的项已经是 classical, 则此方法没有任何效果.
     *  如果 historyItems 中已经包含了这个 classical, 则先将其移除,
     *  再重新添加到第 0 个位置.
     *  使得在历史项中, 新查看的古文永远位于最上面.
     * @param classical 要加入到历史记录的 Classical
     */
    public void addHistoryItem(Classical classical) {
        // Viewing the newest item again is a no-op, so nothing is saved and no listener fires.
        // This check compares ids.
        if (historyItems.size() > 0) {
            Classical firstItem = historyItems.get(0);
            // Identity here is by id, so a different object with the same cId also counts as
            // already newest.
            if (firstItem.getCId() == classical.getCId()) {
                return;
            }
        }
        // Finding an earlier copy depends on Classical.equals, unlike the id check above. Removing
        // it keeps each text in the list once.
        int existIndex = historyItems.indexOf(classical);
        if (existIndex != -1) {
            // existIndex is an int, so this calls remove(int) by position. For example, viewing A
            // in [B, A] removes index 1, and the insert below gives [A, B].
            historyItems.remove(existIndex);
        }
        historyItems.add(0, classical);
        // Trims from the tail, so the oldest entries go first once the count passes 80.
        while (historyItems.size() > MAX_HISTORY_ITEM_COUNT) {
            // Each pass drops the last element; adding to a full list of 80 removes exactly one.
            historyItems.remove(historyItems.size() - 1);
        }
        // Every change rewrites the whole list to disk.
        save();
        if (onItemChangedListener != null) {
            onItemChangedListener.onNewItemAdded(classical);
        }
    }

    private void load() {
        DiskLruCache.Snapshot snapshot = null;
        try {
            // get returns null when nothing has been saved under the key, which leaves the empty
            // list in place.
            snapshot = diskLruCache.get(CACHE_KEY_HISTORY_ITEMS);
            if (snapshot != null) {
                ObjectInputStream ois = new ObjectInputStream(
                        new BufferedInputStream(snapshot.getInputStream(0)));
                // Unchecked cast. The entry holds whatever save() last wrote.
                historyItems = (List<Classical>) ois.readObject();
                ois.close();
            }
        } catch (IOException e) {
            // Either failure only logs, and historyItems keeps the empty list from the
            // constructor.
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (snapshot != null) {
                // Closing the snapshot releases its stream even when the read failed.
                snapshot.close();
            }
        }
    }

    private void save() {

        try {
            // The entire list is serialized into value 0 of the single key. The old snapshot stays
            // in place until commit.
            DiskLruCache.Editor editor = diskLruCache.edit(CACHE_KEY_HISTORY_ITEMS);
            ObjectOutputStream oos = new ObjectOutputStream(
                    new BufferedOutputStream(editor.newOutputStream(0)));
            oos.writeObject(historyItems);
            oos.close();
            // A failure before commit only logs, so the disk can hold an older list than memory.
            editor.commit();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Remove all history records.
     */
    public void clearAll() {
        historyItems.clear();
        // Saving the empty list instead of removing the key makes the next load read an empty
        // list.
        save();
        if (onItemChangedListener != null) {
            onItemChangedListener.onAllItemsRemoved();
        }
    }

    /**
     * Removes item at specified index from history records.
     * This method does not notifies data change to OnItemChangedListener.
     * @param index Index of item to be removed.
     */
    public void removeHistoryItemAtIndex(int index) {
        // An index out of range throws. The listener is not notified, so the caller must refresh
        // its own view.
        historyItems.remove(index);
        save();
    }
}

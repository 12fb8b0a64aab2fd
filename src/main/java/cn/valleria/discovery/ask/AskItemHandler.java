/*
 * Base of the question-and-answer lists: a subclass passes its title and an asset path, and
 * loadItems reads that UTF-8 asset afresh on every call, turning tab-separated lines into question
 * and answer pairs.
 */
package cn.valleria.discovery.ask;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Supplies AskListFragment's title and items. Subclasses need a public no-argument constructor,
 * as the list creates them from their class.
 */
public abstract class AskItemHandler {
    private final String title;
    private final String assetName;

    protected AskItemHandler(String title, String assetName) {
        this.title = title;
        this.assetName = assetName;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Each item is {question, answer}, from an asset line holding the question, a tab and the answer.
     */
    public List<String[]> loadItems(Context context) {
        List<String[]> items = new ArrayList<>();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(assetName), "UTF-8"));
            try {
                String line;
                while ((line = reader.readLine()) != null) {
                    // Limit 2 splits at the first tab only, so "Q\tA\tB" gives {"Q", "A\tB"}, and
                    // "Q\t" keeps an empty answer.
                    String[] item = line.split("\t", 2);
                    // A line without a tab, including a blank line, is dropped.
                    if (item.length == 2) {
                        items.add(item);
                    }
                }
            } finally {
                reader.close();
            }
        } catch (IOException e) {
            // A missing or unreadable asset fails the caller rather than giving an empty list.
            throw new IllegalStateException("Cannot read " + assetName, e);
        }
        return items;
    }
}

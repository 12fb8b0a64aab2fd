/*
 * Stand-in for the IndexableRecyclerView library's IndexableLayout (not served by a registry): a
 * ListView of items under section-header rows, beside a vertical index bar of the section titles
 * whose tap scrolls the list to that section.
 */
package me.yokeyword.indexablerv;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class IndexableLayout extends LinearLayout {
    private ListView listView;
    private LinearLayout indexBar;
    private ListAdapter itemAdapter;
    private String[] sectionTitles;
    /** For each list row: the item position, or -1 - section for a section-header row. */
    private int[] rows = new int[0];

    public IndexableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        listView = new ListView(context);
        addView(listView, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        indexBar = new LinearLayout(context);
        indexBar.setOrientation(VERTICAL);
        indexBar.setGravity(Gravity.CENTER);
        addView(indexBar, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listView.setAdapter(new SectionAdapter());
    }

    /**
     * Shows the items of itemAdapter, with a header row before item sectionFirstPositions[i]
     * titled sectionTitles[i]; the index bar lists the titles.
     */
    public void setAdapter(ListAdapter itemAdapter, String[] sectionTitles, List<Integer> sectionFirstPositions) {
        // Titles and section starts are taken as given and items are not sorted here, while the
        // real layout sorts and groups its items by their index field itself.
        this.itemAdapter = itemAdapter;
        this.sectionTitles = sectionTitles;
        List<Integer> rowList = new ArrayList<>();
        indexBar.removeAllViews();
        int section = 0;
        for (int item = 0; item < itemAdapter.getCount(); item++) {
            if (section < sectionTitles.length && sectionFirstPositions.get(section) == item) {
                addIndexLetter(section, rowList.size());
                rowList.add(-1 - section++);
            }
            rowList.add(item);
        }
        rows = new int[rowList.size()];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = rowList.get(i);
        }
        ((BaseAdapter) listView.getAdapter()).notifyDataSetChanged();
    }

    /** The listener gets the item's position in itemAdapter; header rows are not clickable. */
    public void setOnItemClickListener(final AdapterView.OnItemClickListener listener) {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (rows[position] >= 0) {
                    listener.onItemClick(parent, view, rows[position], id);
                }
            }
        });
    }

    private void addIndexLetter(int section, final int row) {
        TextView letter = new TextView(getContext());
        letter.setText(sectionTitles[section]);
        letter.setPadding(12, 2, 12, 2);
        letter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listView.setSelection(row);
            }
        });
        indexBar.addView(letter);
    }

    private class SectionAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return rows.length;
        }

        @Override
        public Object getItem(int position) {
            return rows[position] >= 0 ? itemAdapter.getItem(rows[position]) : sectionTitles[-1 - rows[position]];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            return rows[position] >= 0 ? 1 : 0;
        }

        @Override
        public boolean isEnabled(int position) {
            return rows[position] >= 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (rows[position] >= 0) {
                return itemAdapter.getView(rows[position], convertView, parent);
            }
            TextView header = convertView != null ? (TextView) convertView : new TextView(getContext());
            header.setText(sectionTitles[-1 - rows[position]]);
            header.setBackgroundColor(Color.LTGRAY);
            header.setPadding(24, 4, 24, 4);
            return header;
        }
    }
}

/*
 * Keeps the shown twisters in one list that drives paging, search and taps. loadNextPage appends a
 * page fetched from the list's current size. A non-empty search replaces the list with every
 * match. updateListView rebuilds the rows after each change, and a tap reads the entity at the
 * tapped position.
 */
package cn.valleria.discovery.dictionaries.twister;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import cn.valleria.discovery.R;
import cn.valleria.discovery.dictionaries.DictionaryRegister;
import cn.valleria.discovery.dictionaries.DictionarySearchFragment;
import cn.valleria.discovery.dictionaries.ZidianSearchFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Tongue twisters, a page of 20 at a time with a button for the next page, or those whose title
 * matches the search text. A tap opens the text.
 */
public class TwisterListFragment extends DictionarySearchFragment {
    private static final int PAGE_SIZE = 20;

    private TwisterDataSource dataSource;
    /**
     * Holds exactly the shown entries in display order. Its size is therefore the next page's
     * offset, and position i is row i.
     */
    private List<TwisterEntity> twisters = new ArrayList<>();
    private View moreButton;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflateSearchView(inflater, container, "绕口令", "输入标题或拼音");
        dataSource = DictionaryRegister.createDataSource("TwisterDataSource", _mActivity);

        // Must be found before the first loadNextPage, which sets its visibility. Calling that
        // method earlier would hit a null field.
        moreButton = view.findViewById(R.id.dictionary_search_more_button);
        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadNextPage();
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // i indexes twisters directly, because updateListView adds one row per entity in
                // the same order.
                TwisterEntity twister = twisters.get(i);
                Bundle b = new Bundle();
                b.putLong("TwisterId", twister.getId());
                b.putString("Title", twister.getTitle());
                start(TwisterDetailFragment.newInstance(b));
            }
        });

        loadNextPage();
        return attachToSwipeBack(view);
    }

    @Override
    public void onDestroy() {
        dataSource.releaseData();
        super.onDestroy();
    }

    private void loadNextPage() {
        // The offset is the count already held. After two full pages, it asks for 20 starting at
        // 40.
        List<? extends TwisterEntity> page = dataSource.loadTwister(twisters.size(), PAGE_SIZE);
        // Appended so earlier pages stay. If the total is an exact multiple of 20, the last full
        // page leaves the button visible. One more press then returns an empty page, which hides
        // it.
        twisters.addAll(page);
        // A short page is the last one.
        moreButton.setVisibility(page.size() < PAGE_SIZE ? View.GONE : View.VISIBLE);
        updateListView();
    }

    /**
     * Empty text goes back to the paged list from its first page.
     */
    @Override
    protected void onSearchTextChanged(String text) {
        // Clearing first means the paged branch fetches from offset 0 and the search branch holds
        // only matches.
        twisters.clear();
        if (text.length() == 0) {
            loadNextPage();
        } else {
            // Matches come back all at once, not paged. The flag is ZidianSearchFragment.isChinese
            // applied to the raw text.
            twisters.addAll(dataSource.queryTwister("%" + text + "%", ZidianSearchFragment.isChinese(text)));
            moreButton.setVisibility(View.GONE);
            updateListView();
        }
    }

    private void updateListView() {
        List<String[]> rows = new ArrayList<>();
        for (TwisterEntity t : twisters) {
            // Only the title fills a row; the second cell stays null.
            rows.add(new String[]{t.getTitle(), null});
        }
        showRows(rows, twisters.isEmpty());
    }
}

/*
 * Idiom screen built on DictionarySearchFragment: onCreateView gets the registered IdiomDataSource
 * and sets up the segmented bar. Each change of query or of segment reruns onSearchTextChanged,
 * which builds a LIKE pattern and shows the idioms as title and meaning rows. The data source is
 * also told once the view exists.
 */
package cn.valleria.discovery.dictionaries;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import cn.valleria.discovery.R;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Idiom search as the user types: fuzzy on title or pinyin, or the text at the n-th character of
 * the title as picked in the segmented bar. A "SearchText" argument is searched at once.
 */
public class IdiomSearchFragment extends DictionarySearchFragment {
    private IdiomDataSource dataSource;
    private SegmentedGroup segmentedGroup;

    public static IdiomSearchFragment newInstance(Bundle bundle) {
        IdiomSearchFragment fragment = new IdiomSearchFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflateSearchView(inflater, container, "成语词典", "输入成语或拼音");
        // Must be assigned before setQuery below, since that already runs a search through this
        // source.
        dataSource = DictionaryRegister.createDataSource("IdiomDataSource", _mActivity);

        segmentedGroup = (SegmentedGroup) view.findViewById(R.id.dictionary_search_segmented);
        segmentedGroup.setVisibility(View.VISIBLE);
        segmentedGroup.check(R.id.dictionary_search_segmented_fuzzy);
        // Switching segment searches the current text again, so the list follows the bar.
        segmentedGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                onSearchTextChanged(searchView.getQuery().toString());
            }
        });

        // Setting the query calls onQueryTextChange, which runs the search.
        if (getArguments() != null) {
            searchView.setQuery(getArguments().getString("SearchText", ""), false);
        }
        return attachToSwipeBack(view);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Relies on onCreateView having set dataSource, which the fragment lifecycle runs first.
        dataSource.didIdiomSearchFragmentViewCreated(this);
    }

    @Override
    protected void onSearchTextChanged(String text) {
        // Starts empty, so an empty query never reaches the data source.
        List<? extends IdiomEntity> idioms = new ArrayList<>();
        if (text.length() > 0) {
            // The segment's position among the bar's children, not its view id, picks the mode.
            int index = segmentedGroup.indexOfChild(segmentedGroup.findViewById(segmentedGroup.getCheckedRadioButtonId()));
            if (index == 0) {
                // Index 0 matches the text anywhere: "马" becomes "%马%".
                idioms = dataSource.queryIdiomLike("%" + text + "%");
            } else {
                // Segment n puts n-1 underscores first, so "马" at segment 3 gives "__马%".
                StringBuilder like = new StringBuilder();
                for (int i = 1; i < index; i++) {
                    like.append('_');
                }
                idioms = dataSource.queryIdiomTitleLike(like.append(text).append('%').toString());
            }
        }
        List<String[]> rows = new ArrayList<>();
        for (IdiomEntity idiom : idioms) {
            rows.add(new String[]{idiom.getTitle(), idiom.getMeaning()});
        }
        // The empty view shows only for a query with no hits; a cleared box gives no rows and no
        // empty view.
        showRows(rows, text.length() > 0 && idioms.isEmpty());
    }
}

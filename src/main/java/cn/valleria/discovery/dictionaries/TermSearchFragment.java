/*
 * Word screen on DictionarySearchFragment: each non-empty query is wrapped in % on both sides and
 * sent with a flag from ZidianSearchFragment.isChinese. The words come back as word and pinyin
 * rows.
 */
package cn.valleria.discovery.dictionaries;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Word search by hanzi or by pinyin as the user types. A "SearchText" argument is searched at once.
 */
public class TermSearchFragment extends DictionarySearchFragment {
    private TermDataSource dataSource;

    public static TermSearchFragment newInstance(Bundle bundle) {
        TermSearchFragment fragment = new TermSearchFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflateSearchView(inflater, container, "汉语词典", "输入词语或拼音");
        // Assigned before setQuery, which already searches through it; null when no class is
        // registered under this key.
        dataSource = DictionaryRegister.createDataSource("TERM_SOURCE_CLASS", _mActivity);
        // Setting the query calls onQueryTextChange, which runs the search.
        if (getArguments() != null) {
            searchView.setQuery(getArguments().getString("SearchText", ""), false);
        }
        return attachToSwipeBack(view);
    }

    @Override
    protected void onSearchTextChanged(String text) {
        List<? extends CiyuEntity> ciyus = new ArrayList<>();
        if (text.length() > 0) {
            // Mixed or pinyin text counts as not Chinese, so "ma" and "马a" both go with false.
            ciyus = dataSource.queryCiyuLike("%" + text + "%", ZidianSearchFragment.isChinese(text));
        }
        List<String[]> rows = new ArrayList<>();
        for (CiyuEntity c : ciyus) {
            rows.add(new String[]{c.getCiyu(), c.getPinyin()});
        }
        // An empty box shows no rows and no empty view.
        showRows(rows, text.length() > 0 && ciyus.isEmpty());
    }
}

package cn.valleria.discovery.dictionaries;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.SimpleAdapter;

import cn.valleria.discovery.R;
import cn.valleria.kkcore.app.KKBaseFragment;
import cn.valleria.kkcore.utils.ActivityUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Word search by hanzi or by pinyin as the user types. A "SearchText" argument is searched at once.
 */
public class TermSearchFragment extends KKBaseFragment {
    private TermDataSource dataSource;
    private ArrayList<HashMap<String, String>> dataList = new ArrayList<>();
    private SimpleAdapter simpleAdapter;
    private View emptyView;

    public static TermSearchFragment newInstance(Bundle bundle) {
        TermSearchFragment fragment = new TermSearchFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dictionary_search, container, false);
        setupToolbar(view, R.id.toolbar);
        mToolbar.setTitle("词语词典");

        dataSource = DictionaryRegister.createDataSource("TERM_SOURCE_CLASS", _mActivity);
        emptyView = view.findViewById(R.id.dictionary_search_empty);

        ListView listView = (ListView) view.findViewById(R.id.dictionary_search_listView);
        simpleAdapter = new SimpleAdapter(_mActivity, dataList, R.layout.dictionary_list_item, new String[]{"ItemTitle", "ItemText"}, new int[]{R.id.dictionary_item_title, R.id.dictionary_item_text});
        listView.setAdapter(simpleAdapter);

        SearchView searchView = (SearchView) view.findViewById(R.id.dictionary_search_searchView);
        searchView.setQueryHint("输入词语或拼音");
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                doSearch(s);
                return false;
            }
        });
        // Setting the query calls onQueryTextChange, which runs the search.
        if (getArguments() != null) {
            searchView.setQuery(getArguments().getString("SearchText", ""), false);
        }
        return attachToSwipeBack(view);
    }

    @Override
    public void onDestroyView() {
        ActivityUtils.hideKeyboard(_mActivity);
        super.onDestroyView();
    }

    private void doSearch(String text) {
        List<? extends CiyuEntity> ciyus = new ArrayList<>();
        if (text.length() > 0) {
            ciyus = dataSource.queryCiyuLike("%" + text + "%", ZidianSearchFragment.isChinese(text));
        }
        dataList.clear();
        for (CiyuEntity c : ciyus) {
            HashMap<String, String> map = new HashMap<>();
            map.put("ItemTitle", c.getCiyu());
            map.put("ItemText", c.getPinyin());
            dataList.add(map);
        }
        emptyView.setVisibility(text.length() > 0 && ciyus.isEmpty() ? View.VISIBLE : View.GONE);
        simpleAdapter.notifyDataSetChanged();
    }
}

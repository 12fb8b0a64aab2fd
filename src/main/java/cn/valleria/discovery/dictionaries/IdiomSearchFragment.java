package cn.valleria.discovery.dictionaries;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.SearchView;
import android.widget.SimpleAdapter;

import cn.valleria.discovery.R;
import cn.valleria.kkcore.app.KKBaseFragment;
import cn.valleria.kkcore.utils.ActivityUtils;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Idiom search as the user types: fuzzy on title or pinyin, or the text at the n-th character of
 * the title as picked in the segmented bar. A "SearchText" argument is searched at once.
 */
public class IdiomSearchFragment extends KKBaseFragment {
    private IdiomDataSource dataSource;
    private SearchView searchView;
    private SegmentedGroup segmentedGroup;
    private ArrayList<HashMap<String, String>> dataList = new ArrayList<>();
    private SimpleAdapter simpleAdapter;
    private View emptyView;

    public static IdiomSearchFragment newInstance(Bundle bundle) {
        IdiomSearchFragment fragment = new IdiomSearchFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dictionary_search, container, false);
        setupToolbar(view, R.id.toolbar);
        mToolbar.setTitle("成语词典");

        dataSource = DictionaryRegister.createDataSource("IdiomDataSource", _mActivity);
        emptyView = view.findViewById(R.id.dictionary_search_empty);

        ListView listView = (ListView) view.findViewById(R.id.dictionary_search_listView);
        simpleAdapter = new SimpleAdapter(_mActivity, dataList, R.layout.dictionary_list_item, new String[]{"ItemTitle", "ItemText"}, new int[]{R.id.dictionary_item_title, R.id.dictionary_item_text});
        listView.setAdapter(simpleAdapter);

        searchView = (SearchView) view.findViewById(R.id.dictionary_search_searchView);
        searchView.setQueryHint("输入成语或拼音");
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

        segmentedGroup = (SegmentedGroup) view.findViewById(R.id.dictionary_search_segmented);
        segmentedGroup.setVisibility(View.VISIBLE);
        segmentedGroup.check(R.id.dictionary_search_segmented_fuzzy);
        segmentedGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                doSearch(searchView.getQuery().toString());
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
        dataSource.didIdiomSearchFragmentViewCreated(this);
    }

    @Override
    public void onDestroyView() {
        ActivityUtils.hideKeyboard(_mActivity);
        super.onDestroyView();
    }

    private void doSearch(String text) {
        List<? extends IdiomEntity> idioms = new ArrayList<>();
        if (text.length() > 0) {
            int index = segmentedGroup.indexOfChild(segmentedGroup.findViewById(segmentedGroup.getCheckedRadioButtonId()));
            if (index == 0) {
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
        dataList.clear();
        for (IdiomEntity idiom : idioms) {
            HashMap<String, String> map = new HashMap<>();
            map.put("ItemTitle", idiom.getTitle());
            map.put("ItemText", idiom.getMeaning());
            dataList.add(map);
        }
        emptyView.setVisibility(text.length() > 0 && idioms.isEmpty() ? View.VISIBLE : View.GONE);
        simpleAdapter.notifyDataSetChanged();
    }
}

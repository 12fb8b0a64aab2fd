package cn.valleria.discovery.dictionaries.twister;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.SimpleAdapter;

import cn.valleria.discovery.R;
import cn.valleria.discovery.dictionaries.DictionaryRegister;
import cn.valleria.discovery.dictionaries.ZidianSearchFragment;
import cn.valleria.kkcore.app.KKBaseFragment;
import cn.valleria.kkcore.utils.ActivityUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Tongue twisters, a page of 20 at a time with a button for the next page, or those whose title
 * matches the search text. A tap opens the text.
 */
public class TwisterListFragment extends KKBaseFragment {
    private static final int PAGE_SIZE = 20;

    private TwisterDataSource dataSource;
    private List<TwisterEntity> twisters = new ArrayList<>();
    private ArrayList<HashMap<String, String>> dataList = new ArrayList<>();
    private SimpleAdapter simpleAdapter;
    private View emptyView;
    private View moreButton;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dictionary_search, container, false);
        setupToolbar(view, R.id.toolbar);
        mToolbar.setTitle("绕口令");

        dataSource = DictionaryRegister.createDataSource("TwisterDataSource", _mActivity);
        emptyView = view.findViewById(R.id.dictionary_search_empty);

        moreButton = view.findViewById(R.id.dictionary_search_more_button);
        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadNextPage();
            }
        });

        SearchView searchView = (SearchView) view.findViewById(R.id.dictionary_search_searchView);
        searchView.setQueryHint("输入标题或拼音");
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

        ListView listView = (ListView) view.findViewById(R.id.dictionary_search_listView);
        simpleAdapter = new SimpleAdapter(_mActivity, dataList, R.layout.dictionary_list_item, new String[]{"ItemTitle"}, new int[]{R.id.dictionary_item_title});
        listView.setAdapter(simpleAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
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
    public void onDestroyView() {
        ActivityUtils.hideKeyboard(_mActivity);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        dataSource.releaseData();
        super.onDestroy();
    }

    private void loadNextPage() {
        List<? extends TwisterEntity> page = dataSource.loadTwister(twisters.size(), PAGE_SIZE);
        twisters.addAll(page);
        // A short page is the last one.
        moreButton.setVisibility(page.size() < PAGE_SIZE ? View.GONE : View.VISIBLE);
        updateListView();
    }

    /**
     * Empty text goes back to the paged list from its first page.
     */
    private void doSearch(String text) {
        twisters.clear();
        if (text.length() == 0) {
            loadNextPage();
        } else {
            twisters.addAll(dataSource.queryTwister("%" + text + "%", ZidianSearchFragment.isChinese(text)));
            moreButton.setVisibility(View.GONE);
            updateListView();
        }
    }

    private void updateListView() {
        dataList.clear();
        for (TwisterEntity t : twisters) {
            HashMap<String, String> map = new HashMap<>();
            map.put("ItemTitle", t.getTitle());
            dataList.add(map);
        }
        emptyView.setVisibility(twisters.isEmpty() ? View.VISIBLE : View.GONE);
        simpleAdapter.notifyDataSetChanged();
    }
}

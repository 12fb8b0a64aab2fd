package cn.valleria.discovery.dictionaries;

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
import cn.valleria.kkcore.app.KKBaseFragment;
import cn.valleria.kkcore.utils.ActivityUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Character dictionary search: characters by hanzi or by pinyin as the user types; a tap opens the
 * character's page.
 */
public class ZidianSearchFragment extends KKBaseFragment {
    private ZidianDataSource dataSource;
    private List<? extends HanziEntity> hanzis = new ArrayList<>();
    private ArrayList<HashMap<String, String>> dataList = new ArrayList<>();
    private SimpleAdapter simpleAdapter;
    private View emptyView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dictionary_search, container, false);
        setupToolbar(view, R.id.toolbar);
        mToolbar.setTitle("汉语字典");

        dataSource = DictionaryRegister.createDataSource("ZIDIAN_SOURCE_CLASS", _mActivity);
        emptyView = view.findViewById(R.id.dictionary_search_empty);

        SearchView searchView = (SearchView) view.findViewById(R.id.dictionary_search_searchView);
        searchView.setQueryHint("输入汉字或拼音");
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
        simpleAdapter = new SimpleAdapter(_mActivity, dataList, R.layout.dictionary_list_item, new String[]{"ItemTitle", "ItemText"}, new int[]{R.id.dictionary_item_title, R.id.dictionary_item_text});
        listView.setAdapter(simpleAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Bundle b = new Bundle();
                b.putString("HanZi", hanzis.get(i).getZi());
                start(ZidianWebFragment.newInstance(b));
            }
        });
        return attachToSwipeBack(view);
    }

    @Override
    public void onDestroyView() {
        ActivityUtils.hideKeyboard(_mActivity);
        super.onDestroyView();
    }

    private void doSearch(String text) {
        if (text.length() == 0) {
            hanzis = new ArrayList<>();
        } else if (isChinese(text)) {
            hanzis = dataSource.queryHanziLike("%" + text + "%", true);
        } else {
            // Pinyin goes through the like query too (queryHanziEqualPinyin answers null), as a
            // prefix of the toneless pinyin: "shu" finds shu, shui and shuo.
            hanzis = dataSource.queryHanziLike(text + "%", false);
        }
        dataList.clear();
        for (HanziEntity h : hanzis) {
            HashMap<String, String> map = new HashMap<>();
            map.put("ItemTitle", h.getZi() + "  " + h.getPinyin());
            map.put("ItemText", h.getMeaning());
            dataList.add(map);
        }
        emptyView.setVisibility(text.length() > 0 && hanzis.isEmpty() ? View.VISIBLE : View.GONE);
        simpleAdapter.notifyDataSetChanged();
    }

    /**
     * True when every character of text is a CJK unified ideograph (\u4e00-\u9fa5).
     */
    public static boolean isChinese(String text) {
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c < '\u4e00' || c > '\u9fa5') {
                return false;
            }
        }
        return text.length() > 0;
    }
}

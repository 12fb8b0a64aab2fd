package cn.valleria.discovery.dictionaries;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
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
 * Polytone characters of one letter, picked from a bar of A-Z, or those the search box matches.
 * A tap shows all readings of the character.
 */
public class PolytoneListFragment extends KKBaseFragment {
    private PolytoneDataSource dataSource;
    private String letter = "A";
    private List<? extends DuoyinziEntity> polytones = new ArrayList<>();
    private ArrayList<HashMap<String, String>> dataList = new ArrayList<>();
    private SimpleAdapter simpleAdapter;
    private View emptyView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dictionary_search, container, false);
        setupToolbar(view, R.id.toolbar);

        dataSource = DictionaryRegister.createDataSource("PolytoneDataSource", _mActivity);
        emptyView = view.findViewById(R.id.dictionary_search_empty);

        view.findViewById(R.id.dictionary_search_letters_scroll).setVisibility(View.VISIBLE);
        LinearLayout letters = (LinearLayout) view.findViewById(R.id.dictionary_search_letters);
        for (char c = 'A'; c <= 'Z'; c++) {
            final String l = String.valueOf(c);
            Button button = new Button(_mActivity, null, android.R.attr.buttonStyleSmall);
            button.setText(l);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLetter(l);
                }
            });
            letters.addView(button);
        }

        SearchView searchView = (SearchView) view.findViewById(R.id.dictionary_search_searchView);
        searchView.setQueryHint("输入汉字或拼音");
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // An emptied box goes back to the letter's list.
                if (s.length() == 0) {
                    showLetter(letter);
                } else {
                    showRows(dataSource.queryPolytoneLike(s));
                }
                return false;
            }
        });

        ListView listView = (ListView) view.findViewById(R.id.dictionary_search_listView);
        simpleAdapter = new SimpleAdapter(_mActivity, dataList, R.layout.dictionary_list_item, new String[]{"ItemTitle", "ItemText"}, new int[]{R.id.dictionary_item_title, R.id.dictionary_item_text});
        listView.setAdapter(simpleAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                showReadings(polytones.get(i).getHanzi());
            }
        });

        // Opens on the first letter that has characters.
        for (char c = 'A'; c <= 'Z' && polytones.isEmpty(); c++) {
            showLetter(String.valueOf(c));
        }
        return attachToSwipeBack(view);
    }

    @Override
    public void onDestroyView() {
        ActivityUtils.hideKeyboard(_mActivity);
        super.onDestroyView();
    }

    private void showLetter(String l) {
        letter = l;
        // The toolbar names the letter shown.
        mToolbar.setTitle("多音字 · " + l);
        showRows(dataSource.queryPolytoneLetterEqual(l, 200));
    }

    private void showRows(List<? extends DuoyinziEntity> rows) {
        polytones = rows;
        dataList.clear();
        for (DuoyinziEntity d : rows) {
            HashMap<String, String> map = new HashMap<>();
            map.put("ItemTitle", d.getHanzi() + "  " + d.getPinyin());
            map.put("ItemText", d.getWords());
            dataList.add(map);
        }
        emptyView.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
        simpleAdapter.notifyDataSetChanged();
    }

    private void showReadings(String hanzi) {
        StringBuilder sb = new StringBuilder();
        for (DuoyinziEntity d : dataSource.queryPolytoneHanziEqual(hanzi)) {
            sb.append(d.getPinyin()).append("：").append(d.getWords()).append("\n\n");
        }
        new AlertDialog.Builder(_mActivity)
                .setTitle(hanzi)
                .setMessage(sb.toString().trim())
                .setPositiveButton("确定", null)
                .show();
    }
}

/*
 * Shared layout and list plumbing for the dictionary screens: a subclass calls inflateSearchView
 * from onCreateView, which sets up the toolbar, list adapter and search listener. The subclass
 * then receives every query change in onSearchTextChanged and answers with showRows. The adapter
 * is bound to dataList once, so rows change only by editing that list.
 */
package cn.valleria.discovery.dictionaries;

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
 * Base of the dictionary screens: a search box over a list of title and text rows. Each change of
 * the search text goes to onSearchTextChanged, which fills the list through showRows.
 */
public abstract class DictionarySearchFragment extends KKBaseFragment {
    protected SearchView searchView;
    protected ListView listView;
    private View emptyView;
    /**
     * The adapter's own backing list; showRows clears and refills it in place rather than
     * replacing it.
     */
    private ArrayList<HashMap<String, String>> dataList = new ArrayList<>();
    private SimpleAdapter simpleAdapter;

    protected View inflateSearchView(LayoutInflater inflater, ViewGroup container, String title, String hint) {
        View view = inflater.inflate(R.layout.dictionary_search, container, false);
        setupToolbar(view, R.id.toolbar);
        mToolbar.setTitle(title);
        emptyView = view.findViewById(R.id.dictionary_search_empty);

        listView = (ListView) view.findViewById(R.id.dictionary_search_listView);
        simpleAdapter = new SimpleAdapter(_mActivity, dataList, R.layout.dictionary_list_item, new String[]{"ItemTitle", "ItemText"}, new int[]{R.id.dictionary_item_title, R.id.dictionary_item_text});
        // A row with no text (null) shows only its title.
        simpleAdapter.setViewBinder(new SimpleAdapter.ViewBinder() {
            @Override
            public boolean setViewValue(View view, Object data, String textRepresentation) {
                // Visibility is set both ways because rows reuse views; returning false lets the
                // adapter still set the text, which for null is empty.
                view.setVisibility(data == null ? View.GONE : View.VISIBLE);
                return false;
            }
        });
        listView.setAdapter(simpleAdapter);

        searchView = (SearchView) view.findViewById(R.id.dictionary_search_searchView);
        searchView.setQueryHint(hint);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Submit is not handled, since every keystroke has already searched through
                // onQueryTextChange.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                onSearchTextChanged(s);
                return false;
            }
        });
        return view;
    }

    protected abstract void onSearchTextChanged(String text);

    /**
     * Replaces the rows, each {title, text}; the empty view shows when showEmptyView is true.
     */
    protected void showRows(List<String[]> rows, boolean showEmptyView) {
        // Needs inflateSearchView to have run, as emptyView and simpleAdapter come from it; each
        // row needs at least two elements.
        dataList.clear();
        for (String[] row : rows) {
            HashMap<String, String> map = new HashMap<>();
            map.put("ItemTitle", row[0]);
            map.put("ItemText", row[1]);
            dataList.add(map);
        }
        // The caller decides: the search screens pass true for a non-empty query with no results.
        emptyView.setVisibility(showEmptyView ? View.VISIBLE : View.GONE);
        simpleAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        // Closes the soft keyboard the search box may have opened, before the view is torn down.
        ActivityUtils.hideKeyboard(_mActivity);
        super.onDestroyView();
    }
}

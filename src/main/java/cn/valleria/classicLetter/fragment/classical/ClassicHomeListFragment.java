/*
 * Shows the application's shared ClassicalTableLoader result as an indexed list and opens a detail
 * fragment on tap. onCreateView binds the views, builds one SimpleAdapter over dataList, registers
 * this fragment as the loader's client and fills the list from whatever result the loader holds
 * now. When the background pass finishes, didAsyncTaskFinished refills that same list from the new
 * result.
 */
package cn.valleria.classicLetter.fragment.classical;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.SimpleAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.valleria.classicLetter.MainApplication;
import cn.valleria.classicLetter.R;
import cn.valleria.classicLetter.model.entity.Classical;
import cn.valleria.classicLetter.model.handler.ClassicalTableLoadResult;
import cn.valleria.classicLetter.model.handler.ClassicalTableLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;
import me.yokeyword.indexablerv.IndexableLayout;

/**
 * Texts list tab: every text in letter sections with an index of the letters. Shows the loader's
 * quick first page, then the full load when the loader tells its client.
 */
public class ClassicHomeListFragment extends SupportFragment implements ClassicalTableLoader.ClassicalTableLoaderClient {
    @BindView(R.id.home_list)
    IndexableLayout indexableLayout;

    private ClassicalTableLoader tableLoader;
    private List<Classical> classicals;
    /**
     * Shared with simpleAdapter; reloadList clears and refills this same instance, so the adapter
     * never needs replacing.
     */
    private ArrayList<HashMap<String, String>> dataList = new ArrayList<>();
    private SimpleAdapter simpleAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_classical_home, container, false);
        ButterKnife.bind(this, view);

        // The two key arrays line up by position: ItemTitle goes to textView and ItemText goes to
        // textView2.
        simpleAdapter = new SimpleAdapter(_mActivity, dataList, R.layout.idiom_list_item,
                new String[]{"ItemTitle", "ItemText"}, new int[]{R.id.textView, R.id.textView2});
        indexableLayout.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Bundle b = new Bundle();
                // Row i maps to classicals.get(i) because reloadList builds dataList in the same
                // order as classicals.
                b.putSerializable(getString(R.string.intent_extra_idiom), classicals.get(i));
                ((SupportFragment) getParentFragment()).start(ClassicalDetailFragment.newInstance(b));
            }
        });

        tableLoader = ((MainApplication) _mActivity.getApplicationContext()).getClassicalTableLoader();
        // Registering as the client means a later finish of the background pass reloads this list.
        tableLoader.setClient(this);
        reloadList();
        return view;
    }

    @Override
    public void onDestroyView() {
        // The loader outlives this view, so it must stop calling back into it.
        tableLoader.setClient(null);
        super.onDestroyView();
    }

    @Override
    public void didAsyncTaskFinished() {
        reloadList();
    }

    private void reloadList() {
        ClassicalTableLoadResult result = tableLoader.getClassicalTableLoadResult();
        // The field takes the loader's list reference, so clicks read the list from the latest
        // reload.
        classicals = result.loadedClassicals;
        dataList.clear();
        for (Classical classical : classicals) {
            HashMap<String, String> map = new HashMap<>();
            map.put("ItemTitle", classical.getTitle());
            map.put("ItemText", classical.getSummary());
            dataList.add(map);
        }
        // Titles and start positions come from the same result as the rows, so each title points
        // at its letter's first row.
        indexableLayout.setAdapter(simpleAdapter, result.loadedSectionTitles, result.loadedSectionFirstRowPositions);
    }
}

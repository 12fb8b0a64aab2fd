/*
 * Builds a question list screen: it creates the handler from the class in its arguments, loads the
 * pairs, shows the questions and opens a dialog with the answer on a tap.
 */
package cn.valleria.discovery.ask;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import cn.valleria.discovery.R;
import cn.valleria.kkcore.app.KKBaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the questions of the AskItemHandler whose class is in the "ArgumentHandlerClass" argument;
 * a tap shows the answer.
 */
public class AskListFragment extends KKBaseFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tools_ask_list, container, false);
        this.setupToolbar(view, R.id.toolbar);

        AskItemHandler handler;
        try {
            // The arguments must hold a Class under this key, and that class needs a public
            // no-argument constructor; a failure to create it ends in IllegalStateException.
            Class clz = (Class) getArguments().getSerializable("ArgumentHandlerClass");
            handler = (AskItemHandler) clz.newInstance();
        } catch (java.lang.InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        mToolbar.setTitle(handler.getTitle());

        // Kept final so the click listener can read it; questions is built in the same order, so
        // list position i is items.get(i).
        final List<String[]> items = handler.loadItems(_mActivity);
        List<String> questions = new ArrayList<>();
        for (String[] item : items) {
            questions.add(item[0]);
        }

        ListView listView = (ListView) view.findViewById(R.id.tools_ask_listView);
        listView.setAdapter(new ArrayAdapter<>(_mActivity, android.R.layout.simple_list_item_1, questions));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                AlertDialog.Builder adb = new AlertDialog.Builder(_mActivity);
                // Index 0 is the question and 1 the answer, as loadItems keeps only two-element
                // items.
                adb.setTitle(items.get(i)[0]);
                adb.setMessage(items.get(i)[1]);
                adb.setPositiveButton("知道了", null);
                adb.show();
            }
        });

        return attachToSwipeBack(view);
    }
}

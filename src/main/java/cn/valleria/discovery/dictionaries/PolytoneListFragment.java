/*
 * Polytone screen on DictionarySearchFragment: the letter bar and the search box both end in
 * showPolytones, which keeps the shown entities in polytones and turns them into rows. The letter
 * field remembers the last letter so an emptied search box can go back to it. A tap asks the data
 * source for every reading of that row's character.
 */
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

import cn.valleria.discovery.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Polytone characters of one letter, picked from a bar of A-Z, or those the search box matches.
 * A tap shows all readings of the character.
 */
public class PolytoneListFragment extends DictionarySearchFragment {
    private PolytoneDataSource dataSource;
    /**
     * The letter shown again when the search box is emptied; showLetter updates it.
     */
    private String letter = "A";
    /**
     * Always the list behind the current rows, so a tap at position i reads polytones.get(i).
     */
    private List<? extends DuoyinziEntity> polytones = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflateSearchView(inflater, container, "多音字", "输入汉字或拼音");
        dataSource = DictionaryRegister.createDataSource("PolytoneDataSource", _mActivity);

        view.findViewById(R.id.dictionary_search_letters_scroll).setVisibility(View.VISIBLE);
        LinearLayout letters = (LinearLayout) view.findViewById(R.id.dictionary_search_letters);
        for (char c = 'A'; c <= 'Z'; c++) {
            final String l = String.valueOf(c);
            // One small button per letter, A to Z, each calling showLetter with its own letter.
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

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                showReadings(polytones.get(i).getHanzi());
            }
        });

        // Opens on the first letter that has characters.
        for (char c = 'A'; c <= 'Z' && polytones.isEmpty(); c++) {
            // Each pass queries the source; if no letter has characters, the loop stops after Z
            // with an empty list.
            showLetter(String.valueOf(c));
        }
        return attachToSwipeBack(view);
    }

    @Override
    protected void onSearchTextChanged(String text) {
        // An emptied box goes back to the letter's list.
        if (text.length() == 0) {
            showLetter(letter);
        } else {
            showPolytones(dataSource.queryPolytoneLike(text));
        }
    }

    private void showLetter(String l) {
        letter = l;
        // The toolbar names the letter shown.
        mToolbar.setTitle("多音字 · " + l);
        // At most 200 characters per letter.
        showPolytones(dataSource.queryPolytoneLetterEqual(l, 200));
    }

    private void showPolytones(List<? extends DuoyinziEntity> polytones) {
        // Replaced before showRows, so taps match the rows now on screen.
        this.polytones = polytones;
        List<String[]> rows = new ArrayList<>();
        for (DuoyinziEntity d : polytones) {
            // The title is the character, two spaces and its pinyin; the text holds the example
            // words.
            rows.add(new String[]{d.getHanzi() + "  " + d.getPinyin(), d.getWords()});
        }
        // Here an empty result shows the empty view, even for a letter with no characters.
        showRows(rows, polytones.isEmpty());
    }

    private void showReadings(String hanzi) {
        StringBuilder sb = new StringBuilder();
        for (DuoyinziEntity d : dataSource.queryPolytoneHanziEqual(hanzi)) {
            // Readings are joined as pinyin, a full-width colon and words, each followed by a
            // blank line; trim drops the last one.
            sb.append(d.getPinyin()).append("：").append(d.getWords()).append("\n\n");
        }
        new AlertDialog.Builder(_mActivity)
                .setTitle(hanzi)
                .setMessage(sb.toString().trim())
                .setPositiveButton("确定", null)
                .show();
    }
}

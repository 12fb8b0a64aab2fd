/*
 * Character screen on DictionarySearchFragment: onSearchTextChanged picks a query from the text,
 * keeps the result in hanzis and shows character, pinyin and meaning rows. A tap passes that
 * character to ZidianWebFragment under "HanZi". isChinese is shared with the other dictionary
 * screens.
 */
package cn.valleria.discovery.dictionaries;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.List;

/**
 * Character dictionary search: characters by hanzi or by pinyin as the user types; a tap opens the
 * character's page.
 */
public class ZidianSearchFragment extends DictionarySearchFragment {
    private ZidianDataSource dataSource;
    /**
     * Matches the rows on screen, so a tap at i reads hanzis.get(i).
     */
    private List<? extends HanziEntity> hanzis = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflateSearchView(inflater, container, "汉语字典", "输入汉字或拼音");
        dataSource = DictionaryRegister.createDataSource("ZIDIAN_SOURCE_CLASS", _mActivity);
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
    protected void onSearchTextChanged(String text) {
        if (text.length() == 0) {
            // No query for an empty box; the list empties and the empty view stays hidden.
            hanzis = new ArrayList<>();
        } else if (isChinese(text)) {
            // Hanzi text matches anywhere in the entry: "水" becomes "%水%".
            hanzis = dataSource.queryHanziLike("%" + text + "%", true);
        } else {
            // Pinyin goes through the like query too (queryHanziEqualPinyin answers null), as a
            // prefix of the toneless pinyin: "shu" finds shu, shui and shuo.
            hanzis = dataSource.queryHanziLike(text + "%", false);
        }
        List<String[]> rows = new ArrayList<>();
        for (HanziEntity h : hanzis) {
            rows.add(new String[]{h.getZi() + "  " + h.getPinyin(), h.getMeaning()});
        }
        showRows(rows, text.length() > 0 && hanzis.isEmpty());
    }

    /**
     * True when every character of text is a CJK unified ideograph (\u4e00-\u9fa5).
     */
    public static boolean isChinese(String text) {
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Any char outside the range ends the check, so "中a" is false.
            if (c < '\u4e00' || c > '\u9fa5') {
                return false;
            }
        }
        // An empty string passes the loop but returns false here.
        return text.length() > 0;
    }
}

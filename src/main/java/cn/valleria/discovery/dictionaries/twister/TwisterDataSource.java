/*
 * Contract for a tongue-twister source: paged loading by offset and limit, search with a hanzi
 * flag, detail by id, read and pinyin button handling, and releaseData to free what it holds.
 */
package cn.valleria.discovery.dictionaries.twister;

import android.widget.Button;

import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

public interface TwisterDataSource {
    boolean isSupportPinyin();

    void handleReadButtonClickedEvent(Button readButton, String contentText);

    void handlePinyinButtonClickedEvent(String text, SupportFragment f);

    void releaseData();

    List<? extends TwisterEntity> loadTwister(int offset, int limit);

    List<? extends TwisterEntity> queryTwister(String like, boolean isChinese);

    TwisterDetailEntity loadTwisterDetailById(long twisterId);
}

/*
 * Character queries used by the search list and by ZidianWebFragment, which reads queryHanzi for
 * each character.
 */
package cn.valleria.discovery.dictionaries;

import java.util.List;

public interface ZidianDataSource {
    List<? extends HanziEntity> queryHanziLike(String like, boolean isChinese);

    List<? extends HanziEntity> queryHanziEqualPinyin(String pinyinText);

    List<? extends HanziEntity> queryHanzi(String zi);
}

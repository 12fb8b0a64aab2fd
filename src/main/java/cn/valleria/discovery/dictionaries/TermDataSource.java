/*
 * Word queries for TermSearchFragment, which uses the overload telling hanzi from pinyin.
 */
package cn.valleria.discovery.dictionaries;

import java.util.List;

public interface TermDataSource {
    List<? extends CiyuEntity> queryCiyuLike(String like);

    List<? extends CiyuEntity> queryCiyuLike(String like, boolean isChinese);
}

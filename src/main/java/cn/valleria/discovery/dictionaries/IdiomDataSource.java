/*
 * Query source for IdiomSearchFragment, which passes LIKE-style patterns with % and _ and reports
 * when its view is created.
 */
package cn.valleria.discovery.dictionaries;

import java.util.List;

public interface IdiomDataSource {
    List<? extends IdiomEntity> queryIdiomLike(String like);

    List<? extends IdiomEntity> queryIdiomTitleLike(String like);

    void didIdiomSearchFragmentViewCreated(IdiomSearchFragment f);
}

/*
 * Queries behind PolytoneListFragment: by first letter with a row limit, by exact character, or by
 * search text.
 */
package cn.valleria.discovery.dictionaries;

import java.util.List;

public interface PolytoneDataSource {
    List<? extends DuoyinziEntity> queryPolytoneLetterEqual(String letter, int limit);

    List<? extends DuoyinziEntity> queryPolytoneHanziEqual(String hanzi);

    List<? extends DuoyinziEntity> queryPolytoneLike(String searchText);
}

/*
 * A word and its pinyin, shown as title and text by TermSearchFragment.
 */
package cn.valleria.discovery.dictionaries;

public interface CiyuEntity {
    String getCiyu();

    String getPinyin();
}

/*
 * A character with its pinyin and meaning, as the character dictionary shows them.
 */
package cn.valleria.discovery.dictionaries;

public interface HanziEntity {
    String getZi();

    String getPinyin();

    String getMeaning();
}

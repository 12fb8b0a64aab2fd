/*
 * One reading of a polytone: the character, its pinyin and example words.
 */
package cn.valleria.discovery.dictionaries;

public interface DuoyinziEntity {
    String getHanzi();

    String getPinyin();

    String getWords();
}

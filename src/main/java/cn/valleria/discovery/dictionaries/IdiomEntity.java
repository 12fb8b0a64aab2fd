/*
 * An idiom's title and meaning, shown as a row's title and text.
 */
package cn.valleria.discovery.dictionaries;

public interface IdiomEntity {
    String getTitle();

    String getMeaning();
}

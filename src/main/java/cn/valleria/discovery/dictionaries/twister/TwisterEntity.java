/*
 * One list entry: the title is shown, and the id opens the detail screen.
 */
package cn.valleria.discovery.dictionaries.twister;

public interface TwisterEntity {
    long getId();

    String getTitle();
}

/*
 * Gives the text of one tongue twister, which the detail screen shows.
 */
package cn.valleria.discovery.dictionaries.twister;

public interface TwisterDetailEntity {
    String getContent();
}

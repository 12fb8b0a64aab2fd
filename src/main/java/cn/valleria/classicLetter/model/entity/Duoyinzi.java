/*
 * Mutable record for one row, with all six columns passed to the constructor. Hanzi, pinyin and
 * words are read through DuoyinziEntity, while the id, letter and toneless pytext are reachable
 * only through this class.
 */
package cn.valleria.classicLetter.model.entity;

import cn.valleria.discovery.dictionaries.DuoyinziEntity;

/**
 * Entity of table "Duoyinzi": one reading of a polyphonic character, filed under the upper-case
 * first letter of its pinyin, with example words.
 */
public class Duoyinzi implements DuoyinziEntity {
    private long id;
    private String hanzi;
    /**
     * Stored as given; nothing here checks that it matches the start of pinyin.
     */
    private String letter;
    private String pinyin;
    /**
     * The same reading as pinyin, without tone marks.
     */
    private String pytext;
    /**
     * Held as a single string; this class never splits it.
     */
    private String words;

    public Duoyinzi(long id, String hanzi, String letter, String pinyin, String pytext, String words) {
        this.id = id;
        this.hanzi = hanzi;
        this.letter = letter;
        this.pinyin = pinyin;
        this.pytext = pytext;
        this.words = words;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    @Override
    public String getHanzi() {
        return hanzi;
    }

    public void setHanzi(String hanzi) {
        this.hanzi = hanzi;
    }

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    @Override
    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getPytext() {
        return pytext;
    }

    public void setPytext(String pytext) {
        this.pytext = pytext;
    }

    @Override
    public String getWords() {
        return words;
    }

    public void setWords(String words) {
        this.words = words;
    }
}

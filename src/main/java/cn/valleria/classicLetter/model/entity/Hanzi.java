/*
 * Mutable record filled entirely by the constructor. The character, its pinyin and its meaning are
 * exposed through HanziEntity. The id and the toneless pytext have no interface getter, so code
 * holding only a HanziEntity cannot see them.
 */
package cn.valleria.classicLetter.model.entity;

import cn.valleria.discovery.dictionaries.HanziEntity;

/**
 * Entity of table "Hanzi": one reading of a character (pinyin with tone, pytext toneless).
 */
public class Hanzi implements HanziEntity {
    /**
     * Row id, separate from the character itself, since each row is one reading.
     */
    private long id;
    private String zi;
    private String pinyin;
    private String pytext;
    private String meaning;

    public Hanzi(long id, String zi, String pinyin, String pytext, String meaning) {
        this.id = id;
        this.zi = zi;
        this.pinyin = pinyin;
        this.pytext = pytext;
        this.meaning = meaning;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    @Override
    public String getZi() {
        return zi;
    }

    public void setZi(String zi) {
        this.zi = zi;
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
    public String getMeaning() {
        return meaning;
    }

    public void setMeaning(String meaning) {
        this.meaning = meaning;
    }
}

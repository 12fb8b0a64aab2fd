/*
 * Mutable record of one idiom: id, title, pinyin and meaning, all set by the constructor. Title
 * and meaning go through IdiomEntity. getPinyin carries no @Override, so pinyin, like the id, is
 * reachable only through this class.
 */
package cn.valleria.classicLetter.model.entity;

import cn.valleria.discovery.dictionaries.IdiomEntity;

/**
 * Entity of table "Idiom".
 */
public class Idiom implements IdiomEntity {
    /**
     * Row key, which none of the interface getters expose.
     */
    private long idiomId;
    private String title;
    private String pinyin;
    private String meaning;

    public Idiom(long idiomId, String title, String pinyin, String meaning) {
        this.idiomId = idiomId;
        this.title = title;
        this.pinyin = pinyin;
        this.meaning = meaning;
    }

    public long getIdiomId() {
        return idiomId;
    }

    public void setIdiomId(long idiomId) {
        this.idiomId = idiomId;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    @Override
    public String getMeaning() {
        return meaning;
    }

    public void setMeaning(String meaning) {
        this.meaning = meaning;
    }
}

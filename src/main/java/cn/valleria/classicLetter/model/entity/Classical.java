/*
 * Mutable record of one classical text whose identity is its cId alone. Lists and sets therefore
 * treat two copies with the same id as the same text, even if their other fields differ.
 */
package cn.valleria.classicLetter.model.entity;

import java.io.Serializable;

/**
 * Entity of table "Classical": one classical text. Serializable because it travels in bundles,
 * broadcasts and the history file; two objects are equal when their cId is.
 */
public class Classical implements Serializable {
    /**
     * Kept fixed so that lists serialized earlier still deserialize as long as the fields stay
     * compatible.
     */
    private static final long serialVersionUID = 1L;

    private long cId;
    private String title;
    private String pinyin;
    private String pronounce;
    private String summary;

    public Classical(long cId, String title, String pinyin, String pronounce, String summary) {
        this.cId = cId;
        this.title = title;
        this.pinyin = pinyin;
        this.pronounce = pronounce;
        this.summary = summary;
    }

    public long getCId() {
        return cId;
    }

    public void setCId(long cId) {
        this.cId = cId;
    }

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

    public String getPronounce() {
        return pronounce;
    }

    public void setPronounce(String pronounce) {
        this.pronounce = pronounce;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    @Override
    public boolean equals(Object o) {
        // Null or any other type gives false; title and the other fields take no part in the
        // comparison.
        return o instanceof Classical && ((Classical) o).cId == cId;
    }

    @Override
    public int hashCode() {
        // Folds the high 32 bits into the low ones: cId 5 gives 5, and cId 1L<<32 gives 1.
        return (int) (cId ^ (cId >>> 32));
    }
}

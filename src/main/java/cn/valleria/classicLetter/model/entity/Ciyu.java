/*
 * Mutable record of one CiYu row, with every column set by the constructor. The word and its
 * pinyin are exposed through CiyuEntity, while the id and the toneless pytext are reachable only
 * through this class's own getters.
 */
package cn.valleria.classicLetter.model.entity;

import cn.valleria.discovery.dictionaries.CiyuEntity;

/**
 * Entity of table "CiYu": a word, its pinyin with tones and its toneless pinyin text.
 */
public class Ciyu implements CiyuEntity {
    private int cyId;
    private String ciyu;
    private String pinyin;
    /**
     * Toneless form of pinyin; it has no interface getter, so code holding only a CiyuEntity
     * cannot read it.
     */
    private String pytext;

    public Ciyu(int cyId, String ciyu, String pinyin, String pytext) {
        this.cyId = cyId;
        this.ciyu = ciyu;
        this.pinyin = pinyin;
        this.pytext = pytext;
    }

    public int getCyId() {
        return cyId;
    }

    public void setCyId(int cyId) {
        this.cyId = cyId;
    }

    @Override
    public String getCiyu() {
        return ciyu;
    }

    public void setCiyu(String ciyu) {
        this.ciyu = ciyu;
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
}

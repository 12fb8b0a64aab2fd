/*
 * Mutable title row of a tongue twister. The id and title are exposed through TwisterEntity, and
 * the id links the row to its TwisterDetail; titlePinyin has only this class's getter.
 */
package cn.valleria.classicLetter.model.entity;

import cn.valleria.discovery.dictionaries.twister.TwisterEntity;

/**
 * Entity of table "Twister": a tongue twister's title; its text is the TwisterDetail with the
 * same id.
 */
public class Twister implements TwisterEntity {
    private long id;
    private String title;
    /**
     * Pinyin of the title only, not of the twister's text.
     */
    private String titlePinyin;

    public Twister(long id, String title, String titlePinyin) {
        this.id = id;
        this.title = title;
        this.titlePinyin = titlePinyin;
    }

    @Override
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitlePinyin() {
        return titlePinyin;
    }

    public void setTitlePinyin(String titlePinyin) {
        this.titlePinyin = titlePinyin;
    }
}

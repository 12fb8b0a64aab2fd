/*
 * Mutable row holding the text of one twister. The content is exposed through TwisterDetailEntity,
 * while the id that matches the Twister row has only this class's own getter.
 */
package cn.valleria.classicLetter.model.entity;

import cn.valleria.discovery.dictionaries.twister.TwisterDetailEntity;

/**
 * Entity of table "TwisterDetail": the text of the Twister with the same id.
 */
public class TwisterDetail implements TwisterDetailEntity {
    private long id;
    private String content;

    public TwisterDetail(long id, String content) {
        this.id = id;
        this.content = content;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    @Override
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}

/*
 * Mutable favourite record. The id is a boxed Long and the date a mutable Date, so either may be
 * null, and getFavoriteDate returns the stored Date object itself.
 */
package cn.valleria.classicLetter.model.entity;

import java.util.Date;

/**
 * Entity of table "ClassicalFav": a favourite text (cId of Classical) and when it was marked.
 */
public class ClassicalFav {
    private Long cId;
    private Date favoriteDate;

    public ClassicalFav(Long cId, Date favoriteDate) {
        this.cId = cId;
        this.favoriteDate = favoriteDate;
    }

    public Long getCId() {
        return cId;
    }

    public void setCId(Long cId) {
        this.cId = cId;
    }

    public Date getFavoriteDate() {
        return favoriteDate;
    }

    public void setFavoriteDate(Date favoriteDate) {
        this.favoriteDate = favoriteDate;
    }
}

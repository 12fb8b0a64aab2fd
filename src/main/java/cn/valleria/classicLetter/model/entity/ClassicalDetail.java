/*
 * Mutable pair of a cId and its meaning text, set in the constructor and changeable by setters;
 * nothing here checks that a matching Classical exists.
 */
package cn.valleria.classicLetter.model.entity;

/**
 * Entity of table "ClassicalDetail": the explanation of the text with the same cId.
 */
public class ClassicalDetail {
    private long cId;
    private String meaning;

    public ClassicalDetail(long cId, String meaning) {
        this.cId = cId;
        this.meaning = meaning;
    }

    public long getCId() {
        return cId;
    }

    public void setCId(long cId) {
        this.cId = cId;
    }

    public String getMeaning() {
        return meaning;
    }

    public void setMeaning(String meaning) {
        this.meaning = meaning;
    }
}

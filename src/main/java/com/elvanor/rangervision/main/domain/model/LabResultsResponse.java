/*
 * Holds one lab result read from JSON by Jackson: a gold reward, a category name, two name
 * strings, a creation time, an id, a value, a correctness flag and a nested Sighting. Field
 * visibility ANY lets Jackson set the private fields directly, matching the snake_case keys given
 * in JsonProperty. It is a plain data holder with no database or Parcel support.
 */
package com.elvanor.rangervision.main.domain.model;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
public class LabResultsResponse {

    /**
     * Mapped from gold_reward; if the key is missing, the field stays at 0.
     */
    @JsonProperty("gold_reward")
    private int goldReward;

    public int getGoldReward() {
        return goldReward;
    }

    public void setGoldReward(int goldReward) {
        this.goldReward = goldReward;
    }
    @JsonProperty("category_name")
    private String categoryName;

    @JsonProperty("sname")
    private String sname;

    @JsonProperty("cname")
    private String cname;

    @JsonProperty("created_at")
    private String createdAt;

    @JsonProperty("id")
    private int id;

    @JsonProperty("value")
    private String value;

    /**
     * Jackson deserializes this from the nested sighting object. toString includes it through
     * Sighting's own toString and prints null when it is absent.
     */
    @JsonProperty("sighting")
    private Sighting sighting;

    /**
     * Typed as String rather than boolean, so callers must interpret its text themselves.
     */
    @JsonProperty("is_correct_id")
    private String isCorrectId;

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getSname() {
        return sname;
    }

    public void setSname(String sname) {
        this.sname = sname;
    }

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public Sighting getSighting() {
        return sighting;
    }

    public void setSighting(Sighting sighting) {
        this.sighting = sighting;
    }

    public String getIsCorrectId() {
        return isCorrectId;
    }

    public void setIsCorrectId(String isCorrectId) {
        this.isCorrectId = isCorrectId;
    }

    /**
     * Lists all nine fields under their JSON key names, including the nested sighting.
     */
    @Override
    public String toString() {
        return
                "LabResultsResponse{" +
                        "gold_reward = '" + goldReward + '\'' +
                        ",category_name = '" + categoryName + '\'' +
                        ",sname = '" + sname + '\'' +
                        ",cname = '" + cname + '\'' +
                        ",created_at = '" + createdAt + '\'' +
                        ",id = '" + id + '\'' +
                        ",value = '" + value + '\'' +
                        ",sighting = '" + sighting + '\'' +
                        ",is_correct_id = '" + isCorrectId + '\'' +
                        "}";
    }
}

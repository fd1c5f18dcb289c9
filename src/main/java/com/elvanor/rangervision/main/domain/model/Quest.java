/*
 * Models a quest record under three mappings at once. Jackson maps id, title and gold_earned,
 * writing them in that order and leaving out null values. ORMLite stores the record in the quests
 * table with id as the primary key. Parcelable carries it through Android Parcels, and the Parcel
 * constructor reads id, title and goldEarned in the order writeToParcel writes them.
 */
package com.elvanor.rangervision.main.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"id", "title", "gold_earned"})
@DatabaseTable(tableName = "quests")
public class Quest implements Parcelable, Serializable {

    // Primary key of the quests table, so each stored Quest needs a distinct id.
    @JsonProperty("id")
    @DatabaseField(id = true)
    private int id;

    @JsonProperty("title")
    @DatabaseField
    private String title;

    // Integer rather than int so a missing value stays null; NON_NULL then leaves gold_earned out
    // of the JSON.
    @JsonProperty("gold_earned")
    @DatabaseField
    private Integer goldEarned;

    // No-argument constructor needed by Jackson and ORMLite to create instances before filling
    // fields.
    public Quest() {

    }

    protected Quest(Parcel in) {
        id = in.readInt();
        title = in.readString();
        // readValue pairs with writeValue, which stores a type tag, so a null goldEarned survives
        // the round trip where readInt could not represent it.
        goldEarned = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @JsonProperty("id")
    public int getId() {
        return id;
    }

    @JsonProperty("id")
    public void setId(int id) {
        this.id = id;
    }

    @JsonProperty("title")
    public String getTitle() {
        return title;
    }

    @JsonProperty("title")
    public void setTitle(String title) {
        this.title = title;
    }

    @JsonProperty("gold_earned")
    public Integer getGoldEarned() {
        return goldEarned;
    }

    @JsonProperty("gold_earned")
    public void setGoldEarned(Integer goldEarned) {
        this.goldEarned = goldEarned;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeValue(this.goldEarned);
    }

    public static final Creator<Quest> CREATOR = new Creator<Quest>() {
        @Override
        public Quest createFromParcel(Parcel source) {
            return new Quest(source);
        }

        @Override
        public Quest[] newArray(int size) {
            return new Quest[size];
        }
    };
}

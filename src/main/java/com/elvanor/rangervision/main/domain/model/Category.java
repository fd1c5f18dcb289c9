/*
 * Represents one category that is read from JSON, stored in the ORMLite categories table and
 * passed between Android components as a Parcelable. Jackson binds the snake_case JsonProperty
 * keys, and because field visibility is ANY it can also reach the private fields. ORMLite persists
 * each DatabaseField, keyed on id. The Parcel carries only eight of the twelve fields, in one
 * order shared by writeToParcel and the Parcel constructor.
 */
package com.elvanor.rangervision.main.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "categories")
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
public class Category implements Parcelable {

    @JsonProperty("subtitle")
    @DatabaseField
    private String subtitle;

    /**
     * Has no JsonProperty, so Jackson maps it only from a key spelled sortValue, which the ANY
     * field visibility makes reachable.
     */
    @DatabaseField
    private float sortValue;

    /**
     * Not written to the Parcel, so a Category rebuilt from a Parcel has isSelected false whatever
     * it held before.
     */
    @DatabaseField
    private boolean isSelected;

    /**
     * Not carried through the Parcel either; hasEolId treats the resulting default of 0 as absent.
     */
    @DatabaseField
    private int eolId;

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }


    public float getSortValue() {
        return sortValue;
    }

    public void setSortValue(float sortValue) {
        this.sortValue = sortValue;
    }

    public boolean getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public int getEolId() {
        return eolId;
    }

    public void setEolId(int eolId) {
        this.eolId = eolId;
    }

    @JsonProperty("expert_level_int")
    @DatabaseField
    public int expertLevelInt;

    public int getExpertLevelInt() {
        return expertLevelInt;
    }

    public void setExpertLevelInt(int expertLevelInt) {
        this.expertLevelInt = expertLevelInt;
    }

    /**
     * True only for a positive eolId. Both 0, the default for a new or parcelled object, and
     * negative values give false; for example, 12 gives true.
     */
    public boolean hasEolId(){

       return this.eolId > 0;
    }

    @JsonProperty("bonus_options")
    @DatabaseField
    public String bonusOptions;

    @JsonProperty("name")
    @DatabaseField
    public String name;

    @JsonProperty("description")
    @DatabaseField
    public String description;

    /**
     * ORMLite primary key, so rows are identified by this server value rather than by a generated
     * key.
     */
    @JsonProperty("id")
    @DatabaseField(id = true)
    public int id;

    @JsonProperty("display_image_url")
    @DatabaseField
    public String displayImageUrl;

    @JsonProperty("expert_level")
    @DatabaseField
    public String expertLevel;

    @JsonProperty("version")
    @DatabaseField
    public int version;

    public String getBonusOptions() {
        return bonusOptions;
    }

    public void setBonusOptions(String bonusOptions) {
        this.bonusOptions = bonusOptions;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDisplayImageUrl() {
        return displayImageUrl;
    }

    public void setDisplayImageUrl(String displayImageUrl) {
        this.displayImageUrl = displayImageUrl;
    }

    public String getExpertLevel() {
        return expertLevel;
    }

    public void setExpertLevel(String expertLevel) {
        this.expertLevel = expertLevel;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }


    /**
     * Prints only the eight server-named fields under the label CategoriesItem; subtitle,
     * sortValue, isSelected and eolId are left out.
     */
    @Override
    public String toString() {
        return
                "CategoriesItem{" +
                        "expert_level_int = '" + expertLevelInt + '\'' +
                        ",bonus_options = '" + bonusOptions + '\'' +
                        ",name = '" + name + '\'' +
                        ",description = '" + description + '\'' +
                        ",id = '" + id + '\'' +
                        ",display_image_url = '" + displayImageUrl + '\'' +
                        ",expert_level = '" + expertLevel + '\'' +
                        ",version = '" + version + '\'' +
                        "}";
    }


    /**
     * No-argument constructor that ORMLite and Jackson use to create instances before filling in
     * the fields.
     */
    public Category() {

    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. Reordering either side alone
     * would assign values to the wrong fields; swapping name and description, for example, would
     * exchange their contents. The four unparcelled fields stay at their defaults.
     */
    protected Category(Parcel in) {
        expertLevelInt = in.readInt();
        bonusOptions = in.readString();
        name = in.readString();
        description = in.readString();
        id = in.readInt();
        displayImageUrl = in.readString();
        expertLevel = in.readString();
        version = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(expertLevelInt);
        dest.writeString(bonusOptions);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeInt(id);
        dest.writeString(displayImageUrl);
        dest.writeString(expertLevel);
        dest.writeInt(version);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by Parcelable: Android calls createFromParcel to rebuild a Category and newArray to
     * allocate typed arrays.
     */
    public static final Creator<Category> CREATOR = new Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel in) {
            return new Category(in);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };
}

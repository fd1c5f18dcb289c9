package com.elvanor.rangervision.main.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A species from the species search, also found inside a classified Sighting. The lsid is sent
 * back as taxon_key when a lab answer names this species. Stored in the "species" table, which
 * DatabaseHelper creates.
 */
@DatabaseTable(tableName = "species")
public class Species implements Parcelable {

    @JsonProperty("sname")
    @DatabaseField
    private String sname;

    @JsonProperty("cname")
    @DatabaseField
    private String cname;

    @JsonProperty("lsid")
    @DatabaseField
    private String lsid;

    @JsonProperty("image_url")
    @DatabaseField
    private String imageUrl;

    /**
     * Set on the device only, for the row picked in the search list.
     */
    @DatabaseField
    private boolean selected;

    public Species() {
    }

    /**
     * Reads in writeToParcel's order. Only the four server fields cross a Parcel; selected keeps
     * its default (false) on the receiving side.
     */
    protected Species(Parcel in) {
        sname = in.readString();
        cname = in.readString();
        lsid = in.readString();
        imageUrl = in.readString();
    }

    public String getSname() {
        return sname;
    }

    public String getCname() {
        return cname;
    }

    public String getLsid() {
        return lsid;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sname);
        dest.writeString(cname);
        dest.writeString(lsid);
        dest.writeString(imageUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Species> CREATOR = new Creator<Species>() {
        @Override
        public Species createFromParcel(Parcel in) {
            return new Species(in);
        }

        @Override
        public Species[] newArray(int size) {
            return new Species[size];
        }
    };
}

package com.elvanor.rangervision.main.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * A picture as the server sends it: the original and its thumbnail URL. A sighting saved on the
 * device keeps its image Uri strings in original and has no thumb. Serializable because a saved
 * Sighting stores its image list as one serialized column.
 */
public class Image implements Parcelable, Serializable {

    @JsonProperty("original")
    private String original;

    @JsonProperty("thumb")
    private String thumb;

    public Image() {
    }

    // Must read in the same order as writeToParcel.
    protected Image(Parcel in) {
        original = in.readString();
        thumb = in.readString();
    }

    public String getOriginal() {
        return original;
    }

    public void setOriginal(String original) {
        this.original = original;
    }

    public String getThumb() {
        return thumb;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(original);
        dest.writeString(thumb);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Image> CREATOR = new Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel in) {
            return new Image(in);
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };
}

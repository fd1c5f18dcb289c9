/*
 * Carries a competition's details and standings: own and class points and ranks, title,
 * description, URL, and start and end times as strings. It is read from JSON, stored in the
 * ORMLite competitionInfo table, and passed between Android components as a Parcelable or
 * Serializable. Jackson binds the public fields through their snake_case JsonProperty names,
 * ORMLite keys rows on the long id, and all ten fields travel through the Parcel in one fixed
 * order.
 */
package com.elvanor.rangervision.main.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * Implements both Parcelable and Serializable, so it can be put into a Bundle either way.
 * Serializable uses Java's default field serialization, which does not depend on the Parcel
 * ordering.
 */
@DatabaseTable(tableName = "competitionInfo")
public class CompetitionInfo implements Parcelable, Serializable {

    /**
     * The start time is kept as the raw string from JSON; no parsing or time zone handling happens
     * here.
     */
    @DatabaseField
    @JsonProperty("start_dttm")
    public String startDttm;

    @DatabaseField
    @JsonProperty("class_rank")
    public int classRank;

    @DatabaseField
    @JsonProperty("description")
    public String description;

    @DatabaseField
    @JsonProperty("class_points")
    public int classPoints;

    /**
     * Primary key for the ORMLite table. Because it is a long, the Parcel code must use writeLong
     * and readLong to match.
     */
    @DatabaseField(id = true)
    @JsonProperty("id")
    public long id;

    @DatabaseField
    @JsonProperty("my_points")
    public int myPoints;

    @DatabaseField
    @JsonProperty("title")
    public String title;

    @DatabaseField
    @JsonProperty("url")
    public String url;

    @DatabaseField
    @JsonProperty("my_rank")
    public int myRank;

    @DatabaseField
    @JsonProperty("end_dttm")
    public String endDttm;

    public String getStartDttm() {
        return startDttm;
    }

    public void setStartDttm(String startDttm) {
        this.startDttm = startDttm;
    }

    public int getClassRank() {
        return classRank;
    }

    public void setClassRank(int classRank) {
        this.classRank = classRank;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getClassPoints() {
        return classPoints;
    }

    public void setClassPoints(int classPoints) {
        this.classPoints = classPoints;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getMyPoints() {
        return myPoints;
    }

    public void setMyPoints(int myPoints) {
        this.myPoints = myPoints;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getMyRank() {
        return myRank;
    }

    public void setMyRank(int myRank) {
        this.myRank = myRank;
    }

    public String getEndDttm() {
        return endDttm;
    }

    public void setEndDttm(String endDttm) {
        this.endDttm = endDttm;
    }

    /**
     * Lists all ten fields, but labels id as _ID rather than with its JSON key.
     */
    @Override
    public String toString() {
        return
                "CompetitionInfo{" +
                        "start_dttm = '" + startDttm + '\'' +
                        ",class_rank = '" + classRank + '\'' +
                        ",description = '" + description + '\'' +
                        ",class_points = '" + classPoints + '\'' +
                        ",_ID = '" + id + '\'' +
                        ",my_points = '" + myPoints + '\'' +
                        ",title = '" + title + '\'' +
                        ",url = '" + url + '\'' +
                        ",my_rank = '" + myRank + '\'' +
                        ",end_dttm = '" + endDttm + '\'' +
                        "}";
    }

    /**
     * Empty constructor for ORMLite and Jackson, which fill in the fields after creating the
     * object.
     */
    public CompetitionInfo() {
    }

    /**
     * Mirrors writeToParcel field by field. A new field must be added at the same position in both
     * methods; otherwise every later read is shifted, for example reading a string where an int
     * was written.
     */
    protected CompetitionInfo(Parcel in) {
        startDttm = in.readString();
        classRank = in.readInt();
        description = in.readString();
        classPoints = in.readInt();
        id = in.readLong();
        myPoints = in.readInt();
        title = in.readString();
        url = in.readString();
        myRank = in.readInt();
        endDttm = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(startDttm);
        dest.writeInt(classRank);
        dest.writeString(description);
        dest.writeInt(classPoints);
        dest.writeLong(id);
        dest.writeInt(myPoints);
        dest.writeString(title);
        dest.writeString(url);
        dest.writeInt(myRank);
        dest.writeString(endDttm);
    }

    /**
     * No file descriptors are written into the Parcel, so the content mask is 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Android recreate CompetitionInfo objects and typed arrays from a Parcel, as Parcelable
     * requires.
     */
    public static final Creator<CompetitionInfo> CREATOR = new Creator<CompetitionInfo>() {
        @Override
        public CompetitionInfo createFromParcel(Parcel in) {
            return new CompetitionInfo(in);
        }

        @Override
        public CompetitionInfo[] newArray(int size) {
            return new CompetitionInfo[size];
        }
    };
}

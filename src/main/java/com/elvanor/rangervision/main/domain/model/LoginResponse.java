/*
 * Holds the login reply. Jackson fills the public fields from the snake_case JSON keys given in
 * each @JsonProperty, and the object can be passed between Android components as a Parcelable. A
 * Parcel carries no field names, so the Parcel constructor and writeToParcel must handle the same
 * eleven fields in the same order with matching types. CREATOR is how Android rebuilds an instance
 * from that stream. The getters and setters read and write the same public fields.
 */
package com.elvanor.rangervision.main.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

public class LoginResponse implements Parcelable {

    /**
     * Nested as a Parcelable using Image's own class loader; writeParcelable and readParcelable
     * also carry a null image through.
     */
    @JsonProperty("image")
    public Image image;

    @JsonProperty("agreement")
    public String agreement;

    @JsonProperty("user_type")
    public String userType;

    @JsonProperty("app_type")
    public String appType;

    /**
     * Travels through the Parcel as a single byte, 1 for true and 0 for false; any non-zero byte
     * reads back as true.
     */
    @JsonProperty("clan_paid")
    public boolean clanPaid;

    @JsonProperty("user_id")
    public long userId;

    @JsonProperty("total_gold")
    public int totalGold;

    @JsonProperty("success")
    public int success;

    @JsonProperty("fullname")
    public String fullname;

    @JsonProperty("categories")
    public List<Category> categories;


    @JsonProperty("auth_token")
    public String authToken;

    /**
     * No-argument constructor so Jackson can create the object before it sets the annotated
     * fields.
     */
    public LoginResponse(){}

    /**
     * Reads in exactly the order writeToParcel wrote; adding a field means inserting its read and
     * write at the same position in both methods.
     */
    protected LoginResponse(Parcel in) {
        image = in.readParcelable(Image.class.getClassLoader());
        agreement = in.readString();
        userType = in.readString();
        appType = in.readString();
        clanPaid = in.readByte() != 0;
        userId = in.readLong();
        totalGold = in.readInt();
        success = in.readInt();
        fullname = in.readString();
        // readList appends into an existing list, so a fresh ArrayList is created first; after
        // unparceling, categories is always a new list, never the sender's instance.
        categories =  new ArrayList<>();
        in.readList(this.categories, Category.class.getClassLoader());
        authToken = in.readString();
    }

    public Image getImage() {
        return image;
    }

    public void setImage(Image image) {
        this.image = image;
    }

    public String getAgreement() {
        return agreement;
    }

    public void setAgreement(String agreement) {
        this.agreement = agreement;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public boolean getIsClanPaid() {
        return clanPaid;
    }

    public void setIsClanPaid(boolean clanPaid) {
        this.clanPaid = clanPaid;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getTotalGold() {
        return totalGold;
    }

    public void setTotalGold(int totalGold) {
        this.totalGold = totalGold;
    }

    public int getSuccess() {
        return success;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public List<Category> getCategories() {
        return categories;
    }

    public void setCategories(List<Category> categories) {
        this.categories = categories;
    }

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    /**
     * Prints every field under its JSON key name, authToken included.
     */
    @Override
    public String toString(){
        return
                "LoginResponse{" +
                        "image = '" + image + '\'' +
                        ",agreement = '" + agreement + '\'' +
                        ",user_type = '" + userType + '\'' +
                        ",app_type = '" + appType + '\'' +
                        ",clan_paid = '" + clanPaid + '\'' +
                        ",user_id = '" + userId + '\'' +
                        ",total_gold = '" + totalGold + '\'' +
                        ",success = '" + success + '\'' +
                        ",fullname = '" + fullname + '\'' +
                        ",categories = '" + categories + '\'' +
                        ",auth_token = '" + authToken + '\'' +
                        "}";
    }

    /**
     * 0 declares that the flattened form holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flags are passed on so the nested Image is written under the same write conditions.
        dest.writeParcelable(image,flags);
        dest.writeString(agreement);
        dest.writeString(userType);
        dest.writeString(appType);
        dest.writeByte(clanPaid ? (byte)1:(byte)0);
        dest.writeLong(userId);
        dest.writeInt(totalGold);
        dest.writeInt(success);
        dest.writeString(fullname);
        // Paired with readList in the Parcel constructor, which rebuilds each element with
        // Category's class loader.
        dest.writeList(categories);
        dest.writeString(authToken);
    }

    /**
     * Android uses this to rebuild single instances and typed arrays; both methods delegate to the
     * Parcel constructor or plain array allocation.
     */
    public static final Parcelable.Creator<LoginResponse> CREATOR = new Parcelable.Creator<LoginResponse>() {
        @Override
        public LoginResponse createFromParcel(Parcel source) {
            return new LoginResponse(source);
        }

        @Override
        public LoginResponse[] newArray(int size) {
            return new LoginResponse[size];
        }
    };
}

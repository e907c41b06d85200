/*
 * Describes a request and passes it between screens through a Parcel. writeToParcel writes five
 * strings and then three ints, and the Parcel constructor reads them back in exactly that order. A
 * new field must go into both methods at the same position, or every later field is read into the
 * wrong slot. The fields are public and also have getters and setters.
 */
package com.cj.sg.opera.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What a list or the player is opened with: the kind of source in type ("res", "album", "tag",
 * "plist", "search", "art", "new_online" ...), its code or key in value, the shown name, the
 * resource code to start at, and the resource, media and product types of the request. Passed
 * between screens as the "resTypeBean" extra.
 */
public class ResTypeBean implements Parcelable {
    public String name;
    public String value;
    public String type;
    public String resCode;
    public String sect;
    public int resType;
    public int mediaType;
    public int resProductType;

    public ResTypeBean() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them: name, value, type, resCode and
     * sect, then resType, mediaType and resProductType. A string written as null comes back as
     * null.
     */
    protected ResTypeBean(Parcel in) {
        name = in.readString();
        value = in.readString();
        type = in.readString();
        resCode = in.readString();
        sect = in.readString();
        resType = in.readInt();
        mediaType = in.readInt();
        resProductType = in.readInt();
    }

    /**
     * Android uses this to rebuild the bean from an Intent extra; newArray serves arrays of the
     * bean.
     */
    public static final Creator<ResTypeBean> CREATOR = new Creator<ResTypeBean>() {
        @Override
        public ResTypeBean createFromParcel(Parcel in) {
            return new ResTypeBean(in);
        }

        @Override
        public ResTypeBean[] newArray(int size) {
            return new ResTypeBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the contract with the Parcel constructor. Swapping name and value here
        // alone, for example, would hand the receiving screen the code as its shown name.
        dest.writeString(name);
        dest.writeString(value);
        dest.writeString(type);
        dest.writeString(resCode);
        dest.writeString(sect);
        dest.writeInt(resType);
        dest.writeInt(mediaType);
        dest.writeInt(resProductType);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so 0.
        return 0;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getResCode() {
        return resCode;
    }

    public void setResCode(String resCode) {
        this.resCode = resCode;
    }

    public String getSect() {
        return sect;
    }

    public void setSect(String sect) {
        this.sect = sect;
    }

    public int getResType() {
        return resType;
    }

    public void setResType(int resType) {
        this.resType = resType;
    }

    public int getMediaType() {
        return mediaType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public int getResProductType() {
        return resProductType;
    }

    public void setResProductType(int resProductType) {
        this.resProductType = resProductType;
    }
}

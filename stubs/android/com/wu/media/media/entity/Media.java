package com.wu.media.media.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the media entry of the wu.media picker (ImagePicker), which no registry here
 * serves: one file on the device, with its path, name, last-modified time (ms) and size (bytes).
 */
public class Media implements Parcelable {

    public String path;
    public String name;
    public long time;
    public long size;

    public Media(String path, String name, long time, long size) {
        this.path = path;
        this.name = name;
        this.time = time;
        this.size = size;
    }

    protected Media(Parcel in) {
        path = in.readString();
        name = in.readString();
        time = in.readLong();
        size = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(name);
        dest.writeLong(time);
        dest.writeLong(size);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Media> CREATOR = new Creator<Media>() {
        @Override
        public Media createFromParcel(Parcel in) {
            return new Media(in);
        }

        @Override
        public Media[] newArray(int size) {
            return new Media[size];
        }
    };
}

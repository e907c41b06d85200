/*
 * Carries the login screen's one flag through a Parcel. writeToParcel stores it as one byte and
 * the Parcel constructor reads it back. Any field added later must be written and read in the same
 * order in both places.
 */
package com.cj.sg.opera.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What the login screen is opened for: pay is true when the user was on the way to an order, so
 * that a successful login goes on to it. Passed as the "extra" Parcelable of LoginActivity.
 */
public class LoginParamsBean implements Parcelable {
    public boolean pay;

    public LoginParamsBean() {
    }

    protected LoginParamsBean(Parcel in) {
        // Any nonzero byte reads as true; writeToParcel only ever writes 1 or 0.
        pay = in.readByte() != 0;
    }

    public static final Creator<LoginParamsBean> CREATOR = new Creator<LoginParamsBean>() {
        @Override
        public LoginParamsBean createFromParcel(Parcel in) {
            return new LoginParamsBean(in);
        }

        @Override
        public LoginParamsBean[] newArray(int size) {
            return new LoginParamsBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (pay ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written into the parcel.
        return 0;
    }

    public boolean isPay() {
        return pay;
    }

    public void setPay(boolean pay) {
        this.pay = pay;
    }
}

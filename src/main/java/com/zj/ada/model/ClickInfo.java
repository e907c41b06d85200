/*
 * Holds one ad click's measurements: the sizes of two views, press and release times and points,
 * click type, ad style, and the landing and deep-link targets. Setters fill it while a touch is
 * handled, and it travels between components as a Parcelable whose layout is fixed by
 * writeToParcel and the Parcel constructor.
 */
package com.zj.ada.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.zj.ada.ads.LogUtils2;

public class ClickInfo implements Parcelable {
    public int firstWidth;
    public int firstHeight;
    public int secondWidth;
    public int secondHeight;
    public int offsetX;
    public int offsetY;
    public long downTime;
    public long upTime;
    public int clickType;
    public float downX;
    public float downY;
    public float upX;
    public float upY;
    public int adStyle;
    /**
     * Both start as empty strings, but the setters and the Parcel constructor can leave them null.
     */
    public String landingUrl = "";
    public String deepLink = "";

    public ClickInfo() {
    }

    /**
     * Reads must match writeToParcel exactly in order and type; a new field must go at the same
     * position in both, or every later value shifts.
     */
    public ClickInfo(Parcel in) {
        firstWidth = in.readInt();
        firstHeight = in.readInt();
        secondWidth = in.readInt();
        secondHeight = in.readInt();
        offsetX = in.readInt();
        offsetY = in.readInt();
        downTime = in.readLong();
        upTime = in.readLong();
        clickType = in.readInt();
        downX = in.readFloat();
        downY = in.readFloat();
        upX = in.readFloat();
        upY = in.readFloat();
        adStyle = in.readInt();
        landingUrl = in.readString();
        deepLink = in.readString();
    }

    /**
     * Android rebuilds instances through CREATOR, which delegates to the Parcel constructor.
     */
    public static final Creator<ClickInfo> CREATOR = new Creator<ClickInfo>() {
        @Override
        public ClickInfo createFromParcel(Parcel in) {
            return new ClickInfo(in);
        }

        @Override
        public ClickInfo[] newArray(int size) {
            return new ClickInfo[size];
        }
    };

    /**
     * Wall-clock milliseconds; paired with markUpTime the press lasts upTime minus downTime, e.g.
     * 1000 and 1120 give 120 ms.
     */
    public void markDownTime() {
        try {
            downTime = System.currentTimeMillis();
        } catch (Exception e) {
            LogUtils2.logErrorToAll(e);
        }
    }

    /**
     * x and y are stored as the press point, currentX and currentY as the release point.
     */
    public void setCoordinates(float x, float y, float currentX, float currentY) {
        try {
            downX = x;
            downY = y;
            upX = currentX;
            upY = currentY;
        } catch (Exception e) {
            LogUtils2.logErrorToAll(e);
        }
    }

    public void setAdStyle(int adStyle) {
        try {
            this.adStyle = adStyle;
        } catch (Exception e) {
            LogUtils2.logErrorToAll(e);
        }
    }

    /**
     * A null view leaves its size pair unchanged, which is 0 on a fresh instance; a view not yet
     * laid out also reports 0.
     */
    public void recordViewSizes(View view, View otherView) {
        try {
            if (view != null) {
                firstWidth = view.getWidth();
                firstHeight = view.getHeight();
            }
            if (otherView != null) {
                secondWidth = otherView.getWidth();
                secondHeight = otherView.getHeight();
            }
        } catch (Exception e) {
            LogUtils2.logErrorToAll(e);
        }
    }

    public void setLandingUrl(String landingUrl) {
        try {
            this.landingUrl = landingUrl;
        } catch (Exception e) {
            LogUtils2.logErrorToAll(e);
        }
    }

    public void markUpTime() {
        try {
            upTime = System.currentTimeMillis();
        } catch (Exception e) {
            LogUtils2.logErrorToAll(e);
        }
    }

    public void setClickType(int clickType) {
        try {
            this.clickType = clickType;
        } catch (Exception e) {
            LogUtils2.logErrorToAll(e);
        }
    }

    public void setDeepLink(String deepLink) {
        try {
            this.deepLink = deepLink;
        } catch (Exception e) {
            LogUtils2.logErrorToAll(e);
        }
    }

    /**
     * 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the sixteen fields in the order the Parcel constructor reads them; the two strings go
     * last and may be null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(firstWidth);
        dest.writeInt(firstHeight);
        dest.writeInt(secondWidth);
        dest.writeInt(secondHeight);
        dest.writeInt(offsetX);
        dest.writeInt(offsetY);
        dest.writeLong(downTime);
        dest.writeLong(upTime);
        dest.writeInt(clickType);
        dest.writeFloat(downX);
        dest.writeFloat(downY);
        dest.writeFloat(upX);
        dest.writeFloat(upY);
        dest.writeInt(adStyle);
        dest.writeString(landingUrl);
        dest.writeString(deepLink);
    }
}

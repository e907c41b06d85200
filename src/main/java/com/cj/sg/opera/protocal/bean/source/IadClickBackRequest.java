/*
 * Request bean holding device identifiers, filled in by the constructor. It reads the IMEI only
 * when READ_PHONE_STATE is granted, reads the Android ID every time, and replaces both with
 * lower-case MD5 hex strings. muid is filled only when an IMEI was obtained. oaid, os and
 * eventType keep their defaults unless they are set.
 */
package com.cj.sg.opera.protocal.bean.source;

import android.Manifest;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.cj.sg.opera.app.OperaApplication;
import com.cj.sg.opera.protocal.base.SgSourceBaseRequest;

import java.security.MessageDigest;

public class IadClickBackRequest extends SgSourceBaseRequest {
    private static final String TAG = "IadClickBackRequest";
    /**
     * oaid and muid start as empty strings, so an unset value is "" rather than null.
     */
    String oaid = "";
    String muid = "";
    String os = "0";
    /**
     * android_id holds the MD5 of androidId. androidId keeps the raw value and has no accessor.
     */
    String android_id;
    String androidId;
    Integer eventType = 0;
    public String imei;

    public IadClickBackRequest() {

        if (ActivityCompat.checkSelfPermission(OperaApplication.instance,
                Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            // Without the permission, imei stays null. That skips the hashing block below and
            // leaves muid as "".
            imei = PhoneUtils.getIMEI();
            Log.i(TAG, "IadClickBackRequest:imei= " + imei);
        }

        androidId = DeviceUtils.getAndroidID();
        // If the Android ID is null, getMD5ofStr catches the resulting exception and android_id
        // becomes null.
        android_id = getMD5ofStr(androidId);

        if (!TextUtils.isEmpty(imei)) {
            imei = getMD5ofStr(imei);
            // muid is the MD5 of the already hashed imei
            muid = getMD5ofStr(imei);
        }

    }

    /**
     * Produces a 32-character lower-case hex MD5 of the string's bytes in the platform default
     * charset. It returns null when hashing throws, which includes null input.
     */
    public static String getMD5ofStr(String origString) {
        MessageDigest md = null;
        try {
            md = MessageDigest.getInstance("MD5");
            md.reset();
            md.update(origString.getBytes());
            byte[] newByte = md.digest();

            return byteArray2HexStr(newByte).toLowerCase();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    private static String byteArray2HexStr(byte[] btArray) {
        StringBuffer md5StrBuff = new StringBuffer();

        for (int i = 0; i < btArray.length; i++) {
            // Each byte is masked to 0–255 and padded to two hex digits. Byte 0x0A gives "a",
            // written as "0a", and byte -1 gives 255, written as "ff".
            if (Integer.toHexString(0xFF & btArray[i]).length() == 1) {
                md5StrBuff.append("0").append(Integer.toHexString(0xFF & btArray[i]));
            } else {
                md5StrBuff.append(Integer.toHexString(0xFF & btArray[i]));
            }
        }

        // The upper case produced here is undone by toLowerCase in getMD5ofStr.
        return md5StrBuff.toString().toUpperCase();
    }

    public String getImei() {
        return this.imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getOaid() {
        return oaid;
    }

    public void setOaid(String oaid) {
        // Null or empty values are ignored, so oaid keeps its previous value, which starts as "".
        if (!TextUtils.isEmpty(oaid)) {
            this.oaid = oaid;
        }
    }

    public String getMuid() {
        return muid;
    }

    public void setMuid(String muid) {
        this.muid = muid;
    }

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public String getAndroid_id() {
        return android_id;
    }

    public void setAndroid_id(String android_id) {
        this.android_id = android_id;
    }

    public Integer getEventType() {
        return eventType;
    }

    public void setEventType(Integer eventType) {
        this.eventType = eventType;
    }

    @Override
    public String toString() {
        // Each value is wrapped in single quotes, so a null field prints as 'null'. eventType is
        // appended without quotes.
        final StringBuilder sb = new StringBuilder("{");
        sb.append("\"imei\":")
                .append('\'').append(imei).append('\'');
        sb.append(", \"oaid\":")
                .append('\'').append(oaid).append('\'');
        sb.append(", \"muid\":")
                .append('\'').append(muid).append('\'');
        sb.append(", \"os\":")
                .append('\'').append(os).append('\'');
        sb.append(", \"android_id\":")
                .append('\'').append(android_id).append('\'');
        sb.append(", \"androidId\":")
                .append('\'').append(androidId).append('\'');
        sb.append(", \"eventType\":")
                .append(eventType);
        sb.append('}');
        return sb.toString();
    }
}

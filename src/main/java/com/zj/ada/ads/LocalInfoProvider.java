package com.zj.ada.ads;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import com.zj.ada.ys.app.EzvizAdDataInstance;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.util.UUID;

public class LocalInfoProvider {
    /**
     * The constructor never sets this, so getInstance returns null until something assigns it.
     */
    public static LocalInfoProvider instance;
    public Application app;
    public Location lastLocation;
    public SharedPreferences prefs = null;
    public SharedPreferences.Editor prefsEditor = null;
    public String hardwareCode = "";
    public String hardwareName = "";
    public int brandCode = 0;


    public int modelCode = 0;
    public String imei = "";
    public String oaid = "";
    public int ispType = 0;


    public static String sdkDir;
    public boolean debugMode = false;
    public String androidId = "";


    public LocalInfoProvider(Application application) {
        app = application;
    }

    public static LocalInfoProvider getInstance() {
        return instance;
    }

    public static String getSdkDir() {
        LocalInfoProvider localInfoProvider;
        // Computed once and cached. It stays null while instance or its app is null, or while
        // getExternalFilesDir returns null.
        if (android.text.TextUtils.isEmpty(sdkDir) && (localInfoProvider = instance) != null && localInfoProvider.app != null) {
            try {
                // The ".." segment is kept in the path, so the directory resolves to the parent of
                // the external files directory.
                File externalFilesDir = instance.app.getExternalFilesDir("..");
                if (externalFilesDir != null) {
                    sdkDir = externalFilesDir.getAbsolutePath() + "/EzvizAdSdk";
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return sdkDir;
    }


    /**
     * Does nothing while prefs is null. The getters recompute and persist any cached value that is
     * empty, or, for the hardware code, not hex.
     */
    public final void loadCachedInfo() {
        try {
            if (prefs != null) {
                hardwareCode = prefs.getString("hardwareCode", "");
                Logger2.log("LocalInfo", "mHardwareCodeString:" + hardwareCode);
                getHardwareCode();
                hardwareName = prefs.getString("hardwareName", "");
                getHardwareName();
                prefs.getString("net_ip", "");

                ispType = prefs.getInt("isp_type", 0);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Location getLocation2() {
        Location location = this.lastLocation;
        // The last stored location takes priority over the privacy config's location.
        return location != null ? location : EzvizAdDataInstance.INSTANCE.getPrivacyConfig().getLocation();
    }

    public double getLongitude() {
        try {
            Location location2 = getLocation2();
            if (location2 != null) {
                return location2.getLongitude();
            }
            // The fallback is stored as a long, so it carries no fractional degrees. A null prefs
            // lands in the catch and returns 0.
            return prefs.getLong("LONGITUDE", 0L);
        } catch (Exception e) {
            e.printStackTrace();
            return 0.0d;
        }
    }

    public double getLatitude() {
        try {
            Location location2 = getLocation2();
            if (location2 != null) {
                return location2.getLatitude();
            }
            return prefs.getLong("LATITUDE", 0L);
        } catch (Exception e) {
            e.printStackTrace();
            return 0.0d;
        }
    }



    /**
     * An empty or non-hex cached code is replaced by the MD5 of the installation id and written
     * back. The result is null if the id is empty or hashing fails.
     */
    public String getHardwareCode() {
        if (TextUtils.isEmpty(hardwareCode)
                || !Md5Utils.isHexString(hardwareCode)) {
            if (TextUtils.isEmpty(hardwareCode)
                    || !Md5Utils.isHexString(hardwareCode)) {
                Context context = app;
                String installationId;
                // A random UUID is stored once in the INSTALLATION file and reused afterwards.
                synchronized (InstallationIdHolder.class) {
                    // The file is written only when absent, so the same id is returned across
                    // restarts.
                    if (InstallationIdHolder.installationId == null) {
                        File file = new File(context.getFilesDir(), "INSTALLATION");
                        try {
                            if (!file.exists()) {
                                FileOutputStream stream = new FileOutputStream(file);
                                stream.write(UUID.randomUUID().toString().getBytes());
                                stream.close();
                            }
                            RandomAccessFile randomAccessFile = new RandomAccessFile(file, "r");
                            byte[] bytes = new byte[(int) randomAccessFile.length()];
                            randomAccessFile.readFully(bytes);
                            randomAccessFile.close();
                            InstallationIdHolder.installationId = new String(bytes);
                        } catch (Exception e) {
                            // A file that cannot be written or read escapes getHardwareCode as a
                            // RuntimeException.
                            throw new RuntimeException(e);
                        }
                    }
                    installationId = InstallationIdHolder.installationId;
                }
                String md5;
                // Lower-case hex MD5 of the installation id.
                synchronized (Md5Utils.class) {
                    if (!TextUtils.isEmpty(installationId)) {
                        char[] digits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
                        try {
                            byte[] input = installationId.getBytes();
                            // messageDigest is shared, so reset, update and digest must all run
                            // inside the Md5Utils lock.
                            Md5Utils.messageDigest.reset();
                            Md5Utils.messageDigest.update(input);
                            byte[] hash = Md5Utils.messageDigest.digest();
                            int length = hash.length;
                            char[] out = new char[length * 2];
                            int pos = 0;
                            for (int i = 0; i < length; i++) {
                                byte b = hash[i];
                                // Each byte becomes two hex digits, high nibble first. The & 0xf
                                // drops sign extension, so byte -1 gives "ff" and 16 bytes give 32
                                // chars.
                                out[pos++] = digits[b >>> 4 & 0xf];
                                out[pos++] = digits[b & 0xf];
                            }
                            md5 = new String(out);
                        } catch (Exception e) {
                            e.printStackTrace();
                            md5 = null;
                        } catch (Error e) {
                            e.printStackTrace();
                            md5 = null;
                        }
                    } else {
                        md5 = null;
                    }
                }
                hardwareCode = md5;
            }
            // commit writes synchronously. A null code is stored as null, which SharedPreferences
            // treats as removing the key.
            if (prefsEditor != null) {
                prefsEditor.putString("hardwareCode", hardwareCode);
                prefsEditor.commit();
            }
        }
        return hardwareCode;
    }

    /**
     * Base64 of Build.MODEL with flag 2 (NO_WRAP), so no line breaks. It is cached and persisted
     * on the first call.
     */
    public String getHardwareName() {
        if (android.text.TextUtils.isEmpty(hardwareName)) {
            String str = android.os.Build.MODEL;
            if (str == null) {
                str = "";
            }
            Logger2.log("LocalInfo", "getHardwareName:" + str);
            try {
                String encodeToString = Base64.encodeToString(str.getBytes("utf-8"), 2);
                hardwareName = encodeToString;
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                // The fallback encodes with the platform default charset.
                String encodeToString2 = Base64.encodeToString(str.getBytes(), 2);
                hardwareName = encodeToString2;
            }
            if (prefsEditor != null) {
                prefsEditor.putString("hardwareName", hardwareName);
                prefsEditor.commit();
            }
        }
        return hardwareName;
    }

}

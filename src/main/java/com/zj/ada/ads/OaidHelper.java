/*
 * Chooses a device-specific OAID provider, caches it in the static ServiceHolder.service, and
 * registers the callback with it. The choice uses Build fields, system properties, a reflective
 * class check and an installed-package check. Vendor tests run in a fixed order and the first
 * match wins. When nothing matches, or the chosen provider reports isInitialized false, MsaImpl,
 * GmsImpl and finally NullOaidImpl are tried in turn. After the first call the cached provider is
 * reused without re-running detection or re-checking initialization, so every later callback goes
 * to the same object.
 */
package com.zj.ada.ads;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.zj.ada.ys.oaid.impl.AsusImpl;
import com.zj.ada.ys.oaid.impl.CoolpadImpl;
import com.zj.ada.ys.oaid.impl.FreemeImpl;
import com.zj.ada.ys.oaid.impl.GmsImpl;
import com.zj.ada.ys.oaid.impl.HonorImpl;
import com.zj.ada.ys.oaid.impl.HuaweiImpl;
import com.zj.ada.ys.oaid.impl.LenovoImpl;
import com.zj.ada.ys.oaid.impl.MsaImpl;
import com.zj.ada.ys.oaid.impl.OppoExtImpl;
import com.zj.ada.ys.oaid.impl.OppoImpl;
import com.zj.ada.ys.oaid.impl.QikuImpl;
import com.zj.ada.ys.oaid.impl.SamsungImpl;

public final class OaidHelper {

    public static void requestOaid(Context context, OaidCallback callback) {
        // Providers receive the application context, so the statically cached provider holds no
        // Activity; a null context passes through unchanged.
        if (context != null && !(context instanceof Application)) {
            context = context.getApplicationContext();
        }

        // Detection runs only while the cache is empty.
        OaidManager myOaidManager = ServiceHolder.service;
        if (myOaidManager == null) {
            Class<?> configClass;
            HonorImpl honorImpl;

            // Lenovo, ZUK and Motorola builds all share LenovoImpl, and these checks come before
            // every other vendor.
            if (Build.MANUFACTURER.equalsIgnoreCase("lenovo") || Build.BRAND.equalsIgnoreCase("lenovo") || Build.BRAND.equalsIgnoreCase("ZUK")) {
                myOaidManager = new LenovoImpl(context);
            } else if (Build.MANUFACTURER.toUpperCase().contains("MOTO") || Build.BRAND.toUpperCase().contains("MOTO") || Build.BRAND.equalsIgnoreCase("motorola")) {
                myOaidManager = new LenovoImpl(context);
            } else if (Build.MANUFACTURER.equalsIgnoreCase("meizu") || Build.BRAND.equalsIgnoreCase("meizu") || Build.DISPLAY.toUpperCase().contains("FLYME")) {
                myOaidManager = new FlymeImpl(context);
            } else if (Build.MANUFACTURER.equalsIgnoreCase("NUBIA") || Build.BRAND.equalsIgnoreCase("nubia")) {
                myOaidManager = new NubiaImpl(context);
            } else if (Build.MANUFACTURER.equalsIgnoreCase("XIAOMI") || Build.BRAND.equalsIgnoreCase("xiaomi") || Build.BRAND.equalsIgnoreCase("redmi")
                    || Build.MANUFACTURER.equalsIgnoreCase("blackshark") || Build.BRAND.equalsIgnoreCase("blackshark")
                    || !TextUtils.isEmpty(SystemPropertyUtils.getSystemProperty("ro.miui.ui.version.name", ""))) {
                // global MIUI builds with Google services use GMS instead
                if (!TextUtils.isEmpty(SystemPropertyUtils.getSystemProperty("ro.com.google.gmsversion", ""))
                        || !SystemPropertyUtils.getSystemProperty("ro.miui.region", "").equalsIgnoreCase("CN")
                        && SystemPropertyUtils.getSystemProperty("ro.product.mod_device", "").endsWith("_global")) {
                    // By operator precedence the condition reads: gmsversion set, OR (region not
                    // CN AND mod_device ending in _global). For example, region HK with mod_device
                    // foo_global picks GmsImpl even without gmsversion.
                    myOaidManager = new GmsImpl(context);
                } else {
                    myOaidManager = new XiaomiImpl(context);
                }
            } else if (Build.MANUFACTURER.equalsIgnoreCase("samsung") || Build.BRAND.equalsIgnoreCase("samsung")) {
                myOaidManager = new SamsungImpl(context);
            } else if (Build.MANUFACTURER.equalsIgnoreCase("vivo") || Build.BRAND.equalsIgnoreCase("vivo") || !TextUtils.isEmpty(SystemPropertyUtils.getSystemProperty("ro.vivo.os.version", ""))) {
                // The vivo OS property also catches builds whose manufacturer and brand fields do
                // not say vivo.
                myOaidManager = new VivoImpl(context);
            } else if (Build.MANUFACTURER.equalsIgnoreCase("asus") || Build.BRAND.equalsIgnoreCase("asus")) {
                myOaidManager = new AsusImpl(context);
            } else if (Build.BRAND.equalsIgnoreCase("HONOR") && TextUtils.isEmpty(SystemPropertyUtils.getSystemProperty("ro.build.version.emui", ""))
                    && (honorImpl = new HonorImpl(context)).isInitialized()) {
                // Reached only for the HONOR brand with no EMUI version property and a HonorImpl
                // that reports initialized; HONOR devices failing either test fall to HuaweiImpl
                // in the next branch.
                myOaidManager = honorImpl;
            } else if (Build.MANUFACTURER.equalsIgnoreCase("HUAWEI") || Build.BRAND.equalsIgnoreCase("HUAWEI") || Build.BRAND.equalsIgnoreCase("HONOR")) {
                myOaidManager = new HuaweiImpl(context);
            } else {
                // offline becomes true only when com.huawei.system.BuildEx exists and its static
                // getOsBrand returns non-empty text; any reflection failure is swallowed and
                // leaves it false.
                boolean offline = false;
                try {
                    configClass = Class.forName("com.huawei.system.BuildEx");
                    Object osBrand = configClass.getMethod("getOsBrand").invoke(configClass);
                    if (osBrand != null && osBrand.toString().length() > 0) {
                        offline = true;
                    }
                } catch (Throwable e) {
                }
                if (offline || !TextUtils.isEmpty(SystemPropertyUtils.getSystemProperty("ro.build.version.emui", "")) || !TextUtils.isEmpty(SystemPropertyUtils.getSystemProperty("ro.build.version.magic", ""))) {
                    // Huawei-family builds are also recognized by EMUI or Magic version
                    // properties, not just by brand names.
                    myOaidManager = new HuaweiImpl(context);
                } else if (Build.MANUFACTURER.equalsIgnoreCase("OPPO") || Build.BRAND.equalsIgnoreCase("OPPO") || Build.BRAND.equalsIgnoreCase("REALME") || !TextUtils.isEmpty(SystemPropertyUtils.getSystemProperty("ro.build.version.opporom", ""))) {
                    // OppoExtImpl replaces an uninitialized OppoImpl without being checked here;
                    // the general fallback below re-checks whatever is chosen.
                    myOaidManager = new OppoImpl(context);
                    if (!myOaidManager.isInitialized()) {
                        myOaidManager = new OppoExtImpl(context);
                    }
                } else if (Build.MANUFACTURER.equalsIgnoreCase("ONEPLUS") || Build.BRAND.equalsIgnoreCase("ONEPLUS")) {
                    myOaidManager = new OppoImpl(context);
                    if (!myOaidManager.isInitialized()) {
                        myOaidManager = new OppoExtImpl(context);
                    }
                } else {
                    boolean coolpadOffline = false;
                    // COOL in the manufacturer, brand or model, or an installed
                    // com.coolpad.deviceidsupport package, selects CoolpadImpl. getPackageInfo
                    // throws when the package is absent, leaving coolpadOffline false.
                    if (Build.MANUFACTURER.toUpperCase().contains("COOL") || Build.BRAND.toUpperCase().contains("COOL") || Build.MODEL.toUpperCase().contains("COOL")) {
                        coolpadOffline = true;
                    } else {
                        try {
                            context.getPackageManager().getPackageInfo("com.coolpad.deviceidsupport", 0);
                            coolpadOffline = true;
                        } catch (Throwable e) {
                        }
                    }
                    if (coolpadOffline) {
                        myOaidManager = new CoolpadImpl(context);
                    } else if (SystemPropertyUtils.getSystemProperty("ro.odm.manufacturer", "").equalsIgnoreCase("PRIZE")) {
                        myOaidManager = new PrizeImpl(context);
                    } else if (!TextUtils.isEmpty(SystemPropertyUtils.getSystemProperty("ro.build.freeme.label", ""))) {
                        myOaidManager = new FreemeImpl(context);
                    } else if (!TextUtils.isEmpty(SystemPropertyUtils.getSystemProperty("ro.build.uiversion", ""))) {
                        myOaidManager = new QikuImpl(context);
                    } else {
                        // No vendor test matched, so the fallback chain below decides.
                        myOaidManager = null;
                    }
                }
            }
            // This first store may be null or uninitialized; the fallback overwrites it, so the
            // cache is non-null once this block finishes.
            ServiceHolder.service = myOaidManager;
            if (myOaidManager == null || !myOaidManager.isInitialized()) {
                myOaidManager = new MsaImpl(context);
                if (!myOaidManager.isInitialized()) {
                    myOaidManager = new GmsImpl(context);
                    if (!myOaidManager.isInitialized()) {
                        myOaidManager = new NullOaidImpl();
                    }
                }
                ServiceHolder.service = myOaidManager;
            }
        }

        // How and when the OAID reaches the callback depends on the chosen provider's
        // registerCallback.
        myOaidManager.registerCallback(callback);
    }
}

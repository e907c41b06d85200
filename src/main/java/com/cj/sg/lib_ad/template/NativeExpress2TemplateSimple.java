/*
 * Picks the native express view for a platform key: getNativeExpress2View returns a new
 * NativeExpress2ViewCsj for "csj", a new NativeExpress2ViewGdt for "gdt", and null for any other
 * key.
 */
package com.cj.sg.lib_ad.template;

import com.ifmvo.togetherad.core.custom.express2.BaseNativeExpress2Template;
import com.ifmvo.togetherad.core.custom.express2.BaseNativeExpress2View;
import com.ifmvo.togetherad.csj.native_.express.NativeExpress2ViewCsj;
import com.ifmvo.togetherad.gdt.native_.express2.NativeExpress2ViewGdt;

public class NativeExpress2TemplateSimple extends BaseNativeExpress2Template {
    @Override
    public BaseNativeExpress2View getNativeExpress2View(String platform) {
        // A null platform throws NullPointerException here, and callers must handle the null
        // returned for unknown keys.
        switch (platform) {
            case "csj":
                return new NativeExpress2ViewCsj();
            case "gdt":
                return new NativeExpress2ViewGdt();
            default:
                return null;
        }
    }
}

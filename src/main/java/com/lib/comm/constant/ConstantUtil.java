/*
 * Predicates that test a type string or a product-type number against ConstantKey values.
 */
package com.lib.comm.constant;

public class ConstantUtil {
    public static boolean isRes(String type) {
        // The constant is the receiver of equals, so a null type returns false instead of
        // throwing.
        return ConstantKey.type_res.equals(type);
    }

    public static boolean isMenu(String type) {
        // Both "clist" and "plist" count as menus.
        return ConstantKey.type_clist.equals(type) || ConstantKey.type_plist.equals(type);
    }

    public static boolean isSong(int productType) {
        return (ConstantKey.resProductType_song == productType);
    }

    public static boolean isStory(int productType) {
        return (ConstantKey.resProductType_story == productType);
    }
}

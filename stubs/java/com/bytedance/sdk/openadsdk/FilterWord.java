package com.bytedance.sdk.openadsdk;

/** Stand-in for the CSJ/Pangle SDK class com.bytedance.sdk.openadsdk.FilterWord: one reason a user may give for disliking an ad. */
public class FilterWord {
    private final String name;

    FilterWord(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}

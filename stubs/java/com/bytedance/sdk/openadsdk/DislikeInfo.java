package com.bytedance.sdk.openadsdk;

import java.util.Collections;
import java.util.List;

/** Stand-in for the CSJ/Pangle SDK class com.bytedance.sdk.openadsdk.DislikeInfo: the dislike reasons of an ad. */
public class DislikeInfo {
    private final List<FilterWord> filterWords = Collections.singletonList(new FilterWord("不感兴趣"));

    DislikeInfo() {
    }

    public List<FilterWord> getFilterWords() {
        return filterWords;
    }
}

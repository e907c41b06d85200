/*
 * Exposes a count, an optional title and a slot type for an ad.
 */
package com.zj.ada.ads;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AdInfoProvider {
    @NotNull
    int getCount();

    @Nullable
    String getTitle();

    int getSlotType();
}

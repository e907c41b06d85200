/*
 * A one-way done marker: it starts false, and markDone sets it to true atomically.
 */
package com.zj.ada.ads;

import java.util.concurrent.atomic.AtomicBoolean;

import org.jetbrains.annotations.NotNull;

public final class OnceFlag implements AdClickListener{
    @NotNull
    public final AtomicBoolean flag = new AtomicBoolean(false);

    @Override
    public void markDone() {
        flag.set(true);
    }
}

package com.prisazo.libweb;

public final class R {
    public static final class raw {
        private raw() {
        }

        public static final int test = 0x7f110011;
    }
}

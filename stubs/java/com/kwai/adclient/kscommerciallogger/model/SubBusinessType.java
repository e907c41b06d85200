package com.kwai.adclient.kscommerciallogger.model;

/** Stand-in for the Kuaishou commercial logger class com.kwai.adclient.kscommerciallogger.model.SubBusinessType: the secondary type of an event. */
public class SubBusinessType {
    private final String value;

    public SubBusinessType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}

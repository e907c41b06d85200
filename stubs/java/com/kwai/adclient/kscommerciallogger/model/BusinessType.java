package com.kwai.adclient.kscommerciallogger.model;

/** Stand-in for the Kuaishou commercial logger class com.kwai.adclient.kscommerciallogger.model.BusinessType: the primary type of an event. */
public class BusinessType {
    public final String value;

    public BusinessType(String value) {
        this.value = value;
    }
}

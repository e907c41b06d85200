package com.kwai.adclient.kscommerciallogger.model;

import org.json.JSONObject;

/** Stand-in for the Kuaishou commercial logger event com.kwai.adclient.kscommerciallogger.model.CommercialEvent. */
public class CommercialEvent {
    private final String tag;
    private final BusinessType primaryType;
    private final SubBusinessType secondaryType;
    private final String eventName;
    private final JSONObject message;
    private final JSONObject extraParams;

    public CommercialEvent(String tag, BusinessType primaryType, SubBusinessType secondaryType, String eventName,
                           JSONObject message, JSONObject extraParams) {
        this.tag = tag;
        this.primaryType = primaryType;
        this.secondaryType = secondaryType;
        this.eventName = eventName;
        this.message = message;
        this.extraParams = extraParams;
    }

    public String getTag() {
        return tag;
    }

    public BusinessType getPrimaryType() {
        return primaryType;
    }

    public SubBusinessType getSecondaryType() {
        return secondaryType;
    }

    public String getEventName() {
        return eventName;
    }

    public JSONObject getMessage() {
        return message;
    }

    public JSONObject getExtraParams() {
        return extraParams;
    }

    @Override
    public String toString() {
        return "CommercialEvent{tag=" + tag + ", primaryType=" + (primaryType == null ? null : primaryType.value)
                + ", secondaryType=" + (secondaryType == null ? null : secondaryType.getValue())
                + ", eventName=" + eventName + ", message=" + message + ", extraParams=" + extraParams + "}";
    }
}

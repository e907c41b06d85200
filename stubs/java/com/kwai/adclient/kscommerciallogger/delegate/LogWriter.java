package com.kwai.adclient.kscommerciallogger.delegate;

/** Stand-in for the Kuaishou commercial logger interface com.kwai.adclient.kscommerciallogger.delegate.LogWriter: where logged events go. */
public interface LogWriter {
    void write(String tag, String message);
}

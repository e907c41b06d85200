package com.kwai.adclient.kscommerciallogger.delegate;

/** Stand-in for the Kuaishou commercial logger settings com.kwai.adclient.kscommerciallogger.delegate.LogConfig (used as a type only). */
public class LogConfig {
}

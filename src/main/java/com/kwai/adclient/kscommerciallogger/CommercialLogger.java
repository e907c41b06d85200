/*
 * Process-wide logger for CommercialEvent objects that writes each event through a LogWriter
 * supplied at init. The single instance is created lazily by InstanceHolder and is reached through
 * getInstance. init stores the config, the writer, the extra JSON and the debug and enabled flags.
 * log ignores null events and passes the event's message and extra params to AdLogger.validate
 * when a config is set. It writes the event's tag and toString() only when a writer exists and
 * enabled is true.
 */
package com.kwai.adclient.kscommerciallogger;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwai.adclient.kscommerciallogger.delegate.LogConfig;
import com.kwai.adclient.kscommerciallogger.delegate.LogWriter;
import com.kwai.adclient.kscommerciallogger.model.CommercialEvent;

import org.json.JSONObject;

public final class CommercialLogger {
  private boolean isDebug = false;
  /**
   * Starts false, so nothing is written until init is called with enabled set to true.
   */
  private boolean enabled = false;

  private LogWriter writer;
  private JSONObject extraJson;
  private LogConfig config;

  public static final class InstanceHolder {
    private static CommercialLogger instance;

    public static CommercialLogger getInstance() {
      if (instance == null) {
        instance = new CommercialLogger();
      }
      return instance;
    }
  }

  private void prepareEvent(@NonNull CommercialEvent event) {
    if (this.config != null) {
      String source = event.getPrimaryType() == null ? null : event.getPrimaryType().value;
      String medium = event.getSecondaryType() == null ? null : event.getSecondaryType().getValue();
      String campaign = event.getEventName();

      AdLogger.validate(event.getMessage());

      AdLogger.validate(event.getExtraParams());
    }
  }

  public void init(@NonNull LogConfig config,
      @NonNull LogWriter writer,
      @Nullable JSONObject extraJson,
      boolean isDebug, boolean enabled) {
    this.config = config;
    this.writer = writer;
    this.extraJson = extraJson;
    this.isDebug = isDebug;
    this.enabled = enabled;
  }

  private CommercialLogger() {}

  public void log(CommercialEvent event) {
    if (event == null) {
      return;
    }

    prepareEvent(event);

    if (writer != null && enabled) {
      writer.write(event.getTag(), event.toString());
    }
  }

  public static CommercialLogger getInstance() {
    return InstanceHolder.getInstance();
  }

  public JSONObject getExtraJson() {
    return extraJson;
  }

  public boolean isEnabled() {
    return enabled;
  }

  public boolean isDebug() {
    return isDebug;
  }
}

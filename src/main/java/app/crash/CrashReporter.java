/*
 * Builds a custom crash record of type DART and uploads it from a task handed to MainThreadPoster.
 * report and reportWithCallback both lead into reportAsync. reportAsync takes the timestamp on the
 * calling thread. The posted task then creates the log, lets CrashManager assemble it, merges the
 * optional custom, custom_long and filters maps into its JSON, uploads it and records the crash
 * name. Every exception on that path is swallowed, and the callback still receives the upload
 * result, which stays false unless the upload call returned.
 */
package app.crash;

import android.content.Context;

import androidx.annotation.Nullable;

import core.AppContext;

import com.apm.insight.CrashType;
import com.apm.insight.IUploadCallback;

import java.util.Map;

import org.json.JSONObject;

import upload.CrashUploader;

import executor.MainThreadPoster;

import manager.CrashManager;

import model.CrashLog;

import record.CrashRecordManager;

public class CrashReporter {
    /**
     * Reports with no extra data, no filters and no callback.
     */
    public static void report(String name) {
        reportWithCallback(name, null, null, null);
    }

    public static void reportWithCallback(final String name, @Nullable final Map<? extends String, ? extends String> data, @Nullable final Map<String, String> longData, @Nullable final IUploadCallback uploadCallback) {
        // Forwards with filters set to null, so no filters object is added to the log.
        reportAsync(name, data, longData, null, uploadCallback);
    }

    public static void reportAsync(final String crashName, @Nullable final Map<? extends String, ? extends String> data, @Nullable final Map<String, String> longData, @Nullable final Map<String, String> filters, @Nullable final IUploadCallback uploadCallback) {
        // Taken before posting, so a delay in running the task does not shift it; the same value
        // goes to CrashLog.create and to the uploader.
        final long timestamp = System.currentTimeMillis();
        try {
            MainThreadPoster.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    // Stays false if anything before the upload throws. It is assigned before
                    // record runs, so a failure while recording does not change what the callback
                    // receives.
                    boolean z = false;
                    try {
                        Context context = AppContext.getContext();
                        CrashLog crashLog = CrashLog.create(timestamp, context, crashName);
                        crashLog = CrashManager.getInstance().assemble(CrashType.DART, crashLog);
                        if (data != null) {
                            // Reuses a custom object that assemble may already have added, so
                            // those entries are kept next to the caller's map instead of being
                            // dropped.
                            JSONObject varJson = crashLog.getJson().optJSONObject("custom");
                            if (varJson == null) {
                                varJson = new JSONObject();
                            }
                            CrashLog.putAll(varJson, data);
                            // Written back because varJson may be a new object that is not yet
                            // part of the log.
                            crashLog.put("custom", varJson);
                        }
                        if (longData != null) {
                            JSONObject customLongJson = crashLog.getJson().optJSONObject("custom_long");
                            if (customLongJson == null) {
                                customLongJson = new JSONObject();
                            }
                            CrashLog.putAll(customLongJson, longData);
                            crashLog.put("custom_long", customLongJson);
                        }
                        if (filters != null) {
                            JSONObject filtersJson = crashLog.getJson().optJSONObject("filters");
                            if (filtersJson == null) {
                                filtersJson = new JSONObject();
                                // Unlike the two blocks above, a newly created filters object is
                                // attached before it is filled.
                                crashLog.put("filters", filtersJson);
                            }
                            CrashLog.putAll(filtersJson, filters);
                        }
                        boolean upload = CrashUploader.getInstance().upload(timestamp, crashLog.getJson());
                        z = upload;
                        CrashRecordManager.getInstance().record(crashName);
                    } catch (Throwable e) {
                    }
                    // Runs after both success and failure, so the caller is always told the
                    // outcome once the task runs; exceptions thrown by the callback are ignored.
                    if (uploadCallback != null) {
                        try {
                            uploadCallback.afterUpload(z);
                        } catch (Throwable e2) {
                        }
                    }
                }
            });
        } catch (Throwable e) {
        }
    }
}

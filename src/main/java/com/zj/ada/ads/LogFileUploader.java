package com.zj.ada.ads;

import com.zj.ada.core.StarsCoreSdk;
import com.zj.ada.core.logging.TimberImpl;
import com.zj.ada.core.util.SAExecutorUtils;
import com.zj.ada.device.info.AppInfoCollector;
import com.zj.ada.device.info.DeviceInfo;
import com.zj.ada.stu.upload.LogUploadTask;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.HashMap;

public class LogFileUploader {
    // Method to read the content of the log file into a string
    public static void uploadLogFile(File logFile, String type) {
        try {
            StringBuilder sb = new StringBuilder();
            try (BufferedReader br = new BufferedReader(new FileReader(logFile))) {
                String line;
                while ((line = br.readLine()) != null) {
                    sb.append(line).append("\n");
                }
            }
            String logContent = sb.toString();

            // Now call the uploadLog method to send the log content
            uploadLog(logContent, logFile, type);

        } catch (Exception e) {
            TimberImpl.Holder.INSTANCE.w(e);
        }
    }


    // Log uploader
    public static void uploadLog(String log, File logFile, String type) {

        // An empty or null log, including one from an empty file, is not uploaded.
        if (log == null || log.isEmpty()) return;
        try {

            // The timestamp is in whole seconds, not milliseconds.
            long currentTimeStamp = System.currentTimeMillis() / 1000;

            HashMap<String, Object> logData = new HashMap<>();
            logData.put("log", log);
            logData.put("time", currentTimeStamp);
            logData.put("type", type);

            AppInfoCollector appInfoCollector = AppInfoCollector.Holder.INSTANCE;
            String appName = appInfoCollector.getAppName();
            logData.put("app_name", appName);
            logData.put("package_name", appInfoCollector.getPackageName());
            logData.put("sdk_version", StarsCoreSdk.Holder.INSTANCE.getVersion());
            logData.put("sdk_name", "cx");
            logData.put("media_id", AdConstants.mediaId);
            logData.put("device_info", DeviceInfo.Holder.INSTANCE.getBasicInfo());

            try {
                // Upload runs on the SDK executor. Only a failure to schedule is logged; errors
                // while building the data are dropped silently.
                SAExecutorUtils.Holder.INSTANCE.getExecutor().execute(new LogUploadTask(logData, logFile));
            } catch (Throwable e) {
                LogUtils2.logErrorToAll(e);
            }

        } catch (Exception ignored) {
        }
    }

    public static boolean isCalledFromSdk() {

        // Get the current stack trace
        final StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();

        // Iterate over the stack trace elements
        boolean isFromSDK = false;
        for (StackTraceElement element : stackTrace) {
            // A frame outside this class counts when its class name starts with com.zj.ada, and
            // the first match ends the scan.
            if (element.getClassName().startsWith("com.zj.ada")
                    && !element.getClassName().equals(LogFileUploader.class.getName())) {
                // The method was called from within the SDK package
                isFromSDK = true;
                break;
            }
        }
        LogUtils2.getTimberWithTag().i("isFromSDK:" + isFromSDK);

        return isFromSDK;
    }

}

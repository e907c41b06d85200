/*
 * Handles uncaught exceptions by logging the stack trace and ending the process, and, in debug
 * mode with writable external storage, also writes the trace to a crash file. The constructor
 * decides once whether file writing is possible and fixes the file path. uncaughtException relies
 * on that decision, turns the trace into text, passes it to write2ErrorLog and then kills the
 * process.
 */
package com.cj.sg.opera.utils.crash;

import android.app.Application;
import android.os.Environment;

import com.cj.commlib.utils.SgUILog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CrashException implements Thread.UncaughtExceptionHandler {
    /**
     * When false, the constructor turns off file writing, and stack traces are kept out of the
     * first log line and the console.
     */
    private boolean IS_DEBUG;

    private boolean isSdWriteable = true;
    private Application mApplication;
    private File errLogFile;

    private static final String saved_file_dir = Environment.getExternalStorageDirectory() + "/Panda/Crash";


    public CrashException(Application application) {
        mApplication = application;
        // Any failed check leaves errLogFile null and isSdWriteable false, so uncaughtException
        // returns before the file write.
        if (!IS_DEBUG) {
            isSdWriteable = false;
            return;
        }
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            isSdWriteable = false;
            return;
        }
        if (!Environment.getExternalStorageDirectory().canWrite()) {
            isSdWriteable = false;
            return;
        }
        // The name comes from the time the handler was created, not the crash time, so this
        // instance writes every crash to one path.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssFFF");
        String time = sdf.format(new Date());
        errLogFile = new File(saved_file_dir + "/crash_" + time + ".txt");
        // The folder is made now, and write2ErrorLog makes it again if it is missing at crash
        // time.
        if (!errLogFile.getParentFile().exists()) {
            errLogFile.getParentFile().mkdirs();
        }
    }


    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        // In non-debug mode sw stays empty, so this first log line carries no trace.
        if (IS_DEBUG) {
            ex.printStackTrace(pw);
        }
        SgUILog.e("CrashException", sw.toString());

        // Without writable storage the file write is skipped, but the process is still ended.
        if (!isSdWriteable) {
            android.os.Process.killProcess(android.os.Process.myPid());
            return;
        }

        PrintStream printStream = null;
        ByteArrayOutputStream baos = null;
        String msg = null;
        try {
            baos = new ByteArrayOutputStream();
            printStream = new PrintStream(baos);
            ex.printStackTrace(printStream);
            byte[] data = baos.toByteArray();
            // Converts with the platform default charset; if this step throws, msg stays null.
            msg = new String(data);
        } catch (Exception e) {
            if (IS_DEBUG) {
                e.printStackTrace();
            }
        } finally {
            // Both streams are closed even after a failure above.
            try {
                if (printStream != null) {
                    printStream.close();
                }
                if (baos != null) {
                    baos.close();
                }
            } catch (Exception e) {
                if (IS_DEBUG) {
                    e.printStackTrace();
                }

            }
        }
        // The trace is written to the file before it is logged, and then the process is killed, so
        // control never returns to the failing thread.
        write2ErrorLog(errLogFile, msg);
        SgUILog.e("CrashException", msg);

        // 退出程序
        android.os.Process.killProcess(android.os.Process.myPid());

    }

    private void write2ErrorLog(File crashFile, String content) {
        FileOutputStream fos = null;
        try {
            // An existing file is deleted and created anew, so its content is replaced rather than
            // appended to.
            if (crashFile.exists()) {
                crashFile.delete();
            } else {
                crashFile.getParentFile().mkdirs();
            }
            crashFile.createNewFile();
            fos = new FileOutputStream(crashFile);
            // Null content throws here; the exception is caught, and the file just created stays
            // empty.
            fos.write(content.getBytes());
        } catch (Exception e) {
            if (IS_DEBUG) {
                e.printStackTrace();
            }
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (Exception e) {
                if (IS_DEBUG) {
                    e.printStackTrace();
                }
            }
        }
    }


}

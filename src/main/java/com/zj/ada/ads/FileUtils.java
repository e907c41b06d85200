/*
 * Small file helpers: writing a bitmap as JPEG, closing streams while ignoring errors, and copying
 * one file into another through NIO channels in chunks.
 */
package com.zj.ada.ads;

import android.graphics.Bitmap;

import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

public final class FileUtils {
    public static Boolean saveBitmapAsJpeg(Bitmap source, File dest) throws IOException {
        // The destination is replaced by a fresh empty file before the source is checked. A null
        // or recycled bitmap therefore leaves an empty file and returns false.
        if (dest.exists()) dest.delete();
        dest.createNewFile();
        if (source == null || source.isRecycled()) return false;
        try {
            BufferedOutputStream file = new BufferedOutputStream(new FileOutputStream(dest));
            // Quality is 80 out of 100. Write errors are printed and reported as false.
            source.compress(Bitmap.CompressFormat.JPEG, 80, file);
            file.flush();
            file.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static void closeQuietly(Closeable obj) {
        if (obj != null) {
            try {
                obj.close();
            } catch (IOException ignored) {

            }
        }
    }

    /**
     * Returns false for a null source, for a parent directory or destination file that cannot be
     * created, or for any copy error. An existing destination is truncated by FileOutputStream and
     * overwritten.
     */
    public static boolean copyFile(File srcFile, File dstFile, StringBuffer errorMsg) {
        if (srcFile == null) {
            return false;
        }
        if (!dstFile.exists()) {
            File parentDir = dstFile.getParentFile();
            if (!parentDir.exists()) {
                if (!parentDir.mkdirs()) {
                    Logger2.warn("FileUtil", "copyFile mkdirs return false");
                    return false;
                }
            }

            try {
                dstFile.createNewFile();
            } catch (Exception e) {
                Logger2.warn("FileUtil", "copyFile createNewFile failed");
                return false;
            }
        }

        FileInputStream inputStream = null;
        FileOutputStream outputStream = null;
        try {
            inputStream = new FileInputStream(srcFile);
            outputStream = new FileOutputStream(dstFile);
            FileChannel src = inputStream.getChannel();
            FileChannel dst = outputStream.getChannel();

            // Each transfer copies at most 100 KiB, and the last chunk shrinks to what remains.
            // For example, a 250,000-byte file moves as 102,400, then 102,400, then 45,200 bytes.
            int dataSize = 1024 * 100;

            while (src.position() != src.size()) {
                if ((src.size() - src.position()) < dataSize) {
                    dataSize = (int) (src.size() - src.position());
                }
                src.transferTo(src.position(), dataSize, dst);
                // transferTo with an explicit position leaves the channel position unchanged, so
                // the loop advances it here to reach its end condition.
                src.position(src.position() + dataSize);
            }
        } catch (Exception e) {
            Logger2.warn("FileUtil", "copyFile fail " + e.toString());
            return false;
        } finally {
            // Both streams are closed on every path, including failure.
            FileUtils.closeQuietly(inputStream);
            FileUtils.closeQuietly(outputStream);
        }
        return true;
    }
}

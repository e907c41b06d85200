/*
 * Joins the local segment files listed in an m3u8 playlist into one output file. parsePlaylist
 * keeps every line that does not start with '#' as a segment file name, relative to the playlist's
 * directory. mergeFiles appends each segment's bytes in playlist order to a newly created output
 * file and reports progress against the size of the segments' directory. At the end the output is
 * renamed, and the outcome is reported only through the boolean result.
 */
package app.common;

import android.util.Log;

import com.blankj.utilcode.util.FileUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

import callback.ProgressListener;
import m3u8.M3u8Playlist;
import m3u8.M3u8Segment;

/**
 * 合并m3u8的分片文件，这里附带m3u8的解析
 */
public class M3u8FileMerger {
    public static final String logTag = "MergeM3u8FileUtil";


    /**
     * 计算文件所在目录的大小
     */
    public static long getDirectorySize(File file) {
        if (file != null) {
            // The size covers every file in the parent directory, not just the given file; a null
            // file gives 0.
            File parent = file.getParentFile();
            return FileUtils.getLength(parent);
        }
        return 0;
    }

    /**
     * 解析m3u8文件，跳过以#开头的行
     *
     * @param path m3u8文件路径
     * @return 解析结果，失败时为null
     */
    public static M3u8Playlist parsePlaylist(String path) {
        try {
            File f = new File(path);
            FileInputStream fis = new FileInputStream(f);
            InputStreamReader in = new InputStreamReader(fis);
            BufferedReader reader = new BufferedReader(in);
            // The base path keeps its trailing slash, so "/a/b/x.m3u8" gives "/a/b/", and segment
            // names are appended to it directly.
            String m3u8DirPath = path.substring(0, path.lastIndexOf("/") + 1);
            String line;
            M3u8Playlist playlist = new M3u8Playlist();
            playlist.setBasePath(m3u8DirPath);
            while ((line = reader.readLine()) != null) {
                if (!line.startsWith("#")) {
                    // Duration lines start with '#' and are skipped, so every segment gets a
                    // duration of 0.
                    playlist.addSegment(new M3u8Segment(line, 0f));
                }
            }
            reader.close();
            return playlist;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * @param taskId           回调进度时使用的任务标识
     * @param m3u8Path         m3u8文件
     * @param output           合并后的文件，完成后.temp改名为.ts
     * @param progressListener 进度回调，可为null
     * @return 是否合并成功
     */
    public static boolean mergeFiles(String taskId, String m3u8Path, File output, ProgressListener progressListener) {
        try {
            if (output == null) {
                Log.i(logTag, "mergeFile: 目标文件异常");
                return false;
            }
            File outputDir = output.getParentFile();
            if (!outputDir.exists()) {
                outputDir.mkdirs();
            }
            // The output is deleted and recreated so it starts empty, because it is opened in
            // append mode further down.
            if (output.exists()) {
                output.delete();
            }
            try {
                output.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }

            M3u8Playlist playlist = parsePlaylist(m3u8Path);
            if (playlist == null) {
                Log.i(logTag, "mergeFile: 源文件异常");
                return false;
            }
            List<M3u8Segment> tslist = playlist.getSegments();
            FileOutputStream fos = new FileOutputStream(output, true);
            int len = 0;
            // A 5 MiB buffer, so small segments are copied in a single read.
            byte[] buf = new byte[1024 * 1024 * 5];//字节缓冲区
            long dirSize = 0;
            long progress = 0;
            for (M3u8Segment aTslist : tslist) {//连接
                String filePath = playlist.getBasePath() + aTslist.getFileName();
                Log.i(logTag, "mergeFile: " + filePath);
                File file = new File(filePath);
                // The directory size is measured once, from the first segment. For example, with a
                // 40 MB directory, 10 MB written reports 0.25. Other files in that directory also
                // count toward the total.
                if (dirSize == 0) {
                    dirSize = getDirectorySize(file);
                }
                // A missing segment throws FileNotFoundException, which is caught below and makes
                // the method return false.
                FileInputStream fis = new FileInputStream(file);
                while ((len = fis.read(buf)) != -1) {
                    progress += len;
                    Log.i(logTag, "mergeFile:progress= " + progress);
                    fos.write(buf, 0, len);
                    if (null != progressListener) {
                        progressListener.onProgress(taskId, (float) progress / (float) dirSize);
                    }
                }
                fis.close();//记得关闭输入流
            }
            fos.flush();
            fos.close();
            // Every ".temp" in the file name is replaced, and the file stays in the same
            // directory.
            FileUtils.rename(output, output.getName().replace(".temp", ".ts"));
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }


}

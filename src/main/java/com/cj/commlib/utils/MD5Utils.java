/*
 * Computes MD5 hashes as 32-character lowercase hex, either from a string or from a file's bytes.
 * The three static methods are independent and differ in their failure results: getMD5 returns an
 * empty string, while both getMd5Digest overloads return null. getMD5 hashes UTF-8 bytes. The
 * String overload of getMd5Digest uses the platform default charset, so for non-ASCII text the two
 * string methods can disagree.
 */
package com.cj.commlib.utils;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Utils {

    /**
     * md5加密
     *
     * @param src 待加密字符串
     * @return 32位小写十六进制字符串，失败时返回空字符串
     */
    public static String getMD5(String src) {
        String cacheFile = "";
        try {
            MessageDigest md5 = null;
            md5 = MessageDigest.getInstance("MD5");
            md5.update(src.getBytes("UTF-8"));
            byte[] m = md5.digest();// 加密
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < m.length; i++) {
                // Masking with 0xFF stops sign extension, so byte -1 gives "ff" and not
                // "ffffffff". A one-digit value such as 0x0A gives "a", so a '0' is put first to
                // make "0a" and keep every byte at two characters.
                if (Integer.toHexString(0xFF & m[i]).length() == 1) {
                    buffer.append('0');
                    buffer.append(Integer.toHexString(0xFF & m[i]));
                } else {
                    buffer.append(Integer.toHexString(0xFF & m[i]));
                }
            }
            cacheFile = buffer.toString();
        } catch (NoSuchAlgorithmException e) {
            cacheFile = "";
        } catch (UnsupportedEncodingException e) {
            cacheFile = "";
        }
        return cacheFile;
    }

    public static String getMd5Digest(String plainText) {
        try {
            // Both null and "" return null here, with no hash computed.
            if (TextUtils.isEmpty(plainText)) {
                return null;
            }

            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(plainText.getBytes());
            byte[] digest = md.digest();
            // Signum 1 reads the digest as a positive number. toString(16) then drops leading zero
            // digits, so a digest starting 0x00 0x3f yields 30 characters, and the loop pads them
            // back to 32.
            BigInteger bi = new BigInteger(1, digest);
            String md5 = bi.toString(16);
            while (md5.length() < 32) {
                md5 = "0" + md5;
            }

            return md5;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 计算文件的MD5校验值
     *
     * @param file 待校验文件
     * @return 32位十六进制字符串，文件为空、不存在或读取失败时返回null
     */
    public static String getMd5Digest(File file) {
        String fileMD5 = null;
        MessageDigest digest = null;
        FileInputStream in = null;
        try {
            // A null file falls through to the null return after this block.
            if (null != file) {
                if (!file.exists()) {
                    return null;
                }
                digest = MessageDigest.getInstance("MD5");
                in = new FileInputStream(file);

                // The file is read in 2048-byte chunks, and only the len bytes actually read are
                // added. An empty file never enters the loop and yields the hash of zero bytes.
                byte[] bytes = new byte[2048];
                int len = 0;
                while ((len = in.read(bytes)) > 0) {
                    digest.update(bytes, 0, len);
                }
                BigInteger bigInt = new BigInteger(1, digest.digest());
                fileMD5 = bigInt.toString(16);
                while (fileMD5.length() < 32) {
                    fileMD5 = "0" + fileMD5;
                }
                return fileMD5;
            }
            return null;
        } catch (Exception e) {
            return null;
        } finally {
            // The finally block runs after every return above, so the stream is closed in each
            // case; errors from close are ignored.
            try {
                if (null != digest) {
                    digest.reset();
                    digest = null;
                }
                if (null != in) {
                    in.close();
                    in = null;
                }
            } catch (Exception e) {

            }
        }
    }
}

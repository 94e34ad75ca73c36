/*
 * Gathers static helpers for MD5 hex digests in three output formats, reading a whole InputStream
 * into bytes, closing a stream while ignoring errors, and trimming text so its UTF-8 form fits in
 * 128 bytes. The class holds no state beyond a zero constant used as a loop start.
 */
package sync.policy;

import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Hash工具类
 * Note:  提供md5与utf-8截取等功能
 */

public abstract class HashUtils {

    public final static int DEFAULT_VALUE;

    static
    {
        DEFAULT_VALUE = 0;
        System.getProperty("line.separator");
    }

    public static String md5HexUpper(String source)
    {
        if (source == null)
        {
            return null;
        }
        String strDes = null;
        // getBytes() uses the platform's default charset, so the same text can hash differently
        // where that charset differs.
        byte[] bt = source.getBytes();
        try
        {
            MessageDigest mdInst = MessageDigest.getInstance("MD5");
            mdInst.reset();
            mdInst.update(bt);
            byte[] md = mdInst.digest();
            StringBuffer buff = new StringBuffer();
            for (int i = DEFAULT_VALUE; i < md.length; i++)
            {
                // %02X pads each byte to two uppercase digits, so a 16-byte digest gives 32
                // characters.
                buff.append(String.format("%02X", md[i]));
            }
            strDes = buff.toString();
        }
        catch (Exception ex)
        {
            // 摘要失败时仅保留字母、数字、点和下划线
            strDes = source.replaceAll("[^[a-z][A-Z][0-9][.][_]]", "");
        }
        return strDes;
    }
    public static String md5HexLower(String s) {
        try {
            MessageDigest e = MessageDigest.getInstance("MD5");
            e.update(s.getBytes());
            byte[] b = e.digest();
            StringBuffer hexString = new StringBuffer();

            for(int i = 0; i < b.length; ++i) {
                // OR-ing with 0xFFFFFF00 fixes the hex string at eight digits, and substring(6)
                // keeps the last two, so byte 0x0A becomes "ffffff0a" and then "0a".
                hexString.append(Integer.toHexString((b[i] & 0xFF) | 0xFFFFFF00).substring(6));
            }

            return hexString.toString();
        } catch (NoSuchAlgorithmException ex) {
            return "";
        }
    }


    /***
     *  MD5摘要，逐字节转为十六进制（不补零）
     * @param string 待摘要字符串
     * @return 十六进制字符串，失败时返回空串
     */
    public static String md5HexUnpadded(String string) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(string.getBytes());
            byte[] b = md5.digest();

            StringBuffer hexString = new StringBuffer();
            // No padding here: 0x0A gives "a", so the result runs from 16 to 32 characters and can
            // differ from md5HexLower.
            for (int i = 0; i < b.length; ++i) {
                // 去除 0XFF高位的1
                hexString.append(Integer.toHexString(0xFF & b[i]));
            }
            return hexString.toString();
        } catch (Throwable e) {
            return "";
        }
    }

    /**
     * Reads in 1024-byte chunks until read() returns -1; the stream is left open, so the caller
     * closes it, for example with closeQuietly.
     */
    public static byte[] readStreamBytes(InputStream inputStream) throws IOException {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int length = 0;
        while (-1 != (length = inputStream.read(buffer)))
        {
            outputStream.write(buffer, 0, length);
        }
        return outputStream.toByteArray();
    }

    public static void closeQuietly(InputStream is)
    {
        if (null != is)
        {
            try
            {
                is.close();
            }
            catch (Exception ex)
            {
            }
        }
    }

    /*** 将字符串的UTF-8格式截取至128字节内 */
    public static String truncateUtf8(String contentInfo) {
        // Null or empty input returns this empty string.
        String contentInfoUtf8 = "";
        try {
            if (!TextUtils.isEmpty(contentInfo)) {
                // At most 128 chars are taken first, and the loop then drops one char per pass
                // until the UTF-8 bytes fit. For 100 three-byte chars it starts at 300 bytes,
                // makes no cut while maxLength is above 100, and stops at 42 chars, 126 bytes.
                int maxLength = 128;
                int actualLength = (contentInfo.length() < 128) ? contentInfo.length() : 128;
                contentInfoUtf8 = contentInfo.substring(0, actualLength);
                byte[] utf8 = contentInfoUtf8.getBytes("UTF-8");
                while(utf8.length > 128) {
                    //截断字符串
                    int sLen = maxLength - 1;
                    int subLength = (sLen > contentInfo.length()) ? contentInfo.length() : sLen;
                    contentInfoUtf8 = contentInfo.substring(0, subLength);
                    maxLength--;
                    utf8 = contentInfoUtf8.getBytes("UTF-8");
                }
            }
        } catch(Exception e) { }
        return contentInfoUtf8;
    }
}

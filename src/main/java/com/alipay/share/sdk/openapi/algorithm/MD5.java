/*
 * Computes MD5 digests of byte arrays, of whole files or of a byte range within a file, returning
 * lowercase hex or raw bytes. The path overloads check that the file exists and delegate to the
 * File overloads. These open a FileInputStream, call the stream overloads with 102400-byte (100
 * KiB) chunks and close the stream. Failures come back as null, except in getMessageDigest, which
 * returns an empty string. Every static method first consults the shared patchRedirect and returns
 * the patched result when the proxy reports support.
 */
package com.alipay.share.sdk.openapi.algorithm;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;

/**
 * MD5 helper utilities. 
 */
@MpaasClassInfo(BundleName = "android-phone-mobilecommon-zfbsharesdk", Level = "product", ExportJarName = "unknown", Product = ":android-phone-mobilecommon-zfbsharesdk")
public class MD5 {
    public static ChangeQuickRedirect patchRedirect;

    public MD5() {
        ChangeQuickRedirect redirect = patchRedirect;
        if (redirect != null) {
            ConstructorCode code = PatchProxy.proxy(redirect, "0");
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }
    }

    /**
     * Hashes the whole buffer and writes each digest byte as two lowercase hex digits, high nibble
     * first, giving 32 characters. Any exception gives an empty string rather than null.
     */
    public static String getMessageDigest(byte[] buffer) {
        ChangeQuickRedirect redirect = patchRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(buffer, null, redirect, "8", byte[].class, String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
        }
        char[] hex_digits = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(buffer);
            byte[] digestBytes = digest.digest();
            char[] hex_buffer = new char[2 * digestBytes.length];
            int index = 0;
            for (byte digestByte : digestBytes) {
                // Masking with 0xFF undoes sign extension. Byte 0xAB arrives as -85, becomes 171,
                // and 171 >>> 4 = 10 gives 'a' while 171 & 0xF = 11 gives 'b'.
                int number = digestByte & 0xFF;
                hex_buffer[index++] = hex_digits[number >>> 4 & 0xF];
                hex_buffer[index++] = hex_digits[number & 0xF];
            }
            return new String(hex_buffer);
        }
        catch (Exception e) {
            return "";
        }
    }

    /**
     * Returns the 16 raw digest bytes unencoded, or null if hashing throws.
     */
    public static byte[] getRawDigest(byte[] buffer) {
        ChangeQuickRedirect redirect = patchRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(buffer, null, redirect, "9", byte[].class, byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(buffer);
            return digest.digest();
        }
        catch (Exception e) {
            return null;
        }
    }

    /**
     * Hashes length bytes starting at offset, reading chunkSize bytes per chunk. If the stream
     * ends early, the hash covers only the bytes that were read.
     */
    public static String getMD5(FileInputStream istream, int chunkSize, int offset, int length) {
        ChangeQuickRedirect redirect = patchRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{istream, chunkSize, offset, length, FileInputStream.class, int.class, int.class, int.class, String.class}, null, redirect, "5");
            if (result.isSupported) {
                return (String) result.result;
            }
        }
        // Invalid arguments return null without touching the stream. Offset zero is allowed, but
        // length must be at least 1.
        if (istream != null && chunkSize > 0 && offset >= 0 && length > 0) {
            try {
                // If skip moves fewer bytes than requested, the method returns null at once and
                // does not try the skip again.
                if (istream.skip(offset) < offset) {
                    return null;
                }
                MessageDigest digest = MessageDigest.getInstance("MD5");
                StringBuilder ret = new StringBuilder(32);
                byte[] buffer = new byte[chunkSize];
                int bytesCopied = 0;
                int bytesRead;
                // The length test runs after read, so once length is reached one more chunk is
                // read from the stream but not hashed, which advances the stream's position.
                while ((bytesRead = istream.read(buffer)) != -1 && bytesCopied < length) {
                    // Example with chunkSize 4 and length 10: the reads push bytesCopied to 4, 8
                    // and then 12. The third read overshoots, so only 4 - (12 - 10) = 2 of its
                    // bytes are hashed, and bytesCopied is clamped to 10, which ends the loop.
                    if ((bytesCopied += bytesRead) <= length) {
                        digest.update(buffer, 0, bytesRead);
                        continue;
                    }
                    digest.update(buffer, 0, bytesRead - (bytesCopied - length));
                    bytesCopied = length;
                }
                byte[] output = digest.digest();
                for (int i = 0; i < output.length; ++i) {
                    // Adding 256 forces a three-digit hex string, so substring(1) keeps the
                    // leading zero. For example, byte 0x0A gives 10 + 256 = 266, which is "10a" in
                    // hex and becomes "0a".
                    ret.append(Integer.toString((0xFF & output[i]) + 256, 16).substring(1));
                }
                return ret.toString();
            }
            catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    /**
     * Hashes the rest of the stream in chunkSize-byte chunks. The stream is not closed here.
     */
    public static String getMD5(FileInputStream istream, int chunkSize) {
        ChangeQuickRedirect redirect = patchRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{istream, chunkSize, FileInputStream.class, int.class, String.class}, null, redirect, "4");
            if (result.isSupported) {
                return (String) result.result;
            }
        }
        // A null stream or a non-positive chunk size returns null. Hashing starts from the
        // stream's current position, not from its beginning.
        if (istream != null && chunkSize > 0) {
            try {
                MessageDigest digest = MessageDigest.getInstance("MD5");
                StringBuilder ret = new StringBuilder(32);
                byte[] buffer = new byte[chunkSize];
                int bytesRead;
                // A read may return fewer than chunkSize bytes, and only the bytesRead prefix of
                // the buffer is hashed.
                while ((bytesRead = istream.read(buffer)) != -1) {
                    digest.update(buffer, 0, bytesRead);
                }
                byte[] output = digest.digest();
                for (int i = 0; i < output.length; ++i) {
                    ret.append(Integer.toString((0xFF & output[i]) + 256, 16).substring(1));
                }
                return ret.toString();
            }
            catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    /**
     * A null path or a missing file returns null. Otherwise the whole file is hashed in
     * 102400-byte chunks by getMD5(File, int).
     */
    public static String getMD5(String path) {
        ChangeQuickRedirect redirect = patchRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(path, null, redirect, "6", String.class, String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
        }
        String ret = null;
        if (path != null) {
            File target = new File(path);
            if (target.exists()) {
                ret = MD5.getMD5(target, 102400);
            }
        }
        return ret;
    }

    /**
     * There is no existence check here, because getMD5(File, int) makes it and returns null for a
     * null or missing file.
     */
    public static String getMD5(File target) {
        ChangeQuickRedirect redirect = patchRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(target, null, redirect, "1", File.class, String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
        }
        return MD5.getMD5(target, 102400);
    }

    public static String getMD5(File target, int chunkSize) {
        ChangeQuickRedirect redirect = patchRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{target, chunkSize, File.class, int.class, String.class}, null, redirect, "2");
            if (result.isSupported) {
                return (String) result.result;
            }
        }
        String ret = null;
        if (target != null && chunkSize > 0 && target.exists()) {
            FileInputStream finputstream = null;
            try {
                finputstream = new FileInputStream(target);
                // The chunk size is capped at the file length, so a small file gets a buffer no
                // bigger than itself. For an empty file the cap gives 0, which the stream overload
                // rejects, so an empty file hashes to null rather than to the digest of zero
                // bytes.
                ret = MD5.getMD5(finputstream, (int) (chunkSize > target.length() ? target.length() : chunkSize));
                finputstream.close();
            }
            catch (Exception e) {
                ret = null;
                if (finputstream != null) {
                    try {
                        finputstream.close();
                    }
                    catch (IOException e2) {
                        ret = null;
                    }
                }
            }
            catch (Throwable th) {
                if (finputstream != null) {
                    try {
                        finputstream.close();
                    }
                    catch (IOException iOException) {
                    }
                }
                throw th;
            }
        }
        return ret;
    }

    /**
     * A null path or a missing file returns null. Otherwise the range is hashed by getMD5(File,
     * int, int).
     */
    public static String getMD5(String path, int offset, int length) {
        ChangeQuickRedirect redirect = patchRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{path, offset, length, String.class, int.class, int.class, String.class}, null, redirect, "7");
            if (result.isSupported) {
                return (String) result.result;
            }
        }
        String ret = null;
        if (path != null) {
            File target = new File(path);
            if (target.exists()) {
                ret = MD5.getMD5(target, offset, length);
            }
        }
        return ret;
    }

    public static String getMD5(File target, int offset, int length) {
        ChangeQuickRedirect redirect = patchRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{target, offset, length, File.class, int.class, int.class, String.class}, null, redirect, "3");
            if (result.isSupported) {
                return (String) result.result;
            }
        }
        String ret = null;
        // The range arguments are checked here, before the file is opened. Unlike the whole-file
        // path, the chunk size is fixed at 102400 and is not capped to the file length.
        if (target != null && target.exists() && offset >= 0 && length > 0) {
            FileInputStream finputstream = null;
            try {
                finputstream = new FileInputStream(target);
                // If the range runs past the end of the file, the stream overload hashes only the
                // bytes it actually read.
                ret = MD5.getMD5(finputstream, 102400, offset, length);
                finputstream.close();
            }
            catch (Exception e) {
                ret = null;
                if (finputstream != null) {
                    try {
                        finputstream.close();
                    }
                    catch (IOException e2) {
                        ret = null;
                    }
                }
            }
            catch (Throwable th) {
                if (finputstream != null) {
                    try {
                        finputstream.close();
                    }
                    catch (IOException iOException) {
                    }
                }
                throw th;
            }
        }
        return ret;
    }
}

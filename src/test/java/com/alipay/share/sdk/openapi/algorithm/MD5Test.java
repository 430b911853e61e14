/*
 * Compares each MD5 helper with java.security.MessageDigest run over the same bytes. The helpers
 * cover a buffer, a whole file by path, File or stream, and a byte range. One 250,000-byte temp
 * file, written once for the class, serves every test. It is larger than the chunk sizes used, so
 * every read needs several chunks. The refusal tests show which inputs give null or an empty
 * string.
 */
package com.alipay.share.sdk.openapi.algorithm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.BeforeClass;
import org.junit.Test;

import java.io.File;
import java.io.FileInputStream;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Arrays;

/** MD5 of a buffer, of a whole file or stream, and of a byte range. */
public class MD5Test {
    private static byte[] data;
    private static File file;

    @BeforeClass
    public static void writeFile() throws Exception {
        data = new byte[250_000];
        for (int i = 0; i < data.length; i++) {
            // A pattern that is not all zeros, so a mistake in offset or length changes the
            // digest.
            data[i] = (byte) (i * 31 + i / 7);
        }
        file = File.createTempFile("md5", ".bin");
        file.deleteOnExit();
        Files.write(file.toPath(), data);
    }

    private static String md5(byte[] bytes, int from, int to) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(Arrays.copyOfRange(bytes, from, to));
        // BigInteger with signum 1 reads the digest as unsigned; %032x keeps leading zeros, so the
        // string is 32 lowercase hex digits.
        return String.format("%032x", new BigInteger(1, digest));
    }

    @Test
    public void digestsABuffer() throws Exception {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", MD5.getMessageDigest("abc".getBytes("US-ASCII")));
        assertArrayEquals(MessageDigest.getInstance("MD5").digest(data), MD5.getRawDigest(data));
        // Null input gives an empty string from the hex method but null from the raw one.
        assertEquals("", MD5.getMessageDigest(null));
        assertNull(MD5.getRawDigest(null));
    }

    @Test
    public void digestsAWholeFileOrStreamInChunks() throws Exception {
        String expected = md5(data, 0, data.length);
        assertEquals(expected, MD5.getMD5(file.getPath()));
        assertEquals(expected, MD5.getMD5(file));
        // A chunk of 999 does not divide 250,000, so the last read is partial: 250 full chunks,
        // then 250 bytes.
        assertEquals(expected, MD5.getMD5(file, 999));
        try (FileInputStream in = new FileInputStream(file)) {
            assertEquals(expected, MD5.getMD5(in, 4096));
        }
    }

    @Test
    public void wholeFileRefusals() throws Exception {
        assertNull(MD5.getMD5(file.getPath() + ".missing"));
        // A chunk size of 0 and an empty file both give null, not the digest of nothing.
        assertNull(MD5.getMD5(file, 0));
        File empty = File.createTempFile("md5", ".empty");
        empty.deleteOnExit();
        assertNull(MD5.getMD5(empty));
    }

    @Test
    public void digestsAByteRangeTrimmingTheLastChunk() throws Exception {
        assertEquals(md5(data, 0, 150_000), MD5.getMD5(file.getPath(), 0, 150_000));
        // The third argument is a length: offset 1234 plus 200,000 gives the end at 201,234.
        assertEquals(md5(data, 1234, 201_234), MD5.getMD5(file, 1234, 200_000));
        try (FileInputStream in = new FileInputStream(file)) {
            // Offset 10 and length 2500 with chunks of 1000 mean reading 1000, 1000, then only 500
            // of the last chunk, ending at 2510.
            assertEquals(md5(data, 10, 2510), MD5.getMD5(in, 1000, 10, 2500));
        }
        // 240,000 plus 50,000 would be 290,000, but the file ends at 250,000, so only the last
        // 10,000 bytes are digested.
        assertEquals("a range past the end covers what was read",
                md5(data, 240_000, data.length), MD5.getMD5(file, 240_000, 50_000));
    }

    @Test
    public void rangeRefusals() {
        // A missing file, a negative offset and a zero length each give null.
        assertNull(MD5.getMD5(file.getPath() + ".missing", 0, 10));
        assertNull(MD5.getMD5(file, -1, 10));
        assertNull(MD5.getMD5(file, 0, 0));
    }
}

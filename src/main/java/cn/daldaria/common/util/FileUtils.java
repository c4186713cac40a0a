package cn.daldaria.common.util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

/**
 * Reads whole files. Both read to the end of the stream rather than trusting the reported file
 * length, so files such as /proc/cpuinfo (length 0) are read in full.
 */
public final class FileUtils {

    private FileUtils() {
    }

    /**
     * Returns the file's text (UTF-8), or null when it can't be read.
     */
    public static String readFileText(String path) {
        try {
            // Any read error, including a missing file, ends as null. Bytes that are not valid
            // UTF-8 are decoded with replacement characters instead of failing.
            return new String(readFileBytes(new File(path)), Charset.forName("UTF-8"));
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static byte[] readFileBytes(File file) throws IOException {
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Reads in 8 KB chunks until read returns -1.
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return out.toByteArray();
        } finally {
            // Runs even when opening or reading throws. If the open failed, in is still null,
            // which closeQuietly accepts.
            IoUtils.closeQuietly(in);
        }
    }
}

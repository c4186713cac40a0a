/*
 * Turns byte counts into short text with 1024-based units and parses such text back into bytes. It
 * also builds download percentage, progress and speed strings. Formatting moves up a unit each
 * time the value exceeds 900, then picks the number of decimals from the size of the value.
 */
package cn.daldaria.common.util;

import android.text.TextUtils;

public class FileSizeFormatter {
    
    public static String formatSize(long sizeByte) {
        return formatSize(sizeByte, false);
    }

    public static String formatShortSize(long sizeByte) {
        return formatSize(sizeByte, true);
    }

    /**
     * For example, 1,000,000 bytes becomes 976.56 KB and then 0.954 MB, which prints as "0.95MB".
     * With removeDecimal, 5.5 prints as "5.5" instead of "5.50", and 42.3 prints as "42" instead
     * of "42.30".
     */
    private static String formatSize(long sizeByte, boolean removeDecimal) {
        float size = sizeByte;
        String unit = "B";
        if (size > 900) {
            unit = "KB";
            size = size / 1024;
        }
        if (size > 900) {
            unit = "MB";
            size = size / 1024;
        }
        if (size > 900) {
            unit = "GB";
            size = size / 1024;
        }
        if (size > 900) {
            unit = "TB";
            size = size / 1024;
        }
        if (size > 900) {
            unit = "PB";
            size = size / 1024;
        }
        String result;
        // Values below 1 always get two decimals, so 0 becomes "0.00B" and a negative count stays
        // in bytes.
        if (size < 1) {
            result = String.format("%.2f", size);
        } else if (size < 10) {
            if (removeDecimal) {
                result = String.format("%.1f", size);
            } else {
                result = String.format("%.2f", size);
            }
        } else if (size < 100) {
            if (removeDecimal) {
                result = String.format("%.0f", size);
            } else {
                result = String.format("%.2f", size);
            }
        } else {
            result = String.format("%.0f", size);
        }
        return result + unit;
    }
    
    public static int formatSizeToK(int sizeByte) {
        // Integer division truncates, so 1500 gives 1.
        return sizeByte / 1024;
    }
    
    public static String formatSizeToM(long sizeByte) {
        // Divides by 1024², so 3145728 gives "3.00M".
        return String.format("%.2fM", sizeByte / 1048576f);
    }

    public static long formatTextSizeToByte(String sizeText) {
        if (TextUtils.isEmpty(sizeText)) {
            return 0;
        }

        String upperSizeText = sizeText.toUpperCase();
        // "B" must come last because "10KB" also ends with "B". The multiplier is 1024^(5 - i), so
        // "1.5MB" (i = 3) gives 1572864.
        String[] units = {"PB", "TB", "GB", "MB", "KB", "B"};
        String[] shortUnits = {"P", "T", "G", "M", "K", "B"};
        for (int i = 0; i < units.length; i++) {
            if (upperSizeText.endsWith(units[i])) {
                String oldSizeText = sizeText.substring(0, sizeText.length() - units[i].length());
                double size = StringParser.parseFloat(oldSizeText);
                size *= Math.pow(1024, units.length - i - 1);
                return (long) (float) size;
            }
        }
        // Handles one-letter suffixes such as "2G". Text with no recognised suffix returns 0.
        for (int i = 0; i < shortUnits.length; i++) {
            if (upperSizeText.endsWith(shortUnits[i])) {
                String oldSizeText = sizeText.substring(0, sizeText.length() - shortUnits[i].length());
                double size = StringParser.parseFloat(oldSizeText);
                size *= Math.pow(1024, shortUnits.length - i - 1);
                return (long) (float) size;
            }
        }
        return 0;
    }

    public static String getDownloadingText(long totalSize, long downloadedSize) {
        if (totalSize <= 0) {
            return "0%";
        } else {
            // Integer division truncates, so 999 of 1000 bytes shows "99%".
            long percent = downloadedSize * 100 / totalSize;
            return percent + "%";
        }
    }
    
    public static String formatSizeForDownload(long downloadedSize, long totalSize) {
        return String.format("%.2fM/%.2fM", downloadedSize / 1048576f, totalSize / 1048576f);
    }
    
    public static class SpeedFormatter {
        
        private static final String B_S = "B/s";
        private static final String KB_S = "KB/s";
        private static final String MB_S = "MB/s";
        private static final int CONVERSION_FACTOR = 1024;
        
        /**
         * Unlike formatSize, units change at exactly 1024, and MB/s is the largest unit. For
         * example, 1536 gives "1.50KB/s".
         */
        public static String formatSpeed(float bytesPerSecond) {
            if (bytesPerSecond < CONVERSION_FACTOR) {
                return String.valueOf(String.format("%.2f", bytesPerSecond)) + B_S;
            } else {
                float kbPerSecond = bytesPerSecond / CONVERSION_FACTOR;
                if (kbPerSecond < CONVERSION_FACTOR) {
                    return String.valueOf(String.format("%.2f", kbPerSecond)) + KB_S;
                } else {
                    float mbPerSecond = kbPerSecond / CONVERSION_FACTOR;
                    return String.valueOf(String.format("%.2f", mbPerSecond)) + MB_S;
                }
            }
        }

        public static String formatSpeed(long sizeByte, long timeDiff) {
            if (sizeByte <= 500) {
                // 不超过500字节时忽略，视为速度很慢
                return "0KB/s";
            }
            // timeDiff is read as milliseconds, and a non-positive value is replaced by 1500. For
            // example, 3000 bytes over 1500 ms gives 2000 B/s, which prints as "1.95KB/s".
            return formatSpeed((sizeByte * 1000.0f) / (timeDiff <= 0 ? 1500 : timeDiff));
        }
    }

}

package cn.daldaria.common.util;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

/**
 * Reads /proc/cpuinfo once and derives CPU family, core count, name and ARM feature bits. Unless
 * the text contains "ARM", every field keeps its default: family 0, count 1, features 0 and a null
 * processor name.
 */
public final class CpuInfo {
    public static final int ANDROID_CPU_ARM_FEATURE_ARMV7 = 1;
    public static final int ANDROID_CPU_ARM_FEATURE_LDREX_STREX = 8;
    public static final int ANDROID_CPU_ARM_FEATURE_NEON = 4;
    public static final int ANDROID_CPU_ARM_FEATURE_VFPV3 = 2;
    public static final int ANDROID_CPU_FAMILY_ARM = 1;
    public static final int ANDROID_CPU_FAMILY_UNKNOWN = 0;
    public static final int ANDROID_CPU_FAMILY_X86 = 2;
    private static CpuInfo sInstance;
    private int mCpuCount = 1;
    private int mCpuFamily = 0;
    private int mCpuFeatures = 0;
    private String mProcessorInfo;
    
    private CpuInfo() {
        String s = readCpuInfo();
        if (TextUtils.isEmpty(s)) {
            return;
        } 
        if (s.contains("ARM")) {
            this.mCpuFamily = 1;
            extractCpuCores(s);
            extractCpuFeatures(s);
        } 
    } 
    
    /**
     * Lazy singleton with no synchronization, so concurrent first calls can each construct an
     * instance and parse the file.
     */
    public static CpuInfo getInstance() {
        if (sInstance == null)
            sInstance = new CpuInfo(); 
        return sInstance;
    } 
    
    public static String readCpuInfo() {
        return FileUtils.readFileText("/proc/cpuinfo");
    } 

    public int getFamily() {
        return this.mCpuFamily;
    } 
    
    public int getFeatures() {
        return this.mCpuFeatures;
    } 
    
    public int getCount() {
        return this.mCpuCount;
    }

    public String getProcessorInfo() {
        return this.mProcessorInfo;
    }

    /**
     * Lowercase "processor" lines are counted first. Only when none are found does it fall back to
     * "Processor" lines. If neither appears, the count is forced to 1 and the name to "unknown".
     */
    private void extractCpuCores(String content) {
        this.mProcessorInfo = extractCpuName(content);
        this.mCpuCount = countCpuInfoField(content, "processor");
        if (TextUtils.isEmpty(this.mProcessorInfo)) {
            this.mProcessorInfo = extractCpuInfoField(content, "processor");
        } 
        if (this.mCpuCount == 0) {
            this.mCpuCount = countCpuInfoField(content, "Processor");
            if (TextUtils.isEmpty(this.mProcessorInfo)) {
                this.mProcessorInfo = extractCpuInfoField(content, "Processor");
            } 
            if (this.mCpuCount == 0) {
                this.mCpuCount = 1;
                this.mProcessorInfo = "unknown";
            } 
        } 
    } 
    
    private void extractCpuFeatures(String content) {
        String str = extractCpuInfoField(content, "CPU architecture");
        if (!TextUtils.isEmpty(str)) {
            // Defaults to architecture 6 when the field is not a plain integer, so the LDREX/STREX
            // bit is still set but the ARMv7 bit is not.
            int i = 6;
            try {
                i = Integer.valueOf(str);
            } catch (NumberFormatException localNumberFormatException) {}
            boolean bool1;
            if (i >= 7) {
                bool1 = true;
            } else {
                bool1 = false;
            }
            if (bool1) {
                // A "Processor" value containing "(v6l)" clears the ARMv7 flag even when the
                // architecture number is 7 or more.
                String str2 = extractCpuInfoField(content, "Processor");
                if (!TextUtils.isEmpty(str2)) {
                    int j = str2.indexOf("(v6l)");
                    if (j != -1)
                        bool1 = false;
                } 
            } 
            if (bool1)
                this.mCpuFeatures |= 1;
            if (i >= 6)
                this.mCpuFeatures |= 8;
            String str1 = extractCpuInfoField(content, "Features");
            if (!TextUtils.isEmpty(str1)) {
                // Splits on single spaces, so a token is matched only as a whole word. Doubled
                // spaces only yield empty tokens, which never match.
                List<String> list = Arrays.asList(str1.split(" "));
                if (list.contains("vfpv3") || list.contains("vfpv3d16"))
                    this.mCpuFeatures |= 2;
                if (list.contains("neon"))
                    this.mCpuFeatures |= 6;
            } 
        } 
    } 
    
    /**
     * Returns the text after the first ": " on the first line starting with key, or "" if no such
     * line exists. A matching line without ": " is skipped, and the search goes on. Prefix
     * matching means "Processor" never matches "processor".
     */
    private String extractCpuInfoField(String content, String key) {
        String str1 = "";
        Scanner sc = new Scanner(content);
        while (sc.hasNextLine()) {
            String str2 = sc.nextLine();
            if (str2.startsWith(key)) {
                String[] arrayOfString = str2.split(": ");
                if (arrayOfString.length > 1) {
                    str1 = arrayOfString[1];
                    break;
                }
            }
        }
        sc.close();
        return str1;
    }
    
    private int countCpuInfoField(String content, String key) {
        int i = 0;
        Scanner sc = new Scanner(content);
        while (sc.hasNextLine())
            if (sc.nextLine().startsWith(key))
                i++;
        sc.close();
        return i;
    }
    
    /**
     * Takes only the first line of the content. It returns the trimmed text after the first colon
     * and its whitespace, or null when that line is empty or has no value.
     */
    private String extractCpuName(String content) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new StringReader(content), 1024);
            String str1 = reader.readLine();
            if (TextUtils.isEmpty(str1)) {
                return null;
            }

            String str2 = null;
            String[] parts = str1.split(":\\s+", 2);
            if (parts != null && parts.length == 2 && !TextUtils.isEmpty(parts[1])) {
                // cpu名称写在第二列
                str2 = parts[1].trim();
                return str2;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            IoUtils.closeQuietly(reader);
        }
        return null;
    }
}

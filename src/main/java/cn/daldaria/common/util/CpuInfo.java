/*
 * Detects the CPU by reading /proc/cpuinfo once, in a constructor that only a lazily created
 * singleton calls, so every getter reports the result of that single parse. When the text is
 * non-empty and contains "ARM" (case-sensitive), the constructor sets the ARM family, derives the
 * core count and processor name, and builds an ARM feature bitmask. Otherwise the defaults stay:
 * unknown family, one core, no features and a null processor name.
 */
package cn.daldaria.common.util;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

public final class CpuInfo {
    public static final int ANDROID_CPU_ARM_FEATURE_ARMV7 = 1;
    public static final int ANDROID_CPU_ARM_FEATURE_LDREX_STREX = 8;
    public static final int ANDROID_CPU_ARM_FEATURE_NEON = 4;
    public static final int ANDROID_CPU_ARM_FEATURE_VFPV3 = 2;
    public static final int ANDROID_CPU_FAMILY_ARM = 1;
    public static final int ANDROID_CPU_FAMILY_UNKNOWN = 0;
    public static final int ANDROID_CPU_FAMILY_X86 = 2;
    private static CpuInfo sInstance;
    /**
     * Defaults to 1, so empty or non-ARM text still reports one core.
     */
    private int mCpuCount = 1;
    private int mCpuFamily = ANDROID_CPU_FAMILY_UNKNOWN;
    private int mCpuFeatures = 0;
    private String mProcessorInfo;
    
    private CpuInfo() {
        String cpuInfo = readCpuInfo();
        if (TextUtils.isEmpty(cpuInfo)) {
            return;
        } 
        // Any other text, x86 output included, leaves the family UNKNOWN and the features at 0.
        if (cpuInfo.contains("ARM")) {
            this.mCpuFamily = ANDROID_CPU_FAMILY_ARM;
            extractCpuCores(cpuInfo);
            extractCpuFeatures(cpuInfo);
        } 
    } 
    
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
     * The count is the number of lines starting with lowercase "processor"; only if none match
     * does it retry with capitalised "Processor". For example, four lines "processor\t: 0" to
     * "processor\t: 3" give 4. The name comes from the first line; if that is empty, it falls back
     * to the first matching field's value.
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
                // Overwrites any name found earlier, so a zero count always reports "unknown".
                this.mProcessorInfo = "unknown";
            } 
        } 
    } 
    
    /**
     * Runs only when a "CPU architecture" field exists; otherwise the features stay 0.
     */
    private void extractCpuFeatures(String content) {
        String architectureField = extractCpuInfoField(content, "CPU architecture");
        if (!TextUtils.isEmpty(architectureField)) {
            // A value that is not an integer, such as "AArch64", keeps this 6. That sets
            // LDREX_STREX but not ARMV7.
            int architecture = 6;
            try {
                architecture = Integer.valueOf(architectureField);
            } catch (NumberFormatException e) {}
            boolean isArmv7;
            if (architecture >= 7) {
                isArmv7 = true;
            } else {
                isArmv7 = false;
            }
            if (isArmv7) {
                // A "(v6l)" tag, as in "ARMv6-compatible processor rev 7 (v6l)", demotes a
                // reported architecture of 7 or more to non-ARMv7.
                String processor = extractCpuInfoField(content, "Processor");
                if (!TextUtils.isEmpty(processor)) {
                    int v6lIndex = processor.indexOf("(v6l)");
                    if (v6lIndex != -1)
                        isArmv7 = false;
                } 
            } 
            if (isArmv7)
                this.mCpuFeatures |= ANDROID_CPU_ARM_FEATURE_ARMV7;
            // An ARMv7 core therefore ends with 1 | 8 = 9 before the Features flags are added.
            if (architecture >= 6)
                this.mCpuFeatures |= ANDROID_CPU_ARM_FEATURE_LDREX_STREX;
            String features = extractCpuInfoField(content, "Features");
            if (!TextUtils.isEmpty(features)) {
                // Tokens must match exactly after splitting on single spaces. For example, "vfp
                // edsp neon vfpv3" adds 2 | 4, giving 15 on ARMv7.
                List<String> list = Arrays.asList(features.split(" "));
                if (list.contains("vfpv3") || list.contains("vfpv3d16"))
                    this.mCpuFeatures |= ANDROID_CPU_ARM_FEATURE_VFPV3;
                if (list.contains("neon"))
                    this.mCpuFeatures |= ANDROID_CPU_ARM_FEATURE_NEON | ANDROID_CPU_ARM_FEATURE_VFPV3;
            } 
        } 
    } 
    
    /**
     * Matching is a case-sensitive prefix test on each line. It returns the text after the first
     * ": " of the first line that has a value, or "" if no line does.
     */
    private String extractCpuInfoField(String content, String key) {
        String value = "";
        Scanner sc = new Scanner(content);
        while (sc.hasNextLine()) {
            String line = sc.nextLine();
            if (line.startsWith(key)) {
                String[] parts = line.split(": ");
                if (parts.length > 1) {
                    value = parts[1];
                    break;
                }
            }
        }
        sc.close();
        return value;
    }
    
    private int countCpuInfoField(String content, String key) {
        int count = 0;
        Scanner sc = new Scanner(content);
        while (sc.hasNextLine())
            if (sc.nextLine().startsWith(key))
                count++;
        sc.close();
        return count;
    }
    
    private String extractCpuName(String content) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new StringReader(content), 1024);
            String firstLine = reader.readLine();
            if (TextUtils.isEmpty(firstLine)) {
                return null;
            }

            // Splits at the first colon followed by whitespace. For example, "Processor\t: ARMv7
            // Processor rev 0 (v7l)" yields "ARMv7 Processor rev 0 (v7l)".
            String[] parts = firstLine.split(":\\s+", 2);
            if (parts != null && parts.length == 2 && !TextUtils.isEmpty(parts[1])) {
                // cpu名称写在第二列
                return parts[1].trim();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            IoUtils.closeQuietly(reader);
        }
        return null;
    }
}

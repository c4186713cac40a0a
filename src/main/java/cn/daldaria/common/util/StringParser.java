package cn.daldaria.common.util;

public final class StringParser {

    private StringParser() {
    }

    /**
     * Parses a decimal number, ignoring surrounding spaces ("1.5 " gives 1.5). Null, empty or
     * non-numeric text gives 0.
     */
    public static float parseFloat(String text) {
        if (text == null) {
            return 0f;
        }
        try {
            // Also accepts forms such as "1e3", "NaN" and "Infinity", which are returned as
            // parsed.
            return Float.parseFloat(text.trim());
        } catch (NumberFormatException e) {
            return 0f;
        }
    }
}

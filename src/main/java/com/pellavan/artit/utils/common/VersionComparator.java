package com.pellavan.artit.utils.common;

/**
 * Compares version names such as "1.2.10" part by part as numbers, so "1.10" is newer than "1.9".
 * A missing part counts as 0 ("1.2" equals "1.2.0"); the digits at the start of a part are its
 * value ("2-beta" counts as 2).
 */
public class VersionComparator {

    /**
     * Below 0 when installed is older than online, 0 when they are equal, above 0 when newer.
     */
    public static int compareVersionNames(String installed, String online) {
        String[] installedParts = installed.trim().split("\\.");
        String[] onlineParts = online.trim().split("\\.");
        int length = Math.max(installedParts.length, onlineParts.length);
        for (int i = 0; i < length; i++) {
            long a = i < installedParts.length ? partValue(installedParts[i]) : 0;
            long b = i < onlineParts.length ? partValue(onlineParts[i]) : 0;
            if (a != b) {
                return a < b ? -1 : 1;
            }
        }
        return 0;
    }

    private static long partValue(String part) {
        int end = 0;
        while (end < part.length() && end < 18 && Character.isDigit(part.charAt(end))) {
            end++;
        }
        return end == 0 ? 0 : Long.parseLong(part.substring(0, end));
    }
}

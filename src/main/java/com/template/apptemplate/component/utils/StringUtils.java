package com.template.apptemplate.component.utils;

/**
 * String helpers.
 */
public class StringUtils {

    public static boolean endsWithIgnoreCase(String str, String suffix) {
        if (str == null || suffix == null) {
            // Two nulls match; exactly one null never does.
            return str == null && suffix == null;
        }
        // The length check keeps the region start from going negative. An empty suffix always
        // matches.
        return suffix.length() <= str.length()
                && str.regionMatches(true, str.length() - suffix.length(), suffix, 0, suffix.length());
    }
}

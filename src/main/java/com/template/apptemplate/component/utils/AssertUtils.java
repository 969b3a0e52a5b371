package com.template.apptemplate.component.utils;

/**
 * Assertions that hold in every build.
 */
public class AssertUtils {

    /** Throws when the condition is false */
    public static void assertTrue(boolean condition, String message) {
        // Unlike the assert keyword, this runs whether or not assertions are enabled.
        if (!condition) {
            throw new AssertionError(message);
        }
    }
}

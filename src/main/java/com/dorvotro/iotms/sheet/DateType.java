/*
 * Names the periods a statement can cover, each with a fixed integer value running from 3 for a
 * year down to 0 for unknown.
 */
package com.dorvotro.iotms.sheet;

/**
 * 时间类型的枚举量
 *
 */

public enum DateType {
    YEAR(3), MONTH(2), DAY(1),UNKNOWN(0);
    private final int mValue;

    DateType(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }
}

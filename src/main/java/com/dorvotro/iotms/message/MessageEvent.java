/*
 * Carries a single message id in an immutable public field.
 */
package com.dorvotro.iotms.message;

public class MessageEvent {
    public final String mId;

    public MessageEvent(String id) {
        mId = id;
    }
}

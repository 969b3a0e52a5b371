/*
 * Pairs an EventId integer with an optional payload object. The one-argument constructor leaves
 * the payload null.
 */
package com.dorvotro.iotms.eventbus;

public class EventMessage {

    private int mEventId;

    private Object mData;

    public EventMessage(int eventId) {
        mEventId = eventId;
    }

    public EventMessage(int eventId, Object data) {
        mEventId = eventId;
        mData = data;
    }

    public int getEventId() {
        return mEventId;
    }

    public Object getData() {
        return mData;
    }
}

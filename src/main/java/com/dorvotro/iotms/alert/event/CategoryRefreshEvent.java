/*
 * An empty event object with no fields, so only its type carries meaning.
 */
package com.dorvotro.iotms.alert.event;

public class CategoryRefreshEvent {
    public CategoryRefreshEvent() {
    }
}

package com.dorvotro.iotms.main;

/**
 * position is the index of the bottom tab that was tapped again.
 */
public class TabSelectedEvent {
    public int position;

    public TabSelectedEvent(int position) {
        this.position = position;
    }

}

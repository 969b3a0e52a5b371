package com.dorvotro.iotms.main;

/**
 * Carries no data; only its type is used to signal.
 */
public class UpdateVideoTabEvent {
}

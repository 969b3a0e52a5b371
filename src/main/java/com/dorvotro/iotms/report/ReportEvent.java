/*
 * Single analytics record: an action name, an event id, a sampling percentage and optional string
 * properties built up through addParam.
 */
package com.dorvotro.iotms.report;

import java.util.Properties;

/**
 * One analytics record.
 */
public class ReportEvent {
    private String mAction;
    /**
     * Default 100 makes ReportManager.isSampled keep the record without drawing a random number.
     */
    private int mSampleRate = 100;
    /**
     * Stays null until setParams or the first addParam call.
     */
    private Properties mParams = null;
    private  String mEventID;

    public ReportEvent() {

    }

    public ReportEvent(final String action, final int sampleRate, final Properties params) {
        mAction = action;
        mSampleRate = sampleRate;
        mParams = params;
    }

    public String getAction() {
        return mAction;
    }

    public void setAction(final String action) {
        mAction = action;
    }

    public int getSampleRate() {
        return mSampleRate;
    }

    @SuppressWarnings("unused")
    public void setSampleRate(final int sampleRate) {
        mSampleRate = sampleRate;
    }

    public Properties getParams() {
        return mParams;
    }

    public void setParams(final Properties params) {
        mParams = params;
    }

    public void addParam(final String key, final String value) {
        // Creates the Properties lazily on the first parameter. Properties is a Hashtable, so a
        // null key or value makes put throw NullPointerException.
        if (mParams == null) {
            mParams = new Properties();
        }

        mParams.put(key, value);
    }

    public void setEventID(String eventID) {
        this.mEventID = eventID;
    }

    public String getEventID() {
        return mEventID;
    }
}

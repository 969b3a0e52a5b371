package com.template.apptemplate.component.utils.preference;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Shared preferences of the application. It keeps at most the preference limit of opened
 * preferences, the least recently used going first.
 */
public class PreferenceManager {

    private static final String GLOBAL_DEFAULT = "global_default";

    private final Context mContext;

    private int mPreferenceLimit = Integer.MAX_VALUE;

    /**
     * true selects access order: each get moves its entry to the end, so the eldest entry is the
     * least recently used.
     */
    private final LinkedHashMap<String, SharedPreferences> mPreferences =
            new LinkedHashMap<String, SharedPreferences>(4, 0.75f, true) {
                @Override
                protected boolean removeEldestEntry(Map.Entry<String, SharedPreferences> eldest) {
                    // Runs after each put and removes at most one entry. An evicted name is opened
                    // again from the Context on its next get.
                    return size() > mPreferenceLimit;
                }
            };

    public PreferenceManager(Context context) {
        // The application context, so no activity is held by the manager.
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * A lower limit takes effect on later puts, at one eviction per put.
     */
    public void setPreferenceLimit(int limit) {
        mPreferenceLimit = limit;
    }

    public SharedPreferences getGlobalDefaultSharedPreference() {
        // For package a.b the name is a.b_global_default.
        return getSharedPreference(mContext.getPackageName() + "_" + GLOBAL_DEFAULT);
    }

    /**
     * A get on an access-ordered map changes it, so reads need the lock too.
     */
    private synchronized SharedPreferences getSharedPreference(String name) {
        SharedPreferences preferences = mPreferences.get(name);
        if (preferences == null) {
            preferences = mContext.getSharedPreferences(name, Context.MODE_PRIVATE);
            mPreferences.put(name, preferences);
        }
        return preferences;
    }
}

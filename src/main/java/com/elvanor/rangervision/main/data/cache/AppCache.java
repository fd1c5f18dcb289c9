/*
 * Wraps the "app_preferences" SharedPreferences file so that the whole file can be wiped through
 * one editor created up front.
 */
package com.elvanor.rangervision.main.data.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.elvanor.rangervision.main.data.di.qualifier.ApplicationContext;

import javax.inject.Inject;

public class AppCache {

    public static final String PREFS_NAME = "app_preferences";
    private SharedPreferences mSharedPrefs;
    private SharedPreferences.Editor mEditor;

    @Inject
    public AppCache(@ApplicationContext Context context) {
        mSharedPrefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        mEditor = mSharedPrefs.edit();
    }

    public boolean clear() {
        mEditor.clear();
        // commit writes synchronously and returns false if the write to disk failed, so callers
        // learn whether the wipe was stored.
        return mEditor.commit();
    }

}

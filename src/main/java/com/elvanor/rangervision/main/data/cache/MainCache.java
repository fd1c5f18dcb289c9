/*
 * Stores the main feature's local data: a small preferences file holds the user's auth string,
 * while competition info, sightings and categories go straight to table helper classes that take
 * the stored Context. Preference writes go through one editor created in the constructor and
 * shared by setUserAuth and clear.
 */
package com.elvanor.rangervision.main.data.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.elvanor.rangervision.main.data.di.qualifier.ApplicationContext;
import com.elvanor.rangervision.main.data.tables.CategoriesTable;
import com.elvanor.rangervision.main.data.tables.CompetitionInfoTable;
import com.elvanor.rangervision.main.data.tables.SightingTable;
import com.elvanor.rangervision.main.domain.model.Category;
import com.elvanor.rangervision.main.domain.model.CompetitionInfo;
import com.elvanor.rangervision.main.domain.model.Sighting;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class MainCache {

    public static final String PREFS_NAME = "main_preferences";

    private static final String PREFS_KEY_AUTH = "main_pref_auth";
    private static final String PREFS_KEY_CONNECTIVITY = "main_pref_conn";
    /**
     * Passed to every table helper call below.
     */
    private Context context;
    private SharedPreferences mSharedPrefs;
    private SharedPreferences.Editor mEditor;

    @Inject
    public MainCache(@ApplicationContext Context context) {
        this.context = context;
        mSharedPrefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        mEditor = mSharedPrefs.edit();
    }

    public String getUserAuth() {
        // Returns null when no auth has been stored yet, or after clear has run.
        return mSharedPrefs.getString(PREFS_KEY_AUTH, null);
    }

    public void setUserAuth(final String userAuth) {
        // apply writes to disk asynchronously and reports no result, unlike clear, which uses
        // commit.
        mEditor.putString(PREFS_KEY_AUTH, userAuth).apply();
    }

    public boolean clear() {
        mEditor.clear();
        // Only the preferences file is wiped; the tables holding competition info, sightings and
        // categories are left as they are.
        return mEditor.commit();
    }

    public Observable<CompetitionInfo> getCompetitionInfo() {
        List<CompetitionInfo> competitionInfo = CompetitionInfoTable.getAllCompetitionInfos(context);
        // Only the first row is emitted. A null or empty list gives an Observable that completes
        // without any item, so subscribers must handle completion with no value.
        if (competitionInfo != null && !competitionInfo.isEmpty()) {
            return Observable.just(competitionInfo.get(0));
        }
        return Observable.empty();
    }

    public void setCompetitionInfo(CompetitionInfo competitionInfo) {
        CompetitionInfoTable.createOrUpdateCompetitionInfo(context, competitionInfo);
    }

    public boolean saveSighting(Sighting sighting) {
        // A table result of 1 or more counts as success; 0 or a negative result counts as failure.
        return SightingTable.createSighting(context, sighting) >= 1;
    }

    public void storeCategories(List<Category> categories) {
        // Each category is written by its own call, so an empty list writes nothing and a null
        // list throws.
        for (Category category : categories) {
            CategoriesTable.createOrUpdateCategory(context, category);
        }
    }

    public List<Category> getCategories() {
        return CategoriesTable.getNewCategories(context);
    }

    public List<Sighting> getSavedSightings() {
        return SightingTable.getAllSavedSightings(context);
    }
}

/*
 * Inserts, deletes and lists Sighting rows through the sighting DAO of the shared DatabaseHelper
 * instance. Listing also purges: getAllSavedSightings checks each row's submit date, deletes
 * expired rows through deleteSavedSighting, and returns only the remaining rows. SQL errors are
 * printed and turned into -1, 0 or an empty list.
 */
package com.elvanor.rangervision.main.data.tables;

import android.content.Context;

import com.elvanor.rangervision.main.domain.helper.DatabaseHelper;
import com.elvanor.rangervision.main.domain.model.Sighting;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SightingTable {

    private static final String TAG = "SightingTable";

    /**
     * Returns the count that create reports, or -1 when getting the DAO or inserting threw.
     */
    public static int createSighting(Context context, Sighting sighting) {
        int rowsCreated = -1;
        Dao<Sighting, Integer> sightingDao = null;
        try {
            sightingDao = DatabaseHelper.getInstance(context).getSightingDao();
            rowsCreated = sightingDao.create(sighting);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return rowsCreated;
    }

    /**
     * Deletes with DELETE ... WHERE id = ? and returns the number of rows removed, so 0 means
     * either no such id or an SQL error.
     */
    public static int deleteSavedSighting(Context context, int sighingId) {
        int isSavedlSightingDeleted = 0;
        Dao<Sighting, Integer> sightingDao = null;
        try {
            sightingDao = DatabaseHelper.getInstance(context).getSightingDao();
            DeleteBuilder<Sighting, Integer> deleteBuilderDao = sightingDao.deleteBuilder();
            Where<Sighting, Integer> where = deleteBuilderDao.where();
            where.eq("id", sighingId);
            isSavedlSightingDeleted = deleteBuilderDao.delete();

        } catch (SQLException e) {
            e.printStackTrace();
        }
        return isSavedlSightingDeleted;
    }

    public static List<Sighting> getAllSavedSightings(final Context context) {
        // Starts as an empty list, so callers get an empty list rather than null when the query
        // fails; rows already deleted before a failure stay deleted.
        List<Sighting> sightings = new ArrayList<>();
        try {
            Dao<Sighting, Integer> sightingDao = DatabaseHelper.getInstance(context).getSightingDao();
            List<Sighting> sightingArrayList = sightingDao.queryForAll();

            if (sightingArrayList != null && !sightingArrayList.isEmpty() && sightingArrayList.size() > 0) {
                for (int i = 0; i < sightingArrayList.size(); i++) {
                    Sighting sighting = sightingArrayList.get(i);
                    // The submit date must be non-null, because the age check calls getTime on it.
                    Date submitted_date = sighting.getSubmitSightingDate();
                    // Expired rows are deleted during the loop, each with its own DELETE, and are
                    // left out of the returned list.
                    if (!removeOUTOFDateSightings(context, sighting.getId(), submitted_date)) {
                        sightings.add(sighting);
                    }
                }

            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return sightings;
    }

    // Deletes a saved sighting once it is 15 days old or older
    private static boolean removeOUTOFDateSightings(Context context, int sightingPreriodKey, Date submitted_date) {
        long currentDateLong = new Date().getTime();
        long submittedDateLong = submitted_date.getTime();
        // Age is the current time minus the submit time in milliseconds; the comparison is
        // inclusive, so a row exactly at the limit is removed.
        if ((currentDateLong - submittedDateLong) >= 1296000000L) {
            deleteSavedSighting(context, sightingPreriodKey);
            return true;
        } else {
            return false;
        }

    }
}

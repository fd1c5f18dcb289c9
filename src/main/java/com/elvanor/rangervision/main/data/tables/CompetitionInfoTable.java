/*
 * Static helpers that read and write CompetitionInfo rows. Each call fetches the cached DAO from
 * the shared DatabaseHelper instance. On SQLException the trace is printed and a sentinel comes
 * back instead: -1 from the write and null from the list queries, so callers must test for null
 * rather than expect an empty list. The id, added, version and sortValue column names come from
 * the string constants and must match the columns the CompetitionInfo model maps.
 */
package com.elvanor.rangervision.main.data.tables;

import android.annotation.SuppressLint;
import android.content.Context;

import com.elvanor.rangervision.main.domain.helper.DatabaseHelper;
import com.elvanor.rangervision.main.domain.model.CompetitionInfo;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompetitionInfoTable {

    private static final String TAG = "CompetitionInfoTable";
    /**
     * Column names used in equality filters, range filters and ordering; each must match a column
     * mapped on CompetitionInfo.
     */
    private static final String MAP_KEY_ID = "id";
    private static final String MAP_KEY_ADDED = "added";
    private static final String MAP_KEY_SORT_VALUE = "sortValue";
    private static final String MAP_KEY_VERSION = "version";


    /**
     * createOrUpdate inserts when no row has the object's id and updates the existing row
     * otherwise; the result is the changed-row count from the returned status, or -1 when getting
     * the DAO or running the statement threw.
     */
    public static int createOrUpdateCompetitionInfo(Context context, CompetitionInfo competitionInfo) {
        Dao.CreateOrUpdateStatus status = null;
        Dao<CompetitionInfo, Integer> competitionInfoDao;
        try {
            competitionInfoDao = DatabaseHelper.getInstance(context).getCompetitionInfoDao();
            status = competitionInfoDao.createOrUpdate(competitionInfo);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return status != null ? status.getNumLinesChanged() : -1;

    }


    /**
     * Every entry in the map becomes an equality condition, so this returns only rows whose added
     * column is true, or null if the query threw.
     */
    @SuppressLint("UseValueOf")
    public static List<CompetitionInfo> getAddedCompetitionInfos(Context context) {
        List<CompetitionInfo> competitionInfos = null;
        try {
            Map<String, Object> map = new HashMap<>();
            map.put(MAP_KEY_ADDED, new Boolean(true));

            Dao<CompetitionInfo, Integer> competitionInfoDao = DatabaseHelper.getInstance(context).getCompetitionInfoDao();
            competitionInfos = competitionInfoDao.queryForFieldValues(map);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return competitionInfos;
    }

    /**
     * Runs WHERE id = ? and returns the whole first matching row, not just a name.
     */
    public static CompetitionInfo getCompetitionInfoNameFromId(Context context, int id) {
        List<CompetitionInfo> competitionInfos = null;
        try {
            Dao<CompetitionInfo, Integer> competitionInfoDao = DatabaseHelper.getInstance(context).getCompetitionInfoDao();
            QueryBuilder<CompetitionInfo, Integer> queryBuilder = competitionInfoDao.queryBuilder();
            Where<CompetitionInfo, Integer> where = queryBuilder.where();
            where.eq(MAP_KEY_ID, id);

            competitionInfos = queryBuilder.query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // One guard covers both the null left by an exception and an empty result, returning null
        // either way.
        if (competitionInfos != null && competitionInfos.size() > 0) {
            return competitionInfos.get(0);
        }
        return null;

    }

    /**
     * Same id filter as above, built as a field-value map, but the list is returned as is: empty
     * when no row has the id, null on error.
     */
    @SuppressLint("UseValueOf")
    public static List<CompetitionInfo> getParticularCompetitionInfo(Context context, int id) {
        List<CompetitionInfo> competitionInfos = null;
        try {
            Map<String, Object> map = new HashMap<>();
            map.put(MAP_KEY_ID, id);
            Dao<CompetitionInfo, Integer> competitionInfoDao = DatabaseHelper.getInstance(context).getCompetitionInfoDao();
            competitionInfos = competitionInfoDao.queryForFieldValues(map);

        } catch (SQLException e) {
            e.printStackTrace();
        }
        return competitionInfos;
    }


    /**
     * Every row, unfiltered and in no guaranteed order.
     */
    public static List<CompetitionInfo> getAllCompetitionInfos(Context context) {
        List<CompetitionInfo> competitionInfos = null;
        try {
            Dao<CompetitionInfo, Integer> competitionInfoDao = DatabaseHelper.getInstance(context)
                    .getCompetitionInfoDao();
            competitionInfos = competitionInfoDao.queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return competitionInfos;
    }
    /**
     * Keeps rows with version >= 20 and sorts them by sortValue ascending; for rows with versions
     * 19, 20 and 25, only 20 and 25 come back.
     */
    public static List<CompetitionInfo> getNewCompetitionInfos(Context context) {
        List<CompetitionInfo> competitionInfos = null;
        try {
            Dao<CompetitionInfo, Integer> competitionInfoDao = DatabaseHelper.getInstance(context)
                    .getCompetitionInfoDao();
            QueryBuilder<CompetitionInfo, Integer> queryBuilder = competitionInfoDao.queryBuilder();
            Where<CompetitionInfo, Integer> where = queryBuilder.where();
            where.ge(MAP_KEY_VERSION, 20);
            queryBuilder.orderBy(MAP_KEY_SORT_VALUE, true);
            competitionInfos = queryBuilder.query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return competitionInfos;
    }
    /**
     * Complement on version: version < 20 and added = true, sorted by sortValue ascending. A row
     * with version 19 and added false is in neither this list nor the new list.
     */
    public static List<CompetitionInfo> getOldCompetitionInfos(Context context) {
        List<CompetitionInfo> competitionInfos = null;
        try {
            Dao<CompetitionInfo, Integer> competitionInfoDao = DatabaseHelper.getInstance(context)
                    .getCompetitionInfoDao();
            QueryBuilder<CompetitionInfo, Integer> queryBuilder = competitionInfoDao.queryBuilder();
            Where<CompetitionInfo, Integer> where = queryBuilder.where();
            where.lt(MAP_KEY_VERSION, 20).and().eq(MAP_KEY_ADDED,true);
            queryBuilder.orderBy(MAP_KEY_SORT_VALUE, true);
            competitionInfos = queryBuilder.query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return competitionInfos;
    }

}

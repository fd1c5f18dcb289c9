/*
 * ORMLite SQLite open helper for the app database, reached through one lazily created instance
 * that the table classes request on every operation. getInstance obtains the helper from
 * OpenHelperManager and creates the five tables if they are missing. onCreate does the same, so
 * the tables exist whether or not the database file is new. DAOs for Category, Sighting and
 * CompetitionInfo are built on first request and cached in fields. Species and Quest tables are
 * created here but have no DAO getter.
 */
package com.elvanor.rangervision.main.domain.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.elvanor.rangervision.main.domain.model.Category;
import com.elvanor.rangervision.main.domain.model.CompetitionInfo;
import com.elvanor.rangervision.main.domain.model.Quest;
import com.elvanor.rangervision.main.domain.model.Sighting;
import com.elvanor.rangervision.main.domain.model.Species;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    private static final String DATABASE_NAME = "db_ranger_vision";
    private static final int DATABASE_VERSION = 1;
    private static DatabaseHelper mInstance;
    /**
     * The data access object used to interact with the Sqlite database to do C.R.U.D operations.
     */
    private Dao<Category, Integer> mCategoryDao = null;
    private Dao<Sighting, Integer> mSightingDao = null;
    private Dao<CompetitionInfo, Integer> competitionInfoDao;

    /**
     * @param context used to get access to the application context.
     */
    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }


    /**
     * The first call creates the helper and its tables; later calls return that same instance
     * whatever context is passed.
     */
    public static DatabaseHelper getInstance(Context context) {

        if (mInstance == null) {
            mInstance = OpenHelperManager.getHelper(context,
                    DatabaseHelper.class);
            mInstance.createTablesIfNotExists();
        }

        return mInstance;
    }

    /**
     * getDao runs only on the first call for each type, and the cached DAO is reused after that;
     * the Sighting and CompetitionInfo getters follow the same pattern.
     */
    public Dao<Category, Integer> getCategoryDao() throws SQLException {
        if (mCategoryDao == null) {
            mCategoryDao = getDao(Category.class);
        }

        return mCategoryDao;
    }

    public Dao<Sighting, Integer> getSightingDao() throws SQLException {
        if (mSightingDao == null) {
            mSightingDao = getDao(Sighting.class);
        }

        return mSightingDao;
    }

    public Dao<CompetitionInfo, Integer> getCompetitionInfoDao() throws SQLException {
        if (competitionInfoDao == null) {
            competitionInfoDao = getDao(CompetitionInfo.class);
        }

        return competitionInfoDao;
    }

    @Override
    public void close() {
        super.close();
        mCategoryDao = null;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {
        createTablesIfNotExists();
    }

    /**
     * createTableIfNotExists makes repeated calls harmless. All five tables share one try, so a
     * failure on one table skips those after it in the order Category, Sighting, CompetitionInfo,
     * Species, Quest.
     */
    public void createTablesIfNotExists() {
        try {
            TableUtils.createTableIfNotExists(connectionSource, Category.class);
            TableUtils.createTableIfNotExists(connectionSource, Sighting.class);
            TableUtils.createTableIfNotExists(connectionSource, CompetitionInfo.class);
            TableUtils.createTableIfNotExists(connectionSource, Species.class);
            TableUtils.createTableIfNotExists(connectionSource, Quest.class);

        } catch (SQLException e) {
            e.printStackTrace();
        }

    }

    public boolean isTableExist(SQLiteDatabase database, String tableName) {

        boolean isExist = false;

        return isExist;

    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int oldVersion, int newVersion) {

    }
}

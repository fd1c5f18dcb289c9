package com.elvanor.rangervision.main.data.tables;

import android.content.Context;

import com.elvanor.rangervision.main.domain.helper.DatabaseHelper;
import com.elvanor.rangervision.main.domain.model.Category;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * The categories received at login, kept in the "categories" table for the category picker and
 * for reading saved sightings back with their category.
 */
public class CategoriesTable {

    /**
     * Inserts the category, or updates the row with the same id. Returns the number of rows
     * changed, or -1 when the database call throws.
     */
    public static int createOrUpdateCategory(Context context, Category category) {
        Dao.CreateOrUpdateStatus status = null;
        Dao<Category, Integer> categoryDao;
        try {
            categoryDao = DatabaseHelper.getInstance(context).getCategoryDao();
            status = categoryDao.createOrUpdate(category);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return status != null ? status.getNumLinesChanged() : -1;
    }

    /**
     * Every stored category, the ones the picker lists. Never null: empty when nothing is stored or
     * the query throws.
     */
    public static List<Category> getNewCategories(Context context) {
        List<Category> categories = new ArrayList<>();
        try {
            Dao<Category, Integer> categoryDao = DatabaseHelper.getInstance(context).getCategoryDao();
            categories = categoryDao.queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return categories;
    }
}

/*
 * Turns off the shifting mode of a BottomNavigationView by reflectively clearing the menu view's
 * private mShiftingMode flag and then calling setShiftingMode(false) on each item. Each item's
 * checked state is then set again so that it redraws in the new mode. Reflection failures are
 * logged with Timber and happen before any item is touched.
 */
package com.elvanor.rangervision.main.domain.helper;

import android.support.design.internal.BottomNavigationItemView;
import android.support.design.internal.BottomNavigationMenuView;
import android.support.design.widget.BottomNavigationView;

import java.lang.reflect.Field;

import timber.log.Timber;

public class BottomNavigationViewHelper {
    private static final String TAG = "BottomNavigationViewHel";

    public static void disableShiftMode(BottomNavigationView view) {
        // Assumes the first child is a BottomNavigationMenuView; any other child makes this cast
        // throw ClassCastException, which is not caught.
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) view.getChildAt(0);
        try {
            Field shiftingMode = menuView.getClass().getDeclaredField("mShiftingMode");
            shiftingMode.setAccessible(true);
            shiftingMode.setBoolean(menuView, false);
            shiftingMode.setAccessible(false);
            // Every child is cast to BottomNavigationItemView, so the menu view must hold only
            // item views.
            for (int i = 0; i < menuView.getChildCount(); i++) {
                BottomNavigationItemView item = (BottomNavigationItemView) menuView.getChildAt(i);
                //noinspection RestrictedApi
                item.setShiftingMode(false);
                // set once again checked value, so view will be updated

                //noinspection RestrictedApi
                item.setChecked(item.getItemData().isChecked());
            }
        } catch (NoSuchFieldException e) {
            Timber.e(e);
        } catch (IllegalAccessException e) {
            Timber.e(e);
        }
    }
}

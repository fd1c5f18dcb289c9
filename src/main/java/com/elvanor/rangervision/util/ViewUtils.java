/*
 * Reads a form built as a LinearLayout of row layouts into a label-to-value map. Each direct child
 * row is expected to hold a TextView label at index 0 and an EditText or Spinner at index 1.
 * getChildViews supplies the iteration over rows that getMap walks.
 */
package com.elvanor.rangervision.util;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Iterator;

public class ViewUtils {

    public static Iterable<View> getChildViews(final ViewGroup view) {
        return new Iterable<View>() {
            int index = -1;

            @NonNull
            @Override
            public Iterator<View> iterator() {
                // Each iterator() call returns a new iterator starting before the first child, so
                // the same Iterable can be looped more than once.
                return new Iterator<View>() {
                    int index = -1;

                    @Override
                    public boolean hasNext() {
                        // The child count is read on every call, so adding or removing children
                        // during a loop changes where it stops.
                        return index + 1 < view.getChildCount();
                    }

                    @Override
                    public View next() {
                        return view.getChildAt(++index);
                    }
                };
            }
        };
    }

    public static HashMap<String, String> getMap(LinearLayout viewList) {
        HashMap<String, String> map = new HashMap<>();
        for (View view : getChildViews(viewList)) {
            String key = null;
            String value = null;
            if (view instanceof LinearLayout) {
                LinearLayout childView = (LinearLayout) view;
                View textView = childView.getChildAt(0);
                View editText = childView.getChildAt(1);
                if (textView instanceof TextView)
                    key = ((TextView) textView).getText().toString();
                if (editText instanceof EditText)
                    value = ((EditText) editText).getText().toString();
                else if (editText instanceof Spinner) {
                    Spinner dropdown = (Spinner) editText;
                    int pos = dropdown.getSelectedItemPosition();
                    // Position 0 and the no-selection position -1 both yield an empty string
                    // rather than the item text.
                    if (pos > 0) {
                        value = dropdown.getSelectedItem().toString();
                    } else {
                        value = "";
                    }
                }
            }
            // Rows that are not LinearLayouts, or lack a TextView first child, store under a null
            // key. Later rows overwrite earlier ones with the same key, so duplicate labels keep
            // the last value. The value stays null when the second child is neither an EditText
            // nor a Spinner.
            map.put(key, value);
        }
        return map;
    }

}

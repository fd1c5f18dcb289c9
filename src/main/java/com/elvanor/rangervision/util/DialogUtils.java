/*
 * Builds and shows dialogs from a Context, and each call shows its dialog at once. Only the
 * progress dialog is handed back, because code must close it later. The alert dialogs close
 * through their own buttons.
 */
package com.elvanor.rangervision.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * The error, progress and two-button dialogs the screens show.
 */
public class DialogUtils {

    public static void showErrorDialog(Context context, String title, String message) {
        // The OK button has no listener, so pressing it only closes the dialog.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /**
     * The caller dismisses the returned dialog.
     */
    @SuppressWarnings("deprecation")
    public static Dialog showProgressDialog(Context context, String message) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        // Not cancelable, so Back or a tap outside can't close it. Only the caller's dismiss does.
        progressDialog.setCancelable(false);
        progressDialog.show();
        return progressDialog;
    }

    /**
     * A null negative text leaves the negative button out.
     */
    public static void showDialog(Context context, String title, String message,
                                  String positive, String negative,
                                  DialogInterface.OnClickListener positiveListener,
                                  DialogInterface.OnClickListener negativeListener) {
        // Either listener may be null. A button with no listener just closes the dialog when
        // pressed.
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positive, positiveListener);
        if (negative != null) {
            builder.setNegativeButton(negative, negativeListener);
        }
        builder.show();
    }
}

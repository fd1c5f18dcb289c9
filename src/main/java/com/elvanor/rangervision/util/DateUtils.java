package com.elvanor.rangervision.util;

import android.media.ExifInterface;
import android.net.Uri;

import com.elvanor.rangervision.main.domain.helper.FileUriHelper;
import com.elvanor.rangervision.main.domain.model.Sighting;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import timber.log.Timber;

/**
 * Dates as the server sends and takes them, as EXIF writes them, and as the screens show them.
 */
public class DateUtils {

    /**
     * The one format of the dates the app sends (sighting_dttm) and parses from the server.
     */
    public static final String SERVER_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    private static final String EXIF_DATE_FORMAT = "yyyy:MM:dd HH:mm:ss";
    private static final String DAY_FORMAT = "dd MMM yyyy";
    private static final String DAY_TIME_FORMAT = "dd MMM yyyy, HH:mm";

    /**
     * Reads an EXIF date; null when it is missing or not in the EXIF format.
     */
    public static Date getDateFromString(String exifDate) {
        return parse(exifDate, EXIF_DATE_FORMAT);
    }

    /**
     * The EXIF date of the image file behind the uri, or null.
     */
    public static Date getExifDate(FileUriHelper fileUriHelper, Uri uri) {
        try {
            ExifInterface exif = new ExifInterface(fileUriHelper.getRealPathFromUri(uri));
            return getDateFromString(exif.getAttribute(ExifInterface.TAG_DATETIME));
        } catch (IOException e) {
            Timber.e(e);
            return null;
        }
    }

    /**
     * A sighting can't be dated in the future.
     */
    public static boolean isSightingDateValid(Date date) {
        return !date.after(new Date());
    }

    public static String convertDateToString(Date date) {
        return new SimpleDateFormat(SERVER_DATE_FORMAT, Locale.US).format(date);
    }

    /**
     * "01 Dec 2026 - 31 Dec 2026" from two server dates; null when either can't be read.
     */
    public static String getDatePeriod(String start, String end) {
        String from = reformat(start, DAY_FORMAT);
        String to = reformat(end, DAY_FORMAT);
        return from == null || to == null ? null : from + " - " + to;
    }

    public static String parseSightingDetailsDate(String date) {
        return reformat(date, DAY_TIME_FORMAT);
    }

    /**
     * A server sighting shows its own date; one saved on the phone shows when it was saved.
     */
    public static String parseSightingListDate(Sighting sighting) {
        if (sighting.getDate() != null) {
            return reformat(sighting.getDate(), DAY_TIME_FORMAT);
        }
        Date saved = sighting.getSubmitSightingDate();
        return saved == null ? null : new SimpleDateFormat(DAY_TIME_FORMAT, Locale.US).format(saved);
    }

    public static String parseLabResultDate(String date) {
        return reformat(date, DAY_TIME_FORMAT);
    }

    private static String reformat(String serverDate, String format) {
        Date date = parse(serverDate, SERVER_DATE_FORMAT);
        return date == null ? null : new SimpleDateFormat(format, Locale.US).format(date);
    }

    private static Date parse(String date, String format) {
        if (date == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(format, Locale.US).parse(date);
        } catch (ParseException e) {
            Timber.e(e);
            return null;
        }
    }
}

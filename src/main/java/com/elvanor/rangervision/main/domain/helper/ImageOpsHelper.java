package com.elvanor.rangervision.main.domain.helper;

import android.content.Context;

import com.elvanor.rangervision.main.data.di.qualifier.ApplicationContext;

import javax.inject.Inject;

/**
 * Image helper held by NewSightingSubmissionManager; built by AppModule with the application
 * context and the FileUriHelper.
 */
public class ImageOpsHelper {

    private Context context;
    private FileUriHelper fileUriHelper;

    @Inject
    public ImageOpsHelper(@ApplicationContext Context context, FileUriHelper fileUriHelper) {
        this.context = context;
        this.fileUriHelper = fileUriHelper;
    }
}

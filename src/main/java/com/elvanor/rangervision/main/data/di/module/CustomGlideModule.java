package com.elvanor.rangervision.main.data.di.module;

import com.bumptech.glide.module.AppGlideModule;

/**
 * Overrides nothing, so Glide keeps its default options.
 */
public final class CustomGlideModule extends AppGlideModule {
}

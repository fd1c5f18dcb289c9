/*
 * Empty AppGlideModule marked @GlideModule, leaving Glide on its default settings.
 */
package com.elvanor.rangervision.main.data.di.module;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public final class CustomGlideModule extends AppGlideModule {
}

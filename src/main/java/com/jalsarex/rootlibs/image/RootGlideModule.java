/*
 * Annotated AppGlideModule with no custom options; its only override turns off manifest module
 * scanning.
 */
package com.jalsarex.rootlibs.image;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * Glide的注解处理器据此在本包生成 GlideApp
 */
@GlideModule
public final class RootGlideModule extends AppGlideModule {

    /**
     * 不读取清单中的旧式GlideModule
     */
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}

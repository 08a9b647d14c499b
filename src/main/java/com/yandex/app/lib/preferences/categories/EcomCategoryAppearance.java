/*
 * Supplies the title, key resource and visibility of the e-commerce settings category, reading
 * text from the given Resources and visibility from two feature flags. The same object also acts
 * as a Glide model-loader factory, building resource loaders over those Resources.
 */
package com.yandex.app.lib.preferences.categories;

import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.net.Uri;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.ResourceLoader;
import com.yandex.browser.config.Features;
import com.yandex.yazeka.R;

public final class EcomCategoryAppearance implements ModelLoaderFactory, CategoryAppearance {
    public final Resources resources;

    public EcomCategoryAppearance(Resources resources) {
        this.resources = resources;
    }

    @Override // com.yandex.app.lib.preferences.categories.CategoryAppearance
    public String getTitle() {
        return this.resources.getString(R.string.bro_settings_ecom_category_title);
    }

    @Override // com.yandex.app.lib.preferences.categories.CategoryAppearance
    public int getKeyRes() {
        return R.string.app_category_key_ecom;
    }

    @Override // com.yandex.app.lib.preferences.categories.CategoryAppearance
    public boolean isVisible() {
        // Visible when either flag is on. For example, ECOM_BROWSER off and ECOM_REVIEWS on still
        // gives true, and only both off gives false.
        if (Features.ECOM_BROWSER.isEnabled() || Features.ECOM_REVIEWS.isEnabled()) {
            return true;
        }
        return false;
    }

    @Override // com.bumptech.glide.load.model.ModelLoaderFactory
    public ModelLoader build(MultiModelLoaderFactory multiFactory) {
        // Each build call makes a new ResourceLoader. It is given the Uri-to-AssetFileDescriptor
        // loader that multiFactory supplies.
        return new ResourceLoader(this.resources, multiFactory.build(Uri.class, AssetFileDescriptor.class));
    }

    /**
     * Nothing to release here, since build keeps no reference to the loaders it returns.
     */
    @Override // com.bumptech.glide.load.model.ModelLoaderFactory
    public void teardown() {
    }
}

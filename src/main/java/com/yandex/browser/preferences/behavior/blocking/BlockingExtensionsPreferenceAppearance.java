/*
 * Supplies the texts and visibility of the content-filter entry from string resources and the
 * enabled external provider. The entry is visible only when an ExternalProvidersHelper instance
 * was available at construction. Its value is the enabled provider's title, and its summary is
 * empty when a provider is enabled and a "disabled" message otherwise. isLocked, addObserver and
 * removeObserver only dereference the corporate-policy helper, so the entry is never reported as
 * locked and no observer is kept.
 */
package com.yandex.browser.preferences.behavior.blocking;

import android.content.res.Resources;
import android.text.TextUtils;

import com.evraro.cookies.PropertyKt;
import com.yandex.android.websearch.net.HttpHeaders$Mutable;
import com.yandex.app.lib.preferences.behavior.PreferenceAppearance;
import com.yandex.browser.subresourcefilter.ExternalProvidersHelper;
import com.yandex.yazeka.R;

public final class BlockingExtensionsPreferenceAppearance implements PreferenceAppearance {
    public final Resources mResources;
    /**
     * Fetched once, when the object is created. A null instance hides the entry and makes getValue
     * return "" and getSummary return the disabled text.
     */
    public final ExternalProvidersHelper mExternalProvidersHelper = ExternalProvidersHelper.getInstance();
    public final HttpHeaders$Mutable mCorporatePoliciesApiFacadeHelper;

    public BlockingExtensionsPreferenceAppearance(Resources resources, HttpHeaders$Mutable corporatePoliciesApiFacadeHelper) {
        this.mResources = resources;
        this.mCorporatePoliciesApiFacadeHelper = corporatePoliciesApiFacadeHelper;
    }

    @Override
    public void addObserver(Runnable observer) {
        // The runnable is not stored, so this appearance never notifies anyone of changes.
        this.mCorporatePoliciesApiFacadeHelper.getClass();
    }

    @Override
    public void removeObserver(Runnable observer) {
        this.mCorporatePoliciesApiFacadeHelper.getClass();
    }

    @Override
    public String getContentDescription() {
        return this.mResources.getString(R.string.descr_title_content_filter_setting_v2);
    }

    @Override
    public int getKeyRes() {
        return R.string.app_preference_key_blocking_extensions;
    }

    @Override
    public String getSummary() {
        boolean hasTitle;
        // The result of isLocked is discarded. The admin message replaces the summary only when
        // shouldReplaceSummaryIfLocked(false) returns true.
        isLocked();
        if (PropertyKt.shouldReplaceSummaryIfLocked(false)) {
            return this.mResources.getString(R.string.bro_controlled_by_admin_message);
        }
        ExternalProvidersHelper externalProvidersHelper = this.mExternalProvidersHelper;
        String enabledProviderTitle = null;
        if (externalProvidersHelper != null) {
            String title = externalProvidersHelper.getEnabledProviderTitle();
            // TextUtils.isEmpty treats both null and "" as empty, so an empty title counts the
            // same as having no enabled provider.
            hasTitle = true ^ TextUtils.isEmpty(title);
            if (hasTitle) {
                enabledProviderTitle = title;
            }
        }
        // Example: if a provider with a non-empty title is enabled, the summary is "" and getValue
        // returns that title. If none is enabled, the summary is the disabled text and getValue
        // returns "".
        if (enabledProviderTitle != null) {
            return "";
        }
        return this.mResources.getString(R.string.bro_settings_content_filter_additional_info_disabled);
    }

    @Override
    public String getTitle() {
        return this.mResources.getString(R.string.bro_settings_content_filter_title_v2);
    }

    @Override
    public String getValue() {
        boolean hasTitle;
        ExternalProvidersHelper externalProvidersHelper = this.mExternalProvidersHelper;
        String enabledProviderTitle = null;
        if (externalProvidersHelper != null) {
            String title = externalProvidersHelper.getEnabledProviderTitle();
            hasTitle = true ^ TextUtils.isEmpty(title);
            if (hasTitle) {
                enabledProviderTitle = title;
            }
        }
        if (enabledProviderTitle != null) {
            return enabledProviderTitle;
        }
        return "";
    }

    @Override
    public boolean isLocked() {
        this.mCorporatePoliciesApiFacadeHelper.getClass();
        return false;
    }

    @Override
    public boolean isVisible() {
        // True exactly when the helper singleton was non-null at construction. The visibility
        // never changes afterwards.
        return this.mExternalProvidersHelper != null;
    }
}

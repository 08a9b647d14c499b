/*
 * Wraps one rules provider as a switch row whose title is the provider's label and whose checked
 * state is read live from ExternalProvidersHelper. It has no summary.
 */
package com.yandex.browser.preferences.externalblockers;

import com.yandex.browser.preferences.dynamic.BooleanPreferenceItem;
import com.yandex.browser.subresourcefilter.ExternalProvidersHelper;
import com.yandex.browser.subresourcefilter.RulesProviderInfo;

public final class RulesProviderPreferenceItem implements BooleanPreferenceItem {

    public final RulesProviderInfo mProviderInfo;
    public final ExternalProvidersHelper mFilterPlatform;

    public RulesProviderPreferenceItem(final ExternalProvidersHelper externalProvidersHelper,
                                        final RulesProviderInfo provider) {
        mProviderInfo = provider;
        mFilterPlatform = externalProvidersHelper;
    }

    @Override
    public final boolean getChecked() {
        // Queried on every call rather than cached, so the row follows changes made through other
        // rows.
        return mFilterPlatform.isProviderEnabled(mProviderInfo);
    }

    @Override
    public final String getSummary() {
        return null;
    }

    @Override
    public final String getTitle() {
        return mProviderInfo.label;
    }

    @Override
    public final void setChecked(final boolean value) {
        // Only enabling is forwarded; unchecking leaves the provider unchanged, so the row stays
        // checked on the next getChecked.
        if (value) {
            mFilterPlatform.setProviderEnabled(mProviderInfo);
        }
    }
}

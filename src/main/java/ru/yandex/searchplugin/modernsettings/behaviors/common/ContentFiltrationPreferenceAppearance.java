/*
 * Describes the content filtration list setting: its key and title are fixed resources, and its
 * visibility depends on an optional kids-mode facade.
 */
package ru.yandex.searchplugin.modernsettings.behaviors.common;

import android.content.res.Resources;

import com.yandex.app.lib.preferences.behavior.ListPreferenceAppearance;
import com.yandex.browser.kidsmode.KidsModeFacade;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

public final class ContentFiltrationPreferenceAppearance implements ListPreferenceAppearance {
    public final Resources mResources;
    public final Optional<KidsModeFacade> mKidsModeFacade;

    public ContentFiltrationPreferenceAppearance(Resources resources, Optional<KidsModeFacade> optional) {
        this.mResources = resources;
        this.mKidsModeFacade = optional;
    }

    @Override
    public final int getKeyRes() {
        return R.string.settings_key_content_filtration;
    }

    @Override
    public final String getTitle() {
        return this.mResources.getString(R.string.settings_key_content_filtration_title);
    }

    @Override
    public final boolean isVisible() {
        // Visible when no facade is bound, or when a bound facade reports the preference as not
        // blocked; e.g. a present, blocked facade gives false, and an absent one gives true.
        return !this.mKidsModeFacade.isPresent() || !((KidsModeFacade)this.mKidsModeFacade.get()).isContentFilterPreferenceBlocked();
    }
}

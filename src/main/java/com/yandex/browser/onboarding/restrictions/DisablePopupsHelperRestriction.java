/*
 * A show restriction that mirrors the _isDisabled flag of DisablePopupsHelper. The flag is read
 * fresh on each isActive call, so the restriction is active exactly while it is true.
 */
package com.yandex.browser.onboarding.restrictions;

import com.yandex.onboarding.ShowRestriction;

import ru.yandex.searchplugin.onboarding.DisablePopupsHelper;

public final class DisablePopupsHelperRestriction extends ShowRestriction {
    public final DisablePopupsHelper disablePopupsHelper;

    public DisablePopupsHelperRestriction(DisablePopupsHelper disablePopupsHelper) {
        super("DisablePopupsHelperRestriction");
        this.disablePopupsHelper = disablePopupsHelper;
    }

    @Override // com.yandex.onboarding.ShowRestriction
    public final boolean isActive() {
        return this.disablePopupsHelper._isDisabled;
    }
}

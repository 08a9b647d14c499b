package com.yandex.app.lib.preferences;

/**
 * What a settings fragment's {@link MainSettingsListFragment#fragmentController} gives: the
 * preference categories to init and the scroll target read on resume. It was kind 3 of the merged
 * com.yandex.alice.storage.DialogCache, whose general constructor stored the two values.
 */
public final class MainSettingsListFragment$Controller {
    public final Object categories;
    public final Object scrollTarget;

    public MainSettingsListFragment$Controller(Object categories, Object scrollTarget) {
        this.categories = categories;
        this.scrollTarget = scrollTarget;
    }
}

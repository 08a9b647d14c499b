/*
 * Holds the state for the add-shortcut screen: the activity, feature config and UI data passed in,
 * plus two observable channels created empty at construction. One is a SingleEventLiveData for the
 * event of opening the add-shortcut dialog, and the other is a MutableLiveData for closing the
 * view. Neither holds a value until something posts to it.
 */
package ru.yandex.searchplugin.shortcuts.ui;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import ru.yandex.searchplugin.shortcuts.experiment.AppShortcutsFeatureConfigImpl;
import ru.yandex.searchplugin.shortcuts.ui.entity.AppShortcutUiData;
import ru.yandex.searchplugin.utils.lifecycle.SingleEventLiveData;

public final class AddAppShortcutViewModel extends ViewModel {
    public final AddAppShortcutActivity context;
    public final AppShortcutsFeatureConfigImpl appShortcutsFeatureConfig;
    public final AppShortcutUiData appShortcutUiData;
    public final SingleEventLiveData openApplicationAddAppShortcutDialogLiveData;
    public final MutableLiveData closeViewLiveData;

    public AddAppShortcutViewModel(AddAppShortcutActivity context, AppShortcutsFeatureConfigImpl appShortcutsFeatureConfig, AppShortcutUiData appShortcutUiData) {
        this.context = context;
        this.appShortcutsFeatureConfig = appShortcutsFeatureConfig;
        this.appShortcutUiData = appShortcutUiData;
        // A SingleEventLiveData is used here, while the close channel is a plain MutableLiveData.
        this.openApplicationAddAppShortcutDialogLiveData = new SingleEventLiveData();
        this.closeViewLiveData = new MutableLiveData();
    }
}

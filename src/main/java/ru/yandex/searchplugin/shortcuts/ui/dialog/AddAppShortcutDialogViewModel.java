/*
 * Holds a Context and two MutableLiveData channels, one for the shortcut model and one for closing
 * the view, both created empty with the instance.
 */
package ru.yandex.searchplugin.shortcuts.ui.dialog;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class AddAppShortcutDialogViewModel extends ViewModel {
    public final Context context;
    public final MutableLiveData shortcutModelLiveData = new MutableLiveData();
    public final MutableLiveData closeViewLiveData = new MutableLiveData();

    public AddAppShortcutDialogViewModel(Context context) {
        this.context = context;
    }
}

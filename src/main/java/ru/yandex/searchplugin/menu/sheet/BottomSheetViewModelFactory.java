/*
 * Supplies view models to ViewModelProvider according to an integer fixed at construction, not
 * according to the class requested.
 */
package ru.yandex.searchplugin.menu.sheet;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import ru.yandex.searchplugin.shortcuts.ui.dialog.AddAppShortcutDialogViewModel;

public final class BottomSheetViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final Object bottomSheetModel;
    public final int classId;

    public BottomSheetViewModelFactory(Object bottomSheetModelProvider, int classId) {
        this.classId = classId;
        this.bottomSheetModel = bottomSheetModelProvider;
    }

    @Override // androidx.lifecycle.ViewModelProvider.NewInstanceFactory
    public final ViewModel create(Class cls) {
        switch (this.classId) {
            case 0:
                return new BottomSheetViewModel((BottomSheetModel) bottomSheetModel);
            default:
                return new AddAppShortcutDialogViewModel((Context) bottomSheetModel);
        }
    }
}

/*
 * Exposes one LiveData carrying plus info for the bottom sheet, kept in a ViewModel.
 */
package ru.yandex.searchplugin.menu.sheet.plus;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class BottomSheetPlusViewModel extends ViewModel {

    public final MutableLiveData plusInfoLiveData = new MutableLiveData();
}

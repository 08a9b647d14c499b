/*
 * Exposes one LiveData holding account data for the bottom sheet, kept in an Android ViewModel.
 */
package ru.yandex.searchplugin.menu.sheet.account;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class BottomSheetAccountViewModel extends ViewModel {

    public final MutableLiveData accountLiveData = new MutableLiveData();
}

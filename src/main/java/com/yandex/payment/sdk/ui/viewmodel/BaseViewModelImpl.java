package com.yandex.payment.sdk.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.yandex.payment.sdk.ui.NavigationResult;
import com.yandex.xplat.payment.sdk.ExtendedEventReporter;

/**
 * The activity-wide view model of the payment screens: it holds the event reporter and drives the
 * exit sheet through {@link #navigationLiveData}.
 */
public class BaseViewModelImpl extends ViewModel {

    public final ExtendedEventReporter eventReporter;

    public final MutableLiveData<NavigationResult> navigationLiveData = new MutableLiveData<>();

    public BaseViewModelImpl(ExtendedEventReporter eventReporter) {
        this.eventReporter = eventReporter;
    }

    public final ExtendedEventReporter getEventReporter() {
        return eventReporter;
    }

    public void showConfirmDialog() {
        navigationLiveData.setValue(NavigationResult.HideSheet.SHOW_SHEET);
    }

    public void hideConfirmDialog() {
        navigationLiveData.setValue(NavigationResult.HideSheet.HIDE_SHEET);
    }

    /** The user confirmed leaving: the activity plays its exit transition and closes. */
    public void onConfirmExitClick() {
        navigationLiveData.setValue(NavigationResult.HideSheet.EXIT_TRANSITION);
    }

    /** Back hides a shown exit sheet, and otherwise asks for confirmation. */
    public void onBackPressed() {
        if (navigationLiveData.getValue() == NavigationResult.HideSheet.SHOW_SHEET) {
            hideConfirmDialog();
        } else {
            showConfirmDialog();
        }
    }
}

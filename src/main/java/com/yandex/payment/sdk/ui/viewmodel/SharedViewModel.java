/*
 * A view model that adds nothing to its base class beyond passing the reporter on.
 */
package com.yandex.payment.sdk.ui.viewmodel;

import com.yandex.xplat.payment.sdk.ExtendedEventReporter;

public final class SharedViewModel extends BaseViewModelImpl {

    public SharedViewModel(ExtendedEventReporter eventReporter) {
        super(eventReporter);
    }
}

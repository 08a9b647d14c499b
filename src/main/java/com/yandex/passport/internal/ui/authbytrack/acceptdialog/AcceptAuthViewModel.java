/*
 * Carries two one-shot events that tell observers whether the user accepted or declined the
 * authorization dialog.
 */
package com.yandex.passport.internal.ui.authbytrack.acceptdialog;

import ru.yandex.searchplugin.utils.lifecycle.SingleEventLiveData;


import com.yandex.passport.internal.ui.base.BaseViewModel;

public final class AcceptAuthViewModel extends BaseViewModel {
    public final SingleEventLiveData authAcceptEvent = new SingleEventLiveData();
    public final SingleEventLiveData authDeclineEvent = new SingleEventLiveData();
}

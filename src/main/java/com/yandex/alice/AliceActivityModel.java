/*
 * A view model holding two component references, which, as a ViewModel, survive activity
 * configuration changes; both are null until assigned.
 */
package com.yandex.alice;

import androidx.lifecycle.ViewModel;

import ru.yandex.searchplugin.dialog.dagger.Yatagan$AliceApplicationComponent$InternalAliceActivityComponentImpl;

public final class AliceActivityModel extends ViewModel {
    public Yatagan$AliceApplicationComponent$InternalAliceActivityComponentImpl _aliceComponent;
    public Yatagan$AliceApplicationComponent$InternalAliceActivityComponentImpl _component;

    public AliceActivityModel() {
    }
}

package com.yandex.browser.profile.login.impl.internal.screen.viewmodel.common.report;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ViewModel;

/**
 * The login screen's report model: the screen's lifecycle is observed through it while the screen
 * is shown.
 */
public abstract class ProfileLoginLifecycleReportViewModel extends ViewModel implements LifecycleObserver {
}

/*
 * Singleton FlowCollector that copies each emitted profile state string into the "main" reporter's
 * "profile state" environment value.
 */
package com.yandex.browser.profile.login.impl.internal.logger;

import com.yandex.report.AbstractReporter;
import com.yandex.report.ReportManager;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class ProfileStateEnvironmentCollector implements FlowCollector {
    public static final ProfileStateEnvironmentCollector INSTANCE = new ProfileStateEnvironmentCollector();

    @Override
    public Object emit(Object value, Continuation continuation) {
        // A non-String emission fails this cast. The method never suspends and returns Unit
        // directly.
        String profileState = (String) value;
        AbstractReporter reporter = ReportManager.getReporter("main");
        reporter.setEnvironmentValue("profile state", profileState);
        return Unit.INSTANCE;
    }
}

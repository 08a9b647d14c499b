/*
 * Holds the activity, TimeTracker, LoginProperties and ProgressPropertiesImpl passed to its
 * constructor in public final fields. BouncerActivityModule_GetActivityFactory reads these fields
 * on each request, so every caller gets these same stored instances.
 */
package com.yandex.passport.internal.ui.bouncer;

import com.yandex.passport.internal.properties.LoginProperties;
import com.yandex.passport.internal.properties.ProgressPropertiesImpl;
import com.yandex.passport.internal.report.TimeTracker;

public final class BouncerActivityModule {

    public final BouncerActivity bouncerActivity;

    public final TimeTracker timeTracker;

    public final LoginProperties loginProperties;

    public final ProgressPropertiesImpl progressProperties;

    public BouncerActivityModule(BouncerActivity bouncerActivity, TimeTracker timeTracker, LoginProperties loginProperties, ProgressPropertiesImpl progressProperties) {
        this.bouncerActivity = bouncerActivity;
        this.timeTracker = timeTracker;
        this.loginProperties = loginProperties;
        this.progressProperties = progressProperties;
    }

}

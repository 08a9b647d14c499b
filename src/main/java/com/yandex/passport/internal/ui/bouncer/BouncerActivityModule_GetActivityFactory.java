/*
 * Factory that hands back one of the values stored in a BouncerActivityModule, chosen by the
 * classId fixed at construction.
 */
package com.yandex.passport.internal.ui.bouncer;

import com.yandex.chatlist.UtilsKt;
import com.yandex.passport.internal.properties.LoginProperties;
import com.yandex.passport.internal.properties.ProgressPropertiesImpl;
import com.yandex.passport.internal.report.TimeTracker;

import dagger.internal.Factory;

public final class BouncerActivityModule_GetActivityFactory implements Factory {

    public final BouncerActivityModule module;
    /**
     * Set once in the constructor; it alone decides which module field get returns.
     */
    public final int classId;

    public BouncerActivityModule_GetActivityFactory(BouncerActivityModule instance, int i) {
        this.classId = i;
        this.module = instance;
    }

    /**
     * Each call reads the module field again and returns the stored object, never a new one.
     * classId 0, 1 and 2 all yield the same bouncerActivity, 3 yields loginProperties and 4 yields
     * progressProperties. Any other value, such as 5 or -1, falls to default and yields
     * timeTracker. Only the last two values pass through checkNotNullFromProvides.
     */
    @Override
    public final Object get() {
        switch (this.classId) {
            case 0:
                BouncerActivityModule bouncerActivityModule = module;
                BouncerActivity bouncerActivity = bouncerActivityModule.bouncerActivity;
                return bouncerActivity;
            case 1:
                BouncerActivityModule bouncerActivityModule2 = module;
                BouncerActivity bouncerActivity2 = bouncerActivityModule2.bouncerActivity;
                return bouncerActivity2;
            case 2:
                BouncerActivityModule bouncerActivityModule3 = module;
                BouncerActivity bouncerActivity3 = bouncerActivityModule3.bouncerActivity;
                return bouncerActivity3;
            case 3:
                BouncerActivityModule bouncerActivityModule4 = module;
                LoginProperties loginProperties = bouncerActivityModule4.loginProperties;
                return loginProperties;
            case 4:
                BouncerActivityModule bouncerActivityModule5 = module;
                ProgressPropertiesImpl progressProperties = bouncerActivityModule5.progressProperties;
                UtilsKt.checkNotNullFromProvides(progressProperties);
                return progressProperties;
            default:
                BouncerActivityModule bouncerActivityModule6 = module;
                TimeTracker timeTracker = bouncerActivityModule6.timeTracker;
                UtilsKt.checkNotNullFromProvides(timeTracker);
                return timeTracker;
        }
    }
}

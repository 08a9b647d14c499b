/*
 * Dagger factory that hands out values stored on a UserMenuActivityModule. One class serves three
 * bindings, chosen by $r8$classId. Id 0 returns the activity, id 1 returns the progress
 * properties, and any other id returns the UserMenuProperties.
 */
package com.yandex.passport.internal.ui.sloth.menu;

import com.yandex.chatlist.UtilsKt;
import com.yandex.passport.internal.properties.ProgressPropertiesImpl;
import com.yandex.passport.internal.properties.UserMenuProperties;

import dagger.internal.Factory;

public final class UserMenuActivityModule_GetActivityFactory implements Factory {
    public final int $r8$classId;
    public final UserMenuActivityModule module;

    public UserMenuActivityModule_GetActivityFactory(UserMenuActivityModule userMenuActivityModule, int i) {
        this.$r8$classId = i;
        this.module = userMenuActivityModule;
    }

    public final Object get() {
        switch (this.$r8$classId) {
            case 0:
                return this.module.userMenuActivity;
            case 1:
                // The two property bindings go through checkNotNullFromProvides before they are
                // returned; the activity binding at id 0 does not.
                ProgressPropertiesImpl progressPropertiesImpl = this.module.progressProperties;
                UtilsKt.checkNotNullFromProvides(progressPropertiesImpl);
                return progressPropertiesImpl;
            default:
                UserMenuProperties userMenuProperties = this.module.properties;
                UtilsKt.checkNotNullFromProvides(userMenuProperties);
                return userMenuProperties;
        }
    }
}

/*
 * One provider class serves two values from the module, picked by the id fixed at construction.
 */
package com.yandex.passport.internal.ui.challenge.changecurrent;

import com.yandex.chatlist.UtilsKt;
import com.yandex.passport.internal.properties.ProgressPropertiesImpl;
import com.yandex.passport.internal.properties.SetCurrentAccountPropertiesImpl;

import dagger.internal.Factory;

public final class SetCurrentAccountActivityModule_GetPropertiesFactory implements Factory {
    /**
     * 0 selects the properties; any other value selects the progress properties.
     */
    public final /* synthetic */ int $r8$classId;
    public final SetCurrentAccountActivityModule module;

    public /* synthetic */ SetCurrentAccountActivityModule_GetPropertiesFactory(SetCurrentAccountActivityModule setCurrentAccountActivityModule, int i) {
        this.$r8$classId = i;
        this.module = setCurrentAccountActivityModule;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        SetCurrentAccountActivityModule setCurrentAccountActivityModule = this.module;
        // Each call reads the module field again, and the value passes through
        // checkNotNullFromProvides before it is returned.
        switch (this.$r8$classId) {
            case 0:
                SetCurrentAccountPropertiesImpl properties = setCurrentAccountActivityModule.properties;
                UtilsKt.checkNotNullFromProvides(properties);
                return properties;
            // For example, an id of 1 reaches this branch and returns progressProperties.
            default:
                ProgressPropertiesImpl progressProperties = setCurrentAccountActivityModule.progressProperties;
                UtilsKt.checkNotNullFromProvides(progressProperties);
                return progressProperties;
        }
    }
}

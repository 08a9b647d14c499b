/*
 * Provider over the two DeleteForeverActivityModule fields. Selector 0 returns the delete-account
 * properties, and any other selector returns their progress properties. Each get reads the field
 * from the module again and passes it through checkNotNullFromProvides before returning it.
 */
package com.yandex.passport.internal.ui.challenge.delete;

import com.yandex.chatlist.UtilsKt;
import com.yandex.passport.internal.properties.PassportDeleteAccountPropertiesImpl;
import com.yandex.passport.internal.properties.ProgressPropertiesImpl;

import dagger.internal.Factory;

public final class DeleteForeverActivityModule_GetPropertiesFactory implements Factory {
    /**
     * Fixed at construction, so one instance always serves the same one of the two fields.
     */
    public final /* synthetic */ int $r8$classId;
    public final DeleteForeverActivityModule module;

    public /* synthetic */ DeleteForeverActivityModule_GetPropertiesFactory(DeleteForeverActivityModule deleteForeverActivityModule, int i) {
        this.$r8$classId = i;
        this.module = deleteForeverActivityModule;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        switch (this.$r8$classId) {
            case 0: {
                PassportDeleteAccountPropertiesImpl properties = this.module.properties;
                UtilsKt.checkNotNullFromProvides(properties);
                return properties;
            }
            default: {
                ProgressPropertiesImpl progressProperties = this.module.progressProperties;
                UtilsKt.checkNotNullFromProvides(progressProperties);
                return progressProperties;
            }
        }
    }
}

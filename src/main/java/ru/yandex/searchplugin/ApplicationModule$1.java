/*
 * Carries the ClidManagerWrapper passed at construction in one final field.
 */
package ru.yandex.searchplugin;

import ru.yandex.common.clid.ClidManagerWrapper;

public final class ApplicationModule$1 {
    public final ClidManagerWrapper val$clidManagerWrapper;

    public ApplicationModule$1(ClidManagerWrapper clidManagerWrapper) {
        this.val$clidManagerWrapper = clidManagerWrapper;
    }
}

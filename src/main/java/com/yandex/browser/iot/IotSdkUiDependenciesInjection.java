/*
 * Satisfies the before-fragments-restored hook with a no-op, so nothing runs at that point.
 */
package com.yandex.browser.iot;

import com.yandex.browser.di.BeforeFragmentsRestoredDelegate;

public final class IotSdkUiDependenciesInjection implements BeforeFragmentsRestoredDelegate {

    @Override
    public final void onCreateBeforeFragmentsRestored() {
        /*
         * Intentional left empty.
         */
    }
}

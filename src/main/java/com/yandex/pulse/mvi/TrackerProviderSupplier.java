/*
 * Supplier whose kind field picks what get_2 builds. Kind 1 gives a JsSerializers wrapping a
 * kind-6 supplier for the same tracker; every other kind gives a PopupReset wrapping a kind-3
 * supplier. The tracker constructor creates kinds 1 and 2.
 */
package com.yandex.pulse.mvi;

import com.yandex.iot.js.JsSerializers;
import com.yandex.onboarding.PopupReset;
import com.yandex.pulse.mvi.utils.Supplier;

public final class TrackerProviderSupplier implements Supplier {
    public final int kind;
    public final MobileVelocityIndexScreenSpecificTracker tracker;

    public TrackerProviderSupplier(MobileVelocityIndexScreenSpecificTracker tracker, int kind) {
        this.kind = kind;
        this.tracker = tracker;
    }

    @Override
    public Object get_2() {
        switch (this.kind) {
            case 1:
                return new JsSerializers(new TrackerProviderSupplier(this.tracker, 6));
            default:
                // Kinds 0, 2, 3 and 6 all reach this branch.
                return new PopupReset(new TrackerProviderSupplier(this.tracker, 3));
        }
    }
}

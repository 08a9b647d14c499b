/*
 * Device id listener for a waiting caller. On a device id change it publishes the value into the
 * shared reference and releases the latch. It then removes itself from the device id provider held
 * in omnibox.states.
 */
package ru.yandex.searchplugin.startup;

import com.yandex.browser.id.DeviceIdProvider;
import com.yandex.browser.id.DeviceIdProvider$DeviceIdListener;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import ru.yandex.searchplugin.portal.api2.DivBenderOmnibox;

public final class IdentityDelegateImpl$getIdentity$2 implements DeviceIdProvider$DeviceIdListener {
    public final AtomicReference deviceIdReference;
    public final CountDownLatch latch;
    public final DivBenderOmnibox omnibox;

    public IdentityDelegateImpl$getIdentity$2(final AtomicReference atomicReference, final CountDownLatch countDownLatch, final DivBenderOmnibox omnibox) {
        this.deviceIdReference = atomicReference;
        this.latch = countDownLatch;
        this.omnibox = omnibox;
    }

    @Override
    public final void onDeviceIdChanged(final String s) {
        // Setting the value before the count-down lets a thread that returns from await see it.
        this.deviceIdReference.set(s);
        this.latch.countDown();
        ((DeviceIdProvider)this.omnibox.states).removeDeviceIdListener(this);
    }
}

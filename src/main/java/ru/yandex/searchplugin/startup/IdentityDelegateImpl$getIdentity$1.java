/*
 * UUID listener for a waiting caller. On a UUID change it publishes the value into the shared
 * reference and releases the latch. It then unregisters itself from the UUID provider held in
 * omnibox.data.
 */
package ru.yandex.searchplugin.startup;

import com.yandex.browser.id.UuidProvider;
import com.yandex.browser.id.UuidProvider$OnUuidChangedListener;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import ru.yandex.searchplugin.portal.api2.DivBenderOmnibox;

public final class IdentityDelegateImpl$getIdentity$1 implements UuidProvider$OnUuidChangedListener {
    public final AtomicReference uuidReference;
    public final CountDownLatch latch;
    public final DivBenderOmnibox omnibox;

    public IdentityDelegateImpl$getIdentity$1(final AtomicReference atomicReference, final CountDownLatch countDownLatch, final DivBenderOmnibox omnibox) {
        this.uuidReference = atomicReference;
        this.latch = countDownLatch;
        this.omnibox = omnibox;
    }

    @Override
    public final void onUUIDChanged(final String s) {
        // The value is set before the count-down, so a thread released from await reads it from
        // the reference.
        this.uuidReference.set(s);
        this.latch.countDown();
        ((UuidProvider)this.omnibox.data).unregisterOnUuidChangedListener(this);
    }
}

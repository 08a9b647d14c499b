/*
 * Sets up the SpeechKit singleton once. It passes in the API key from resources and takes the uuid
 * and device id from the identity provider. If the uuid or device id providers have no value yet,
 * one-shot listeners are registered. Each listener pushes the first value reported into SpeechKit
 * and then unregisters itself.
 */
package com.yandex.alice;

import android.content.Context;

import com.yandex.alicekit.core.IdentityProvider;
import com.yandex.browser.id.DeviceIdProvider;
import com.yandex.browser.id.UuidProvider;
import com.yandex.browser.id.UuidProvider$OnUuidChangedListener;
import com.yandex.browser.id.DeviceIdProvider$DeviceIdListener;
import com.yandex.yazeka.R;

import ru.yandex.speechkit.BaseSpeechKit;
import ru.yandex.speechkit.SpeechKit;

public final class SpeechKitInitializerImpl
    implements SpeechKitInitializer {

    public final Context context;
    public final DeviceIdProvider deviceIdProvider;

    public final IdentityProvider nonEmptyIdentityProvider;

    public final UuidProvider uuidProvider;
    /**
     * Marked volatile so that a flag set on one thread is seen by later callers on other threads.
     */
    public volatile boolean isInitialized;

    public SpeechKitInitializerImpl(final Context context,
                                    final IdentityProvider nonEmptyIdentityProvider,
                                    final UuidProvider uuidProvider,
                                    final DeviceIdProvider deviceIdProvider) {
        this.context = context;
        this.nonEmptyIdentityProvider = nonEmptyIdentityProvider;
        this.uuidProvider = uuidProvider;
        this.deviceIdProvider = deviceIdProvider;
    }

    @Override
    public void initialize() {
        if (!this.isInitialized) {
            // The flag is set before the work starts, so a repeat call returns at once even if the
            // setup below throws.
            this.isInitialized = true;
            final BaseSpeechKit speechKit = SpeechKit.getInstance();
            Context context = this.context;
            speechKit.init(context, context.getString(R.string.speechkit_api_key));
            final DeviceIdProvider deviceIdProvider = this.deviceIdProvider;
            final UuidProvider uuidProvider = this.uuidProvider;
            final SpeechKit speechKit2 = SpeechKit.getInstance();
            final IdentityProvider nonEmptyIdentityProvider = this.nonEmptyIdentityProvider;
            // These ids come from the identity provider. The listeners below can later replace
            // them with values from the uuid and device id providers.
            speechKit2.setUuid(nonEmptyIdentityProvider.getUuid());
            speechKit2.setDeviceId(nonEmptyIdentityProvider.getDeviceId());

            // A listener is only needed while the provider has no uuid. Removing it inside the
            // callback means only the first reported uuid reaches SpeechKit.
            if (uuidProvider.getUuid() == null) {
                uuidProvider.registerOnUuidChangedListener(new UuidProvider$OnUuidChangedListener() {
                    @Override
                    public void onUUIDChanged(String uuid) {
                        speechKit2.setUuid(uuid);
                        uuidProvider.unregisterOnUuidChangedListener(this);
                    }
                });
            }
            // This mirrors the uuid case: the listener waits for the first device id, forwards it
            // and then detaches.
            if (deviceIdProvider.getDeviceId() == null) {
                deviceIdProvider.addDeviceIdListener(new DeviceIdProvider$DeviceIdListener() {
                    @Override
                    public void onDeviceIdChanged(String deviceId) {
                        speechKit2.setDeviceId(deviceId);
                        deviceIdProvider.removeDeviceIdListener(this);
                    }
                });
            }
        }
    }
}

/*
 * A provider that hands out the smart-camera OkHttpClient. get casts the wrapped lambda's f$0 to
 * SearchAppSmartCameraOkHttpClientFactory and calls create. Both selector values run the same
 * code, and create returns a lazily built value, so every get returns one shared client.
 */
package ru.yandex.searchplugin.smartcamera;

import javax.inject.Provider;

import ru.yandex.searchplugin.snackbar.YandexSnackbar$$ExternalSyntheticLambda0;

public final class SmartCameraDetectionModeHolder$$ExternalSyntheticLambda5 implements Provider {
    public final int $r8$classId;
    public final YandexSnackbar$$ExternalSyntheticLambda0 f$0;

    public SmartCameraDetectionModeHolder$$ExternalSyntheticLambda5(YandexSnackbar$$ExternalSyntheticLambda0 factoryHolder, int i) {
        this.$r8$classId = i;
        this.f$0 = factoryHolder;
    }

    @Override
    public final Object get() {
        switch (this.$r8$classId) {
            case 0:
                return ((SearchAppSmartCameraOkHttpClientFactory) this.f$0.f$0).create();
            default:
                return ((SearchAppSmartCameraOkHttpClientFactory) this.f$0.f$0).create();
        }
    }
}

/*
 * Gathers the collaborators a QR scanner screen is built from as no-argument getters: image
 * loading, URI handling, resources, result conversion, account handling, logging and experiments,
 * plus the host activity and container. Two boolean getters act as switches on the screen's
 * behaviour. Each reference getter is marked @NonNull, so implementations must always return an
 * object. rawResultConsumer returns a NullableValue wrapper rather than a direct reference.
 */
package com.yandex.imagesearch.qr;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import com.yandex.alicekit.core.interfaces.UriHandler;
import com.yandex.alicekit.core.utils.NullableValue;
import com.yandex.images.ImageManagerImpl;
import com.yandex.imagesearch.qr.ui.QrResourcesProvider;
import com.yandex.imagesearch.qr.ui.QrResultAdapter;

public interface QrScannerViewConfiguration {

    @NonNull
    ImageManagerImpl imageManager();

    @NonNull
    UriHandler uriHandler();

    @NonNull
    QrResourcesProvider resourcesProvider();

    @NonNull
    QrResultAdapter resultAdapter();

    @NonNull
    QrScannerAccountManager accountManager();

    @NonNull
    FragmentActivity activity();

    @NonNull
    ViewGroup container();

    boolean edgeToEdgeEnabled();

    @NonNull
    QrViewLogger logger();

    @NonNull
    NullableValue rawResultConsumer();

    boolean shouldReturnQrResultToActivityAndFinish();

    @NonNull
    QrScannerExperiments experimentsManager();
}

/*
 * Loads http and https images by running an ImageRequest through a request executor taken from an
 * injected provider, then wraps the bytes in a frame. canHandleRequest refuses any other scheme.
 * On an invalid response, load passes the image and a message to a helper and returns null.
 * Retries are allowed up to three times and are skipped only when network info is present and
 * shows no connection.
 */
package ru.yandex.searchplugin.images.net;

import com.yandex.android.websearch.net.RequestExecutorServiceImpl;
import com.yandex.android.websearch.net.RequestExecutorServiceImpl$2;
import javax.inject.Provider;
import com.yandex.div.DivContainerBlock$Frame;
import com.yandex.images.NetImage;
import com.yandex.images.NetImageHandler;
import com.yandex.images.NetworkInfo;

import java.io.InterruptedIOException;

import org.chromium.chrome.browser.SwipeRefreshHandler$$ExternalSyntheticLambda2;

public final class SimpleNetImageHandler extends NetImageHandler {
    public Provider mRequestExecutorService;

    @Override
    public boolean canHandleRequest(NetImage netImage) {
        String scheme = netImage.mUri.getScheme();
        // The check ignores case, so "HTTPS" passes; a URI with no scheme yields null, and
        // equalsIgnoreCase(null) is false, so it is refused.
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    @Override
    public DivContainerBlock$Frame load(NetImage netImage) throws InterruptedIOException {
        // The provider must be injected before load runs; the executor is looked up again on every
        // call.
        RequestExecutorServiceImpl executorService = (RequestExecutorServiceImpl) mRequestExecutorService.get();
        ImageResponse response = (ImageResponse)
                new RequestExecutorServiceImpl$2(executorService).execute(new ImageRequest(netImage.mUri));
        if (response.isValid()) {
            return new DivContainerBlock$Frame(null, response.mImageBytes);
        } else {
            SwipeRefreshHandler$$ExternalSyntheticLambda2.m$3(netImage, "Can't load image: ");
            return null;
        }
    }

    @Override
    public int getRetryCount() {
        return 3;
    }

    @Override
    public boolean shouldRetry(NetworkInfo networkInfo) {
        // Missing network info counts as retryable; only known-disconnected state stops retries.
        return networkInfo == null || networkInfo.isConnected;
    }

    @Override
    public boolean supportsReplay() {
        return true;
    }
}

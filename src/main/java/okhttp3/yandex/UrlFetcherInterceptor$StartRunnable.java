package okhttp3.yandex;

import com.yandex.browser.net.ChromiumUrlFetcherFactory;
import com.yandex.browser.passman.StoreLockController$2;

/**
 * Starts the fetch once the browser is loaded, on the UI thread. Moved, body unchanged, out of
 * com.yandex.browser.popup.PopupWindow$2$$ExternalSyntheticLambda0 (kind 9).
 */
final class UrlFetcherInterceptor$StartRunnable implements Runnable {
    private final ChromiumUrlFetcherFactory factory;
    private final UrlFetcherStartRequest request;

    UrlFetcherInterceptor$StartRunnable(ChromiumUrlFetcherFactory factory, UrlFetcherStartRequest request) {
        this.factory = factory;
        this.request = request;
    }

    @Override
    public void run() {
        ChromiumUrlFetcherFactory factory = this.factory;
        factory.mLoadingController
                .addLoadingListener(new StoreLockController$2(2, factory, this.request));
    }
}

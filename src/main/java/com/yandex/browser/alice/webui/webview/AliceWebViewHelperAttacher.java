/*
 * Hooks one web-contents observer to a component's lifecycle: the observer is added to the
 * provider on create and removed on destroy. It is built with a reference to this attacher, so it
 * can reach the provider and the capabilities list.
 */
package com.yandex.browser.alice.webui.webview;

import com.yandex.browser.alice.webui.AliceWebUiWebContentsProvider;
import com.yandex.browser.alice.webui.di.AliceWebUiComponentCreate;
import com.yandex.browser.alice.webui.di.AliceWebUiComponentDestroy;
import com.yandex.browser.alice.webui.di.AliceWebUiCallbackDispatcher;

import java.util.ArrayList;

public final class AliceWebViewHelperAttacher
        implements AliceWebUiComponentCreate, AliceWebUiComponentDestroy {

    public final AliceWebUiWebContentsProvider webContentsProvider;
    public final ArrayList capabilities;
    public final AliceWebViewHelperAttacher$WebContentsObserver webContentsObserver;

    public AliceWebViewHelperAttacher(AliceWebUiCallbackDispatcher componentLifecycle,
                                      AliceWebUiWebContentsProvider webContentsProvider,
                                      ArrayList capabilities) {
        this.webContentsProvider = webContentsProvider;
        this.capabilities = capabilities;
        // Built once, so the instance added in onComponentCreate is the same one removed in
        // onComponentDestroy.
        webContentsObserver = new AliceWebViewHelperAttacher$WebContentsObserver(this);

        // Only the destroy listener is registered here.
        componentLifecycle.addDestroyListener(this);
    }

    @Override
    public final void onComponentCreate() {
        webContentsProvider.addObserver(webContentsObserver);
    }

    @Override
    public final void onComponentDestroy() {
        // Removes the instance added on create, so the provider stops calling the observer.
        webContentsProvider.removeObserver(webContentsObserver);
    }
}

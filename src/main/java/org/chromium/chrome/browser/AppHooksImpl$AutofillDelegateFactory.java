package org.chromium.chrome.browser;

import com.yandex.browser.report.reporter.TurboAppReporter;
import com.yandex.browser.tabs.navigation.activetab.impl.ActiveTabHolder;
import com.yandex.browser.turboapps.api.autofill.TurboAppAutofillDelegateImpl;
import com.yandex.browser.turboapps.api.autofill.TurboAppAutofillDialogFactory;

import org.chromium.content_public.browser.WebContents;
import org.chromium.mojo.bindings.Interface;
import org.chromium.services.service_manager.InterfaceFactory;

/**
 * Builds the turbo app autofill delegate per connection. Moved, body unchanged, out of
 * com.yandex.camera.util.CameraTypeChecker (kind 25, created only by AppHooksImpl).
 */
public final class AppHooksImpl$AutofillDelegateFactory implements InterfaceFactory<Interface> {
    public final Object workerHandler;
    public final Object uiHandler;
    public final Object cameraInfoManager;
    public final Object context;

    public AppHooksImpl$AutofillDelegateFactory(Object workerHandler, Object uiHandler, Object cameraInfoManager, Object context) {
        this.workerHandler = workerHandler;
        this.uiHandler = uiHandler;
        this.cameraInfoManager = cameraInfoManager;
        this.context = context;
    }

    @Override
    public Interface createImpl() {
        return new TurboAppAutofillDelegateImpl(
                (TurboAppAutofillDialogFactory) workerHandler,
                (TurboAppReporter) uiHandler,
                (WebContents) cameraInfoManager,
                (ActiveTabHolder) context);
    }
}

package org.chromium.chrome.browser;

import com.yandex.browser.notifications.NotificationsController;
import com.yandex.browser.tabs.navigation.activetab.impl.ActiveTabHolder;
import com.yandex.browser.turboapps.api.apppin.AppPinBackendImpl;
import com.yandex.browser.turboapps.api.apppin.AppPinDialogFactory;

import org.chromium.content_public.browser.WebContents;
import org.chromium.mojo.bindings.Interface;
import org.chromium.services.service_manager.InterfaceFactory;

/**
 * Builds the app-pin backend per connection. Moved, body unchanged, out of
 * com.yandex.camera.util.CameraTypeChecker (kind 24, created only by AppHooksImpl).
 */
public final class AppHooksImpl$AppPinBackendFactory implements InterfaceFactory<Interface> {
    public final Object workerHandler;
    public final Object uiHandler;
    public final Object cameraInfoManager;
    public final Object context;

    public AppHooksImpl$AppPinBackendFactory(Object workerHandler, Object uiHandler, Object cameraInfoManager, Object context) {
        this.workerHandler = workerHandler;
        this.uiHandler = uiHandler;
        this.cameraInfoManager = cameraInfoManager;
        this.context = context;
    }

    @Override
    public Interface createImpl() {
        return new AppPinBackendImpl(
                (AppPinDialogFactory) workerHandler,
                (ActiveTabHolder) uiHandler,
                (NotificationsController) cameraInfoManager,
                (WebContents) context);
    }
}

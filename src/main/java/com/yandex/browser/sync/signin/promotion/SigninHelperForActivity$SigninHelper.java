package com.yandex.browser.sync.signin.promotion;

import com.yandex.auth.browser.api.result.LazyPassportResultLauncherRegistry;
import com.yandex.auth.browser.api.result.LazyPassportResultRegistrarFactory;
import com.yandex.chatlist.UtilsKt$$ExternalSyntheticLambda6;
import com.yandex.yatagan.Lazy;
import com.yandex.yatagan.Optional;

import java.util.HashSet;

/**
 * The activity's sign-in helper: the pending login listeners (workerHandler), the passport result
 * registrar (uiHandler), the launcher registry (cameraInfoManager) and the optional engine factory
 * (context). The merged com.yandex.camera.util.CameraTypeChecker's kind 18, moved here beside its
 * creator with its constructor body; the slot names are kept so its readers' bodies stay unchanged.
 */
public final class SigninHelperForActivity$SigninHelper {
    public final Object workerHandler;
    public final Object uiHandler;
    public final Object cameraInfoManager;
    public final Object context;

    public SigninHelperForActivity$SigninHelper(LazyPassportResultRegistrarFactory factory, Lazy provider,
            LazyPassportResultLauncherRegistry cameraInfoManager, Optional context) {
        this.workerHandler = new HashSet<Object>();
        this.cameraInfoManager = cameraInfoManager;
        // The registrar callback captures this instance and the provider.
        this.uiHandler = factory.createLazyPassportResultRegistrar(new UtilsKt$$ExternalSyntheticLambda6(6, this, provider));
        this.context = context;
    }
}

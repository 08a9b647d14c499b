/*
 * Sets up the tab-open animation for the web Alice tab. The constructor asks the zza factory for a
 * CommonTabOpenAnimationController, passing a DivErrorsReporterImpl built from this instance and
 * the dark theme, plus 300L. The stub view provider and error state handler stay in fields, and
 * onActivityCreate does nothing.
 */
package com.yandex.browser.morda.nativetabstubs.aliceweb;

import android.content.Intent;
import android.os.Bundle;

import com.google.mlkit.vision.barcode.internal.zza;
import com.yandex.browser.base.lifecycle.ActivityCreate;
import com.yandex.browser.div.DivErrorsReporterImpl;
import com.yandex.browser.lib.alice.nativetabstubs.ui.AlicePageStubViewProvider;
import com.yandex.browser.lib.tab.sync.UpdatedTabFactory;
import com.yandex.browser.morda.nativetabstubs.CommonTabOpenAnimationController;
import com.yandex.browser.theme.dark.DarkTheme;

public final class WebAliceTabOpenAnimationController implements ActivityCreate {

    public final CommonTabOpenAnimationController commonTabOpenAnimationController;

    public final AlicePageStubViewProvider alicePageStubViewProvider;

    public final UpdatedTabFactory aliceErrorStateHandler;

    public WebAliceTabOpenAnimationController(zza controllerFactory,
                                              DarkTheme darkTheme,
                                              AlicePageStubViewProvider alicePageStubViewProvider,
                                              UpdatedTabFactory aliceErrorStateHandler) {
        this.alicePageStubViewProvider = alicePageStubViewProvider;
        this.aliceErrorStateHandler = aliceErrorStateHandler;
        // This runs after both fields above are assigned, so the this reference handed to
        // DivErrorsReporterImpl already carries them if the factory uses it at once.
        this.commonTabOpenAnimationController = controllerFactory.create(new DivErrorsReporterImpl(this, darkTheme), 300L);
    }

    @Override
    public final void onActivityCreate(Intent intent, Bundle savedInstanceState) {
    }
}

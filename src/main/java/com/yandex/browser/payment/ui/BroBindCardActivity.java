/*
 * Serves the payment SDK's card-binding screen with the browser's own 3-D Secure web view support.
 * The activity's intent request tracker and the application component's cached web view factory
 * are combined into the factory the SDK asks for. onCreate marks components as used, then runs the
 * SDK's setup, then starts the Blink timers controller for this activity.
 */
package com.yandex.browser.payment.ui;

import android.os.Bundle;

import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.ComponentsUsage;
import com.yandex.browser.assertionui.AssertionDialog;
import com.yandex.browser.payment.UtilsKt;
import com.yandex.browser.root.MainRoot;
import com.yandex.payment.sdk.model.data.AdditionalSettings;
import com.yandex.payment.sdk.ui.bind.BindCardActivity;
import com.yandex.payment.sdk.ui.view.Card3DSWebViewDelegateFactory;

import org.chromium.ui.base.IntentRequestTrackerImpl;

public class BroBindCardActivity extends BindCardActivity {
    public final IntentRequestTrackerImpl mIntentRequestTracker;

    /**
     * Built in the constructor, so the tracker exists before any lifecycle callback and every
     * factory handed out shares this one instance.
     */
    public BroBindCardActivity() {
        this.mIntentRequestTracker = IntentRequestTrackerImpl.createFromActivity(this);
    }

    @Override
    public final Card3DSWebViewDelegateFactory getCard3DSWebViewDelegateFactory() {
        AdditionalSettings additionalSettings = UtilsKt.DEFAULT_ADDITIONAL_SETTINGS;
        // A new factory is built on each call, but all of them share the same tracker and a
        // factory from the global application component.
        return new AssertionDialog(this, ((Yatagan$YazekaAppMainApplicationComponent) MainRoot.INSTANCE.getComponent()).cacheWebViewImplFactory(), this.mIntentRequestTracker);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Runs before the SDK's own onCreate.
        ComponentsUsage.setComponentsUsed();
        super.onCreate(bundle);
        UtilsKt.initBlinkTimersController(this);
    }
}

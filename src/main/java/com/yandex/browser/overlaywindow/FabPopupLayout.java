package com.yandex.browser.overlaywindow;

import J.N;

import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

import com.yandex.alicekit.core.cloud2.BrickLifecycleController;

import com.yandex.android.utils.UriUtils;
import com.yandex.browser.config.Features;
import com.yandex.browser.content.WebViewFacade;
import com.yandex.browser.lib.slowvideo.omnibarpanel.tab.ActiveTabIdProvider;
import com.yandex.browser.menu.navigation.MenuNavigationDelayController;
import com.yandex.browser.navigation.intenthandler.IntentHandler;
import com.yandex.browser.passman.passwordlist.PasswordsListControlsConfiguration;
import com.yandex.browser.preferences.views.BaseBooleanPreference$OnBooleanPreferenceChangedListener;
import com.yandex.browser.protect.menu.ProtectBalloonAnchorViewProvider;
import com.yandex.browser.rating.RateUsFeedbackInfoBarLayout;
import com.yandex.browser.runtime.tests.RageTouchesController;
import com.yandex.browser.speech.alice.cloud.second.BrickLifecycleControllerFactory;
import com.yandex.browser.tabs.navigation.OverrideResult;
import com.yandex.yazeka.R;

import flex.utils.android.DimensionKt;

import org.chromium.content_public.browser.LoadUrlParams;

public final class FabPopupLayout implements ActiveTabIdProvider, MenuNavigationDelayController, OverlayWindowPopupLayout, PasswordsListControlsConfiguration, WebViewFacade.Client, BaseBooleanPreference$OnBooleanPreferenceChangedListener, ProtectBalloonAnchorViewProvider, RateUsFeedbackInfoBarLayout, RageTouchesController, BrickLifecycleControllerFactory {
    public static OverrideResult override(IntentHandler intentHandler, Intent intent) {
        // Kept before any rewrite: both query parameters are read from this original Uri, so
        // replacing the intent data below does not change what target_url resolves to.
        Uri data = intent.getData();
        if (data != null) {
            Uri schemeData = intent.getData();
            if ("welcometab".equals(schemeData != null ? schemeData.getScheme() : null)) {
                Uri hostData = intent.getData();
                if ("action".equals(hostData != null ? hostData.getHost() : null)) {
                    String actionUrl = UriUtils.getQueryParameterSafe(data, "action_url");
                    // An empty action_url is treated like a missing one, and the intent is then
                    // neither changed nor re-sent.
                    if (actionUrl != null && actionUrl.length() != 0) {
                        intent.setData(Uri.parse(actionUrl));
                        intentHandler.onNewIntent(intent);
                    }
                    String targetUrl = UriUtils.getQueryParameterSafe(data, "target_url");
                    if (targetUrl == null || targetUrl.length() == 0) {
                        targetUrl = null;
                    }
                    if (targetUrl == null) {
                        return new OverrideResult(true, (LoadUrlParams) null);
                    }
                    return new OverrideResult(true, new LoadUrlParams(targetUrl, 0));
                }
            }
        }
        return null;
    }

    @Override
    public void clean() {
    }

    @Override
    public boolean copyButtonEnabled() {
        return true;
    }

    @Override
    public BrickLifecycleController create() {
        return BrickLifecycleController.STUB.INSTANCE;
    }

    /**
     * Does nothing with the callback, which matches isNeedToDelayNavigation returning false.
     */
    @Override
    public void delayUntilReady(Runnable callback) {
    }

    @Override
    public int getActionButtonTextRes() {
        // The flag is read on every call; when it is on, both this text and the image from
        // getImageRes switch to the neurobrowser variants.
        return Features.NEUROBROWSER_POPUP_DESIGN.isEnabled() ? R.string.bro_fab_popup_accept_button_neurobrowser : R.string.bro_fab_popup_accept_button_v2;
    }

    @Override
    public View getAnchorView() {
        return null;
    }

    @Override
    public int getDescription() {
        return R.string.bro_rate_us_popup_negative_description_alert;
    }

    @Override
    public String getId() {
        return "standalone_tab";
    }

    @Override
    public int getImageRes() {
        return Features.NEUROBROWSER_POPUP_DESIGN.isEnabled() ? R.drawable.bro_fab_popup_image_neurobrowser : R.drawable.bro_fab_popup_image;
    }

    @Override
    public int getSecondaryButtonText() {
        return R.string.bro_rate_us_popup_button_later_short;
    }

    @Override
    public boolean isNeedToDelayNavigation() {
        return false;
    }

    @Override
    public boolean modificationControlsEnabled() {
        return true;
    }

    /**
     * Reports the switch as the settings parameter "adhide blocking" with its new value, then
     * passes the same value to the native side.
     */
    @Override
    public void onCheckedChanged(boolean checked) {
        DimensionKt.logSettingsParamChanged("settings", "adhide blocking", checked);
        N.Mucivffr(checked);
    }

    @Override
    public void onPageFinished() {
    }

    @Override
    public void onTouchEvent(MotionEvent motionEvent) {
    }
}

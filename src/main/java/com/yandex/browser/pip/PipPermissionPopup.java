/*
 * Overlay-window welcome popup that uses the permission-explanation layout and decides whether it
 * may appear. haveToShow applies its checks in order: a forced flag wins outright; active
 * web-content restrictions block the popup and send a report naming the restriction; both
 * picture-in-picture preferences off blocks it; otherwise it shows only once, recorded by a shared
 * boolean preference. The restriction and preference checks come before the one-time flag, so a
 * blocked call never uses up the single showing.
 */
package com.yandex.browser.pip;

import com.yandex.browser.BaseBrowserActivity;
import com.yandex.browser.activator.Activator;
import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.books.tts.PlayerSpeed$EnumUnboxingLocalUtility;
import com.yandex.browser.onboarding.PopupReportManager;
import com.yandex.browser.onboarding.restrictions.WebContentPopupTriggerRestrictions;
import com.yandex.browser.overlaywindow.OverlayWindowPopupLayout;
import com.yandex.browser.overlaywindow.OverlayWindowWelcomePopup;
import com.yandex.browser.perfmon.MordaStateNotifierImpl;
import com.yandex.browser.popup.PopupViewControllerFactory;
import com.yandex.browser.preferences.PreferencesManager;
import com.yandex.browser.sync.ReportEventBuilder;
import com.yandex.browser.ui.OrientationController;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.report.ReportManager;
import com.yandex.yazeka.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import ru.yandex.searchplugin.onboarding.DisablePopupsHelper;

public final class PipPermissionPopup extends OverlayWindowWelcomePopup {
    /**
     * When true, skips every check and also leaves the one-time flag untouched.
     */
    public boolean mForced;
    public final PopupReportManager mPopupReporter;
    public final PreferencesManager mPreferencesManager;
    public final WebContentPopupTriggerRestrictions mWebContentPopupTriggerRestrictions;

    public PipPermissionPopup(BaseBrowserActivity activity, PopupViewControllerFactory popupViewControllerFactory, Activator activator, ActivityCallbackDispatcher dispatcher, PreferencesManager preferencesManager, OrientationController orientationController, DisablePopupsHelper disablePopupsHelper, WebContentPopupTriggerRestrictions webContentPopupTriggerRestrictions, PopupReportManager popupReportManager) {
        super(activity, popupViewControllerFactory, activator, orientationController, dispatcher, disablePopupsHelper, R.layout.bro_oow_permission_explain);
        this.mPreferencesManager = preferencesManager;
        this.mWebContentPopupTriggerRestrictions = webContentPopupTriggerRestrictions;
        this.mPopupReporter = popupReportManager;
    }

    @Override
    public final int requestingFeature() {
        return 2;
    }

    @Override
    public final boolean haveToShow() {
        if (this.mForced) {
            return true;
        }
        if (this.mWebContentPopupTriggerRestrictions.isActive()) {
            // Report which restriction kept the popup out of the queue.
            Object[] restrictionNames = {this.mWebContentPopupTriggerRestrictions.name};
            // Builds a one-element unmodifiable list. requireNonNull makes a null restriction name
            // throw before any event is sent.
            ArrayList<Object> restrictionList = new ArrayList<>(1);
            Object restrictionName = restrictionNames[0];
            Objects.requireNonNull(restrictionName);
            restrictionList.add(restrictionName);
            List<Object> restrictions = Collections.unmodifiableList(restrictionList);
            // The event is sent to the "main" reporter with id "pip_permission_popup" and the
            // restriction list attached.
            ReportEventBuilder event = PlayerSpeed$EnumUnboxingLocalUtility.m(ReportManager.getReporter("main"),
                    "popup queue restricted", "id", "pip_permission_popup");
            event.addParameter("restrictions", restrictions);
            event.send();
            return false;
        } else if (!(Boolean) this.mPreferencesManager.pipEnabled.retrieve() && !(Boolean) this.mPreferencesManager.pipNonFullscreenEnabled.retrieve()) {
            return false;
        } else {
            // The flag is set just before returning true. Example: with pip enabled, the first
            // call returns true and every later unforced call returns false.
            if (CommonPreferences.getBoolean("oow_popup_shown", false)) {
                return false;
            }
            CommonPreferences.setBoolean("oow_popup_shown", true);
            return true;
        }
    }

    @Override
    public final OverlayWindowPopupLayout getLayout() {
        // A new layout object is created on every call.
        return new MordaStateNotifierImpl(0);
    }
}

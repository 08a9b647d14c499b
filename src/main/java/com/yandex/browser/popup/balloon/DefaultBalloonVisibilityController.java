/*
 * Ties one balloon's lifetime to the activity and to several UI sources: the activity dispatcher,
 * the activator, the keyboard, voice state, an optional tab-group sheet, an optional menu facade
 * and info-bar visibility. The constructor builds one observer per source, each holding this
 * controller, and stop() detaches all of them. Hiding goes through the mutable
 * stopBalloonListener, which leads through its captured behavior object to a
 * TooltipViewController. When that field or the behavior's balloon is null, stop and configuration
 * callbacks do nothing. TooltipViewController also calls stop() when a balloon fails to show.
 */
package com.yandex.browser.popup.balloon;

import android.content.res.Configuration;

import com.yandex.browser.BrowserKeyboardController;
import com.yandex.browser.BrowserKeyboardController$2;
import com.yandex.browser.activator.Activator;
import com.yandex.browser.base.KeyboardController;
import com.yandex.browser.base.speech.AliceActivityOrVoiceStateDispatcher;
import com.yandex.browser.lib.tabui.group.TabGroupBottomSheetController;
import com.yandex.browser.menu.chinese.SlidingMenuModeController;
import com.yandex.browser.ntp.NtpObserverService$1;
import com.yandex.browser.omnibar.menu.items.SiteDarkModeItemObserver;
import com.yandex.browser.perfmon.MordaStateNotifierImpl;
import com.yandex.browser.popup.PopupWindow$$ExternalSyntheticLambda0;
import com.yandex.browser.popup.balloon.tooltip.TooltipViewController;
import com.yandex.browser.speech.alice.VoiceStateObserverAdapter;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;
import com.yandex.ioc.ActivityStartStop;
import com.yandex.ioc.ConfigurationChange;
import com.yandex.omnibarmenu.MenuFacade;
import com.yandex.yatagan.Lazy;
import com.yandex.yatagan.Optional;

import ru.rustore.sdk.appupdate.NotificationBarController;

/**
 * Hides the shown balloon when the activity stops or its configuration changes,
 * and unregisters all observers when the activity is destroyed.
 */
public final class DefaultBalloonVisibilityController implements
        ActivityDestroy,
        ActivityStartStop,
        ConfigurationChange
{

    public final ActivityCallbackDispatcher activityCallbackDispatcher;
    public final Activator activator;
    public final KeyboardController keyboardController;
    public final AliceActivityOrVoiceStateDispatcher aliceActivityOrVoiceStateDispatcher;
    /**
     * Holds a Lazy in its value field when present, or null when absent; stop() checks both the
     * Lazy and its result before use.
     */
    public final Optional tabGroupBottomSheetHelper;
    /**
     * Its value is a MenuFacade or null; stop() skips menu cleanup when it is null.
     */
    public final Optional menuFacade;
    public final SlidingMenuModeController infoBarVisibility;
    /**
     * The only reassignable field, and it may be null. notifyStopListener hides nothing until it
     * is set.
     */
    public PopupWindow$$ExternalSyntheticLambda0 stopBalloonListener;
    public final NtpObserverService$1 activationListener;
    public final BrowserKeyboardController$2 keyboardListener;
    public final VoiceStateObserverAdapter aliceActivityOrVoiceSearchStateObserver;
    public final MordaStateNotifierImpl tabGroupBottomSheetObserver;
    public final SiteDarkModeItemObserver menuEventObserver;
    public final DefaultBalloonVisibilityController$InfoBarVisibilityObserver infoBarVisibilityObserver;

    public DefaultBalloonVisibilityController(
            ActivityCallbackDispatcher activityCallbackDispatcher,
            Activator activator,
            BrowserKeyboardController keyboardController,
            AliceActivityOrVoiceStateDispatcher aliceActivityOrVoiceStateDispatcher,
            Optional tabGroupBottomSheetHelper,
            Optional menuFacade,
            SlidingMenuModeController infoBarVisibility)
    {
        this.activityCallbackDispatcher = activityCallbackDispatcher;
        this.activator = activator;
        this.keyboardController = keyboardController;
        this.aliceActivityOrVoiceStateDispatcher = aliceActivityOrVoiceStateDispatcher;
        this.tabGroupBottomSheetHelper = tabGroupBottomSheetHelper;
        this.menuFacade = menuFacade;
        this.infoBarVisibility = infoBarVisibility;
        // Each observer receives this controller so its callbacks can reach it. The integer
        // arguments are passed through unchanged.
        this.activationListener = new NtpObserverService$1(this, 29);
        this.keyboardListener = new BrowserKeyboardController$2(this, 8);
        this.aliceActivityOrVoiceSearchStateObserver = new VoiceStateObserverAdapter(this, 5);
        this.tabGroupBottomSheetObserver = new MordaStateNotifierImpl(this);
        this.menuEventObserver = new SiteDarkModeItemObserver(this, 3);
        this.infoBarVisibilityObserver = new DefaultBalloonVisibilityController$InfoBarVisibilityObserver(this);
    }

    @Override
    public void onActivityStart() {}

    @Override
    public void onActivityStop() {
        // Leaving the foreground hides the balloon but keeps every observer attached, so the
        // balloon can be shown again after a restart.
        notifyStopListener();
    }

    /**
     * Walks listener, then its captured behavior (f$0), then the behavior's balloon (seventh).
     * hide() is called only when both the listener and the balloon are non-null. The casts assume
     * exactly those runtime types.
     */
    public final void notifyStopListener() {
        if (stopBalloonListener != null) {
            PopupWindow$$ExternalSyntheticLambda0 listener = stopBalloonListener;
            NotificationBarController behavior = (NotificationBarController) listener.f$0;
            TooltipViewController balloon = (TooltipViewController) behavior.seventh;
            if (balloon != null) {
                balloon.hide();
            }
        }
    }

    @Override
    public void onActivityConfigurationChanged(Configuration newConfig) {
        // Uses the same hide path as onActivityStop; observers stay registered.
        notifyStopListener();
    }

    @Override
    public void onActivityDestroy() {
        stop();
    }

    /**
     * Must run before the observers are discarded. Any source left out here keeps a reference to
     * this controller. The activity dispatcher is detached first, so no further lifecycle
     * callbacks arrive while the rest is torn down.
     */
    public final void stop() {
        activityCallbackDispatcher.removeListener(this);
        activator.removeActivationListener(activationListener);
        // The constructor only accepts a BrowserKeyboardController, so this cast always matches
        // the stored object.
        BrowserKeyboardController controller = (BrowserKeyboardController) keyboardController;
        controller.removeListener(keyboardListener);
        aliceActivityOrVoiceStateDispatcher.removeObserver(aliceActivityOrVoiceSearchStateObserver);
        // The Lazy is resolved only here, at teardown, and only when the Optional holds one.
        Lazy value = (Lazy) tabGroupBottomSheetHelper.value;
        if (value != null) {
            TabGroupBottomSheetController bottomSheet = (TabGroupBottomSheetController) value.get();
            if (bottomSheet != null) {
                MordaStateNotifierImpl observer = tabGroupBottomSheetObserver;
                bottomSheet.openObservers.removeObserver(observer);
            }
        }
        MenuFacade facade = (MenuFacade) menuFacade.value;
        if (facade != null) {
            facade.removeObserver(menuEventObserver);
        }
        // The info-bar source is required, not optional, so it is always detached without a null
        // check.
        infoBarVisibility.removeObserver(infoBarVisibilityObserver);
    }

}

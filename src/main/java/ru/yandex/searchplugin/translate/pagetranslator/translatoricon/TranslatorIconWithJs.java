/*
 * A tray icon in the address bar that toggles page translation for the active tab. It also decides
 * when to show a one-time omnibox notification about translation. The constructor builds a
 * TranslatorIconController, which supplies the drawable, the foreground flag, the promo state and
 * the optional feature managers. Notification eligibility lives in CommonPreferences: a was-shown
 * flag, a set of translated host-plus-path keys, and first and last showing days. onShown and
 * onClick write these values and getIconNotificationSpec reads them.
 * onTabDependenciesCreateWithNative registers the lifecycle and binding observers, and onDestroy
 * removes the same three registrations.
 */
package ru.yandex.searchplugin.translate.pagetranslator.translatoricon;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.bootstrap.TabDependenciesCreateWithNative;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.TabletFeature;
import com.yandex.browser.lib.tab.TabController;
import com.yandex.browser.lib.tab.helpers.TabSwipeGestureObservable;
import com.yandex.browser.omnibar.bars.address.theme.SwitchThemeController;
import com.yandex.browser.omnibar.bars.address.tray.icons.SimpleTrayIcon;
import com.yandex.browser.omnibar.bars.address.tray.icons.TrayIcon;
import com.yandex.browser.omnibar.bars.address.tray.icons.TrayIconPromoController;
import com.yandex.browser.omnibar.bars.address.tray.icons.TrayIconWithPromoDrawable;
import com.yandex.browser.perf.MiscHelpers;
import com.yandex.browser.tabs.BaseTabController;
import com.yandex.browser.tabs.fab.translator.FabTranslatorController$1;
import com.yandex.browser.tabs.moderntranslator.TranslateTabBindingImpl;
import com.yandex.browser.tabs.moderntranslator.TranslateTabUiBindingImpl;
import com.yandex.browser.tabs.moderntranslator.promo.TranslateIconOmniboxAnimationManagerImpl;
import com.yandex.browser.tabs.navigation.activetab.impl.ActiveTabHolder;
import com.yandex.browser.tabs.pagetranslator.TranslatorController;
import com.yandex.iot.js.JsParsers;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

import java.util.Set;
import java.util.UUID;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;

import org.chromium.content_public.browser.WebContents;
import org.chromium.url.GURL;
import org.chromium.url.Parsed;

import ru.yandex.searchplugin.plus.PlusObserverRunnable;

import yads.sb$$ExternalSyntheticLambda0;

/**
 * A tray icon that also observes the activity lifecycle, so that it can unregister its binding
 * observers when the activity is destroyed.
 */
public final class TranslatorIconWithJs extends SimpleTrayIcon implements TabDependenciesCreateWithNative, DefaultLifecycleObserver {

    public final AppCompatActivity activity;
    /**
     * Its unitParser is cast to ActiveTabHolder, whose value is the current tab or null when there
     * is none.
     */
    public final JsParsers activeTabDataProvider;
    /**
     * The value may be null; every read in this class checks it before enabling the omnibox
     * animation bookkeeping.
     */
    public final Optional translateIconOmniboxAnimationManager;
    /**
     * Fetched with get() at each use; its mTranslateController drives the click-count and
     * translated-URL checks in onClick.
     */
    public final com.yandex.yatagan.Lazy translateTabBinding;
    public final com.yandex.yatagan.Lazy translateTabUiBinding;
    /**
     * The value may be null; when it is, promo click counting and the promo gradient colours are
     * skipped.
     */
    public final Optional trayIconPromoController;
    /**
     * Owns the lazily created drawable and the state read while building the notification.
     */
    public final TranslatorIconController iconController;
    /**
     * Registered on the UI binding in onTabDependenciesCreateWithNative and removed from it in
     * onDestroy.
     */
    public final FabTranslatorController$1 uiTranslatorObserver;
    /**
     * Registered on the translate binding in onTabDependenciesCreateWithNative and removed from it
     * in onDestroy.
     */
    public final TranslatorIconWithJs$TranslatorObserver translatorObserver;

    public TranslatorIconWithJs(YandexBrowserMainActivity activity,
        JsParsers activeTabDataProvider, Optional translateIconOmniboxAnimationManager,
        com.yandex.yatagan.Lazy translateTabBinding, SwitchThemeController themeController,
        com.yandex.yatagan.Lazy translateTabUiBinding,
        Optional trayIconPromoController,
        Optional optional,
        TabSwipeGestureObservable tabSwipeGestureObservable) {
        // The tab swipe observable is wrapped in an Optional before it is passed to the
        // superclass, together with the caller's optional.
        super(optional, new Optional(tabSwipeGestureObservable));
        this.activity = activity;
        this.activeTabDataProvider = activeTabDataProvider;
        this.translateIconOmniboxAnimationManager = translateIconOmniboxAnimationManager;
        this.translateTabBinding = translateTabBinding;
        this.translateTabUiBinding = translateTabUiBinding;
        this.trayIconPromoController = trayIconPromoController;
        TranslatorIconController iconController2 = new TranslatorIconController(
                activity,
                activeTabDataProvider,
                translateIconOmniboxAnimationManager,
                themeController,
                trayIconPromoController);
        this.iconController = iconController2;
        FabTranslatorController$1 translatorObserver2 = new FabTranslatorController$1(this, 1);
        this.uiTranslatorObserver = translatorObserver2;
        this.translatorObserver = new TranslatorIconWithJs$TranslatorObserver(this);
        iconController2.readiness.toImmutable();
        iconController2.activeness.toImmutable();
    }

    @Override
    public final String getContentDescription(Context context) {
        // Reads the active tab at call time, so the description follows tab switches.
        TabController currentTab =
                ((ActiveTabHolder) activeTabDataProvider.unitParser).value;
        TranslatorController translatorController = currentTab != null ? currentTab.getTranslatorController() : null;
        // Returns the "off" string only when the tab is already in translator mode. With no tab or
        // no controller, it falls through to the "on" string.
        if ((translatorController != null) && translatorController.isInTranslatorMode()) {
            return context.getString(R.string.bro_menu_translator_mode_off);
        } else {
            return context.getString(R.string.bro_menu_translator_mode_on);
        }
    }

    @Override
    public final Drawable getDrawable() {
        // A Kotlin Lazy creates the drawable on first access and returns the same instance
        // afterwards, so getState reads the same object.
        return (TrayIconWithPromoDrawable) ((Lazy) iconController.drawable$delegate).getValue();
    }

    @Override
    public final TrayIcon.IconNotificationSpec getIconNotificationSpec() {
        // Notifications are considered only while the icon is shown; every other path ends in
        // null.
        if (this.mIsShown) {
            final TranslatorIconController controller = this.iconController;
            boolean shouldNotify = true;
            // A notification needs all of these: the animation manager is present, the was-shown
            // flag is false, fewer URLs are recorded than the skip count, today is inside the day
            // window, and nothing was shown yet today.
            if ((((TranslateIconOmniboxAnimationManagerImpl) controller.translateIconOmniboxAnimationManager.value) != null)
                    && !CommonPreferences.getBoolean("translate_icon_in_omnibox_was_animation_shown", false)) {
                Set stringSet = CommonPreferences.getStringSet("translate_icon_in_omnibox_translated_urls");
                int skipCount = ConfigCore.getParam_kN8jCws(
                        Features.SUMMARIZATION_2,
                        "translated_count_to_skip_animation_in_omnibox",
                        0);
                // If the config skip count is left at its default of 0, the size can never be
                // below 0, so no notification is ever produced.
                if (stringSet.size() < skipCount) {
                    // Converts epoch milliseconds to a whole day index, so the day preferences
                    // compare by calendar day and not by instant.
                    long currentTimeMillis = System.currentTimeMillis() / 86400000L;
                    long j = CommonPreferences.getLong(
                            "translate_icon_in_omnibox_first_showing_day",
                            -1L);
                    TabletFeature summarization_2 = Features.SUMMARIZATION_2;
                    summarization_2.getClass();
                    long daysCount = ConfigCore.getParam_kN8jCws(
                            summarization_2,
                            "translate_days_count_animation_in_omnibox",
                            0);
                    // Example: first showing day 100 and daysCount 3. On day 103, 103 < 103 is
                    // false, so the notification may show; on day 104 it is suppressed. If the
                    // first day was never recorded (still -1), the window has almost always
                    // passed, so onShown must run first.
                    if ((j + daysCount < currentTimeMillis)
                            || (CommonPreferences.getLong(
                                            "translate_icon_in_omnibox_last_showing_day",
                                            -1L)
                                            >= currentTimeMillis)) {
                        shouldNotify = false;
                    }
                    if (shouldNotify) {
                        String string =
                                controller.activity.getString(R.string.bro_tibar_translate_omnibox_notification_text);
                        // The colour value depends on whether the controller reports a dark
                        // foreground.
                        int i = controller.hasDarkForeground ? -16777216 : -1;
                        int[] iArr = null;
                        TabletFeature summarization = Features.SUMMARIZATION;
                        summarization.getClass();
                        int showDuration = ConfigCore.getParam_kN8jCws(
                                summarization,
                                "omnibox_notification_show_duration_millis",
                                0);
                        sb$$ExternalSyntheticLambda0 notificationLambda =
                                new sb$$ExternalSyntheticLambda0(controller, 11);
                        // Remembers the day on which the omnibox notification was last shown.
                        final Function0 callback = new Function0() {
                            public final Object invoke() {
                                Object value = controller.translateIconOmniboxAnimationManager.value;
                                if (value != null) {
                                    long currentDay = System.currentTimeMillis() / 86400000L;
                                    // Writes only when the stored day is earlier, so the day never
                                    // moves backward. This stored day is what blocks a second
                                    // notification on the same day.
                                    if (CommonPreferences.getLong(
                                                    "translate_icon_in_omnibox_last_showing_day",
                                                    -1L)
                                                    < currentDay) {
                                        CommonPreferences.setLong(
                                                currentDay,
                                                "translate_icon_in_omnibox_last_showing_day");
                                    }
                                }
                                return Unit.INSTANCE;
                            }
                        };
                        TrayIconPromoController trayIconPromoController =
                                (TrayIconPromoController) controller.trayIconPromoController.value;
                        // Gradient colours are set only when a promo controller exists and the
                        // controller is currently in its promo state; otherwise the array stays
                        // null.
                        if (trayIconPromoController != null) {
                            boolean currentShownStateIsPromo = controller.currentShownStateIsPromo;
                            Context context = trayIconPromoController.activity;
                            iArr = currentShownStateIsPromo
                            ? new int[] {
                                context.getColor(R.color.bro_notification_promo_gradient_color1),
                                context.getColor(R.color.bro_notification_promo_gradient_color2) }
                            : null;
                        }
                        // Packs the text, colour, optional gradient, configured duration and both
                        // callbacks. The callback wrapped in PlusObserverRunnable records today as
                        // the last showing day.
                        return new TrayIcon.IconNotificationSpec(
                                string,
                                i,
                                iArr,
                                showDuration,
                                notificationLambda,
                                new PlusObserverRunnable(callback, 28));
                    } else {
                        // Reached when the day checks failed.
                        return null;
                    }
                }
            }
        }
        return null;
    }

    @Override
    public final String getIdentifier() {
        // The identifier is the fixed string "translator" whatever the controller's state.
        this.iconController.getClass();
        return "translator";
    }

    @Override
    public final int getState() {
        // Reports 10 while the shared drawable is marked active, and 0 otherwise.
        return ((TrayIconWithPromoDrawable) ((Lazy) this.iconController.drawable$delegate).getValue()).active
            ? 10 : 0;
    }

    @Override
    public final void onClick(int buttonType, View view) {
        TabController tabController;
        TranslatorController translatorController;
        Object value = this.trayIconPromoController.value;
        com.yandex.yatagan.Lazy translateTabBinding = this.translateTabBinding;
        if (value != null) {
            TranslateTabBindingImpl translateTabBindingImpl = (TranslateTabBindingImpl) translateTabBinding.get();
            TranslatorController translateController =
                translateTabBindingImpl.mTranslateController;
            // Counts only clicks made while the bound controller is absent or not in translator
            // mode, that is, clicks that turn translation on.
            if ((translateController == null) || !translateController.isInTranslatorMode()) {
                MiscHelpers.addToPreference(0, 1, "tray_icon_promo_click_count", "tray_icon_promo_click_count");
            }
        }
        Object value2 = this.translateIconOmniboxAnimationManager.value;
        JsParsers activeTabDataProvider = this.activeTabDataProvider;
        if (value2 != null) {
            TranslateTabBindingImpl translateTabBindingImpl2 = (TranslateTabBindingImpl) translateTabBinding.get();
            TranslatorController translateController2 = translateTabBindingImpl2.mTranslateController;
            if ((translateController2 == null) || !translateController2.isInTranslatorMode()) {
                BaseTabController baseTabController =
                    ((ActiveTabHolder) activeTabDataProvider.unitParser).value;
                WebContents webContents = baseTabController != null ? baseTabController.getWebContents() : null;
                GURL lastCommittedGURL;
                if (webContents != null) {
                    lastCommittedGURL = webContents.getLastCommittedUrl();
                } else {
                    lastCommittedGURL = null;
                }
                // Once the animation is marked shown, the translated-URL set is no longer
                // consulted, so it is deleted instead of extended.
                if (CommonPreferences.getBoolean(
                                "translate_icon_in_omnibox_was_animation_shown",
                                false)) {
                    CommonPreferences.remove("translate_icon_in_omnibox_translated_urls");
                } else {
                    // An empty or invalid URL is treated like a missing one, so nothing is
                    // recorded for it.
                    if (GURL.isEmptyOrInvalid(lastCommittedGURL)) {
                        lastCommittedGURL = null;
                    }
                    if (lastCommittedGURL != null) {
                        String host = lastCommittedGURL.getHost();
                        Parsed parsed = lastCommittedGURL.mParsed;
                        String spec;
                        int begin = parsed.mPathBegin;
                        int length = parsed.mPathLength;
                        if (length <= 0) {
                            spec = "";
                        } else {
                            spec = lastCommittedGURL.mSpec.substring(begin, length + begin);
                        }
                        // Host plus path identifies the translated page.
                        String concat = host.concat(spec);
                        // A page that is already recorded changes nothing, so translating the same
                        // page again never advances the count.
                        if (!CommonPreferences.getStringSet(
                                            "translate_icon_in_omnibox_translated_urls")
                                            .contains(
                                                    concat)) {
                            // The count includes the page about to be added. Example: with a
                            // threshold of 3 and two keys stored, a new page gives 3 >= 3, so the
                            // flag is set and later notifications stop. With the default threshold
                            // of 0, the first new page sets it.
                            int size = CommonPreferences.getStringSet(
                                            "translate_icon_in_omnibox_translated_urls")
                                            .size()
                                    + 1;
                            TabletFeature summarization_2 = Features.SUMMARIZATION_2;
                            summarization_2.getClass();
                            if (size
                                    >= ConfigCore.getParam_kN8jCws(
                                            summarization_2,
                                            "translated_count_to_skip_animation_in_omnibox",
                                            0)) {
                                CommonPreferences.setBoolean(
                                        "translate_icon_in_omnibox_was_animation_shown",
                                        true);
                            }
                            // SetsKt.plus builds a set containing the new key, which is then
                            // written back under the same preference.
                            CommonPreferences.setStringSet(
                                    "translate_icon_in_omnibox_translated_urls",
                                    SetsKt.plus(CommonPreferences.getStringSet(
                                                                        "translate_icon_in_omnibox_translated_urls"), concat));
                        }
                    }
                }
            }
        }
        // The toggle uses the active tab's own controller, while the checks above used the
        // controller held by the translate binding.
        BaseTabController baseTabController3 =
            ((ActiveTabHolder) activeTabDataProvider.unitParser).value;
        if (baseTabController3 != null) {
            tabController = baseTabController3;
        } else {
            tabController = null;
        }
        if (tabController != null) {
            translatorController = tabController.getTranslatorController();
        } else {
            translatorController = null;
        }
        if (translatorController != null) {
            // Does nothing when there is no active tab or the tab has no translator controller.
            translatorController.switchTranslatorMode(1);
        }
    }

    /**
     * Undoes each registration made in onTabDependenciesCreateWithNative, and also detaches this
     * object from the lifecycle so that it stops receiving callbacks.
     */
    @Override
    public final void onDestroy(LifecycleOwner lifecycleOwner) {
        ((TranslateTabUiBindingImpl) translateTabUiBinding.get()).mObservers.removeObserver(uiTranslatorObserver);
        ((TranslateTabBindingImpl) translateTabBinding.get()).removeObserver(translatorObserver);
        lifecycleOwner.getLifecycle().removeObserver(this);
    }

    @Override
    public final void onShown() {
        String tabId;
        final TranslatorIconController translatorIconController = iconController;
        BaseTabController baseTabController =
            ((ActiveTabHolder) translatorIconController.activeTabDataProvider.unitParser).value;
        UUID id;
        if (baseTabController != null && (id = baseTabController.mPersistentTabInfo.id) != null) {
            tabId = id.toString();
        } else {
            tabId = null;
        }
        if (tabId != null) {
            Object value = translatorIconController.trayIconPromoController.value;
            if (value != null) {
                ((TrayIconPromoController) value).onPromoTrayIconShown(tabId);
            }
        }
        Object value2 = translatorIconController.translateIconOmniboxAnimationManager.value;
        if (value2 != null) {
            long currentTimeMillis = System.currentTimeMillis() / 86400000L;
            // Writes only while no day is stored (negative), so the first day is set once. That
            // day starts the window that getIconNotificationSpec checks.
            if (CommonPreferences.getLong(
                            "translate_icon_in_omnibox_first_showing_day",
                            -1L)
                            < 0L) {
                CommonPreferences.setLong(
                        currentTimeMillis,
                        "translate_icon_in_omnibox_first_showing_day");
            }
        }
    }

    /**
     * Pairs with onDestroy. The lifecycle observer is added here, so onDestroy can fire only after
     * these binding observers have been registered.
     */
    @Override
    public final void onTabDependenciesCreateWithNative() {
        this.activity.getLifecycle().addObserver(this);
        ((TranslateTabUiBindingImpl) translateTabUiBinding.get()).mObservers.addObserver(uiTranslatorObserver);
        ((TranslateTabBindingImpl) translateTabBinding.get()).addObserver(translatorObserver);
    }
}

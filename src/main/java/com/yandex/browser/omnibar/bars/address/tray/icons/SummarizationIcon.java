/*
 * Drives the summarization button in the address bar tray. The constructor subscribes to the
 * summarization state, article availability and readiness LiveData, with the activity as lifecycle
 * owner. State and availability both feed updateState, which maps them to an integer state. Only
 * when that state changes does it call reconfigureIcon, which picks drawable resources and colors
 * and then hides or shows the icon. Clicks toggle summarization and report an event, and
 * getIconNotificationSpec uses stored preferences and config parameters to decide whether a text
 * notification goes with the icon.
 */
package com.yandex.browser.omnibar.bars.address.tray.icons;

import com.yandex.browser.report.MainReporter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.SafeImmutableLiveData;
import androidx.lifecycle.SafeLiveData;

import com.yandex.browser.base.utils.ObservableDelegate;
import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.books.tts.PlayerSpeed$EnumUnboxingLocalUtility;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.TabletFeature;
import com.yandex.browser.download.manager.UtilsKt$sam$i$androidx_lifecycle_Observer$0;
import com.yandex.browser.lib.tab.helpers.TabSwipeGestureObservable;
import com.yandex.browser.menu.DefaultMenuController$$ExternalSyntheticLambda2;
import com.yandex.browser.omnibar.bars.address.theme.SwitchThemeController;
import com.yandex.browser.perf.MiscHelpers;
import com.yandex.browser.summarization.core.SummarizationActiveTabImpl;
import com.yandex.browser.summarization.data.SummarizationIconController;
import com.yandex.browser.summarization.data.model.SummarizationStateModel;

import com.yandex.browser.summarization.internal.data.model.SummarizationStateInternalModel;
import com.yandex.browser.summarization.internal.data.model.article.SummarizationArticleDataModelImpl;
import com.yandex.browser.summarization.report.SummarizationReporter;
import com.yandex.browser.tabs.BaseTabController;
import com.yandex.browser.tabs.fab.translator.SuccessModeController$1;
import com.yandex.browser.uri.handler.v2.StrategyHandlerManager;
import com.yandex.feedsdk.di.DoubleCheckProvider;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;
import com.yandex.report.ReportManager;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

import com.yandex.browser.summarization.internal.data.model.article.SummarizationArticleAvailability;

import java.util.UUID;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.collections.MapsKt;

import org.chromium.url.GURL;

import yads.bl0$$ExternalSyntheticLambda0;
import yads.mx$$ExternalSyntheticLambda0;
import kotlin.LazyThreadSafetyMode;

public final class SummarizationIcon extends SimpleTrayIcon implements ActivityDestroy {
    public final AppCompatActivity activity;
    public final SwitchThemeController themeController;
    public final SummarizationStateInternalModel stateModel;
    public final SummarizationIconController summarizationIconController;
    public final SummarizationArticleDataModelImpl summarizationAvailability;
    public final SummarizationReporter summarizationReporter;
    public final DoubleCheckProvider restrictionManager;
    public final com.yandex.yatagan.Lazy activeTabProvider;
    public final Optional trayIconPromoController;
    public final Optional corporatePoliciesApiFacade;
    /**
     * Mirrors the readiness LiveData; the index-2 observer registered in the constructor writes
     * each new value into it.
     */
    public final SafeLiveData readiness;
    /**
     * Holds a kotlin Lazy of SummarizationDrawable, built on the first getDrawable or
     * reconfigureIcon call and cast to Lazy at every use.
     */
    public final Object drawable$delegate;
    /**
     * Icon state as computed by updateState: 0 hidden, 1 available, 2 loading, 10 activated; it
     * starts at 0, so a first computed 0 causes no reconfiguration.
     */
    public int state;
    /**
     * Read once from the theme's address bar strategy at construction; it picks black or white
     * notification text.
     */
    public boolean hasDarkForeground;
    /**
     * Read in getIconNotificationSpec to decide whether promo gradient colors are used.
     */
    public boolean currentShownStateIsPromo;
    /**
     * The tray view while it is visible, otherwise null, as kept by onLayoutChanged.
     */
    public View iconView;
    /**
     * Config flag read once at construction; when true, a video summary whose UI is not hidden
     * keeps the icon in state 0.
     */
    public final boolean sheetOverOmniboxEnabled;

    public SummarizationIcon(AppCompatActivity activity, ActivityCallbackDispatcher dispatcher,
            SwitchThemeController themeController, SummarizationStateInternalModel stateModel,
            SummarizationIconController summarizationIconController,
            SummarizationArticleDataModelImpl summarizationAvailability,
            SummarizationArticleDataModelImpl summarizationReadiness,
            SummarizationReporter summarizationReporter, DoubleCheckProvider restrictionManager,
            com.yandex.yatagan.Lazy activeTabProvider, Optional trayIconPromoController,
            Optional menuAwareIconStateHolder, StrategyHandlerManager strategyHandlerManager,
            TabSwipeGestureObservable tabSwipeGestureObservable) {
        super(menuAwareIconStateHolder, new Optional(tabSwipeGestureObservable));
        this.activity = activity;
        this.themeController = themeController;
        this.stateModel = stateModel;
        this.summarizationIconController = summarizationIconController;
        this.summarizationAvailability = summarizationAvailability;
        this.summarizationReporter = summarizationReporter;
        this.restrictionManager = restrictionManager;
        this.activeTabProvider = activeTabProvider;
        this.trayIconPromoController = trayIconPromoController;
        this.corporatePoliciesApiFacade = Optional.Empty;
        TabletFeature summarization2Feature = Features.SUMMARIZATION_2;
        this.sheetOverOmniboxEnabled = ConfigCore.getParam_gJ3kvFI(summarization2Feature, "sheet_over_omnibox", false);
        // NONE mode builds the drawable without locking, so it must only be touched from one
        // thread.
        this.drawable$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new SummarizationIcon$$ExternalSyntheticLambda1(this, 1));
        this.hasDarkForeground = themeController.mCurrentTheme.mStrategy.getAddressBarStrategy().hasDarkForeground();
        LiveData isReady = summarizationReadiness.isReady;
        this.readiness = new SafeLiveData(isReady, null);
        LiveData stateLiveData = stateModel.getLiveData();
        // Index 0 reacts to state changes, 1 to availability changes and 2 to readiness changes;
        // with the activity as owner, LiveData drops these observers when the activity is
        // destroyed.
        SummarizationIcon$$ExternalSyntheticLambda4 stateObserver = new SummarizationIcon$$ExternalSyntheticLambda4(this, 0);
        stateLiveData.observe(activity, new UtilsKt$sam$i$androidx_lifecycle_Observer$0(stateObserver, 17));
        LiveData isAvailable = summarizationAvailability.isAvailable;
        SummarizationIcon$$ExternalSyntheticLambda4 availabilityObserver = new SummarizationIcon$$ExternalSyntheticLambda4(this, 1);
        isAvailable.observe(activity, new UtilsKt$sam$i$androidx_lifecycle_Observer$0(availabilityObserver, 17));
        SummarizationIcon$$ExternalSyntheticLambda4 readinessObserver = new SummarizationIcon$$ExternalSyntheticLambda4(this, 2);
        isReady.observe(activity, new UtilsKt$sam$i$androidx_lifecycle_Observer$0(readinessObserver, 17));
        // Computes the state once from current values so the icon is set up without waiting for an
        // observer; the state value must be non-null here, since updateState calls methods on it
        // unless the corporate policies check returns first.
        updateState((SummarizationStateModel.State) stateModel.getLiveData().getValue(),
                SummarizationArticleAvailability.isAvailable(summarizationAvailability));
        themeController.addOnThemeUpdateListener(new SuccessModeController$1(this, 6));
        // Registers this icon so onActivityDestroy is called.
        dispatcher.addListener(this);
        SummarizationIcon$4 strategyObserver = new SummarizationIcon$4(menuAwareIconStateHolder, this);
        ((ObservableDelegate) strategyHandlerManager.strategy).addObserver(strategyObserver);
        readiness.toImmutable();
        new SafeImmutableLiveData(Boolean.FALSE);
    }

    @Override
    public final Drawable getDrawable() {
        // The first call creates the drawable through the lazy delegate; later calls return that
        // same instance.
        return (SummarizationDrawable) ((Lazy) this.drawable$delegate).getValue();
    }

    @Override
    public final String getIdentifier() {
        return "summarization";
    }

    @Override
    public final int getState() {
        return this.state;
    }

    @Override
    public final void onClick(int buttonId, View view) {
        // The current state decides the toggle direction: a shown summary is closed and anything
        // else is opened. The state value must be non-null.
        SummarizationStateModel.State summarizationState = (SummarizationStateModel.State) this.stateModel.getLiveData().getValue();
        if (summarizationState.isShown()) {
            SummarizationStateModel.DataType dataType = summarizationState.getDataType();
            GURL currentUrl = ((SummarizationActiveTabImpl) this.activeTabProvider.get()).pageUrl();
            String sessionId = this.summarizationReporter.sessionId();
            String urlString = SummarizationReporter.toReportString(currentUrl);
            String typeStr = "site";
            // Maps the data type's ordinal to the reported type: 0 keeps "site", 1 gives "video"
            // and a null type reports null. Any other ordinal calls
            // bl0$$ExternalSyntheticLambda0.m and returns without reporting, hiding or counting a
            // promo click.
            if (dataType != null) {
                int ordinal = dataType.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        bl0$$ExternalSyntheticLambda0.m();
                        return;
                    }
                    typeStr = "video";
                }
            } else {
                typeStr = null;
            }
            Pair[] params = new Pair[]{
                    new Pair<>("session_id", sessionId),
                    new Pair<>("action", "close"),
                    new Pair<>("url", urlString),
                    new Pair<>("summarization type", typeStr)
            };
            MainReporter.logEvent("summarization tap omnibox button", MapsKt.mapOf(params));
            this.summarizationIconController.hideSummarization();
        } else {
            // The open event carries no session id and always reports the type "site", whatever
            // the page holds.
            GURL currentUrl = ((SummarizationActiveTabImpl) this.activeTabProvider.get()).pageUrl();
            Pair[] params = new Pair[]{
                    new Pair<>("action", "open"),
                    new Pair<>("url", SummarizationReporter.toReportString(currentUrl)),
                    new Pair<>("summarization type", "site")
            };
            MainReporter.logEvent("summarization tap omnibox button", MapsKt.mapOf(params));
            this.summarizationIconController.showSummarization();
        }
        // With a promo controller present, each click that reaches here, open or close, adds one
        // to the stored promo click count.
        if (this.trayIconPromoController.value != null) {
            MiscHelpers.addToPreference(0, 1, "tray_icon_promo_click_count", "tray_icon_promo_click_count");
        }
    }

    @Override
    public final void onShown() {
        // The reporter call with the page URL runs before the tab lookup, so it is not skipped
        // when no tab id is found.
        SummarizationActiveTabImpl activeTab = (SummarizationActiveTabImpl) this.activeTabProvider.get();
        GURL pageUrl = activeTab.pageUrl();
        PlayerSpeed$EnumUnboxingLocalUtility.m_2(ReportManager.getReporter("main"), "url",
                SummarizationReporter.toReportString(pageUrl), "summarization show omnibox button");
        BaseTabController currentTab = activeTab.activeTab;
        String tabIdString = null;
        if (currentTab != null) {
            UUID uuid = currentTab.mPersistentTabInfo.id;
            if (uuid != null) {
                tabIdString = uuid.toString();
            }
        }
        // With no active tab or no persistent id there is no tab id string to pass, so the promo
        // controller is skipped.
        if (tabIdString == null) return;

        TrayIconPromoController promoController2 = (TrayIconPromoController) this.trayIconPromoController.value;
        if (promoController2 != null) {
            promoController2.onPromoTrayIconShown(tabIdString);
        }
    }

    @Override
    public final void onActivityDestroy() {
        // Does nothing unless a corporate policies facade value is present.
        if (this.corporatePoliciesApiFacade.value == null) {
            return;
        }
        mx$$ExternalSyntheticLambda0.m$1();
    }

    @Override
    public final void onLayoutChanged(View view) {
        // Visibility 0 is View.VISIBLE; an invisible or gone view clears the reference.
        this.iconView = view.getVisibility() == 0 ? view : null;
    }

    @Override
    public final TrayIcon.IconNotificationSpec getIconNotificationSpec() {
        // Each check below returns null, meaning no notification, and the first failing check ends
        // the method; only state 1 can carry a notification.
        if (this.state != 1) return null;

        this.restrictionManager.get();
        if (Features.ALICE_PAGE_CHAT_SITE_SUMMARIZATION.isEnabled()) return null;

        if (CommonPreferences.getBoolean("summarization_animation_omnibox_shown", false)) return null;

        // Compares the number of stored summarized URLs with a config limit. With the default
        // limit of 0, the test 0 >= 0 already suppresses the notification; with a limit of 3 it is
        // allowed while 0 to 2 URLs are stored.
        int shownCount = CommonPreferences.getStringSet("summarization_summarized_urls").size();
        TabletFeature summarizationFeature = Features.SUMMARIZATION;
        int maxShown = ConfigCore.getParam_kN8jCws(summarizationFeature, "urls_count_to_skip_animation_in_omnibox", 0);
        if (shownCount >= maxShown) return null;

        // Days since the epoch
        long currentDay = System.currentTimeMillis() / 86400000L;
        // reconfigureIcon records the first showing day for state 1, and the notification runs
        // only within notificationDays of it. For example, first day 19000 with 7 days allows days
        // 19000 to 19006 and stops at 19007. A missing value of -1 plus a small day count is below
        // today, so nothing is shown.
        long firstShowingDay = CommonPreferences.getLong("summarization_first_showing_day", -1L);
        int notificationDays = ConfigCore.getParam_kN8jCws(summarizationFeature, "days_count_animation_in_omnibox", 0);
        if (firstShowingDay + notificationDays <= currentDay) return null;

        long lastShowingDay = CommonPreferences.getLong("summarization_last_showing_day", -1L);
        // A recorded last-showing day of today or later suppresses the notification for the rest
        // of the day.
        if (lastShowingDay >= currentDay) return null;

        int textRes = Features.SUMMARIZATION_2.isEnabled() ? R.string.summarization_omnibox_notification_text_v2 : R.string.summarization_omnibox_notification_text;
        String text = this.activity.getString(textRes);
        // ARGB ints: -0x1000000 is opaque black for a dark foreground, and -1 is opaque white
        // otherwise.
        int textColor = this.hasDarkForeground ? -0x1000000 : -1;

        int durationMillis = ConfigCore.getParam_kN8jCws(summarizationFeature, "omnibox_notification_show_duration_millis", 0);

        SummarizationIcon$NotificationClickListener notificationCallback = new SummarizationIcon$NotificationClickListener(this);

        SummarizationIcon$$ExternalSyntheticLambda1 onShown = new SummarizationIcon$$ExternalSyntheticLambda1(this, 0);

        // Gradient colors stay null unless a promo controller exists and the promo state is the
        // one currently shown.
        int[] colors = null;
        TrayIconPromoController promoController = (TrayIconPromoController) this.trayIconPromoController.value;
        if (promoController != null) {
            boolean isPromo = this.currentShownStateIsPromo;
            Context activity = promoController.activity;
            if (isPromo) {
                colors = new int[]{activity.getColor(R.color.bro_notification_promo_gradient_color1), activity.getColor(R.color.bro_notification_promo_gradient_color2)};
            }
        }

        // The spec bundles the text, text color, optional gradient, configured duration (default
        // 0), a click listener and the onShown lambda wrapped by a helper.
        return new TrayIcon.IconNotificationSpec(text, textColor, colors, durationMillis, notificationCallback,
                new DefaultMenuController$$ExternalSyntheticLambda2(onShown, 17));
    }

    @Override
    public final String getContentDescription(Context context) {
        // Only the activated state gets the disable description; every other state, including
        // loading, gets the enable one.
        int descrRes = this.state == 10 ? R.string.bro_tray_disable_summarization_descr : R.string.bro_tray_enable_summarization_descr;
        return context.getString(descrRes);
    }

    /**
     * Called from the constructor and from both the state and availability observers. A present
     * corporate policies value returns before any state is computed.
     */
    public final void updateState(SummarizationStateModel.State summarizationState, boolean available) {
        if (this.corporatePoliciesApiFacade.value != null) {
            mx$$ExternalSyntheticLambda0.m$1();
            return;
        }

        int newState = 0;
        // The video-sheet rule is checked first, then a shown summary, then loading. The icon
        // counts as available only when the UI is hidden and the article is available: hidden and
        // unavailable gives 0, hidden and available gives 1.
        if (this.sheetOverOmniboxEnabled && summarizationState.getDataType() == SummarizationStateModel.DataType.VIDEO && summarizationState.getUiState() != SummarizationStateModel.UiState.HIDDEN) {
            newState = 0;
        } else {
            if (summarizationState.isShown()) {
                newState = 10; // SUMMARIZATION_ACTIVATED
            } else {
                SummarizationStateModel.UiState uiState = summarizationState.getUiState();
                if (uiState == SummarizationStateModel.UiState.LOADING) {
                    newState = 2; // SUMMARIZATION_LOADING
                } else if (uiState != SummarizationStateModel.UiState.HIDDEN || !available) {
                    newState = 0; // HIDDEN
                } else {
                    newState = 1; // SUMMARIZATION_AVAILABLE
                }
            }
        }

        // Reconfiguring only on change avoids repeated drawable updates and show requests when
        // LiveData sends the same situation again.
        if (newState != this.state) {
            this.state = newState;
            reconfigureIcon(newState);
        }
    }

    /**
     * Takes the already stored state. State 0 hides the icon; states 1, 2 and 10 set drawable
     * resources and colors, and every non-zero state then requests show or invalidation.
     */
    public final void reconfigureIcon(int state) {
        if (state == 0) { // HIDDEN
            requestHide();
            return;
        }
        if (state == 1 /* SUMMARIZATION_AVAILABLE */) {
            this.restrictionManager.get();
            // Stores today's day count since the epoch as the first showing day only if none is
            // stored yet, which opens the notification window checked by getIconNotificationSpec.
            long currentDay = System.currentTimeMillis() / 86400000L;
            if (CommonPreferences.getLong("summarization_first_showing_day", -1L) < 0L) {
                CommonPreferences.setLong(currentDay, "summarization_first_showing_day");
            }
            SummarizationDrawable drawable = (SummarizationDrawable) ((Lazy) this.drawable$delegate).getValue();
            // With the promo variant enabled, a promo resource is used as it is, while the default
            // resource gets the strategy's icon color with a null second color.
            if (SummarizationDrawable.isSummarization2PromoEnabled()) {
                if ((Boolean) drawable.shouldShowPromo.invoke()) {
                    drawable.setDrawableRes(R.drawable.bro_summarization_icon_stage2_promo);
                } else {
                    drawable.setDrawableRes(R.drawable.bro_summarization_icon_stage2_default);
                    drawable.setColors(drawable.getAddressBarStrategy().getSummarizationIconColor(), null);
                }
            } else {
                drawable.setColors(drawable.getAddressBarStrategy().getSummarizationIconColor(), null);
            }
        } else {
            if (state == 2 /* SUMMARIZATION_LOADING */) {
                SummarizationDrawable drawable = (SummarizationDrawable) ((Lazy) this.drawable$delegate).getValue();
                if (SummarizationDrawable.isSummarization2PromoEnabled()) {
                    // While loading, a promo drawable is left untouched; only the default one gets
                    // the loading background color.
                    if (!(Boolean) drawable.shouldShowPromo.invoke()) {
                        drawable.setDrawableRes(R.drawable.bro_summarization_icon_stage2_default);
                        drawable.setColors(drawable.getAddressBarStrategy().getSummarizationIconColor(), drawable.getAddressBarStrategy().getSummarizationLoadingBackgroundColor());
                    }
                } else {
                    drawable.setColors(drawable.getAddressBarStrategy().getSummarizationIconColor(), drawable.getAddressBarStrategy().getSummarizationLoadingBackgroundColor());
                }
            } else if (state == 10) { // SUMMARIZATION_ACTIVATED
                SummarizationDrawable drawable = (SummarizationDrawable) ((Lazy) this.drawable$delegate).getValue();
                if (SummarizationDrawable.isSummarization2PromoEnabled()) {
                    if ((Boolean) drawable.shouldShowPromo.invoke()) {
                        drawable.setDrawableRes(R.drawable.bro_summarization_icon_stage2_promo_active);
                    } else {
                        drawable.setDrawableRes(R.drawable.bro_summarization_icon_stage2_default);
                        drawable.setColors(drawable.getAddressBarStrategy().getSummarizationActivatedIconColor(), drawable.getAddressBarStrategy().getSummarizationActivatedBackgroundColor());
                    }
                } else {
                    drawable.setColors(drawable.getAddressBarStrategy().getSummarizationActivatedIconColor(), drawable.getAddressBarStrategy().getSummarizationActivatedBackgroundColor());
                }
            }
        }
        // Reached for every non-zero state, including values other than 1, 2 and 10, which leave
        // the drawable unchanged.
        requestShowOrInvalidate();
    }
}

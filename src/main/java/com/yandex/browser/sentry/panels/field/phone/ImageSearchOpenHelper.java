/*
 * Opens image search in one of two ways, chosen by feature flags. When the smart camera feature is
 * enabled and not hidden by the international-app setting, it starts a SmartCamera view watchdog,
 * picks an activation entry from the resolved cloud screen and activates it for the current tab
 * group. Otherwise it logs a direct image search event to the "main" reporter and launches a
 * camera intent built by a RequestFactory bound to the activity. The string argument only affects
 * the event name logged on the second path.
 */
package com.yandex.browser.sentry.panels.field.phone;

import android.app.Activity;
import android.os.SystemClock;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.activator.ActivationEntry;
import com.yandex.browser.activator.ActivationInfo;
import com.yandex.browser.activator.Activator;
import com.yandex.browser.config.Features;
import com.yandex.browser.lib.alice.AliceIntentProvider;
import com.yandex.browser.lib.tab.params.group.ActiveTabGroupId;
import com.yandex.browser.lib.tab.params.group.TabGroupId;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.report.ImageSearchReportManager;
import com.yandex.browser.runtime.tests.RuntimeTester;
import com.yandex.browser.runtime.tests.RuntimeTestsViewKey;
import com.yandex.browser.sync.SyncManagerImpl$1;
import com.yandex.imagesearch.ImageSearchAppearance;
import com.yandex.report.ReportManager;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

import retrofit2.RequestFactory;

public final class ImageSearchOpenHelper {
    public final Activator activator;
    public final Lazy broExperimentConfig;
    public final SyncManagerImpl$1 aliceCloudScreenResolver;
    public final RuntimeTester runtimeTester;
    public final AliceIntentProvider aliceIntentProvider;
    public final ImageSearchReportManager reportManager;
    public final Activity activity;
    public final Optional imageSearchActivityStarter;
    public final Lazy activeTabGroupId;

    public ImageSearchOpenHelper(final YandexBrowserMainActivity activity, final ImageSearchReportManager reportManager, final Activator activator, final Lazy broExperimentConfig, final Optional imageSearchActivityStarter, final SyncManagerImpl$1 aliceCloudScreenResolver, final Lazy activeTabGroupId, final AliceIntentProvider aliceIntentProvider, final RuntimeTester runtimeTester) {
        this.activity = activity;
        this.reportManager = reportManager;
        this.activator = activator;
        this.broExperimentConfig = broExperimentConfig;
        this.imageSearchActivityStarter = imageSearchActivityStarter;
        this.aliceCloudScreenResolver = aliceCloudScreenResolver;
        this.activeTabGroupId = activeTabGroupId;
        this.aliceIntentProvider = aliceIntentProvider;
        this.runtimeTester = runtimeTester;
    }

    public final void openImageSearch(final String s) {
        SystemClock.uptimeMillis();
        if (Features.SMART_CAMERA.isEnabled() && !Features.INTERNATIONAL_APP.isHideSmartCamera()) {
            this.runtimeTester.startViewWatchdog(RuntimeTestsViewKey.SmartCamera.INSTANCE);
            // The resolved cloud screen is reduced to its ordinal; only ordinals 0 and 1 get
            // special handling, and any other ordinal, such as 2, falls through to the reset
            // entry.
            final int cloudScreen = ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(this.aliceCloudScreenResolver.resolveCloudScreen());
            ActivationEntry activationEntry;
            switch (cloudScreen) {
                case 0: {
                    // The current activation is read from the resolver's enclosing activator. A
                    // null activation, or one without the checked action flag, leads to the reset
                    // entry instead of reactivation.
                    final ActivationInfo mCurrentActivation = ((Activator) this.aliceCloudScreenResolver.this$0).mCurrentActivation;
                    if (mCurrentActivation != null && mCurrentActivation.isActionEnabled(274877906944L)) {
                        activationEntry = ActivationEntry.IMAGE_SEARCH_REACTIVATE;
                    } else {
                        activationEntry = ActivationEntry.IMAGE_SEARCH_WITH_RESET;
                    }
                    break;
                }
                case 1: {
                    activationEntry = ActivationEntry.IMAGE_SEARCH_WITH_RESET_FROM_TAB;
                    break;
                }
                default: {
                    activationEntry = ActivationEntry.IMAGE_SEARCH_WITH_RESET;
                    break;
                }
            }
            // The tab group is read through the lazy at call time, so the activation uses
            // whichever group is active when the button is pressed.
            final TabGroupId tabGroupId = ((ActiveTabGroupId) this.activeTabGroupId.get()).getValue();
            this.activator.activate(activationEntry, tabGroupId);
        } else {
            // Calling equals on the literal means a null argument does not throw. Only "widget"
            // selects the widget event name; null and every other value log the omnibox event
            // name.
            ReportManager.getReporter("main").logEvent("widget".equals(s) ? "direct image search in widget" : "direct image search in omnibox");
            // The factory's fields are set before buildCameraIntent is called, so the intent is
            // built from the external appearance and the localized description string.
            final RequestFactory factory = new RequestFactory(this.activity);
            factory.hasBody = true;
            factory.method = ImageSearchAppearance.EXTERNAL;
            factory.isKotlinSuspendFunction = false;
            factory.headers = this.activity.getString(R.string.bro_description_of_direct_image_search_from_omnibox_button);
            this.activity.startActivity(factory.buildCameraIntent());
        }
    }
}

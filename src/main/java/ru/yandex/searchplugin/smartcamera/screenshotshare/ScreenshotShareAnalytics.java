/*
 * Holds one field whose content depends on which constructor ran. Two constructors store a Kotlin
 * lazy value, and the third stores an accessibility range object as it is. getReporter casts the
 * field to Lazy and returns its value as an AbstractReporter.
 */
package ru.yandex.searchplugin.smartcamera.screenshotshare;

import android.view.accessibility.AccessibilityNodeInfo;

import com.yandex.browser.onboarding.CommonPopupFactoryImpl;
import com.yandex.browser.onboarding.restrictions.WebContentPopupTriggerRestrictions;
import com.yandex.browser.videotranslate.popup.VideoTranslateAddToTabloPopupActions;
import com.yandex.browser.videotranslate.popup.VideoTranslateAddToTabloPopupController$CreatePopup;
import com.yandex.report.AbstractReporter;

import kotlin.Lazy;
import kotlin.LazyKt;

import ru.yandex.searchplugin.music.MusicDeviceTrackerProvider;

public final class ScreenshotShareAnalytics {

    public final Object reporter$delegate;

    public ScreenshotShareAnalytics(CommonPopupFactoryImpl popupFactory, VideoTranslateAddToTabloPopupActions addToTabloPopupActions, WebContentPopupTriggerRestrictions triggerRestrictions) {
        // LazyThreadSafetyMode.NONE does no locking, so the initializer built from the factory,
        // restrictions and actions runs on the first getReporter call, with no guard against
        // concurrent first calls.
        this.reporter$delegate = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new VideoTranslateAddToTabloPopupController$CreatePopup(popupFactory, triggerRestrictions, addToTabloPopupActions));
    }

    public ScreenshotShareAnalytics(AccessibilityNodeInfo.RangeInfo rangeInfo) {
        // Stores the range object directly, without wrapping it in a Lazy.
        this.reporter$delegate = rangeInfo;
    }

    public ScreenshotShareAnalytics() {
        // Same unsynchronized lazy setup as the first constructor, but with a different
        // initializer object.
        this.reporter$delegate = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new MusicDeviceTrackerProvider(27));
    }

    public AbstractReporter getReporter() {
        // The initializer runs once; later calls return the cached reporter from the Lazy.
        return (AbstractReporter) ((Lazy) this.reporter$delegate).getValue();
    }
}

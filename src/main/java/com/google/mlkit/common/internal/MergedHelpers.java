/*
 * Answers several unrelated callback interfaces with fixed results: listeners that do nothing,
 * copy and edit controls turned off, a popup check that always passes and a black status-bar
 * colour. It also looks up a KeyFactory and rethrows any failure unchecked, and offers static
 * helpers that log feed-ad events to the "main" reporter and return the window-info tracker. The
 * only state is the classId given to the constructor.
 */
package com.google.mlkit.common.internal;

import android.app.Activity;
import android.graphics.Color;

import androidx.core.os.OutcomeReceiverKtApp;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.SafeImmutableLiveData;
import androidx.window.layout.WindowInfoTracker;

import com.galraro.cookies.CommonKt;
import com.google.crypto.tink.subtle.EngineWrapper;
import com.yandex.alice.scenario.PageScenarioDelegate;
import com.yandex.android.log.ScarabSerializerImpl;
import com.yandex.browser.base.ui.StatusBarColorOverride;
import com.yandex.browser.base.ui.StatusBarDefaultColorOverride;
import com.yandex.browser.externalcache.ExternalCacheWarnInfoBarLayout;
import com.yandex.browser.lib.setdefault.api.state.model.DefaultStateResult;
import com.yandex.browser.passman.passwordlist.PasswordsListControlsConfiguration;
import com.yandex.browser.setdefault.popup.SetDefaultPopupAvailabilityDelegate;
import com.yandex.report.ReportManager;

import java.security.KeyFactory;
import java.security.Provider;

import kotlin.Pair;

import org.chromium.content_public.browser.SelectionClient;
import org.chromium.content_public.browser.WebContents;

import ru.yandex.common.session.ScarabSerializerFactory;


public class MergedHelpers implements EngineWrapper, PageScenarioDelegate, ScarabSerializerFactory, SetDefaultPopupAvailabilityDelegate, PasswordsListControlsConfiguration, SelectionClient, StatusBarDefaultColorOverride, ExternalCacheWarnInfoBarLayout {
    /**
     * Set once by the constructor; no method in this class reads it or branches on it.
     */
    public final int classId;

    @Override
    public void cancelAllRequests() {
    }

    @Override
    public boolean copyButtonEnabled() {
        // Copy stays disabled, just as modificationControlsEnabled does.
        return false;
    }

    // create(ComponentContainer) and createTrackSelections(...) were copies of the ML Kit component
    // registration and of ExoPlayer's AdaptiveTrackSelection.Factory; the one instance a file
    // built (MergedHelpers(5), OmicronEnvironment.ALPHA, which now returns "ALPHA" itself) was
    // never used as either, so they are cut with the two interfaces (the libraries keep their own).

    @Override
    public SafeImmutableLiveData getDefaultColor() {
        // MEASURED_STATE_MASK is 0xFF000000, opaque black, the same value as Color.BLACK. The
        // second argument is the negation of CommonKt.isDarkColor for that colour, so it follows
        // whatever that check says about black.
        return new SafeImmutableLiveData(new StatusBarColorOverride(ViewCompat.MEASURED_STATE_MASK, !CommonKt.isDarkColor(ViewCompat.MEASURED_STATE_MASK), 0.0f, false, Color.BLACK, null, false));
    }

    @Override
    public int getIcon() {
        return 0;
    }

    @Override
    public Object getInstance(String algorithm, Provider provider) {
        try {
            // A null provider uses the standard JCA lookup across the registered providers;
            // otherwise only the given provider is asked. For example, ("EC", null) calls
            // KeyFactory.getInstance("EC").
            return provider == null ? KeyFactory.getInstance(algorithm) : KeyFactory.getInstance(algorithm, provider);
        } catch (Throwable t) {
            // sneakyThrow never returns; the throw only tells the compiler that this branch ends
            // here.
            throw sneakyThrow(t);
        }
    }

    @Override
    public ScarabSerializerImpl getSerializer() {
        // Builds a new serializer on every call, with nothing cached.
        return new ScarabSerializerImpl();
    }

    @Override
    public boolean modificationControlsEnabled() {
        return false;
    }

    /**
     * Show and dismiss events are not recorded, so shouldShow never depends on them.
     */
    @Override
    public void onPopupDismissed() {
    }

    @Override
    public void onPopupShown() {
    }

    /**
     * All selection callbacks ignore their arguments.
     */
    @Override
    public void onSelectionChanged(String selectedText) {
    }

    @Override
    public void onSelectionEvent(int eventType, float posXPix, float posYPix) {
    }

    @Override
    public void onSelectionWasCleared() {
    }

    @Override
    public boolean requestSelectionPopupUpdates(boolean shouldSuggestAskForContent) {
        return false;
    }

    @Override
    public void selectAroundCaretAck() {
    }

    /**
     * Each scenario setter ignores the WebContents it is given.
     */
    @Override
    public void setChatScenario(WebContents webContents) {
    }

    @Override
    public void setFindCheaperScenario(WebContents webContents) {
    }

    @Override
    public void setQuestionsScenario(WebContents webContents) {
    }

    @Override
    public void setSummarizeScenario(WebContents webContents) {
    }

    @Override
    public boolean shouldShow(DefaultStateResult state) {
        // Ignores state, so the popup is allowed whatever the default-browser result is.
        return true;
    }

    public MergedHelpers(int i) {
        this.classId = i;
    }

    // logEvent (the verticals prerender event) moved to
    // com.yandex.browser.jetweb.VerticalsZeroPagePrerender$EventLogger.

    public static void logAdClicked(String adPostId, Integer adPosition, String nativeAdsInfo) {
        // Each Pair ties a fixed key to an argument that may be null. The pairs go through
        // mapOfNotNullValues before being logged under the event name.
        ReportManager.getReporter("main").logEvent("morda feed ad clicked", OutcomeReceiverKtApp.mapOfNotNullValues(new Pair("ad_post_id", adPostId), new Pair("native_ads_info", nativeAdsInfo), new Pair("ad_position", adPosition)));
    }

    /**
     * The parameter order differs from logAdClicked because adPosition comes last here, so callers
     * must pass it in this order.
     */
    public static void logAdImpressionRecorded(String adPostId, String nativeAdsInfo, String impressionData, Integer adPosition) {
        ReportManager.getReporter("main").logEvent("morda feed ad impression recorded", OutcomeReceiverKtApp.mapOfNotNullValues(new Pair("ad_post_id", adPostId), new Pair("native_ads_info", nativeAdsInfo), new Pair("impression_data", impressionData), new Pair("ad_position", adPosition)));
    }

    // The window library's own tracker (its backend choice is the library's): the copy of its
    // internals that stood here reached fields the library keeps private.
    public static WindowInfoTracker getWindowInfoTracker(Activity activity) {
        // Hands the call to the library's factory each time.
        return WindowInfoTracker.getOrCreate(activity);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure makes the cast to T a no-op at run time, so even a checked Throwable is
        // thrown unchanged. The RuntimeException return type lets callers write throw
        // sneakyThrow(t).
        throw (T) thrown;
    }
}

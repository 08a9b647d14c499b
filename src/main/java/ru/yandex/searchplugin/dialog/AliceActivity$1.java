/*
 * Implements one pre-draw listener shared by several unrelated screens. The constructor stores a
 * target object and a case number, and onPreDraw casts the target by that number and runs the
 * matching one-time setup or startup metric. Most cases detach the listener so their work runs for
 * a single frame. Case 1 stays attached, and case 4 detaches only once the controller reports it
 * was created. Cases 2 and the default return false, which cancels the pending frame after they
 * change the views.
 */
package ru.yandex.searchplugin.dialog;

import android.content.Context;
import android.os.Debug;
import android.os.SystemClock;
import android.view.GestureDetector;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.yandex.app.lib.preferences.SettingsToolbarController;
import com.yandex.asm.userclick.AsmOnClick;
import com.yandex.attachments.common.ui.crop.AdvancedCropBrick;
import com.yandex.attachments.common.ui.crop.AdvancedCropBrick$$ExternalSyntheticLambda0;
import com.yandex.attachments.common.ui.crop.AdvancedCropBrick$2;
import com.yandex.attachments.common.ui.crop.AdvancedCropBrick$ViewHolder;
import com.yandex.browser.BaseBrowserActivity;
import com.yandex.browser.YandexBrowserMainActivityController;
import com.yandex.browser.base.traceevents.EventTimestamp;
import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.cpuusage.startup.MainEntriesProcStatLogger;
import com.yandex.browser.helpers.GcStatsHistogramMonitor;
import com.yandex.browser.helpers.LoadDurationLoggingController;
import com.yandex.browser.helpers.StartTimeMetricaLogger$Event;
import com.yandex.browser.histogram.RecordHistogramProxyImpl;
import com.yandex.browser.histogram.intentstart.IntentStartHistograms;
import com.yandex.browser.speech.alice.BroAliceActivity;
import com.yandex.browser.ui.TouchGestureListener;
import com.yandex.browser.ui.rootlayout.WindowHelper;
import com.yandex.imagesearch.ControlsViewHolder$$ExternalSyntheticLambda0;
import com.yandex.smartcam.analytics.BaseLogsProviderExternalSyntheticLambda0;

import java.util.Objects;

import ru.yandex.json.BaseHomeParser;
import ru.yandex.searchplugin.dialog.performance.AliceStartupMonitor;
import ru.yandex.searchplugin.lib.ntp.bottombar.BottomNavigationToolbar;
import ru.yandex.searchplugin.navigation.toolbar.BottomNavigationToolbarController;


public final class AliceActivity$1 implements ViewTreeObserver.OnPreDrawListener {
    /**
     * Selects the branch of onPreDraw and therefore the type target must have; a mismatched pair
     * fails with ClassCastException on the first frame.
     */
    public final int classId;
    public final Object target;

    public AliceActivity$1(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public final boolean onPreDraw() {
        switch (this.classId) {
            case 0:
                BroAliceActivity broAliceActivity = (BroAliceActivity) this.target;
                AliceStartupMonitor aliceStartupMonitor = broAliceActivity.mStartupMonitor;
                // The old flag is read before it is set, so the recorded section can tell whether
                // this is the first draw.
                boolean drawnOnce = aliceStartupMonitor.activityDrawnOnce;
                aliceStartupMonitor.recordSection("AliceActivity.Drawn", new BaseLogsProviderExternalSyntheticLambda0(drawnOnce, 9));
                aliceStartupMonitor.activityDrawnOnce = true;
                // Detaches from the decor view's observer, so the drawn section is recorded for
                // one frame only.
                broAliceActivity.getWindow().getDecorView().getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            case 1:
                ((CoordinatorLayout) this.target).onChildViewsChanged(0);
                return true;
            case 2:
                AdvancedCropBrick advancedCropBrick = (AdvancedCropBrick) this.target;
                AdvancedCropBrick$ViewHolder viewHolder = (AdvancedCropBrick$ViewHolder) advancedCropBrick.mViewHolder;
                // Fails fast with a NullPointerException if the view holder is not bound yet,
                // instead of failing partway through the setup.
                Objects.requireNonNull(viewHolder);
                // Detaching first makes the whole crop setup run once, even if a later step
                // throws.
                viewHolder.image.getViewTreeObserver().removeOnPreDrawListener(this);
                advancedCropBrick.mInitalized = true;
                // By pre-draw time the image has been measured and laid out, so the
                // transformations are reset against real view sizes.
                advancedCropBrick.resetTransformations();
                View view = advancedCropBrick.mContainer;
                Objects.requireNonNull(view);
                Context context = view.getContext();
                TouchGestureListener gestureListener = new TouchGestureListener(advancedCropBrick, 2);
                advancedCropBrick.mGestureDetector = new GestureDetector(context, gestureListener);
                View view2 = advancedCropBrick.mContainer;
                Objects.requireNonNull(view2);
                Context context2 = view2.getContext();
                AdvancedCropBrick$2 scaleGestureListener = new AdvancedCropBrick$2(advancedCropBrick, 0);
                advancedCropBrick.mScaleGestureDetector = new ScaleGestureDetector(context2, scaleGestureListener);
                View view3 = advancedCropBrick.mContainer;
                Objects.requireNonNull(view3);
                // The container's touch listener forwards events to the tap and scale detectors
                // created just above, so they must exist first.
                view3.setOnTouchListener(new ControlsViewHolder$$ExternalSyntheticLambda0(advancedCropBrick, 5));
                AdvancedCropBrick$ViewHolder viewHolder2 = (AdvancedCropBrick$ViewHolder) advancedCropBrick.mViewHolder;
                Objects.requireNonNull(viewHolder2);
                viewHolder2.rotation.setOnAngleChangedListener(new AliceActivity$AngleChangedListener(advancedCropBrick));
                AdvancedCropBrick$ViewHolder viewHolder3 = (AdvancedCropBrick$ViewHolder) advancedCropBrick.mViewHolder;
                Objects.requireNonNull(viewHolder3);
                viewHolder3.reset.setOnClickListener(AsmOnClick.wrapClickListener(new AdvancedCropBrick$$ExternalSyntheticLambda0(advancedCropBrick, 2)));
                // Returning false cancels this frame, so the next one already shows the reset
                // image with listeners attached.
                return false;
            case 3:
                BaseHomeParser baseHomeParser = (BaseHomeParser) this.target;
                ((WindowHelper) baseHomeParser.mRequestUri).getDecor().getViewTreeObserver().removeOnPreDrawListener(this);
                // Native loading starts only after the first layout pass, once the listener is
                // already detached.
                baseHomeParser.startNativeLoad(true);
                return true;
            case 4:
                YandexBrowserMainActivityController yandexBrowserMainActivityController = (YandexBrowserMainActivityController) this.target;
                LoadDurationLoggingController loadDurationLoggingController = yandexBrowserMainActivityController.mLoadDurationLoggingController;
                BaseBrowserActivity baseBrowserActivity = yandexBrowserMainActivityController.mMainActivity;
                boolean isColdStart = yandexBrowserMainActivityController.mColdStartInfo.isColdStart();
                // All start metrics are skipped once the activity has been paused, since durations
                // would then include time away.
                if (!loadDurationLoggingController.mWasActivityPaused) {
                    // A stored application_version other than the -1 default is required, so a
                    // start without a previously stored version records no cold-start CPU or GC
                    // data.
                    if (isColdStart && CommonPreferences.getInt("application_version", -1) != -1) {
                        ((MainEntriesProcStatLogger) loadDurationLoggingController.mEntriesProcStatLogger.get()).collectCpuUsage("ABRO.CPU.BrowserProc.MainTime.UntilUiVisible", "ABRO.CPU.BrowserProc.BackgroundTime.UntilUiVisible");
                        GcStatsHistogramMonitor decodeResult = loadDurationLoggingController.mGcStatsHistogramMonitor;
                        // A start count of -1 means no baseline was taken, so no count delta is
                        // possible.
                        if (decodeResult.gcCountAtStart != -1) {
                            int gcCount = -1;
                            String runtimeStat = Debug.getRuntimeStat("art.gc.gc-count");
                            // A missing or non-numeric stat leaves gcCount at -1 and skips the
                            // count histograms; for example a start count of 12 and a current 15
                            // record a delta of 3 to both sinks.
                            if (runtimeStat != null) {
                                try {
                                    gcCount = Integer.parseInt(runtimeStat);
                                } catch (NumberFormatException unused) {
                                }
                            }
                            if (gcCount != -1) {
                                RecordHistogramProxyImpl recordHistogramProxyImpl = decodeResult.source;
                                int gcCountDelta = gcCount - decodeResult.gcCountAtStart;
                                recordHistogramProxyImpl.mSink.recordCount100Histogram(gcCountDelta, "ABRO.GarbageCollectionExecution.Count.TimeUntilUiVisible.Cold");
                                recordHistogramProxyImpl.mHistogramLogger.logCountHistogram(gcCountDelta, "ABRO.GarbageCollectionExecution.Count.TimeUntilUiVisible.Cold");
                            }
                        }
                        // Durations are reported inside the cold-start branch even when the count
                        // could not be read.
                        decodeResult.reportDurationStatsFor("ABRO.GarbageCollectionExecution.Duration.TimeUntilUiVisible.Cold");
                    }
                    // Only the first pre-draw sets the timestamp and tries to record durations;
                    // later frames keep the original value.
                    if (loadDurationLoggingController.mMainActivityPreDrawnTimestamp == null) {
                        long uptimeMillis = SystemClock.uptimeMillis();
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        loadDurationLoggingController.mMainActivityPreDrawnTimestamp = new EventTimestamp(uptimeMillis, elapsedRealtime);
                        loadDurationLoggingController.tryRecordDurations(baseBrowserActivity);
                    }
                    // Unlike the timestamp, this event is sent on every pre-draw while the
                    // activity has not been paused.
                    loadDurationLoggingController.mStartTimeMetricaLogger.onEvent(StartTimeMetricaLogger$Event.MAIN_ACTIVITY_PRE_DRAW);
                }
                yandexBrowserMainActivityController.mIntentStartHistograms.onMainActivityPreDrawn();
                // Until the controller is created the listener stays attached, so the calls above
                // repeat on each frame.
                if (yandexBrowserMainActivityController.mCreated) {
                    yandexBrowserMainActivityController.mWindowHelper.getDecor().getViewTreeObserver().removeOnPreDrawListener(this);
                }
                return true;
            case 5:
                SettingsToolbarController settingsToolbarController = (SettingsToolbarController) this.target;
                ((IntentStartHistograms) settingsToolbarController.activity).onAliceActivityPreDrawn();
                ((WindowHelper) settingsToolbarController.updater).getDecor().getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            default:
                BottomNavigationToolbarController bottomNavigationToolbarController = (BottomNavigationToolbarController) this.target;
                // Clearing the stored listener tells the controller that no hide is pending any
                // more.
                bottomNavigationToolbarController.mHideOnPreDrawListener = null;
                BottomNavigationToolbar bottomNavigationToolbar = bottomNavigationToolbarController.mBottomNavigationToolbar;
                bottomNavigationToolbar.getViewTreeObserver().removeOnPreDrawListener(this);
                // Shifts the toolbar down by its own measured height, which is known at pre-draw,
                // moving it out of view.
                bottomNavigationToolbar.setTranslation(bottomNavigationToolbar.getHeight());
                // Cancels this frame so the toolbar is never drawn at its old position before the
                // shift.
                return false;
        }
    }
}

/*
 * Keeps state in generic fields whose meaning depends on the constructor: an image cache, handler,
 * executor and trim runnable for disk-cache trimming; a FlexLogger with a counter; or a
 * DefaultTrackSelector with renderer callbacks. The three methods serve only the track-selector
 * form. Each reads the renderer index afresh from the mImageHandler callback, then disables that
 * renderer, reports its current selection, or returns its track groups. disableRenderer may defer
 * when the index is not yet known, and getSelection retries a deferred disable before reading the
 * selection.
 */
package com.yandex.images;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector$Parameters;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector$Parameters$Builder;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector$MappedTrackInfo;
import com.google.android.exoplayer2.trackselection.YandexAdaptiveTrackSelection;

import flex.logger.FlexLogger;

import java.util.concurrent.ExecutorService;

import org.chromium.ui.util.XrUtils;

import ru.rustore.sdk.appupdate.V;
import ru.yandex.video.player.impl.ExoPlayerDelegate$getRendererTrackSelectorForRenderer$1;
import ru.yandex.video.player.impl.ExoPlayerDelegate$pause$1;
import ru.yandex.video.player.impl.tracks.RendererTrackSelector$Selection$Adaptive;
import ru.yandex.video.player.impl.tracks.RendererTrackSelector$Selection$Disabled;
import ru.yandex.video.player.impl.tracks.RendererTrackSelector$Selection$Track;
import ru.yandex.video.player.impl.trackselection.AnyTrackSelectionCappingProvider;
import ru.yandex.video.player.impl.trackselection.TargetFormatAdaptiveTrackSelection;
import ru.yandex.video.player.tracks.CappingProvider;
import ru.yandex.video.player.tracks.TrackSelectionInitializationError;

import android.os.Handler;

public final class DiskCacheTrimSchedulerImpl {
    /**
     * Holds an ImageCache, a FlexLogger or a DefaultTrackSelector, depending on the constructor.
     * Every use casts it to the expected type, and that cast throws ClassCastException on an
     * instance built by another constructor.
     */
    public final Object mImageCache;
    /**
     * Starts at -1 in the trim form and is reset to 0 by the trim runnable. In the track-selector
     * form it holds the constructor's int, which disableRenderer compares with 1.
     */
    public int mNewNetworkImages;
    public Object mImageHandler;
    public Object mExecutorService;
    public Object mTrimRunnable;
    /**
     * In the track-selector form, holds the constructor's boolean, which lets disableRenderer
     * defer when the renderer index is -1. In the trim form it makes the trim runnable re-post
     * itself.
     */
    public boolean mForceRescheduleTrim;
    /**
     * In the track-selector form, this is the pending-disable flag: set when disableRenderer
     * defers and cleared once the renderer is disabled. In the trim form it marks a trim as
     * scheduled.
     */
    public boolean mIsTrimScheduled;

    public DiskCacheTrimSchedulerImpl(ImageCache imageCache, Handler delayedTaskHandler, ExecutorService executorService) {
        // The runnable captures this scheduler so it can read and reset these flags when it runs.
        this.mTrimRunnable = new DiskCacheTrimSchedulerImpl$1(this);
        this.mNewNetworkImages = -1;
        this.mForceRescheduleTrim = false;
        this.mIsTrimScheduled = false;
        this.mImageCache = imageCache;
        this.mImageHandler = delayedTaskHandler;
        this.mExecutorService = executorService;
    }

    /**
     * Only the logger, a zero counter and a true mIsTrimScheduled are set. The handler, executor
     * and runnable fields stay null.
     */
    public DiskCacheTrimSchedulerImpl(FlexLogger flexLogger) {
        this.mNewNetworkImages = 0;
        this.mImageCache = flexLogger;
        this.mIsTrimScheduled = true;
    }

    public DiskCacheTrimSchedulerImpl(DefaultTrackSelector defaultTrackSelector, int i, ExoPlayerDelegate$getRendererTrackSelectorForRenderer$1 exoPlayerDelegate$getRendererTrackSelectorForRenderer$1, V switchLambda, ExoPlayerDelegate$pause$1 exoPlayerDelegate$pause$1, boolean z) {
        this.mImageCache = defaultTrackSelector;
        this.mNewNetworkImages = i;
        this.mImageHandler = exoPlayerDelegate$getRendererTrackSelectorForRenderer$1;
        this.mExecutorService = switchLambda;
        this.mTrimRunnable = exoPlayerDelegate$pause$1;
        this.mForceRescheduleTrim = z;
    }

    public void disableRenderer() {
        DefaultTrackSelector defaultTrackSelector = (DefaultTrackSelector) this.mImageCache;
        int intValue = ((Number) ((ExoPlayerDelegate$getRendererTrackSelectorForRenderer$1) this.mImageHandler).invoke()).intValue();
        // Deferral case: when deferral is allowed, the int is 1 and there is no renderer index yet
        // (-1), only the pending flag is set. The track selector is left untouched.
        if (this.mForceRescheduleTrim && this.mNewNetworkImages == 1 && intValue == -1) {
            this.mIsTrimScheduled = true;
            return;
        }
        // Copies the current parameters, marks this renderer disabled and applies the result. It
        // then runs the pause callback and clears any pending disable.
        DefaultTrackSelector$Parameters$Builder buildUponParameters = defaultTrackSelector.buildUponParameters();
        buildUponParameters.setRendererDisabled(intValue, true);
        defaultTrackSelector.setParametersInternal(new DefaultTrackSelector$Parameters(buildUponParameters));
        ((ExoPlayerDelegate$pause$1) this.mTrimRunnable).invoke();
        this.mIsTrimScheduled = false;
    }

    public XrUtils getSelection() {
        XrUtils selection;
        ExoPlayerDelegate$getRendererTrackSelectorForRenderer$1 exoPlayerDelegate$getRendererTrackSelectorForRenderer$1 = (ExoPlayerDelegate$getRendererTrackSelectorForRenderer$1) this.mImageHandler;
        // A disable deferred earlier is retried first, so the selection reflects it once the
        // renderer index has become known.
        if (this.mForceRescheduleTrim && this.mIsTrimScheduled) {
            disableRenderer();
        }
        DefaultTrackSelector$Parameters parameters = ((DefaultTrackSelector) this.mImageCache).getParameters();
        int intValue = ((Number) exoPlayerDelegate$getRendererTrackSelectorForRenderer$1.invoke()).intValue();
        // rendererDisabledFlags is a SparseBooleanArray, so an index that was never flagged reads
        // as false.
        if (parameters.rendererDisabledFlags.get(intValue)) {
            selection = RendererTrackSelector$Selection$Disabled.INSTANCE;
        } else {
            ExoTrackSelection exoTrackSelection = (ExoTrackSelection) ((V) this.mExecutorService).invoke(exoPlayerDelegate$getRendererTrackSelectorForRenderer$1.invoke());
            // Both adaptive types give an Adaptive result with three parts: the selected format;
            // the selection itself as capping provider when it implements CappingProvider,
            // otherwise a wrapper; and an initialization error, for a
            // TargetFormatAdaptiveTrackSelection only. Any other non-null selection gives a Track
            // result with its indices and format, and null gives Disabled.
            if (exoTrackSelection instanceof AdaptiveTrackSelection ? true : exoTrackSelection instanceof YandexAdaptiveTrackSelection) {
                TargetFormatAdaptiveTrackSelection targetFormatSelection = exoTrackSelection instanceof TargetFormatAdaptiveTrackSelection ? (TargetFormatAdaptiveTrackSelection) exoTrackSelection : null;
                TrackSelectionInitializationError initializationError = targetFormatSelection != null ? targetFormatSelection.trackSelectionInitializationError : null;
                selection = new RendererTrackSelector$Selection$Adaptive(exoTrackSelection.getSelectedFormat(), exoTrackSelection instanceof CappingProvider ? (CappingProvider) exoTrackSelection : new AnyTrackSelectionCappingProvider(exoTrackSelection), initializationError);
            } else {
                selection = exoTrackSelection != null ? new RendererTrackSelector$Selection$Track(exoTrackSelection.getSelectedIndex(), exoTrackSelection.getSelectedIndexInTrackGroup(), exoTrackSelection.getSelectedFormat()) : RendererTrackSelector$Selection$Disabled.INSTANCE;
            }
        }
        return selection;
    }

    public TrackGroupArray getTrackGroups() {
        DefaultTrackSelector defaultTrackSelector = (DefaultTrackSelector) this.mImageCache;
        ExoPlayerDelegate$getRendererTrackSelectorForRenderer$1 exoPlayerDelegate$getRendererTrackSelectorForRenderer$1 = (ExoPlayerDelegate$getRendererTrackSelectorForRenderer$1) this.mImageHandler;
        Object rendererIndex = exoPlayerDelegate$getRendererTrackSelectorForRenderer$1.invoke();
        int index = ((Number) rendererIndex).intValue();
        MappingTrackSelector$MappedTrackInfo currentMappedTrackInfo = defaultTrackSelector.currentMappedTrackInfo;
        // Accepts the index only from 0 to rendererCount - 1. With no mapped info the bound is 0,
        // and the later null check still yields no groups. Example: rendererCount 3 accepts 0, 1
        // and 2, while -1 and 3 fall through.
        Number valueOf = (index < 0 || index > (currentMappedTrackInfo != null ? currentMappedTrackInfo.rendererCount - 1 : 0)) ? null : (Integer) rendererIndex;
        if (valueOf != null) {
            int intValue = valueOf.intValue();
            MappingTrackSelector$MappedTrackInfo mappedTrackInfo = defaultTrackSelector.currentMappedTrackInfo;
            TrackGroupArray trackGroupArray = mappedTrackInfo != null ? mappedTrackInfo.rendererTrackGroups[intValue] : null;
            if (trackGroupArray != null) {
                return trackGroupArray;
            }
        }
        // An out-of-range index, missing mapped info or a null entry all yield a new empty
        // TrackGroupArray, never null.
        return new TrackGroupArray();
    }
}

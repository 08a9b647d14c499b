/*
 * Tracks the life of a preloaded Alice page and publishes it as a state flow that starts at
 * Initial. Preload callbacks drive the state. A started preload stores a weak reference to its
 * WebContents, raises that page's importance and sets Started. Cancel, error and expiry drop the
 * reference and set Terminated. A claim may call a native activation with the matcher's URL, then
 * clears that URL and the reference and sets Claimed. Activity start and stop callbacks,
 * registered in the constructor, reapply importance 2 or set 0 only while the referenced page is
 * alive.
 */
package com.yandex.browser.lib.alice.prerender;

import J.N;

import com.yandex.android.common.logger.Log;
import com.yandex.browser.config.Alice;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.jetweb.PreloadParams;
import com.yandex.browser.jetweb.PreloadStatusCallback;
import com.yandex.yatagan.Lazy;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityStartStopWithNative;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import org.chromium.content_public.browser.WebContents;
import org.chromium.url.GURL;

/**
 * A controller of the pre-rendering state for the Alice page
 */
public final class AlicePreloadController implements PreloadStatusCallback, ActivityStartStopWithNative {
    /**
     * Writable backing flow; only this class's callbacks change its value.
     */
    public final MutableStateFlow _preloadState;
    public final AlicePrerenderMatcher customMatcher;
    /**
     * Weak, so holding it does not by itself keep the prerendered WebContents alive; it is null
     * before any start and after termination or a claim.
     */
    public WeakReference privilegedWebContents;
    public WebContents temporaryParentWebContents;
    /**
     * Read-only view of _preloadState for observers outside the controller.
     */
    public final StateFlow preloadState;
    public final Lazy webPagePreloadScheduler;

    public AlicePreloadController(ActivityCallbackDispatcher lifeCycleServiceController, AlicePrerenderMatcher customMatcher, Lazy webPagePreloadScheduler) {
        this.customMatcher = customMatcher;
        this.webPagePreloadScheduler = webPagePreloadScheduler;
        MutableStateFlow MutableStateFlow = StateFlowKt.MutableStateFlow(AlicePreloadController$PrerenderState.Initial);
        this._preloadState = MutableStateFlow;
        this.preloadState = FlowKt.asStateFlow(MutableStateFlow);
        // Registration here ties the start/stop callbacks below to every constructed controller.
        lifeCycleServiceController.addListener(this);
    }

    @Override
    public final void onActivityStartWithNative() {
        // A false result means there is no live prerendered page (reference null, collected or
        // destroyed), so a stale Started or Terminated state is reset to Initial.
        if (!setPrivilegeIfWebContentExists(2)) {
            MutableStateFlow stateFlowImpl = this._preloadState;
            stateFlowImpl.getClass();
            stateFlowImpl.setValue(AlicePreloadController$PrerenderState.Initial);
        }
    }

    @Override
    public final void onPagePreloadCancelled(PreloadParams preloadParams) {
        if (Log.isEnabled()) {
            preloadParams.toString();
        }
        // Clearing the reference makes later activity start/stop calls skip this page; the next
        // start then resets the state to Initial.
        this.privilegedWebContents = null;
        MutableStateFlow stateFlowImpl = this._preloadState;
        AlicePreloadController$PrerenderState prerenderState = AlicePreloadController$PrerenderState.Terminated;
        stateFlowImpl.getClass();
        stateFlowImpl.setValue(prerenderState);
    }

    @Override
    public final void onPagePreloadError(PreloadParams preloadParams) {
        if (Log.isEnabled()) {
            preloadParams.toString();
        }
        this.privilegedWebContents = null;
        MutableStateFlow stateFlowImpl = this._preloadState;
        AlicePreloadController$PrerenderState prerenderState = AlicePreloadController$PrerenderState.Terminated;
        stateFlowImpl.getClass();
        stateFlowImpl.setValue(prerenderState);
    }

    @Override
    public final void onPagePreloadExpired(PreloadParams preloadParams) {
        if (Log.isEnabled()) {
            preloadParams.toString();
        }
        this.privilegedWebContents = null;
        MutableStateFlow stateFlowImpl = this._preloadState;
        AlicePreloadController$PrerenderState prerenderState = AlicePreloadController$PrerenderState.Terminated;
        stateFlowImpl.getClass();
        stateFlowImpl.setValue(prerenderState);
    }

    @Override
    public final void onPagePreloadFinished(PreloadParams preloadParams) {
        if (Log.isEnabled()) {
            preloadParams.toString();
        }
    }

    @Override
    public final void onPagePreloadStarted(PreloadParams preloadParams, WebContents webContents) {
        if (Log.isEnabled()) {
            preloadParams.toString();
        }
        // A start reported without WebContents is ignored: the reference and state keep their
        // previous values.
        if (webContents != null) {
            this.privilegedWebContents = new WeakReference(webContents);
            // Applies importance at once rather than waiting for the next activity start; the
            // boolean result is not needed because the reference was just set.
            setPrivilegeIfWebContentExists(2);
            MutableStateFlow stateFlowImpl = this._preloadState;
            AlicePreloadController$PrerenderState prerenderState = AlicePreloadController$PrerenderState.Started;
            stateFlowImpl.getClass();
            stateFlowImpl.setValue(prerenderState);
        }
    }

    @Override
    public final void onPagePrerenderFinished(PreloadParams preloadParams) {
        if (Log.isEnabled()) {
            preloadParams.toString();
        }
    }

    @Override
    public final void onPageWasClaimed(PreloadParams preloadParams) {
        if (Log.isEnabled()) {
            preloadParams.toString();
        }
        AlicePrerenderMatcher alicePrerenderMatcher = this.customMatcher;
        // Read before matchedUrl is cleared below, since it is the URL handed to the activation
        // call.
        String str = alicePrerenderMatcher.matchedUrl;

        Alice activation = Features.ALICE_PRERENDER;
        activation.getClass();

        // Activation runs only when this ALICE_PRERENDER parameter is on (default false) and the
        // WebContents is still reachable; the cleanup after this block runs in every case.
        if (ConfigCore.getParam_gJ3kvFI(activation, "call_prerender_activation_api", false)) {
            Reference reference = this.privilegedWebContents;
            if (reference != null) {
                WebContents webContents = (WebContents) reference.get();
                if (webContents != null) {
                    N.M$82ZeGV(webContents, this.temporaryParentWebContents, new GURL(str));
                }
            }
        }
        // Cleared so a consumed prerender leaves no matched URL behind for the next match.
        alicePrerenderMatcher.matchedUrl = null;
        this.privilegedWebContents = null;
        MutableStateFlow stateFlowImpl2 = this._preloadState;
        AlicePreloadController$PrerenderState prerenderState = AlicePreloadController$PrerenderState.Claimed;
        stateFlowImpl2.getClass();
        stateFlowImpl2.setValue(prerenderState);
    }

    @Override
    public final void onActivityStopWithNative() {
        // Lowers importance to 0 but, unlike start, never changes the published state.
        setPrivilegeIfWebContentExists(0);
    }

    /**
     * Returns true only when the reference yields a WebContents that is not destroyed, after
     * setting its importance; for example, right after onPagePreloadCancelled the reference is
     * null and the result is false.
     */
    public final boolean setPrivilegeIfWebContentExists(int primaryPageImportance) {
        Reference reference = this.privilegedWebContents;
        if (reference != null) {
            WebContents webContents = (WebContents) reference.get();
            if (webContents != null) {
                if (webContents.isDestroyed()) {
                    webContents = null;
                }
                if (webContents != null) {
                    webContents.setPrimaryPageImportance(primaryPageImportance);
                    return true;
                }
            }
        }
        return false;
    }
}

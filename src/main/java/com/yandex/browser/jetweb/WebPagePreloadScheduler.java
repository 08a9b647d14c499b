/*
 * Collects page preload requests keyed by Uri and passes them to a backend built lazily by an idle
 * task, once the activity dispatcher's state is 2 or 3. Until then, requests wait in
 * mPendingRequests, and a later request for the same Uri replaces the earlier one.
 * onActivityCreateWithNative posts the task that builds the backend: at once if requests are
 * queued, otherwise with a delay of 15000. Queries, release and claim check both the queue and the
 * backend's uriSet and taskInfoMap. Release and claim also remove the Uri from the prerender's
 * observer map.
 */
package com.yandex.browser.jetweb;

import J.N;

import android.net.Uri;
import android.os.Bundle;

import androidx.room.util.DBUtilApp;

import com.yandex.browser.utils.DaggerKt;

import com.yandex.browser.autofill.accessorysheet.cards.viewmodel.CardsAccessorySheetViewModel$$ExternalSyntheticLambda2;
import com.yandex.browser.base.idlehandler.ActivityIdleTaskScheduler;
import com.yandex.browser.base.lazy.LazyProvider;
import com.yandex.browser.base.lifecycle.ActivityCreateWithNative;
import com.yandex.browser.jetweb.backend.YandexPrerender;
import com.yandex.browser.jetweb.backend.YandexPrerender$RequestObserver;
import com.yandex.browser.jetweb.backend.YandexPrerender$RequestObserverWrapper;
import com.yandex.browser.lib.tab.params.LoadUriParams;
import com.yandex.browser.lib.tab.params.group.ActiveTabGroupId;
import com.yandex.browser.lib.tab.params.group.TabGroupId;
import com.yandex.browser.offline.RunnableIdleTask;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;
import com.yandex.ioc.ActivityStartStop;
import com.yandex.browser.tabs.components.tab.UserAgentOverrideManagerImpl$InfoFactory;
import com.yandex.pulse.histogram.Metadata;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import org.chromium.chrome.browser.prerender.PrerenderController;
import org.chromium.chrome.browser.prerender.TabViewAndroidDelegateUserData;
import org.chromium.chrome.browser.profiles.Profile;
import org.chromium.content.browser.webcontents.WebContentsImpl;
import org.chromium.content_public.browser.UserAgentOverrideInfo;
import org.chromium.content_public.browser.WebContents;

import yads.AudioFocusListener;

public final class WebPagePreloadScheduler implements ActivityCreateWithNative, ActivityStartStop, ActivityDestroy {

    /**
     * Supplies the activity state that gates every hand-off to the backend, and delivers the
     * create, start and destroy callbacks this class registers for.
     */
    public final ActivityCallbackDispatcher mActivityCallbackDispatcher;

    /**
     * Its get() builds the backend from the prerender provider and events dispatcher captured in
     * the constructor.
     */
    public final CardsAccessorySheetViewModel$$ExternalSyntheticLambda2 mBackendFactory;

    public final ActivityIdleTaskScheduler mTaskScheduler;

    /**
     * Null until the idle task runs, and null again after onActivityDestroy.
     */
    public AudioFocusListener mWebPagePreloadSchedulerBackend;

    /**
     * Set once an immediate idle task is posted, so at most one is ever queued; it is never reset.
     */
    public boolean mHasPostedNonDelayedTask;

    /**
     * preload only posts an idle task after this is set, so requests made earlier just stay
     * queued.
     */
    public boolean mNativeIsLoaded;

    /**
     * Uri to PreloadParams for requests not yet given to the backend.
     */
    public final HashMap mPendingRequests = new HashMap();

    public final boolean isBackendCreated() {
        return this.mWebPagePreloadSchedulerBackend != null;
    }

    /**
     * The idle task's work: builds the backend if there is none yet, then runs the pending
     * requests.
     */
    private void createBackendAndProcessPending() {
        // Both a delayed and an immediate task can end up posted, so the second run must not
        // replace an existing backend and lose its task state.
        if (!isBackendCreated()) {
            this.mWebPagePreloadSchedulerBackend = (AudioFocusListener) (Object) this.mBackendFactory.get();
        }
        // If the state is not yet 2 or 3, the queue stays and is flushed later by onActivityStart.
        processPendingRequestsIfStarted();
    }

    public WebPagePreloadScheduler(
            YandexPrerenderProvider yandexPrerender,
            ActivityIdleTaskScheduler taskScheduler,
            PreloadingEventsDispatcher preloadingEventsDispatcher,
            ActivityCallbackDispatcher callbackDispatcher) {
        // Only the factory is made here; building the backend is deferred to an idle task.
        CardsAccessorySheetViewModel$$ExternalSyntheticLambda2 factory = new CardsAccessorySheetViewModel$$ExternalSyntheticLambda2(13, yandexPrerender, preloadingEventsDispatcher);
        this.mTaskScheduler = taskScheduler;
        this.mActivityCallbackDispatcher = callbackDispatcher;
        this.mBackendFactory = factory;
        // Registration is what makes the create-with-native, start and destroy callbacks reach
        // this object.
        callbackDispatcher.addListener(this);
    }

    @Override
    public final void onActivityDestroy() {
        // Queued requests and all backend tracking are dropped, so isPreloading and isLoaded
        // return false for every Uri afterwards.
        this.mPendingRequests.clear();
        AudioFocusListener backend = this.mWebPagePreloadSchedulerBackend;
        if (backend != null) {
            ((HashSet) backend.uriSet).clear();
            ((HashMap) backend.taskInfoMap).clear();
            this.mWebPagePreloadSchedulerBackend = null;
        }
    }

    @Override
    public final void onActivityStart() {
        // Requests queued while the state was not 2 or 3 are flushed here.
        processPendingRequestsIfStarted();
    }

    @Override
    public final void onActivityStop() {
    }

    /**
     * With Uris a and b queued, a backend present and state 2, the backend gets one preload call
     * with both params, and the queue becomes empty.
     */
    public final void processPendingRequestsIfStarted() {
        if (!this.mPendingRequests.isEmpty()) {
            if (isBackendCreated()) {
                int activityState = this.mActivityCallbackDispatcher.mActivityState;
                if (activityState == 2 || activityState == 3) {
                    AudioFocusListener backend = this.mWebPagePreloadSchedulerBackend;
                    Objects.requireNonNull(backend);
                    // The values are copied into a new list before clear(), because values() is a
                    // live view that clear() would empty.
                    backend.preload((List<? extends PreloadParams>) new ArrayList(this.mPendingRequests.values()));
                    this.mPendingRequests.clear();
                }
            }
        }
    }

    /**
     * Cancels a Uri wherever it is: drops it from the queue and, when the backend tracks it,
     * removes its observer and task info and reports the cancel.
     */
    public final void release(Uri uri) {
        this.mPendingRequests.remove(uri);
        if (isBackendCreated()) {
            AudioFocusListener backend = this.mWebPagePreloadSchedulerBackend;
            Objects.requireNonNull(backend);
            ((HashSet) backend.uriSet).remove(uri);
            PreloadTaskInfo taskInfo = (PreloadTaskInfo) ((HashMap) backend.taskInfoMap).remove(uri);
            ((HashSet) backend.uriSet).remove(uri);
            if (taskInfo != null) {
                YandexPrerender yandexPrerender = (YandexPrerender) ((LazyProvider) ((YandexPrerenderProvider) backend.provider).mLazyYandexPrerender).get();
                // With the bridge already cleared by provider teardown, no observer is looked up,
                // but the task is still reported as cancelled.
                if (yandexPrerender.bridgeWrapper != null) {
                    YandexPrerender$RequestObserver observer = (YandexPrerender$RequestObserver) yandexPrerender.requestObservers.remove(uri);
                    if (observer != null) {
                        PrerenderController controller = observer.controller;
                        if (controller != null) {
                            N.MZVZkTsh(controller.mNativePrerenderControllerAndroid);
                        }
                    }
                }
                taskInfo.onPagePreloadCancelled();
            }
        }
    }

    /**
     * Returns the preloaded contents for params.mTarget, or null. Without a backend, any queued
     * request for that Uri is dropped so it is not preloaded after this claim.
     */
    public final PreloadResult claimPreloadedContents(LoadUriParams params) {
        if (!isBackendCreated()) {
            this.mPendingRequests.remove(params.mTarget);
            return null;
        }
        AudioFocusListener backend = this.mWebPagePreloadSchedulerBackend;
        Objects.requireNonNull(backend);
        // Marks the backend as mid-claim until the task bookkeeping below is done.
        backend.isClaiming = true;
        YandexPrerender yandexPrerender = (YandexPrerender) ((LazyProvider) ((YandexPrerenderProvider) backend.provider).mLazyYandexPrerender).get();
        PreloadResult preloadResult = null;
        if (yandexPrerender.bridgeWrapper != null) {
            // The observer is removed by target Uri before the contents are taken, so that Uri no
            // longer has a registered prerender even if the claim yields nothing.
            YandexPrerender$RequestObserver observer = (YandexPrerender$RequestObserver) yandexPrerender.requestObservers.remove(params.mTarget);
            // Held true only around the contents lookup and reset right after it.
            yandexPrerender.tryingToTakePrerender = true;
            Metadata prerenderManagerBridgeWrapper = yandexPrerender.bridgeWrapper;
            WebContents contents = null;
            // An id of 0 means the bridge has no live native side, so no contents are requested.
            if (prerenderManagerBridgeWrapper != null && prerenderManagerBridgeWrapper.id != 0) {
                TabGroupId tabGroupId = params.mTabGroupId;
                // Falls back to the currently active tab group when the load params name none.
                if (tabGroupId == null) {
                    tabGroupId = ((ActiveTabGroupId) prerenderManagerBridgeWrapper.yandexFiniteSum).getValue();
                }
                Profile yandexProfile = (Profile) prerenderManagerBridgeWrapper.singleSample;
                // Incognito groups use the profile's primary off-the-record profile, and no
                // contents are looked up if that is null.
                if (tabGroupId.isIncognito()) {
                    yandexProfile = yandexProfile.getPrimaryOtrProfile(false);
                }
                if (yandexProfile != null) {
                    boolean activateTab = params.mActivateTab;
                    String url = params.mTarget.toString();
                    Integer referringTabId = params.mClientId;
                    Boolean bool = activateTab;
                    Integer transitionType = params.mTransitionType;
                    Integer extendedTransition = params.mExtendedTransition;
                    // Extra headers are joined with CRLF, and a null join result becomes the empty
                    // string.
                    String joinedHeaders = DaggerKt.joinHeaders("\r\n", Collections.unmodifiableMap(params.mExtraHeaders));
                    String extraHeadersAsStrings = joinedHeaders == null ? "" : joinedHeaders;
                    UserAgentOverrideInfo userAgentOverrideParams = ((UserAgentOverrideManagerImpl$InfoFactory) prerenderManagerBridgeWrapper.redundantCount).fromParams(params.mUserAgentOverrideParams);
                    String referrer = params.mSource;
                    long j = prerenderManagerBridgeWrapper.id;
                    if (j == 0) {
                        throw new RuntimeException();
                    }
                    WebContents claimedWebContents = (WebContents) N.MxwX3RwR(
                            j,
                            yandexProfile,
                            url,
                            referringTabId,
                            null,
                            bool,
                            transitionType,
                            extendedTransition,
                            extraHeadersAsStrings,
                            userAgentOverrideParams,
                            referrer);
                    contents = claimedWebContents;
                }
            }
            yandexPrerender.tryingToTakePrerender = false;
            if (contents != null) {
                // An observer stored on the returned contents wins over the one found by target
                // Uri, which stays the fallback.
                YandexPrerender$RequestObserverWrapper observerWrapper = (YandexPrerender$RequestObserverWrapper) ((WebContentsImpl) contents).getOrSetUserData(YandexPrerender$RequestObserverWrapper.class, null);
                if (observerWrapper != null) {
                    Reference weak = observerWrapper.weakObserver;
                    if (weak != null) {
                        YandexPrerender$RequestObserver attachedObserver = (YandexPrerender$RequestObserver) weak.get();
                        if (attachedObserver != null) {
                            observer = attachedObserver;
                        }
                    }
                }
                // Contents with no observer from either source give a null result.
                if (observer != null) {
                    preloadResult = new PreloadResult(observer.taskInfo, contents, TabViewAndroidDelegateUserData.getViewAndroidDelegateFromWebContents(contents));
                } else {
                    if (!DBUtilApp.assertsAreIgnored()) {
                        Objects.toString(params.mTarget);
                    }
                    preloadResult = null;
                }
            }
        }
        if (preloadResult != null) {
            // Bookkeeping is keyed by the claimed task's own params Uri, taken from the result
            // rather than from params.mTarget.
            Uri claimedUri = preloadResult.mTaskInfo.mParams.uri;
            PreloadTaskInfo taskInfo = (PreloadTaskInfo) ((HashMap) backend.taskInfoMap).remove(claimedUri);
            ((HashSet) backend.uriSet).remove(claimedUri);
            if (taskInfo != null) {
                taskInfo.onPageWasClaimed();
            }
        }
        backend.isClaiming = false;
        return preloadResult;
    }

    /**
     * True only when the backend holds task info for the Uri with status 3, so queued requests
     * report false.
     */
    public final boolean isLoaded(Uri uri) {
        if (isBackendCreated()) {
            AudioFocusListener backend = this.mWebPagePreloadSchedulerBackend;
            Objects.requireNonNull(backend);
            PreloadTaskInfo taskInfo = (PreloadTaskInfo) ((HashMap) backend.taskInfoMap).get(uri);
            return taskInfo != null && taskInfo.mStatus == 3;
        }
        return false;
    }

    /**
     * True for a Uri that is still queued or that the backend tracks in uriSet, so it counts as in
     * progress before a backend exists.
     */
    public final boolean isPreloading(Uri uri) {
        if (this.mPendingRequests.containsKey(uri)) {
            return true;
        }
        if (isBackendCreated()) {
            AudioFocusListener backend = this.mWebPagePreloadSchedulerBackend;
            Objects.requireNonNull(backend);
            if (((HashSet) backend.uriSet).contains(uri)) {
                return true;
            }
        }
        return false;
    }

    /**
     * With a backend and state 2 or 3, the request skips the queue and goes straight to the
     * backend as a one-element unmodifiable list.
     */
    public final void preload(PreloadParams params) {
        if (isBackendCreated()) {
            int activityState = this.mActivityCallbackDispatcher.mActivityState;
            if (activityState == 2 || activityState == 3) {
                AudioFocusListener backend = this.mWebPagePreloadSchedulerBackend;
                Objects.requireNonNull(backend);
                ArrayList list = new ArrayList(1);
                Objects.requireNonNull(params);
                list.add(params);
                backend.preload((List) Collections.unmodifiableList(list));
                return;
            }
        }
        // Otherwise it is queued, replacing any earlier params for the same Uri.
        this.mPendingRequests.put(params.uri, params);
        // For example, a request made after native load with no backend and no task yet posts one
        // immediate task, and later requests only queue.
        if (!isBackendCreated() && this.mNativeIsLoaded && !this.mHasPostedNonDelayedTask) {
            RunnableIdleTask task = new RunnableIdleTask(this::createBackendAndProcessPending);
            this.mTaskScheduler.addTask(task);
            this.mHasPostedNonDelayedTask = true;
        }
    }

    @Override
    public final void onActivityCreateWithNative(Bundle bundle) {
        // Requests queued before native loaded get an immediate build; otherwise the backend is
        // still built later, with a delay of 15000.
        this.mNativeIsLoaded = true;
        if (this.mPendingRequests.isEmpty()) {
            this.mTaskScheduler.addTask(new RunnableIdleTask(this::createBackendAndProcessPending), 15000L);
        } else if (!this.mHasPostedNonDelayedTask) {
            this.mTaskScheduler.addTask(new RunnableIdleTask(this::createBackendAndProcessPending));
            this.mHasPostedNonDelayedTask = true;
        }
    }
}

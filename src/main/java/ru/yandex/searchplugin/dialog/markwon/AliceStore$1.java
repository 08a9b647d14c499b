/*
 * Runs cleanup when an observed lifecycle reaches onDestroy, the only callback overridden here.
 * The $r8$classId given at construction picks how the stored target is cast and released. Id 0
 * cancels the image loads that AliceAsyncDrawableLoader recorded in the shared
 * YandexApplicationLib and clears its prefetched bitmaps. The other ids unregister observers,
 * cancel pending warm-up futures and idle tasks, destruct suggest scopes, clear references or
 * release their target, each acting only on its own target.
 */
package ru.yandex.searchplugin.dialog.markwon;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.LazyLogger;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$SuggestViewComponentImpl;
import com.yandex.browser.base.utils.async.PrefetcherFutureTask;
import com.yandex.browser.divtooltips.internal.DivTooltipsFacadeImpl;
import com.yandex.browser.incognito.IncognitoGuardImpl;
import com.yandex.browser.omnibar.bars.tool.TopToolbar$$ExternalSyntheticLambda0;
import com.yandex.feedback.dialog.FeedbackFormStateController;
import com.yandex.images.BaseImageCreator;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.concurrent.FutureTask;

import kotlin.io.FilesKt__UtilsKt$$ExternalSyntheticLambda1;

import ru.yandex.searchplugin.YandexApplicationLib;
import ru.yandex.searchplugin.datasync.DisabledTopicsObservable;
import ru.yandex.searchplugin.idle.IdleTask;
import ru.yandex.searchplugin.idle.IdleTaskScheduler;
import ru.yandex.searchplugin.morda.div.tooltips.DivTooltipRestrictorImpl;
import ru.yandex.searchplugin.morda.standalone.NtpViewControllerImpl;
import ru.yandex.searchplugin.morda.standalone.div.DisabledTopicsObserver;
import ru.yandex.searchplugin.morda.standalone.states.ShowMordaState;
import ru.yandex.searchplugin.morda.standalone.suggestlite.StandaloneSuggestLiteViewControllerImpl;
import ru.yandex.searchplugin.morda.warmup.SimpleProviderWithWarmup;
import ru.yandex.searchplugin.navigation.suggest.SuggestsVisibilityController;
import ru.yandex.searchplugin.navigation.suggest.sugsdk.TabProfile;
import ru.yandex.searchplugin.navigation.suggest.sugsdk.ads.AdsInZeroSuggestPreloader;
import ru.yandex.searchplugin.navigation.toolbar.BottomNavigationViewProvider$LazyProviderWithWarmupAndCreationObserving;
import ru.yandex.searchplugin.popup.div.DivTooltipShowPopup$tooltipShowObserver$1;
import ru.yandex.searchplugin.web.uri.WireframeUriHandler;
import ru.yandex.video.player.baseurls.BaseUrlsManagerImpl;

import yads.ii;

public final class AliceStore$1 implements DefaultLifecycleObserver {
    public final /* synthetic */ int $r8$classId;
    /**
     * Its type depends on the id, and a target that does not match its id fails with a
     * ClassCastException at destroy.
     */
    public final /* synthetic */ Object this$0;

    public AliceStore$1(Object target, int classId) {
        this.$r8$classId = classId;
        this.this$0 = target;
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onDestroy(LifecycleOwner lifecycleOwner) {
        switch (this.$r8$classId) {
            case 0:
                YandexApplicationLib yandexApplicationLib = (YandexApplicationLib) this.this$0;
                // Cancels every creator still recorded in the map keyed by AsyncDrawable.
                for (BaseImageCreator netImageCreator : (Collection<BaseImageCreator>) ((LinkedHashMap) yandexApplicationLib.mApplicationComponent).values()) {
                    netImageCreator.cancel();
                }
                ((LinkedHashMap) yandexApplicationLib.mStartComponent).clear();
                return;
            case 1:
                DivTooltipRestrictorImpl divTooltipRestrictorImpl = (DivTooltipRestrictorImpl) this.this$0;
                DivTooltipsFacadeImpl divTooltipsFacade = divTooltipRestrictorImpl.divTooltipsFacade;
                DivTooltipShowPopup$tooltipShowObserver$1 callback = divTooltipRestrictorImpl.callback;
                divTooltipsFacade.dispatcher.observers.removeObserver(callback);
                return;
            case 2:
                NtpViewControllerImpl ntpViewController = (NtpViewControllerImpl) this.this$0;
                // The activity observer is removed first, then the state is told of the destroy,
                // and then each queued runnable runs in the collection's iteration order.
                ntpViewController.fragmentActivity.getLifecycle().removeObserver(ntpViewController.activityLifecycleObserver);
                ntpViewController.state.onActivityDestroy();
                Iterator iterator = ntpViewController.executeInOnDestroy.iterator();
                while (iterator.hasNext()) {
                    ((Runnable) iterator.next()).run();
                }
                return;
            case 3:
                BaseUrlsManagerImpl baseUrlsManagerImpl = (BaseUrlsManagerImpl) this.this$0;
                // get() resolves the Lazy to the observable, and the observer held in the other
                // field is then removed from it.
                DisabledTopicsObservable observable = (DisabledTopicsObservable) ((Lazy) baseUrlsManagerImpl.baseUrls).get();
                observable.observers.removeObserver((DisabledTopicsObserver) baseUrlsManagerImpl.baseUrlsManagerByTrackType);
                return;
            case 4:
                ((ShowMordaState) this.this$0).contentFragmentProvider.currentTab = null;
                return;
            case 5:
                ((Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$SuggestViewComponentImpl) ((FeedbackFormStateController) this.this$0).sideEffectFlow).cacheDaggerDestructorListSuggestScope().destruct();
                return;
            case 6:
                ((StandaloneSuggestLiteViewControllerImpl) this.this$0).suggestComponent.cacheDaggerDestructorListSuggestScope().destruct();
                return;
            case 7: {
                LazyLogger task = ((SimpleProviderWithWarmup) this.this$0).task;
                FutureTask future = (PrefetcherFutureTask) task.loggerName;
                // A null future means no warm-up was started or it was already cleared.
                // cancel(false) stops a pending task without interrupting one that is already
                // running.
                if (future != null) {
                    future.cancel(false);
                }
                // Both fields are reset, so a later destroy finds nothing to cancel.
                task.loggerName = null;
                task.logger = null;
                return;
            }
            case 8:
                ((WireframeUriHandler) this.this$0).tabManagerIntentDelegate = new FilesKt__UtilsKt$$ExternalSyntheticLambda1(12);
                return;
            case 9:
                ((SuggestsVisibilityController) this.this$0).suggestScreenTypeHelper.removeObserver(((SuggestsVisibilityController) this.this$0).suggestScreenTypeObserver);
                return;
            case 10:
                TabProfile tabProfile = (TabProfile) this.this$0;
                // The guard is fetched from its provider again for each observer removed.
                for (TopToolbar$$ExternalSyntheticLambda0 observer : (LinkedHashSet<TopToolbar$$ExternalSyntheticLambda0>) tabProfile.incognitoSupportObservers) {
                    ((IncognitoGuardImpl) tabProfile.incognitoGuard.get()).removeObserver(observer);
                }
                return;
            case 11:
                AdsInZeroSuggestPreloader adsInZeroSuggestPreloader = (AdsInZeroSuggestPreloader) this.this$0;
                Lazy idleTaskScheduler = adsInZeroSuggestPreloader.idleTaskScheduler;
                IdleTask warmUpTask = adsInZeroSuggestPreloader.warmUpTask;
                // Each idle task is cancelled only if one was scheduled, and its field is then
                // nulled so a second destroy does nothing.
                if (warmUpTask != null) {
                    ((IdleTaskScheduler) idleTaskScheduler.get()).cancelTask(warmUpTask);
                }
                adsInZeroSuggestPreloader.warmUpTask = null;
                IdleTask adsPreloadTask = adsInZeroSuggestPreloader.adsPreloadTask;
                if (adsPreloadTask != null) {
                    ((IdleTaskScheduler) idleTaskScheduler.get()).cancelTask(adsPreloadTask);
                }
                adsInZeroSuggestPreloader.adsPreloadTask = null;
                return;
            case 12: {
                BottomNavigationViewProvider$LazyProviderWithWarmupAndCreationObserving lazyProviderWithWarmupAndCreationObserving = (BottomNavigationViewProvider$LazyProviderWithWarmupAndCreationObserving) this.this$0;
                // Clears the pre-creation runnable first, then cancels and resets the future the
                // same way as id 7.
                lazyProviderWithWarmupAndCreationObserving.preCreationObserver.mRunnable = null;
                LazyLogger task = lazyProviderWithWarmupAndCreationObserving.task;
                FutureTask future = (PrefetcherFutureTask) task.loggerName;
                if (future != null) {
                    future.cancel(false);
                }
                task.loggerName = null;
                task.logger = null;
                return;
            }
            default:
                ((ii) this.this$0).release();
                return;
        }
    }
}

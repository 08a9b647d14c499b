/*
 * Assembles what a card-restore step needs. It passes the eight shared tasks to
 * AliceRecognizerBase in the same order as the heavy-request and update-cards dispatchers. It also
 * keeps its own references to the wrapper loader, layout loader, request params, tracer, error
 * indicator and mTaskCleanOutdated. One dependency, mLoadBannedCards, is built here from the card
 * manager rather than injected. The class only stores these objects and defines no methods.
 */
package ru.yandex.searchplugin.morda.datacontroller.v2.dispatcher;

import com.yandex.alice.engine.base.AliceRecognizerBase;
import com.yandex.alicekit.core.utils.Clock;
import com.yandex.browser.CriticalDataLoadingErrorsIndicator;
import com.yandex.browser.utils.ExternalOptional;

import flex.utils.kotlin.CoroutinesDispatchers;

import io.ktor.client.engine.okhttp.OkHttpCallbackApp;

import just.adapter.JustAdapterDelegate;

import ru.yandex.searchplugin.morda.MordaRequestParamsImpl;
import ru.yandex.searchplugin.morda.analytics.MordaCardsTracer;
import ru.yandex.searchplugin.morda.config.MordaDelegate;
import ru.yandex.searchplugin.morda.datacontroller.v2.network.MordaTaskStartLoadImages;
import ru.yandex.searchplugin.morda.datacontroller.v2.storage.MordaTaskLoadLayout;
import ru.yandex.searchplugin.morda.datacontroller.v2.time.MordaTaskGetOutdatedLayoutElements;
import ru.yandex.searchplugin.morda.datacontroller.v2.time.MordaTaskTtviewClean;
import ru.yandex.searchplugin.morda.datacontroller.v2.transform.MordaTaskTransformCards;
import ru.yandex.searchplugin.morda.storage.MordaCardManagerImpl;
import ru.yandex.video.offline.ExoDownloaderFactory;

public final class MordaDispatcherTaskRestoreCards extends AliceRecognizerBase {

    public final JustAdapterDelegate mTaskLoadWrappers;
    public final MordaTaskTtviewClean mTaskTtviewClean;
    public final MordaTaskLoadLayout mTaskLoadLayout;
    public final MordaRequestParamsImpl mMordaRequestParams;
    public final OkHttpCallbackApp mLoadBannedCards;
    public final MordaCardsTracer mMordaCardsTracer;
    public final CriticalDataLoadingErrorsIndicator mLoadingErrorsIndicator;
    public final ExoDownloaderFactory mTaskCleanOutdated;

    public MordaDispatcherTaskRestoreCards(
            MordaRequestParamsImpl mordaRequestParams,
            JustAdapterDelegate taskLoadWrappers,
            CoroutinesDispatchers dispatchersConfig,
            MordaTaskGetOutdatedLayoutElements mTaskGetOutdatedLayoutElements,
            MordaTaskLoadLayout taskLoadLayout,
            MordaTaskTransformCards taskTransformCards,
            MordaTaskStartLoadImages taskStartLoadImages,
            ExoDownloaderFactory taskCleanOutdated,
            ExternalOptional taskTtviewCleanOptional,
            MordaCardManagerImpl mordaCardManagerImpl,
            MordaDelegate delegate,
            MordaCardsTracer mordaCardsTracer,
            CriticalDataLoadingErrorsIndicator loadingErrorsIndicator,
            Clock clock
    ) {
        // Same argument order as the other two subclasses of AliceRecognizerBase. The ttview clean
        // cast here throws ClassCastException for a wrong-typed value and passes null through.
        super(taskLoadLayout, mTaskGetOutdatedLayoutElements, dispatchersConfig, taskTransformCards,
              (MordaTaskTtviewClean) taskTtviewCleanOptional.optional.value,
              taskStartLoadImages, delegate, clock
        );

        this.mTaskLoadWrappers = taskLoadWrappers;
        // Reads the same optional.value a second time, so this field and the superclass both hold
        // the same object, or both hold null. taskLoadLayout is likewise passed to super and also
        // kept in mTaskLoadLayout.
        this.mTaskTtviewClean = (MordaTaskTtviewClean) taskTtviewCleanOptional.optional.value;
        this.mTaskLoadLayout = taskLoadLayout;
        this.mMordaRequestParams = mordaRequestParams;
        // The card manager is not stored in a field of its own. It is reachable only through this
        // object, which is built with the fixed label "morda_banned_layout". A different label is
        // a different argument to OkHttpCallbackApp, so changing it changes what this object is
        // built with.
        this.mLoadBannedCards = new OkHttpCallbackApp(mordaCardManagerImpl, "morda_banned_layout");
        this.mMordaCardsTracer = mordaCardsTracer;
        this.mLoadingErrorsIndicator = loadingErrorsIndicator;
        this.mTaskCleanOutdated = taskCleanOutdated;
    }
}

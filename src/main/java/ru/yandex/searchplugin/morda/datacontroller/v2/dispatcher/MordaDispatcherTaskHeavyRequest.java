/*
 * Builds a dispatcher step on AliceRecognizerBase from eight shared tasks: layout loading,
 * outdated-element lookup, dispatchers, card transform, ttview clean, image loading, delegate and
 * clock. It also keeps a card wrapper container and external wrapper storage of its own. The
 * ttview clean task is unwrapped from its optional once and goes only to the superclass. The class
 * has no logic beyond construction.
 */
package ru.yandex.searchplugin.morda.datacontroller.v2.dispatcher;

import com.yandex.alice.engine.base.AliceRecognizerBase;
import com.yandex.alicekit.core.utils.Clock;
import com.yandex.browser.utils.ExternalOptional;

import flex.utils.kotlin.CoroutinesDispatchers;

import ru.yandex.searchplugin.morda.cards.CardWrapperContainer;
import ru.yandex.searchplugin.morda.config.MordaDelegate;
import ru.yandex.searchplugin.morda.datacontroller.v2.network.MordaTaskStartLoadImages;
import ru.yandex.searchplugin.morda.datacontroller.v2.storage.ExternalCardWrapperStorage;
import ru.yandex.searchplugin.morda.datacontroller.v2.storage.MordaTaskLoadLayout;
import ru.yandex.searchplugin.morda.datacontroller.v2.time.MordaTaskGetOutdatedLayoutElements;
import ru.yandex.searchplugin.morda.datacontroller.v2.time.MordaTaskTtviewClean;
import ru.yandex.searchplugin.morda.datacontroller.v2.transform.MordaTaskTransformCards;

public final class MordaDispatcherTaskHeavyRequest extends AliceRecognizerBase {

    public final CardWrapperContainer mCardWrapperContainer;
    public final ExternalCardWrapperStorage mExternalCardWrapperStorage;

    public MordaDispatcherTaskHeavyRequest(
            CoroutinesDispatchers dispatchersConfig,
            MordaTaskGetOutdatedLayoutElements taskGetOutdatedLayoutElements,
            MordaTaskLoadLayout taskLoadLayout,
            MordaTaskTransformCards taskTransformCards,
            MordaTaskStartLoadImages taskStartLoadImages,
            ExternalOptional taskTtviewCleanOptional,
            MordaDelegate delegate,
            CardWrapperContainer cardWrapperContainer,
            ExternalCardWrapperStorage externalCardWrapperStorage,
            Clock clock
    ) {
        // The superclass takes its arguments in its own order, which is not this constructor's
        // order. Mismatched distinct types fail to compile, but the cast of optional.value is
        // checked only at runtime. A value of another type throws ClassCastException here, and a
        // null value passes through as null.
        super(taskLoadLayout, taskGetOutdatedLayoutElements, dispatchersConfig,
              taskTransformCards, (MordaTaskTtviewClean) taskTtviewCleanOptional.optional.value,
              taskStartLoadImages, delegate, clock);

        // These two are kept only here; the superclass does not receive them.
        this.mCardWrapperContainer = cardWrapperContainer;
        this.mExternalCardWrapperStorage = externalCardWrapperStorage;
    }
}

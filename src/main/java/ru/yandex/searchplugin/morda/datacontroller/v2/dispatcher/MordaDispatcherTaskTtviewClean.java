/*
 * Pairs the optional ttview clean task with the card transform task in two final fields; nothing
 * else happens here.
 */
package ru.yandex.searchplugin.morda.datacontroller.v2.dispatcher;

import com.yandex.browser.utils.ExternalOptional;

import ru.yandex.searchplugin.morda.datacontroller.v2.time.MordaTaskTtviewClean;
import ru.yandex.searchplugin.morda.datacontroller.v2.transform.MordaTaskTransformCards;

public final class MordaDispatcherTaskTtviewClean {

    public final MordaTaskTtviewClean mTaskTtviewClean;
    public final MordaTaskTransformCards mTaskTransformCards;

    public MordaDispatcherTaskTtviewClean(
            ExternalOptional taskTtviewCleanOptional,
            MordaTaskTransformCards taskTransformCards
    ) {
        // The cast runs during construction. A value of another type throws ClassCastException
        // now, and a null value is stored as null.
        this.mTaskTtviewClean = (MordaTaskTtviewClean) taskTtviewCleanOptional.optional.value;
        this.mTaskTransformCards = taskTransformCards;
    }
}

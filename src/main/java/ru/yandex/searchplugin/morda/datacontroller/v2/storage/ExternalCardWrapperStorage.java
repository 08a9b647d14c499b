/*
 * Contract for card-wrapper storage with five operations. Two clear operations take either a
 * string or a list of values to keep. One load reads wrappers for a container. Two saves each take
 * a container plus either a home response or a network-load output, and each returns a result
 * object.
 */
package ru.yandex.searchplugin.morda.datacontroller.v2.storage;

import java.util.ArrayList;

import ru.rustore.sdk.pushclient.ipc.b;
import ru.yandex.mt.ocr_dialog_ui_impl.model.ExamplePaginationModel;
import ru.yandex.searchplugin.morda.HomeResponse;
import ru.yandex.searchplugin.morda.cards.CardWrapperContainer;
import ru.yandex.searchplugin.morda.datacontroller.v2.network.MordaTaskLoadCardsFromNetwork$Out;
import ru.yandex.searchplugin.utils.MordaHandlers;
import ru.yandex.video.player.utils.TimberPlayerLogger;

public interface ExternalCardWrapperStorage {
    /**
     * Shared instance of the implementation that stores nothing and always returns empty results.
     */
    public static final ExternalCardWrapperStorage$Empty EMPTY = new ExternalCardWrapperStorage$Empty();

    void clearCache(String str);

    void clearCacheExcept(ArrayList arrayList);

    ExamplePaginationModel loadWrappers(CardWrapperContainer cardWrapperContainer, TimberPlayerLogger timberPlayerLogger, Long l);

    b saveHeavyResult(CardWrapperContainer cardWrapperContainer, HomeResponse homeResponse);

    MordaHandlers saveLightResult(CardWrapperContainer cardWrapperContainer, MordaTaskLoadCardsFromNetwork$Out mordaTaskLoadCardsFromNetwork$Out);
}

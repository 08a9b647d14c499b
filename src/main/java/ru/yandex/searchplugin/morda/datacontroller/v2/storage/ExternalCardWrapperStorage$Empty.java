/*
 * Storage that keeps nothing. Both clear calls do nothing. Each load or save call builds a fresh
 * result object whose list is always empty, and the result carries only what the caller passed in:
 * the logger for a load, the response or network output for a save.
 */
package ru.yandex.searchplugin.morda.datacontroller.v2.storage;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import ru.rustore.sdk.pushclient.ipc.b;
import ru.yandex.mt.ocr_dialog_ui_impl.model.ExamplePaginationModel;
import ru.yandex.searchplugin.morda.HomeResponse;
import ru.yandex.searchplugin.morda.cards.CardWrapperContainer;
import ru.yandex.searchplugin.morda.datacontroller.v2.network.MordaTaskLoadCardsFromNetwork$Out;
import ru.yandex.searchplugin.utils.MordaHandlers;
import ru.yandex.video.player.utils.TimberPlayerLogger;

public class ExternalCardWrapperStorage$Empty implements ExternalCardWrapperStorage {
    /**
     * Nothing is cached, so any key, null included, is accepted and ignored.
     */
    @Override
    public void clearCache(String str) {
    }

    @Override
    public void clearCacheExcept(ArrayList arrayList) {
    }

    /**
     * The container and the Long are ignored. The result always holds false, the given logger and
     * an empty list.
     */
    @Override
    public final ExamplePaginationModel loadWrappers(CardWrapperContainer cardWrapperContainer, TimberPlayerLogger timberPlayerLogger, Long l) {
        return new ExamplePaginationModel(false, timberPlayerLogger, CollectionsKt.emptyList());
    }

    /**
     * Echoes the response back with an empty list, so callers get a non-null result even though
     * nothing is written.
     */
    @Override
    public final b saveHeavyResult(CardWrapperContainer cardWrapperContainer, HomeResponse homeResponse) {
        return new b(23, homeResponse, CollectionsKt.emptyList());
    }

    /**
     * As for heavy results, the network output is passed through unchanged with an empty list of
     * saved items.
     */
    @Override
    public final MordaHandlers saveLightResult(CardWrapperContainer cardWrapperContainer, MordaTaskLoadCardsFromNetwork$Out mordaTaskLoadCardsFromNetwork$Out) {
        return new MordaHandlers(4, mordaTaskLoadCardsFromNetwork$Out, CollectionsKt.emptyList());
    }
}

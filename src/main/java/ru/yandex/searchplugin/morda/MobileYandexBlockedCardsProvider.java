/*
 * Builds the list of card ids to hide. It starts from the disabled topic ids in the datasync
 * controller's cards sync state. When the slices settings feature is on and the
 * "slices_in_suggest" preference is off, it also adds the slice card id from that feature's
 * config.
 */
package ru.yandex.searchplugin.morda;

import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

import ru.yandex.searchplugin.datasync.DatasyncController;
import ru.yandex.searchplugin.datasync.DatasyncControllerImpl;

public final class MobileYandexBlockedCardsProvider {
    public final DatasyncController datasyncController;

    public MobileYandexBlockedCardsProvider(DatasyncControllerImpl datasyncController) {
        this.datasyncController = datasyncController;
    }

    public List getBlockedCardIds() {
        // The cast holds because the constructor only accepts a DatasyncControllerImpl.
        List blockedCards = ((DatasyncControllerImpl) datasyncController).mCardsSyncState.getDisabledTopicIds();
        // The preference defaults to true, so the slice card is blocked only after it has been
        // explicitly set to false.
        if (Features.SLICES_SETTINGS.isEnabled() && !CommonPreferences.getBoolean("slices_in_suggest", true)) {
            String sliceCardId = ConfigCore.getParam_ErsxzFM(Features.SLICES_SETTINGS, "card_id", "");
            // The contains check keeps the id from appearing twice. Kotlin's plus returns a new
            // list, so the sync state's list is not changed.
            if (!blockedCards.contains(sliceCardId)) {
                blockedCards = CollectionsKt.plus((Collection) blockedCards, sliceCardId);
            }
        }
        return blockedCards;
    }
}

/*
 * Implements SkillAdController by writing an "ad" card into dialog history: show builds the card
 * from the container string and inserts it as a new item that copies its card number, suggests and
 * answer JSON from the first cached dialog item, while hide does nothing.
 */
package ru.yandex.searchplugin.dialog.ui.ads

import com.yandex.alice.histories.storage.AliceHistoryStorageAliceV2Impl
import com.yandex.alice.model.Card
import com.yandex.alice.model.DialogItem
import com.yandex.alice.storage.DialogCache
import com.yandex.alice.ui.ads.SkillAdController

class InlinedSkillAdController(
        private val historyStorage: AliceHistoryStorageAliceV2Impl,
        private val dialogCache: DialogCache
) : SkillAdController {

    override fun hide() { /* do nothing */ }

    override fun show(container: String) {
        // Blank or empty containers produce no ad.
        if (container.isBlank()) return
        // The cache must hold at least one item here.
        val lastItem = dialogCache.items[0]
        // Skipping when that item is already an ad keeps repeated calls from stacking ads.
        if (lastItem.card.type == "ad") return

        val ad = Card(
                "ad", null, null, null, null, null, null,
                container, false, null, null)

        val newItem = DialogItem(
                lastItem.cardNumber, 2,
                ad, lastItem.suggests,
                answerJson = lastItem.answerJson)

        historyStorage.insert(newItem)
    }
}

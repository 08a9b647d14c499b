/*
 * Keeps a many-to-many link table between card names and component names, and also supplies a
 * DivKit storage that is built on first use. The table is the ConcurrentHashMap held in
 * divCardComponentLinksStorage.type. It is keyed by card name, and each value is the set of
 * component names linked to that card. getLinkedCards reads the table in reverse, while
 * linkCardsToComponent and unlinkCards change it and then pass the card names they were given to
 * updatePreferences.
 */
package com.yandex.morda.div2.storage

import com.yandex.div.storage.util.`CardErrorTransformer$Composite`
import android.app.Application
import com.yandex.div.DivSizeTrait
import com.yandex.div.storage.DivStorageImpl
import com.yandex.div.storage.util.CardErrorTransformer
import com.yandex.div.storage.util.LazyProvider
import com.yandex.lib.morda.common.log.MordaCardInternalLoggerImpl
import flex.extension.divkit.DivkitParsingErrorLogger
import ru.rustore.sdk.pushclient.i.a
import ru.yandex.searchplugin.histogram.DivHistogramNameProvider
import ru.yandex.searchplugin.histogram.DivHistogramReporter
import ru.yandex.searchplugin.morda.MordaHistogramRecorderDelegate
import java.util.LinkedHashSet
import java.util.concurrent.ConcurrentHashMap

class DivCardStorage(
    application: Application,
    internalLogger: MordaCardInternalLoggerImpl,
    @JvmField val divCardComponentLinksStorage: DivSizeTrait,
    mordaHistogramRecorderDelegate: MordaHistogramRecorderDelegate,
    divApiImageLoader: a,
    errorTransformer: `CardErrorTransformer$Composite`
) {
    @JvmField
    val divStorageComponentLazy = lazy(LazyThreadSafetyMode.NONE) {
        DivStorageImpl.create(
            application,
            DivHistogramReporter(mordaHistogramRecorderDelegate, divApiImageLoader),
            DivHistogramNameProvider,
            DivkitParsingErrorLogger(internalLogger, 1),
            { errorTransformer },
            LazyProvider(application)
        )
    }

    @Suppress("UNCHECKED_CAST")
    fun getLinkedCards(componentName: String): ArrayList<String> {
        // Scans every entry, so the cost grows with the number of cards. For example, with {c1:
        // {x}, c2: {y}} and componentName x, the result is [c1]. The order follows the map's
        // iteration order.
        return ArrayList<String>().also { links ->
            (divCardComponentLinksStorage.type as ConcurrentHashMap<String, Set<String>>)
                .forEach { (cardName, linkedComponents) ->
                    if (linkedComponents.contains(componentName)) {
                        links.add(cardName)
                    }
                }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun linkCardsToComponent(componentName: String, cardNames: List<String>) {
        divCardComponentLinksStorage.apply {
            val links = type as ConcurrentHashMap<String, MutableSet<String>>
            for (cardName in cardNames) {
                // A card seen for the first time gets a new insertion-ordered set. Linking the
                // same component twice leaves one copy, because the value is a set.
                val linkedComponents = links[cardName] ?: LinkedHashSet()
                linkedComponents.add(componentName)
                links[cardName] = linkedComponents
            }
            // Receives every card name passed in, including cards that were already linked to this
            // component.
            updatePreferences(cardNames)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun unlinkCards(componentName: String, cardNames: List<String>) {
        divCardComponentLinksStorage.apply {
            val links = type as ConcurrentHashMap<String, MutableSet<String>>
            val emptyCards = LinkedHashSet<String>()
            for (cardName in cardNames) {
                val linkedComponents = links[cardName]
                // Card names that are not in the table are skipped.
                if (linkedComponents != null) {
                    linkedComponents.remove(componentName)
                    // A card whose set becomes empty is removed from the table entirely; for
                    // example, a card linked only to x disappears once it is unlinked from x.
                    if (links[cardName]?.isEmpty() == true) {
                        links.remove(cardName)
                        emptyCards.add(cardName)
                    }
                }
            }
            // Called with the full cardNames list, including names that were not in the table.
            updatePreferences(cardNames)
        }
    }

}

package ru.yandex.mt.translate.hyphenator

import android.content.Context
import androidx.collection.ArrayMap
import com.yandex.yazeka.R
import ru.rustore.sdk.appupdate.b0
import java.util.Locale

class HyphenatorImpl internal constructor(context: Context) {
    private val appContext = context.applicationContext
    val loadedItems = ArrayMap<String, HyphenatorItem>(0)

    /**
     * Synchronized so the check and the insert happen together across threads. An unsupported
     * language or a failed load stores nothing, so a later call tries again.
     */
    @Synchronized
    fun loadLang(lang: String) {
        if (loadedItems.containsKey(lang)) {
            return
        }
        loadedItems[lang] = runCatching { loadItem(lang) }.getOrNull() ?: return
    }

    fun loadItem(lang: String): HyphenatorItem? {
        val rawEdges = when (lang) {
            "en" -> R.raw.mt_hyphenator_edges_en
            "ru" -> R.raw.mt_hyphenator_edges_ru
            else -> 0
        }
        if (rawEdges == 0) {
            return null
        }
        val rawHyphens = when (lang) {
            "en" -> R.raw.mt_hyphenator_hyphens_en
            "ru" -> R.raw.mt_hyphenator_hyphens_ru
            else -> 0
        }
        if (rawHyphens == 0) {
            return null
        }

        // Each edge line like "ab-cd" is keyed by "abcd", with syllables ["ab", "cd"].
        val edges = b0.`_access$readPatternsFromFile`(appContext, rawEdges)
            .map { it.filter { char -> char != '-' } to it.split("-") }
            .map { (value, syllables) -> HyphenatorEdge(value, syllables) }
            .associateBy(HyphenatorEdge::value)
        val hyphens = b0.`_access$readPatternsFromFile`(appContext, rawHyphens)
            .map {
                val matcher = it.filter { char ->
                    char != '.' && !char.isDigit()
                }
                val leading = it.first() == '.'
                val trailing = it.last() == '.'
                // A trailing '.' or digit adds one more slot pair after the last letter, so a
                // final level has room.
                val length = matcher.length.let { length ->
                    if (it.last() == '.' || it.last().isDigit()) length + 1 else length
                }
                // Even slots hold hyphenation levels, odd slots hold pattern letters.
                val arr = CharArray(length * 2) { '0' }
                var level = 0
                // Example: ".ab1c" gives matcher "abc", a leading match and arr "0a0b1c". Slot 2k
                // holds the level before letter k.
                for (each in it.filter { float -> float != '.' }) {
                    if (each.isDigit()) {
                        if (level % 2 == 0) {
                            arr[level] = each
                        } else {
                            arr[++level] = each
                        }
                    } else {
                        if (level % 2 == 0) {
                            arr[++level] = each
                        } else {
                            arr[level] = each
                        }
                    }

                    level++
                }
                HyphenatorTrie(arr, matcher, leading, trailing)
            }
            .groupBy {
                it.matcher.length
            }
            .mapValues { (_, entry) ->
                entry.groupBy(HyphenatorTrie::matcher)
            }
        // keys.min() throws when no hyphen patterns were read. The runCatching in loadLang turns
        // that into no entry.
        val keys = hyphens.keys
        return HyphenatorItem(
            Locale(lang),
            edges,
            hyphens,
            keys.min(),
            keys.max()
        )
    }

    data class HyphenatorItem(
        val locale: Locale,
        val edges: Map<String, HyphenatorEdge>,
        val hyphens: Map<Int, Map<String, List<HyphenatorTrie>>>,
        val minIndex: Int,
        val maxIndex: Int
    )

    data class HyphenatorEdge(val value: String, val syllables: List<String>)

    data class HyphenatorTrie(
        val arr: CharArray,
        val matcher: String,
        val isLeadingMatch: Boolean,
        val isTrailingMatch: Boolean
    )
}

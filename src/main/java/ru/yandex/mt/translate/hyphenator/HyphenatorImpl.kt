/*
 * Loads hyphenation data for a language from raw resources and splits words into syllables with
 * it. loadLang must run for a language before hyphenate can split words in it. It parses an
 * exception list, keyed by the word without hyphens, and a set of digit-annotated patterns,
 * grouped by letter count and then by letters, into a HyphenatorItem cached in loadedItems.
 * hyphenate trims non-letters from the word's ends and uses the exception's syllables if one
 * exists. Otherwise it overlays every matching pattern's levels on the word, keeps the highest at
 * each gap and breaks at odd levels.
 */
package ru.yandex.mt.translate.hyphenator

import android.content.Context
import androidx.collection.ArrayMap
import com.yandex.yazeka.R
import ru.rustore.sdk.appupdate.MultiRoleAdapter
import java.util.Collections
import java.util.Locale

class HyphenatorImpl internal constructor(context: Context) {
    private val appContext = context.applicationContext
    /**
     * Written by loadLang and read by hyphenate, both synchronized on this instance.
     */
    val loadedItems = ArrayMap<String, HyphenatorItem>(0)

    @Synchronized
    fun loadLang(lang: String) {
        if (loadedItems.containsKey(lang)) {
            return
        }
        // A thrown exception or a null result leaves the language out of the map, so a later
        // loadLang call tries loading it again.
        loadedItems[lang] = runCatching { loadItem(lang) }.getOrNull() ?: return
    }

    /**
     * Only "en" and "ru" have resources; any other language yields null.
     */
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

        // A line "hy-phen" becomes key "hyphen" with syllables ["hy", "phen"]; a repeated key
        // keeps the last line read.
        val edges = MultiRoleAdapter.readPatternsFromFile(appContext, rawEdges)
            .map { it.filter { char -> char != '-' } to it.split("-") }
            .map { (value, syllables) -> HyphenatorEdge(value, syllables) }
            .associateBy(HyphenatorEdge::value)
        val hyphens = MultiRoleAdapter.readPatternsFromFile(appContext, rawHyphens)
            .map {
                val matcher = it.filter { char ->
                    char != '.' && !char.isDigit()
                }
                // A pattern with a leading dot may only match at the start of the word, and one
                // with a trailing dot only at its end.
                val leading = it.first() == '.'
                val trailing = it.last() == '.'
                // A pattern ending in a dot or digit gets one more slot pair, so a level after its
                // last letter has room.
                val length = matcher.length.let { length ->
                    if (it.last() == '.' || it.last().isDigit()) length + 1 else length
                }
                // Even slots hold hyphenation levels, odd slots hold pattern letters.
                val arr = CharArray(length * 2) { '0' }
                var level = 0
                // Worked example: "a1b" gives arr ['0','a','1','b'], level 1 between the letters;
                // "1ba" gives ['1','b','0','a'], level 1 before 'b'.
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
        // An empty pattern file makes min() throw, and loadLang's runCatching then leaves the
        // language unloaded.
        val keys = hyphens.keys
        return HyphenatorItem(
            Locale(lang),
            edges,
            hyphens,
            keys.min(),
            keys.max()
        )
    }

    /**
     * Splits a word into syllables with the loaded language's exception list, else its patterns
     * (odd levels between letters mark a break). Leading and trailing non-letters stay on the first
     * and last syllable. Without a loaded language the word comes back whole.
     */
    @Synchronized
    fun hyphenate(text: String, language: String): List<String> {
        val item = loadedItems.get(language)
            ?: return Collections.singletonList(text)
        // Split the word into leading non-letters, the core and the trailing part
        val length = text.length
        var start = 0
        // Example: "«кот»," gives start 1 and end 3, so the prefix is "«", the suffix is "»," and
        // the core is "кот".
        while (start < length && !Character.isLetter(text[start])) {
            start++
        }
        var end = text.length - 1
        while (end > 0 && !Character.isLetter(text[end])) {
            end--
        }
        // Text with no letters, or with only one letter, is returned unchanged.
        if (start >= end) {
            return Collections.singletonList(text)
        }
        val prefix = text.substring(0, start)
        val suffix = text.substring(end + 1)
        val core = text.substring(start, end + 1).lowercase(item.locale)
        // Exception entries take priority over patterns; the core was lowercased so that it
        // matches their keys.
        val edge = item.edges.get(core)
        if (edge != null) {
            val syllables: List<String> = edge.syllables
            if (prefix.length == 0 && suffix.length == 0) {
                return syllables
            }
            val result = ArrayList(syllables)
            result[0] = prefix + result[0]
            val lastIndex = syllables.lastIndex
            result[lastIndex] = result[lastIndex] + suffix
            return result
        }
        val coreLength = core.length
        // Cores of three letters or fewer are never split.
        if (coreLength <= 3) {
            return Collections.singletonList(text)
        }
        // Odd positions hold letters, even positions hold hyphenation levels
        val size = coreLength * 2
        // Slot 2k holds the level before letter k, and slot 2k+1 holds the letter; there is no
        // slot after the last letter.
        val marks = CharArray(size) { '0' }
        for (i in 0 until core.length) {
            marks[i * 2 + 1] = core[i]
        }
        var patternLength = item.minIndex
        val maxIndex = item.maxIndex
        if (patternLength <= maxIndex) {
            while (true) {
                val patterns = item.hyphens.get(patternLength)
                if (patterns != null) {
                    // A negative lastStart means these patterns are longer than the core, so they
                    // are skipped.
                    val lastStart = coreLength - patternLength
                    if (lastStart >= 0) {
                        var offset = 0
                        while (true) {
                            val isFirst = offset == 0
                            val isLast = offset == lastStart
                            val tries = patterns[core.substring(offset, offset + patternLength)]
                            if (tries != null) {
                                for (trie in tries) {
                                    // Dot-anchored patterns are applied only at offset 0 or at the
                                    // final offset.
                                    if (trie.isLeadingMatch && !isFirst || trie.isTrailingMatch && !isLast) {
                                        continue
                                    }
                                    val shift = offset * 2
                                    val arr = trie.arr
                                    for (j in arr.indices step 2) {
                                        val index = j + shift
                                        // Levels that fall past the last letter are dropped.
                                        if (index >= size) {
                                            break
                                        }
                                        // Digit chars compare by code, so this keeps the highest
                                        // level from all overlapping patterns.
                                        if (arr[j] > marks[index]) {
                                            marks[index] = arr[j]
                                        }
                                    }
                                }
                            }
                            if (offset == lastStart) {
                                break
                            }
                            offset++
                        }
                    }
                }
                if (patternLength == maxIndex) {
                    break
                }
                patternLength++
            }
        }
        // Clearing the gap after the first letter and the gap before the last one prevents
        // one-letter syllables; for a four-letter core (size 8), only slot 4 can split.
        marks[2] = '0'
        marks[size - 2] = '0'
        // An odd level marks a hyphenation point
        val parts = ArrayList<String>()
        var from = 1
        var i = 2
        while (i < size) {
            // A digit's code has the same parity as the digit itself, since '0' is 48: '1' is 49
            // (odd, break) and '2' is 50 (no break).
            if (marks[i].code % 2 != 0) {
                // Passes the slot range from one break to the next to joinToWord; the first range
                // starts at slot 1, the first letter.
                parts.add(MultiRoleAdapter.joinToWord(marks, from, i))
                from = i
            }
            i += 2
        }
        parts.add(MultiRoleAdapter.joinToWord(marks, from, size))
        if (prefix.length == 0 && suffix.length == 0) {
            return parts
        }
        val result = ArrayList(parts)
        result[0] = prefix + result[0]
        val lastIndex = parts.lastIndex
        result[lastIndex] = result[lastIndex] + suffix
        return result
    }

    /**
     * minIndex and maxIndex are the smallest and largest pattern letter counts, and they bound
     * hyphenate's outer loop.
     */
    data class HyphenatorItem(
        val locale: Locale,
        val edges: Map<String, HyphenatorEdge>,
        val hyphens: Map<Int, Map<String, List<HyphenatorTrie>>>,
        val minIndex: Int,
        val maxIndex: Int
    )

    data class HyphenatorEdge(val value: String, val syllables: List<String>)

    /**
     * arr interleaves levels in even slots with letters in odd ones; matcher is the pattern's
     * letters alone, used as the lookup key.
     */
    data class HyphenatorTrie(
        val arr: CharArray,
        val matcher: String,
        val isLeadingMatch: Boolean,
        val isTrailingMatch: Boolean
    )
}

/*
 * Merges two suggest results into one builder. Up to navsHistoryItemsCount history navigation
 * suggests from zeroResult form one group, which is placed among inputResult's groups at the spot
 * set by navsHistoryPosition: groups starting before it are copied first, then the history group,
 * then the rest. When navsDedup is 2 or 3, URL keys of accepted history items fill a TreeSet. That
 * set skips repeats within the history and, after building, hides input navigation suggests that
 * match it. simplifyUrlForCompare normalizes the URLs used as keys.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk.navhistory

import android.net.Uri

import com.yandex.android.common.logger.Log
import com.yandex.browser.base.utils.UrlUtils
import com.yandex.browser.config.Config
import com.yandex.browser.config.Features
import com.yandex.browser.suggest.SuggestSdkHelper
import com.yandex.browser.yazeka.YazekaUriUtils
import com.yandex.suggest.SuggestsContainer
import com.yandex.suggest.composite.SuggestsSourceResult
import com.yandex.suggest.composite.zip.AsyncZipMixerSource
import com.yandex.suggest.model.BaseSuggest
import com.yandex.suggest.model.DivSuggest
import com.yandex.suggest.model.HiddenSuggest
import com.yandex.suggest.model.NavigationSuggest
import com.yandex.suggest.model.SuggestHelper

import java.util.Locale
import java.util.Objects
import java.util.TreeSet

import ru.yandex.mt.camera.`SizeChooser$SizeComparator` as SizeComparator

/**
 * navsHistoryPosition: 1 — история в начале, 2 — после последней словесной подсказки, 3 — после всех подсказок.
 * navsDedup: 1 — без дедупликации, 2 — сравнение без учёта пути, 3 — сравнение с учётом пути.
 */
class BroPPSourcesReducer(
    val navsHistoryPosition: Int,
    val navsHistoryItemsCount: Int,
    val navsDedup: Int,
    val mobilePrefixes: List<String>,
) : AsyncZipMixerSource.Reducer {

    public override fun reduce(
        zeroResult: SuggestsSourceResult,
        inputResult: SuggestsSourceResult,
        snapshot: Boolean,
    ): SuggestsSourceResult {
        val zeroSc = zeroResult.mSuggestsContainer
        val inputSc = inputResult.mSuggestsContainer

        if (Log.isEnabled()) {
            Objects.toString(zeroSc)
        }

        // With no zero-source suggests there is nothing to insert, so the input result is returned
        // as is.
        if (zeroSc.mSuggests.isEmpty()) {
            return inputResult
        }

        // Any navsDedup other than 2 or 3 gives null, which turns dedup off. The comparator alone
        // decides which keys count as equal.
        val navsHistory: TreeSet<Uri>? = when (navsDedup) {
            2 -> TreeSet<Uri>(SizeComparator(18))
            3 -> TreeSet<Uri>(PathComparator(18))
            else -> null
        }

        val suggests = inputSc.mSuggests
        val groups = inputSc.mGroups
        val inputSourceType = inputSc.mSourceType

        // Группы до позиции истории переносятся сразу, остальные — после группы истории
        var builderGroupStartIndex = 0
        val searchBuilder = SuggestsContainer.Builder(inputSourceType)
        if (suggests.isNotEmpty()) {
            // For position 2 with suggests [word, word, nav], indexOfLast gives 1, so the index is
            // 2; with no word suggest it gives -1 and the index is 0. Any other position gives 0,
            // which puts the history first.
            val wordSuggestsEndIndex: Int = when (navsHistoryPosition) {
                2 -> suggests.indexOfLast { SuggestHelper.isWordSuggest(it as BaseSuggest) } + 1
                3 -> suggests.size
                else -> 0
            }

            searchBuilder.mCandidate = inputSc.mCandidate
            searchBuilder.mMayBeAds = inputSc.mMayBeAds
            searchBuilder.mEnrichmentContext = inputSc.mEnrichmentContext

            // Defaults to groups.size, so every group is copied here if none starts at or past the
            // index. Otherwise the first group that does stops the copy, and it and later groups
            // are added after the history.
            builderGroupStartIndex = groups.size
            for (i in groups.indices) {
                val group = inputSc.getGroup(i)
                if (group.mStartPosition >= wordSuggestsEndIndex) {
                    builderGroupStartIndex = i
                    break
                }
                val gb = searchBuilder.startGroupWithParams(group)
                gb.addSuggests(inputSc.getSuggestsInGroup(i) as List<BaseSuggest>)
                gb.endGroup()
            }
        }

        var historyGb: SuggestsContainer.Group.GroupBuilder? = null
        var i = 0
        val suggestsIter = zeroSc.mSuggests.iterator()
        // i counts only accepted items, so skipped or filtered suggests do not use up the limit;
        // the loop also ends when zeroSc runs out.
        while (i < navsHistoryItemsCount && suggestsIter.hasNext()) {
            val suggest = suggestsIter.next()
            if (suggest !is NavigationSuggest) {
                continue
            }
            val shortUrl = suggest.mShortUrl
            val shortUrlHost: Uri = if (UrlUtils.isValidWebUrl(shortUrl)) {
                simplifyUrlForCompare(
                    Uri.parse(UrlUtils.addHttpOrHttpsPrefix(shortUrl.lowercase(Locale.getDefault()), "http://"))
                )
            } else {
                Uri.parse(shortUrl)
            }

            val urlForCompare1: Uri = simplifyUrlForCompare(suggest.mUrl)

            if (Config.isYazekaApp()) {
                val urlForCompare = urlForCompare1.toString()
                if (YazekaUriUtils.isYazekaVerticalUri(urlForCompare) || YazekaUriUtils.isYazekaChatUri(urlForCompare)) {
                    continue // Фильтруем вертикали Йазеки
                }

                if (urlForCompare.startsWith(Features.YAZEKA_SEARCH.host)) {
                    continue // Фильтруем SERP
                }
            }

            // Takes only history-source suggests. With dedup on, it takes one only if neither its
            // short-URL key nor its full-URL key is already in the set.
            if (SuggestSdkHelper.isHistorySrc(suggest.mServerSrc) &&
                (navsHistory == null || !navsHistory.contains(shortUrlHost) && !navsHistory.contains(urlForCompare1))
            ) {
                i++

                val gb = historyGb ?: searchBuilder.startGroup()
                historyGb = gb
                gb.addSuggest(suggest)
                val host = urlForCompare1.authority
                // A full-URL key is stored only if it has a non-blank authority, and a short-URL
                // key only if the short URL is non-empty.
                if (host != null && !host.isBlank() && navsHistory != null) {
                    navsHistory.add(urlForCompare1)
                }
                if (shortUrl.length != 0 && navsHistory != null) {
                    navsHistory.add(shortUrlHost)
                }
            }
        }
        historyGb?.endGroup()

        // If suggests was empty, builderGroupStartIndex stays 0 and all groups are added here.
        for (g in groups.indices) {
            if (g >= builderGroupStartIndex) {
                val gb = searchBuilder.startGroupWithParams(inputSc.getGroup(g))
                gb.addSuggests(inputSc.getSuggestsInGroup(g) as List<BaseSuggest>)
                gb.endGroup()
            }
        }

        val result = searchBuilder.build()
        val resultSuggests = result.mSuggests
        if (navsHistory != null) { // Могут быть как только заполнены, так и пустые, на этом этапе нам всё равно на это
            val zeroSourceType = zeroSc.mSourceType
            // Navigation suggests from other sources, except div ones, whose keys match an
            // accepted history key are replaced at the same index by a HiddenSuggest wrapping
            // them.
            for (idx in resultSuggests.indices) {
                val suggest = resultSuggests[idx] as BaseSuggest
                if (suggest.mSourceType != zeroSourceType && suggest is NavigationSuggest && suggest !is DivSuggest) {
                    val shortUrlHost: Uri = if (UrlUtils.isValidWebUrl(suggest.mShortUrl)) {
                        simplifyUrlForCompare(
                            Uri.parse(
                                UrlUtils.addHttpOrHttpsPrefix(suggest.mShortUrl.lowercase(Locale.getDefault()), "http://")
                            )
                        )
                    } else {
                        Uri.parse(suggest.mShortUrl)
                    }

                    val urlForCompare1: Uri = simplifyUrlForCompare(suggest.mUrl)

                    if (navsHistory.contains(shortUrlHost) || navsHistory.contains(urlForCompare1)) {
                        result.replaceSuggest(idx, HiddenSuggest(suggest))
                    }
                }
            }
        }

        // Only the input result's problem list is carried over.
        return SuggestsSourceResult(result, inputResult.mSourcesProblemList)
    }

    /**
     * Builds the host from trimWwwFromHostUnsafe and strips the first entry of mobilePrefixes it
     * starts with. For example, with ["m."] the host m.example.com becomes example.com. The
     * authority is set to the bare host, which drops any port or user info. With a null or empty
     * host, or no matching prefix, the URL is returned unchanged.
     */
    fun simplifyUrlForCompare(urlForCompare: Uri): Uri {
        return urlForCompare.buildUpon().run {
            val host = UrlUtils.trimWwwFromHostUnsafe(urlForCompare.host)

            if (host.isNullOrEmpty()) {
                return@run urlForCompare
            }

            // Убираем мобильный префикс хоста
            val mobilePrefix = mobilePrefixes.firstOrNull {
                host.startsWith(it)
            }

            if (mobilePrefix != null) {
                urlForCompare.buildUpon().authority(host.removePrefix(mobilePrefix)).build()
            } else {
                urlForCompare
            }
        }
    }

    /**
     * Orders by the base comparator and breaks its ties by path. Null paths sort first, and two
     * null paths are equal, so keys the base comparator treats as equal stay distinct when their
     * paths differ.
     */
    class PathComparator(id: Int) : SizeComparator(id) {
        override fun compare(lhs: Uri, rhs: Uri): Int {
            val res1: Int = super.compare(lhs, rhs)
            if (res1 != 0) {
                return res1
            }

            if (lhs.path == null && rhs.path == null) {
                return 0
            }

            if (lhs.path == null) {
                return -1
            }

            if (rhs.path == null) {
                return 1
            }

            return lhs.path!!.compareTo(rhs.path!!)
        }
    }
}

/*
 * Supplies zero-prefix Yazeka suggestions as one group: up to two stored chats followed by
 * randomly picked cards from a JSON document, with at most four items in total. Each request
 * launches a coroutine on the UI scope. That coroutine gathers chats through the wrapped provider,
 * fills the remaining slots with cards and passes the container to the listener. The nested
 * Predicate decides when this source applies, based on whether the query is empty, the screen type
 * and incognito state.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk.yazeka.zero

import androidx.room.util.DBUtilApp

import com.yandex.browser.incognito.IncognitoStateHelperImpl
import com.yandex.browser.kotlin.ActivityCoroutineScope
import com.yandex.browser.kotlin.UiScope
import com.yandex.browser.yazeka.suggest.YazekaSuggestScreenType
import com.yandex.browser.yazeka.suggest.newchat.YazekaNewChatStateHolder
import com.yandex.suggest.SuggestsContainer
import com.yandex.suggest.composite.SuggestsSourceListener
import com.yandex.suggest.composite.SuggestsSourceResult
import com.yandex.suggest.composite.async.AsyncSuggestSource
import com.yandex.suggest.composite.predicate.PredicateSuggestsSource
import com.yandex.suggest.model.SuggestHelper
import com.yandex.yatagan.Optional
import com.yandex.yazeka.chats.domain.ChatsFromLocalUseCaseImpl

import kotlinx.coroutines.launch

import org.json.JSONObject

import ru.yandex.mt.camera.`SizeChooser$SizeComparator` as SizeComparator
import ru.yandex.searchplugin.lib.ntp.suggest.SuggestScreenTypeHelper
import ru.yandex.searchplugin.morda.div.AccountUserInfo

import melvirix.parser.Parser

class YazekaZeroSuggestSource(
    chatHistorySuggestProvider: Optional<*>,
    uiScope: ActivityCoroutineScope
) : AsyncSuggestSource() {

    /**
     * Stays null when the injected Optional holds no value. In that case getChatsHistory returns
     * no chats and every slot goes to cards.
     */
    private val chatHistorySuggestProvider = (chatHistorySuggestProvider.value as ChatsFromLocalUseCaseImpl?)?.let {
        AccountUserInfo(it)
    }
    private val uiScope: UiScope = uiScope

    override fun getType(): String {
        return YazekaZeroSuggestSource.TYPE
    }

    override fun getSuggestsAsync(str: String?, i: Int, suggestsSourceListener: SuggestsSourceListener?) {
        // If building the result throws, the exception is swallowed and the listener is not called
        // for this request.
        uiScope.launch {
            try {
                suggestsSourceListener?.onSuggestsReceived(this@YazekaZeroSuggestSource, getSuggestsSourceResult())
            } catch (ex: Exception) {
            }
        }
    }

    /**
     * Nothing is held here to release, so a coroutine that was already launched still runs and may
     * call the listener afterwards.
     */
    override fun unsubscribe() {
    }

    private suspend fun getSuggestsSourceResult(): SuggestsSourceResult? {
        val chatHistory = getChatsHistory(2)
        val maxNumberOfSuggests = 4
        // Chats take precedence: with one chat returned, at most three cards are kept; with two
        // chats, at most two cards.
        val maxSuggestsFromAssets = maxNumberOfSuggests - chatHistory.size
        val suggestsFromAssets: List<YazekaSuggest?>? = try {
            val jsonString = Parser.getJsonString()
            // A null JSON string yields no cards rather than an error.
            if (jsonString == null) {
                listOf()
            } else {
                val cards = JSONObject(jsonString).getJSONArray("cards")
                val suggestsFromAssets: MutableList<ZeroPrefixYazekaSuggest?> = ArrayList<ZeroPrefixYazekaSuggest?>()
                // Pick up to five random cards
                val indices = (0 until cards.length()).toMutableList()
                // Shuffling the index list gives a different random choice of cards on each
                // request.
                indices.shuffle()
                for (i in indices.take(5)) {
                    val jsonCard = cards.getJSONObject(i)
                    val text = jsonCard.getString("text")
                    var description: String? = null
                    // The description stays null when the key is missing or explicitly JSON null,
                    // while text, url and imageUrl must be present.
                    if (jsonCard.has("description") && !jsonCard.isNull("description")) {
                        description = jsonCard.getString("description")
                    }
                    if (jsonCard.has("tag") && !jsonCard.isNull("tag")) {
                        jsonCard.getString("tag")
                    }
                    val url = jsonCard.getString("url")
                    val imageUrl = jsonCard.getString("imageUrl")
                    suggestsFromAssets.add(
                        ZeroPrefixYazekaSuggest(
                            1,
                            null,
                            text,
                            description,
                            url,
                            imageUrl
                        )
                    )
                }
                suggestsFromAssets
            }
        } catch (e: Exception) {
            // A missing required key or malformed JSON drops every card, not just the faulty one,
            // and the card list becomes empty.
            DBUtilApp.assertsAreIgnored()
            emptyList<YazekaSuggest>()
        }
        // Up to five cards are parsed, but only as many as the capacity allows are kept; with two
        // chats, only the first two shuffled cards remain.
        val suggestsFromAssetsWithCapacity = suggestsFromAssets?.take(maxSuggestsFromAssets)

        // Chats are added before cards in the same group, so they are listed first.
        val suggestsContainer = SuggestsContainer.Builder(TYPE)
            .startGroup()
            .addSuggests(chatHistory)
            .addSuggests(suggestsFromAssetsWithCapacity)
            .endGroup()
            .build()

        return SuggestsSourceResult(suggestsContainer, null)
    }

    private suspend fun getChatsHistory(listCapacity: Int): List<YazekaSuggest?> {
        if (chatHistorySuggestProvider == null) {
            return emptyList<YazekaSuggest?>()
        }

        val chatsDataOptional = chatHistorySuggestProvider.convertAndProvide()
        val chatsData = chatsDataOptional.orNull()

        // Chats are ordered with SizeComparator(20) before trimming, so the kept ones are the
        // first in that order. A null payload gives an empty list.
        return chatsData
            ?.sortedWith(SizeComparator(20))
            ?.take(listCapacity) ?: emptyList()
    }

    class Predicate(
        private val incognitoStateHelper: IncognitoStateHelperImpl,
        private val suggestScreenTypeHelper: SuggestScreenTypeHelper,
        private val yazekaNewChatStateHolder: Optional<*>
    ) : PredicateSuggestsSource.Predicate {
        override fun test(i: Int, text: String): Boolean {
            val isEmptyQuery = SuggestHelper.isQueryEmpty(text)
            val isNewChatScreen = (yazekaNewChatStateHolder.value as YazekaNewChatStateHolder?)?.isNewChat ?: false
            val isChatScreen = suggestScreenTypeHelper.currentIsTypeIn(
                YazekaSuggestScreenType.Chat::class,
                YazekaSuggestScreenType.NestedPage::class,
            )
            val isIncognito = incognitoStateHelper.isIncognito

            // Example: an empty query on a Chat screen where isNewChat is false gives false. The
            // same query on a new chat, or on any other screen type, gives true unless incognito.
            // A missing state holder counts as not a new chat.
            val checkAllFlags = isEmptyQuery && (isNewChatScreen || !isChatScreen) && !isIncognito

            return checkAllFlags;
        }
    }

    companion object {
        /**
         * Serves both as this source's type and as the type of the container it builds.
         */
        const val TYPE: String = "yazeka_zero"
    }
}

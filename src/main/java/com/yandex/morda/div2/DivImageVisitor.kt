/*
 * Walks a DivKit layout tree and collects the image URIs it can preload into imageDataList, and
 * build then folds that list into one string. visit recurses through containers, grids, galleries
 * and pagers, the first tab and the selected state. It hands each image that has a constant URL to
 * addImage, along with its dark variant when one is set. add and addImage are the only filters on
 * what enters the list, and build reads the list as it stands, so all visiting has to finish
 * before build is called.
 */
package com.yandex.morda.div2

import android.net.Uri
import com.yandex.android.websearch.net.CookiesUtils
import com.yandex.div.json.expressions.Expression
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div2.Div
import com.yandex.div2.DivData
import com.yandex.iot.qr.domain.QrReducer
import com.yandex.util.getDarkUrl

class DivImageVisitor {
    @JvmField
    val imageDataList: ArrayList<Any>

    constructor() {
        imageDataList = ArrayList()
    }

    constructor(reducer: QrReducer, data: DivData) {
        imageDataList = ArrayList()
    }

    constructor(imageUrl: String) {
        imageDataList = arrayListOf<Any>(imageUrl)
    }

    companion object {
        @JvmStatic
        fun hasPreloadSupportedUriScheme(uri: Uri): Boolean {
            return uri.scheme == "http" || uri.scheme == "https" || uri.scheme == "content" || uri.scheme == "file"
        }
    }

    fun add(imageUrl: String?) {
        // Null and empty strings are dropped, but duplicates are kept.
        if (!imageUrl.isNullOrEmpty()) {
            imageDataList.add(imageUrl)
        }
    }

    fun addImage(imageUri: Uri) {
        if (imageUri.scheme != "empty" && hasPreloadSupportedUriScheme(imageUri)) {
            imageDataList.add(imageUri)
        }
    }

    fun build(): String {
        // A list of exactly one entry is returned as it is, without any parsing.
        imageDataList.apply {
            if (1 == size)
              return first() as String
          }
        // With any other size, each entry is split by parseCookieString, and any part seen before
        // is dropped because LinkedHashSet.add returns false for it. The remaining parts keep
        // their first-seen order when joinCookieString receives them.
        return imageDataList.asSequence()
            .flatMap { CookiesUtils.parseCookieString(it as String) }
            .filter(LinkedHashSet<Any?>()::add)
            .let(CookiesUtils::joinCookieString)
    }

    // Cut: a dead copy of the image library's transcoder-class lookup; no file calls it.

    fun visit(card: Div?) {
        if (card is Div.Image) {
            val div = card.value

            div.imageUrl.let {
                // An image whose URL is not a constant adds nothing; control falls through the
                // remaining type checks, and none of them match an image.
                if (it is Expression.ConstantExpression<Uri>) {
                    addImage(it.evaluate(ExpressionResolver.EMPTY))
                    div.getDarkUrl()?.let { darkUrl ->
                        if (darkUrl.isNotEmpty()) {
                            addImage(Uri.parse(darkUrl))
                        }
                    }
                    return
                }
            }
        }

        if (card is Div.Container) {
            card.value.items?.let { list ->
                for (cardInner in list) {
                    visit(cardInner)
                }
            }
            return
        }
        if (card is Div.Grid) {
            card.value.items?.let { list ->
                for (cardInner in list) {
                    visit(cardInner)
                }
            }
            return
        }

        if (card is Div.Gallery) {
            card.value.items?.let { list ->
                for (cardInner in list) {
                    visit(cardInner)
                }
            }
            return
        }

        if (card is Div.Pager) {
            card.value.items?.let { list ->
                for (cardInner in list) {
                    visit(cardInner)
                }
            }
            return
        }
        // If the first tab has no div, control leaves this branch, and no later branch matches a
        // Tabs card, so nothing is added.
        if (card is Div.Tabs) {
            // Only images of the first tab are collected.
            card.value.items
                .firstOrNull()
                ?.also { tabItem ->
                    tabItem.div?.let { divCard ->
                        visit(divCard)
                        return
                    }
                }
        }
        if (card is Div.State) {
            card.value.let {
                val defaultStateId = it.defaultStateId
                val states = it.states
                // A state block with no states adds nothing.
                if (states.isEmpty())
                    return

                // Picks the state whose id equals the evaluated default id, or else the first
                // state. For example, with states a and b, a default of b visits b, and a default
                // of c visits a.
                val currentState = if (defaultStateId != null) {
                    states.firstOrNull { state ->
                        state.stateId == defaultStateId.evaluate(ExpressionResolver.EMPTY)
                    } ?: states.first()
                } else {
                    states.first()
                }

                currentState.div?.let { stateCard ->
                    visit(stateCard)
                }
            }
        }
    }
}

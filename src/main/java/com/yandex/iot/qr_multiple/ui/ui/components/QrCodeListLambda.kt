/*
 * Fills a LazyListScope with one of three lists chosen by classId, passing codes and onDelete on
 * to per-item lambdas. With 0 it adds the QR codes, each with its value as key, one shared content
 * type, and QrCodeListItemContentLambda as content. With 1 it adds a fixed leading item, then one
 * keyed item per SuggestItem. Any other value adds one StoriesPagerLambda item per element.
 */
package com.yandex.iot.qr_multiple.ui.ui.components

import androidx.compose.foundation.lazy.LazyListScope
import com.yandex.iot.js.JsonCoderLambda
import com.yandex.smartcamera.multimodal.data.SuggestItem
import com.yandex.smartcamera.multimodal.view.FuturisSuggestsItemLambda
import com.yandex.smartcamera.multimodal.view.TextFieldKt
import com.yandex.smartcamera.stories.StoriesPagerLambda

// Several list-building lambdas share this class; classId selects which one runs.
class QrCodeListLambda(
    @JvmField val classId: Int,
    @JvmField val codes: List<*>,
    @JvmField val onDelete: Function1<*, *>,
) : (LazyListScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyListScope) {
        when (classId) {
            0 -> {
                // This is passed as the key lambda's third constructor argument, which that
                // constructor discards.
                val keyFunction = JsonCoderLambda(22)
                val list = codes
                val size = list.size
                val key = QrCodeListItemKeyLambda(0, list, keyFunction)
                val contentType = QrCodeListItemKeyLambda(list, 15)
                val content = QrCodeListItemContentLambda(0, list, onDelete)
                // The key lambda is cast to a non-null result type because items requires one.
                // Case 0 returns each element's value.
                scope.items(size, key as (Int) -> Any, contentType) { index -> content(this, index) }
            }
            1 -> {
                scope.item(content = TextFieldKt.`lambda$1095371835`)
                val list = codes
                list.forEachIndexed { index, element ->
                    val item = element as SuggestItem
                    // Item ids become lazy-list keys and must be unique, because Compose rejects
                    // duplicate keys in one list.
                    val id = item.id
                    // The index and the whole list are passed so each item's content can see its
                    // own position within the list.
                    val content = FuturisSuggestsItemLambda(item, onDelete, index, list)
                    scope.item(key = id, content = content)
                }
            }
            else -> {
                val list = codes
                val size = list.size
                val content = StoriesPagerLambda(3, onDelete, list)
                scope.items(size, itemContent = content)
            }
        }
    }
}

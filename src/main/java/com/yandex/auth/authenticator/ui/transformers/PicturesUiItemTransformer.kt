package com.yandex.auth.authenticator.ui.transformers

import com.yandex.auth.authenticator.models.PictureId
import com.yandex.auth.authenticator.ui.items.PicturesUiItem

/**
 * The four pictures of a request, in the slots' order (top left, top right, bottom left, bottom
 * right); a slot with no picture id stays empty. The pictures' names are in no file: none is set.
 */
class PicturesUiItemTransformer(
    private val pictureIdToUriTransformer: PictureIdToUriTransformer,
) : Transformer<List<PictureId>, PicturesUiItem> {
    override fun transform(input: List<PictureId>): PicturesUiItem {
        val uris = (0 until 4).map { index -> input.getOrNull(index)?.let { pictureIdToUriTransformer.transform(it.value) } }
        return PicturesUiItem(uris[0], uris[1], uris[2], uris[3], null, null, null, null)
    }
}

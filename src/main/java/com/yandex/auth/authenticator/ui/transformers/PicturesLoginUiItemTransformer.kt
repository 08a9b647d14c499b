package com.yandex.auth.authenticator.ui.transformers

import com.yandex.auth.authenticator.models.AuthorizationRequest
import com.yandex.auth.authenticator.models.PictureId
import com.yandex.auth.authenticator.timer.IClock
import com.yandex.auth.authenticator.ui.items.PictureUiItemPosition
import com.yandex.auth.authenticator.ui.items.PicturesLoginUiItem

/**
 * A pictures login request as the screen shows it: its pictures, where it comes from, and the
 * share of its lifetime that is left (as PasswordBlock shows a code's time left).
 */
class PicturesLoginUiItemTransformer(
    private val picturesUiItemTransformer: PicturesUiItemTransformer,
    private val locationUiTransformer: LocationUiTransformer,
    private val clock: IClock,
) : Transformer<AuthorizationRequest, PicturesLoginUiItem> {
    override fun transform(input: AuthorizationRequest): PicturesLoginUiItem {
        val timeLeft = (input.expiresAt - clock.now).milliseconds
        val timeToLive = input.timeToLive.milliseconds
        val progress = if (timeToLive > 0) (timeLeft.toFloat() / timeToLive).coerceIn(0f, 1f) else 0f
        return PicturesLoginUiItem(
            picturesUiItemTransformer.transform(input.pictures),
            locationUiTransformer.transform(LocationUiTransformer.Params(input.city, input.operatingSystem)),
            progress,
        )
    }

    /** The id of the picture in the tapped slot, slots taken in the same order as the pictures. */
    fun getPictureId(position: PictureUiItemPosition, pictures: List<PictureId>): PictureId = pictures[position.ordinal]
}

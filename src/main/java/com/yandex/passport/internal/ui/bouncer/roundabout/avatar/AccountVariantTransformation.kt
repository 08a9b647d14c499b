/*
 * Builds a square avatar bitmap for the roundabout account list: the loaded image is centered on a
 * canvas of Sizes.AvatarFull pixels. For child and social variants, a badge is painted in the
 * bottom-right corner: a filled circle in the roundabout background color with the matching
 * drawable centered on it. Other variants get no badge.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout.avatar

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import coil.size.Size
import coil.transform.Transformation
import com.evraro.size.metrics
import com.yandex.passport.R
import com.yandex.passport.common.resources.DrawableResource
import com.yandex.passport.internal.ui.bouncer.roundabout.Sizes
import com.yandex.passport.internal.ui.bouncer.roundabout.items.AccountVariant

/**
 * Draws an icon in the right bottom corner.
 */
internal class AccountVariantTransformation(
    private val context: Context,
    private val accountVariant: AccountVariant
) : Transformation {

    /**
     * Badge radius in pixels is 24 scaled by density, truncated to an int, then halved with
     * integer division; at density 1.5 that is 36 / 2 = 18.
     */
    private val variantRadius = (24 * metrics.density).toInt() / 2
    private val fullAvatarSize = Sizes.AvatarFull

    /**
     * Includes the variant's string form, so each variant gets its own cache entry.
     */
    override val cacheKey: String
        get() = "${AccountVariantTransformation::class.java.name}-$accountVariant"

    override fun equals(other: Any?): Boolean = other is AccountVariantTransformation &&
        other.accountVariant == this.accountVariant

    /**
     * All instances share one hash, which stays consistent with equals, where accountVariant alone
     * decides equality.
     */
    override fun hashCode(): Int = AccountVariantTransformation::class.java.hashCode()

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        // The output is always full avatar size; a null input config falls back to ARGB_8888.
        val output = Bitmap.createBitmap(
            fullAvatarSize,
            fullAvatarSize,
            input.config ?: Bitmap.Config.ARGB_8888
        )
        // Centers the input; an input larger than the canvas gets negative offsets and its edges
        // are clipped.
        Canvas(output).drawBitmap(
            input,
            (fullAvatarSize - input.width) / 2f,
            (fullAvatarSize - input.height) / 2f,
            Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        )

        val icon = when (accountVariant) {
            is AccountVariant.Child -> DrawableResource(R.drawable.passport_roundabout_child)
            // Icons follow the social provider order; provider holds the ordinal plus one.
            is AccountVariant.Social -> when (accountVariant.provider - 1) {
                0 -> DrawableResource(R.drawable.passport_social_roundabout_vk)
                1 -> DrawableResource(R.drawable.passport_social_roundabout_fb)
                2 -> DrawableResource(R.drawable.passport_social_roundabout_twitter)
                3 -> DrawableResource(R.drawable.passport_social_roundabout_ok)
                4 -> DrawableResource(R.drawable.passport_social_roundabout_mail)
                5 -> DrawableResource(R.drawable.passport_social_roundabout_google)
                6 -> DrawableResource(R.drawable.passport_social_roundabout_esia)
                else -> throw NoWhenBranchMatchedException()
            }
            else -> null
        }?.drawableForContext(context)

        if (icon != null) {
            val c = Canvas(output)
            val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = context.getColor(R.color.passport_roundabout_background)
            }
            // The center sits variantRadius from the right and bottom edges, so the circle touches
            // both edges.
            c.drawCircle(
                (fullAvatarSize - variantRadius).toFloat(),
                (fullAvatarSize - variantRadius).toFloat(),
                variantRadius.toFloat(),
                backgroundPaint
            )
            // Halves are truncated, so an odd intrinsic size loses one pixel (25 becomes 2 × 12 =
            // 24); the bounds center the icon on the circle's center.
            val w = icon.intrinsicWidth / 2
            val h = icon.intrinsicHeight / 2
            icon.bounds = Rect(
                fullAvatarSize - w - variantRadius,
                fullAvatarSize - h - variantRadius,
                fullAvatarSize + w - variantRadius,
                fullAvatarSize + h - variantRadius
            )
            icon.draw(c)
        }

        return output
    }
}

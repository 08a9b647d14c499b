/*
 * Binds one account row from a RoundaboutItem.CommonAccount: its avatar, background, badge chips,
 * subtitle and top margin. The slabs call these functions in turn on the same AccountUi.
 * bindBadges reads the title and subtitle text already on the UI to build the row's content
 * description, so it must run after the title is set and after bindSubtitle. Background and top
 * margin both follow displayState, so rows inside a master group get matching drawables and
 * tighter spacing.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout.items

import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.text.BidiFormatter
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompatApp
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.yandex.passport.internal.ui.util.ViewHelpersApp
import coil.imageLoader
import coil.load
import coil.request.ImageRequest
import com.google.android.material.chip.Chip
import com.evraro.size.metrics
import com.yandex.passport.R
import com.yandex.passport.internal.badges.Badge
import com.yandex.passport.internal.ui.bouncer.roundabout.Sizes
import com.yandex.passport.internal.ui.bouncer.roundabout.avatar.AccountVariantTransformation
import com.yandex.passport.internal.ui.bouncer.roundabout.avatar.AvatarCropTransformation
import com.yandex.passport.internal.utils.ChipIconTarget
import com.yandex.passport.common.AppCtxHolder
import java.util.Locale

internal fun bindAvatar(roundaboutAccountUi: AccountUi, commonAccount: RoundaboutItem.CommonAccount) {
    val ctx = roundaboutAccountUi.root.context
    val avatarUrl = commonAccount.avatarUrl
    // With no avatar URL, nothing is loaded or cleared here, so the view keeps whatever image it
    // already has.
    if (avatarUrl != null) {
        roundaboutAccountUi.avatar.load(avatarUrl) {
            // Night mode bits are part of the cache key so each theme gets its own rendered avatar
            val composedUrl = (ctx.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK).toString() + avatarUrl
            diskCacheKey(composedUrl)
            memoryCacheKey(composedUrl)
            crossfade(true)
            placeholder(R.drawable.passport_icon_user_unknown)
            // Crops the avatar to Sizes.Avatar, with hasPlus passed to the crop, and then applies
            // the variant transformation.
            transformations(
                AvatarCropTransformation(commonAccount.hasPlus, Sizes.Avatar),
                AccountVariantTransformation(ctx, commonAccount.variant)
            )
        }
    }
}

internal fun bindBackground(roundaboutAccountUi: AccountUi, commonAccount: RoundaboutItem.CommonAccount) {
    // Each of the four display states has its own background. CONTINUE uses the standalone account
    // drawable, and the three master states use upper, middle and lower pieces of a grouped block.
    when (commonAccount.displayState) {
        RoundaboutItem.CommonAccount.DisplayState.CONTINUE -> {
            roundaboutAccountUi.root.background = roundaboutAccountUi.root.context.getDrawable(R.drawable.passport_roundabout_account)
        }
        RoundaboutItem.CommonAccount.DisplayState.FIRST_IN_MASTER -> {
            roundaboutAccountUi.root.background = roundaboutAccountUi.root.context.getDrawable(R.drawable.passport_roundabout_master_upper)
        }
        RoundaboutItem.CommonAccount.DisplayState.MIDDLE_IN_MASTER -> {
            roundaboutAccountUi.root.background = roundaboutAccountUi.root.context.getDrawable(R.drawable.passport_roundabout_master_middle)
        }
        RoundaboutItem.CommonAccount.DisplayState.LAST_IN_MASTER -> {
            roundaboutAccountUi.root.background = roundaboutAccountUi.root.context.getDrawable(R.drawable.passport_roundabout_master_lower)
        }
    }
}

internal fun bindBadges(roundaboutAccountUi: AccountUi, commonAccount: RoundaboutItem.CommonAccount) {
    val flow = roundaboutAccountUi.orderFlow
    val context = roundaboutAccountUi.root.context
    // With badges A and B this becomes "A, B" inside the badges string. With no badges it is "",
    // so the account description gets an empty third argument.
    val badgesDescription = commonAccount.badges.takeIf { it.isNotEmpty() }
        ?.joinToString(", ") { badge -> badge.localizedString() }
        ?.let { badgeStrings ->
            context.getString(R.string.passport_recyclerview_item_description_badges, badgeStrings)
        }.orEmpty()
    roundaboutAccountUi.root.contentDescription = context.getString(
        R.string.passport_recyclerview_item_description_account,
        roundaboutAccountUi.title.text,
        roundaboutAccountUi.subtitle.text,
        badgesDescription
    )

    // The badge flow is shown only when there is at least one badge. An empty list hides it and
    // leaves its old children in place.
    flow.isVisible = commonAccount.badges.isNotEmpty()
    if (flow.isVisible) {
        // The flow may still hold chips from an earlier bind, so it is cleared first to keep chips
        // from piling up.
        flow.removeAllViews()
        for (badge in commonAccount.badges) {
            val text = badge.localizedString()
            val chip = Chip(roundaboutAccountUi.context).apply {
                // Sizes are multiplied by metrics.density. At density 3, for example, maxWidth is
                // 600 px and minHeight is 72 px.
                maxWidth = (200 * metrics.density).toInt()
                minHeight = (24 * metrics.density).toInt()
                chipMinHeight = 24 * metrics.density
                chipIconSize = 14 * metrics.density
                chipStartPadding = 6 * metrics.density
                chipEndPadding = 6 * metrics.density
                iconStartPadding = 2 * metrics.density
                iconEndPadding = 2 * metrics.density
                textStartPadding = 3 * metrics.density
                textSize = 14f
                ViewHelpersApp.setTextColorResource(this, R.color.passport_roundabout_text_primary)
                ViewHelpersApp.setFontResource(this, com.yandex.yazeka.R.font.ys_text_regular)
                ellipsize = TextUtils.TruncateAt.END
                setText(text)

                // Turning off the minimum touch target keeps the chip at its 24-unit height
                // instead of padding it up to an accessible tap size.
                setEnsureMinTouchTargetSize(false)
                ensureAccessibleTouchTarget(0)
                // A non-clickable chip does not consume touches, so taps on a badge reach the
                // row's own click handler.
                isClickable = false

                shapeAppearanceModel = shapeAppearanceModel.withCornerSize(8 * metrics.density)
                // A transparent ripple and a null state list animator remove any press feedback,
                // so the chip reads as a static label.
                rippleColor = ColorStateList.valueOf(Color.TRANSPARENT)
                stateListAnimator = null
                chipBackgroundColor = ColorStateList.valueOf(ContextCompat.getColor(this.context, R.color.passport_roundabout_background))
                // Vertical padding is set to zero so the text fits inside the 24-unit chip height.
                setPadding(paddingLeft, 0, paddingRight, 0)
            }
            flow.addView(chip)
            val iconUrls =
                if ((context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
                    badge.darkIconUrls
                } else {
                    badge.lightIconUrls
                }
            // Picks the icon URL for the default locale's language code from the selected set.
            val iconUrl = with(Badge) { iconUrls.getLocalizedValue(Locale.getDefault().language) }
            val imageLoader = chip.context.imageLoader
            // The request targets the chip's icon through ChipIconTarget and uses the placeholder
            // both while loading and on error.
            val request = ImageRequest.Builder(chip.context)
                .data(iconUrl)
                .target(ChipIconTarget(chip))
                .placeholder(R.drawable.passport_roundabout_account_badge_icon_placeholder)
                .error(R.drawable.passport_roundabout_account_badge_icon_placeholder)
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .build()
            imageLoader.enqueue(request)
            // Chips are hidden from accessibility because their text is already in the row's
            // content description.
            chip.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        }
    }
}

internal fun bindSubtitle(roundaboutAccountUi: AccountUi, commonAccount: RoundaboutItem.CommonAccount) {
    val res = roundaboutAccountUi.root.context
    val bidi = BidiFormatter.getInstance()
    roundaboutAccountUi.subtitle.apply {
        // Wrapping the phone number keeps its digits and signs in the right order inside
        // right-to-left text.
        val phoneText = bidi.unicodeWrap(commonAccount.phoneNumber)
        val emailText = commonAccount.email
        val displayLogin = commonAccount.displayLogin
        // Each variant has its own subtitle: Portal and Child show displayLogin, PDD, Lite,
        // Federatish and YandexTeam show email, Social shows its provider name, and all others
        // show only the phone.
        text = when (val variant = commonAccount.variant) {
            is AccountVariant.Portal -> BundleCompatApp.buildSubtitle(phoneText, displayLogin)
            is AccountVariant.PDD, is AccountVariant.Lite, is AccountVariant.Federatish -> BundleCompatApp.buildSubtitle(phoneText, emailText)
            is AccountVariant.Social -> {
                BundleCompatApp.buildSubtitle(
                    phoneText,
                    // The provider is AccountVariant.Social's unboxed code, 1 to 7 in its toString's order.
                    when (variant.provider) {
                        1 -> R.string.passport_am_social_vk
                        2 -> R.string.passport_am_social_fb
                        3 -> R.string.passport_am_social_twitter
                        4 -> R.string.passport_am_social_ok
                        5 -> R.string.passport_am_social_mailru
                        6 -> R.string.passport_am_social_google
                        7 -> R.string.passport_am_social_esia
                        else -> -1
                    }.let { if (it == -1) "" else AppCtxHolder.getAppCtx().resources.getString(it) }
                )
            }
            is AccountVariant.Child -> {
                BundleCompatApp.buildSubtitle(res.getString(R.string.passport_child_label), displayLogin)
            }
            is AccountVariant.YandexTeam -> {
                BundleCompatApp.buildSubtitle(null, emailText)
            }
            else -> BundleCompatApp.buildSubtitle(phoneText, null)
        }
        // A null or blank subtitle hides the view, so the row shows only its title.
        isVisible = !text.isNullOrBlank()
    }
}

internal fun bindTopMargin(roundaboutAccountUi: AccountUi, commonAccount: RoundaboutItem.CommonAccount) {
    when (commonAccount.displayState) {
        // Middle and last rows of a master group get a 2-unit top margin, and all other rows get
        // 6. At density 2 that is 4 px against 12 px, so grouped rows sit closer together.
        RoundaboutItem.CommonAccount.DisplayState.LAST_IN_MASTER,
        RoundaboutItem.CommonAccount.DisplayState.MIDDLE_IN_MASTER -> {
            roundaboutAccountUi.root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = (2 * metrics.density).toInt()
            }
        }
        else -> {
            roundaboutAccountUi.root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = (6 * metrics.density).toInt()
            }
        }
    }
}

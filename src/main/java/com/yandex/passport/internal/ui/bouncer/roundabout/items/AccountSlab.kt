/*
 * Shows one account row in the account list. The view is built once with a theme overlay. Each
 * bind casts the item to a default-account entry and sends a select-account wish on tap. A long
 * press opens the delete dialog. The bind also fills the text and badges and builds a spoken
 * description. Layout params add horizontal margins scaled by screen density.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout.items

import android.app.Activity
import android.text.BidiFormatter
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.yandex.passport.internal.ui.util.ViewHelpersApp
import com.evraro.size.metrics
import com.evraro.slab.BindableSlab
import com.evraro.visum.ui.Ui
import com.yandex.passport.internal.ui.bouncer.BouncerWishSource
import com.yandex.passport.internal.ui.bouncer.model.BouncerWish
import com.yandex.passport.internal.ui.bouncer.roundabout.AccountDeleteDialogProvider

internal class AccountSlab(
    private val activity: Activity,
    private val wishSource: BouncerWishSource,
    private val accountDeleteDialogProvider: AccountDeleteDialogProvider
) : BindableSlab<Any>() {

    /**
     * Built once per slab, so every bind reuses the same views. The light Material overlay sits on
     * top of the activity's theme.
     */
    private val accountUi: AccountUi = AccountUi(
        ContextThemeWrapper(
            activity,
            com.yandex.yazeka.R.style.ThemeOverlay_MaterialComponents_Light
        )
    )

    override val ui: Ui
        get() = accountUi

    override fun overrideLayoutParams(root: View): ViewGroup.LayoutParams {
        // Root must be a ConstraintLayout or the cast throws. Existing margin-capable params are
        // reused; otherwise new full-width, wrap-height params are created.
        val lp = (root as ConstraintLayout).layoutParams as? ViewGroup.MarginLayoutParams
            ?: ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Converts 24 dp to pixels, e.g. density 2.0 gives 48 px.
        val padding = (24 * metrics.density).toInt()
        lp.marginStart = padding
        lp.marginEnd = padding
        return lp
    }

    override suspend fun performBind(item: Any) {
        // Any other item type throws ClassCastException here.
        item as RoundaboutItem.DefaultAccount

        ViewHelpersApp.onClick(accountUi.root) {
            wishSource.wish(BouncerWish.SelectAccount(item.modernAccount, item.badges))
        }
        accountUi.root.setOnLongClickListener {
            accountDeleteDialogProvider.showDialog(item.modernAccount, item.deleteMessageOverride)
            // Returning true marks the long press as consumed.
            true
        }
        // Only the spoken label for long click changes. The null command keeps the listener set
        // above.
        ViewCompat.replaceAccessibilityAction(
            accountUi.root,
            AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_LONG_CLICK,
            activity.getText(com.yandex.passport.R.string.passport_recyclerview_item_description_long_press),
            null
        )

        val bidi = BidiFormatter.getInstance()

        // Wrapping keeps right-to-left names from reordering the surrounding text.
        accountUi.title.text = bidi.unicodeWrap(item.publicName)

        bindSubtitle(accountUi, item)
        bindBadges(accountUi, item)

        // Null when there are no badges, so the badge part of the description is empty. Two badges
        // become "A, B".
        val badges = item.badges.takeIf(Collection<*>::isNotEmpty)?.joinToString(separator = ", ", transform = { badge -> badge.toString() })

        val description =
            if (badges == null) ""
            else activity.getString(com.yandex.passport.R.string.passport_recyclerview_item_description_badges, badges)

        // Reads the title and subtitle text, so bindSubtitle must run before this.
        accountUi.root.contentDescription = activity.getString(
            com.yandex.passport.R.string.passport_recyclerview_item_description_account,
            accountUi.title.text,
            accountUi.subtitle.text,
            description
        )

        bindBackground(accountUi, item)
        bindTopMargin(accountUi, item)
        bindAvatar(accountUi, item)
    }
}

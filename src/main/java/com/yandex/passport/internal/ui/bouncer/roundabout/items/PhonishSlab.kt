/*
 * Shows a phone-only account as a row titled with its phone number. A tap selects the account
 * through a SelectAccount wish, and a long press opens the delete dialog. The long-press
 * accessibility action gets a spoken label, and the row's description gives only the phone, with
 * an empty subtitle and badge part.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout.items

import android.app.Activity
import android.text.BidiFormatter
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.yandex.passport.internal.ui.util.ViewHelpersApp
import com.evraro.size.metrics
import com.evraro.slab.BindableSlab
import com.evraro.visum.onLongClick
import com.yandex.passport.R
import com.yandex.passport.internal.ui.bouncer.BouncerWishSource
import com.yandex.passport.internal.ui.bouncer.model.BouncerWish
import com.yandex.passport.internal.ui.bouncer.roundabout.AccountDeleteDialogProvider

internal class PhonishSlab(
    activity: Activity,
    private val wishSource: BouncerWishSource,
    private val accountDeleteDialogProvider: AccountDeleteDialogProvider
) : BindableSlab<Any>() {

    override val ui = PhonishUi(activity)

    override suspend fun performBind(data: Any) {
        // The cast throws if the data is not a Phonish item.
        val phonish = data as RoundaboutItem.Phonish
        with(ui) {
            ViewHelpersApp.onClick(root) { wishSource.wish(BouncerWish.SelectAccount(phonish.modernAccount, emptyList())) }

            // The dialog gets the account and the item's deleteMessageOverride.
            root.onLongClick { accountDeleteDialogProvider.showDialog(phonish.modernAccount, phonish.deleteMessageOverride) }
            // Relabels the long-click accessibility action with the long-press string so screen
            // readers announce what a long press does.
            ViewCompat.replaceAccessibilityAction(
                root,
                AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_LONG_CLICK,
                ctx.getText(R.string.passport_recyclerview_item_description_long_press),
                null
            )

            title.text = BidiFormatter.getInstance().unicodeWrap(phonish.phone)
            // Subtitle and badge arguments are empty strings because this row shows only the
            // phone.
            root.contentDescription = ctx.getString(
                R.string.passport_recyclerview_item_description_account,
                title.text,
                "",
                ""
            )
        }
        return Unit
    }

    override fun overrideLayoutParams(view: View): ViewGroup.LayoutParams {
        // Existing margin params are reused and edited in place. Otherwise new MATCH_PARENT by
        // WRAP_CONTENT params are made.
        return view.layoutParams.let {
            if (it is ViewGroup.MarginLayoutParams) {
                it
            } else {
                ViewGroup.MarginLayoutParams(-1, -2)
            }
        }.apply {
            // todo better way?
            marginStart = (24 * metrics.density).toInt()
            // Horizontal margins are 24 units and the top margin is 6, the same values as
            // MemberAccountSlab.
            marginEnd = (24 * metrics.density).toInt()
            topMargin = (6 * metrics.density).toInt()
        }
    }
}

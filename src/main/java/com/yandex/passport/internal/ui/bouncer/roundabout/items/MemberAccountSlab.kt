/*
 * Shows a member of a master account as a clickable row, using the shared binding helpers from
 * CommonAccountSlabHelper. Binding sets the title first, then the subtitle and badges, then the
 * description, background, margin and avatar. Tapping the row sends a SelectAccount wish for the
 * member's account.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout.items

import android.app.Activity
import android.text.BidiFormatter
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import com.yandex.passport.internal.ui.util.ViewHelpersApp
import com.evraro.size.metrics
import com.evraro.slab.BindableSlab
import com.yandex.passport.internal.ui.bouncer.BouncerWishSource
import com.yandex.passport.internal.ui.bouncer.model.BouncerWish
import com.yandex.yazeka.R

internal class MemberAccountSlab(
    private val activity: Activity,
    private val wishSource: BouncerWishSource,
) : BindableSlab<Any>() {
    /**
     * The views are built in a light Material Components theme overlay on top of the activity.
     */
    override val ui = AccountUi(ContextThemeWrapper(activity, R.style.ThemeOverlay_MaterialComponents_Light))

    override suspend fun performBind(data: Any) {
        // The cast throws if the slab is bound with anything other than a MasterMember.
        val member = data as RoundaboutItem.MasterMember
        val accountUi = ui
        // The wish carries the member's modern account and an empty list.
        ViewHelpersApp.onClick(accountUi.root) { wishSource.wish(BouncerWish.SelectAccount(member.modernAccount, emptyList())) }
        accountUi.title.text = BidiFormatter.getInstance().unicodeWrap(member.publicName)

        // The title is set before this, and bindSubtitle runs before bindBadges, because
        // bindBadges reads both texts into the row's description.
        bindSubtitle(accountUi, member)
        bindBadges(accountUi, member)
        // Sets the root description again from the same title, subtitle and badge parts, using the
        // activity's strings, which replaces the one bindBadges wrote.
        accountUi.root.contentDescription = activity.getString(
            com.yandex.passport.R.string.passport_recyclerview_item_description_account,
            accountUi.title.text,
            accountUi.subtitle.text,
            member.badges.takeIf { it.isNotEmpty() }
                ?.joinToString(", ") { badge -> badge.localizedString() }
                ?.let { badgeStrings ->
                    activity.getString(com.yandex.passport.R.string.passport_recyclerview_item_description_badges, badgeStrings)
                }.orEmpty()
        )
        bindBackground(accountUi, member)
        bindTopMargin(accountUi, member)
        bindAvatar(accountUi, member)
        return Unit
    }

    override fun overrideLayoutParams(view: View): ViewGroup.LayoutParams {
        return view.layoutParams.let {
            if (it is ViewGroup.MarginLayoutParams) {
                it
            } else {
                // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, used only when the
                // view has no margin-capable params.
                ViewGroup.MarginLayoutParams(-1, -2)
            }
        }.apply {
            marginStart = (24 * metrics.density).toInt()
            marginEnd = (24 * metrics.density).toInt()
            topMargin = (6 * metrics.density).toInt()
        }
    }
}

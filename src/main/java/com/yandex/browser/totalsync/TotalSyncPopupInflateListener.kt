/*
 * Fills in a total sync popup layout once its view stub inflates, with classId choosing among
 * three content kinds: account info, a profile login image and a kids profile login image.
 * myContent is cast to the matching content subclass, and drawable, when present, becomes the
 * avatar image. The listener only touches views inside the inflated view, so it has an effect only
 * if it is set on the stub before inflate runs.
 */
package com.yandex.browser.totalsync

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.yandex.browser.base.utils.ViewUtils
import com.yandex.yazeka.R

class TotalSyncPopupInflateListener(
    val myContent: TotalSyncPopupLayoutContent,
    val drawable: Drawable?,
    val classId: Int
) : ViewStub.OnInflateListener {
    override fun onInflate(stub: ViewStub, view: View) {
        when (classId) {
            0 -> {
                val content = myContent as `TotalSyncPopupLayoutContent$AccountInfo`
                ViewUtils.findViewById<TextView>(R.id.total_sync_popup_account_name, view).text = content.nameValue
                ViewUtils.findViewById<TextView>(R.id.total_sync_popup_account_email, view).apply {
                    // The email view is hidden when the email is null or empty, and its text is
                    // set to the same value either way.
                    content.emailValue.let { email ->
                        isVisible = !email.isNullOrEmpty()
                        text = email
                    }
                }
                ViewUtils.findViewById<ImageView>(R.id.total_sync_popup_account_avatar, view).apply {
                    with(layoutParams as ConstraintLayout.LayoutParams) {
                        // A centered avatar gets bias 0.5, otherwise 0.0 pins it to the start
                        // edge. Reassigning layoutParams makes the view apply the changed bias.
                        horizontalBias = if (content.shouldCenterView) 0.5f else 0.0f
                        layoutParams = this
                        // Without a drawable this avatar keeps whatever image the layout declares,
                        // unlike the other two branches, which fall back to a placeholder
                        // resource.
                        if (this@TotalSyncPopupInflateListener.drawable != null) {
                            setImageDrawable(this@TotalSyncPopupInflateListener.drawable)
                        }
                    }
                }
            }
            1 -> {
                val shouldShowPlus = (myContent as `TotalSyncPopupLayoutContent$ProfileLoginImage`).shouldShowPlus

                ViewUtils.findViewById<ImageView>(R.id.profile_login_total_sync_image_avatar, view).apply {
                    if (this@TotalSyncPopupInflateListener.drawable != null) {
                        setImageDrawable(this@TotalSyncPopupInflateListener.drawable)
                    } else {
                        setImageResource(R.drawable.profile_login_user_avatar_placeholder)
                    }
                }

                // Exactly one of the two avatar backgrounds is visible, chosen by shouldShowPlus.
                ViewUtils.findViewById<View>(R.id.profile_login_total_sync_image_avatar_bg, view).isVisible = !shouldShowPlus
                ViewUtils.findViewById<View>(R.id.profile_login_total_sync_image_avatar_plus_bg, view).isVisible = shouldShowPlus
            }
            else -> {
                val shouldShowPlus = (myContent as `TotalSyncPopupLayoutContent$ProfileLoginKidsImage`).shouldShowPlus

                ViewUtils.findViewById<ImageView>(R.id.profile_login_total_sync_image_avatar, view).apply {
                    if (this@TotalSyncPopupInflateListener.drawable != null) {
                        setImageDrawable(this@TotalSyncPopupInflateListener.drawable)
                    } else {
                        setImageResource(R.drawable.child_avatar)
                    }
                }
                // The kids layout keeps a single background view and swaps its drawable by
                // shouldShowPlus instead of toggling two views.
                ViewUtils.findViewById<View>(R.id.profile_login_total_sync_image_avatar_bg, view).setBackgroundResource(
                    if (shouldShowPlus) {
                        R.drawable.profile_login_total_sync_popup_image_plus_kids_avatar_background
                    } else {
                        R.drawable.profile_login_total_sync_popup_image_kids_avatar_background
                    }
                )
            }
        }
    }
}

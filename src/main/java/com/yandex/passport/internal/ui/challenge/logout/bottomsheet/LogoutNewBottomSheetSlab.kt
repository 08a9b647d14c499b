/*
 * Fills a logout bottom sheet's views from a LogoutBottomSheetData and wires its buttons back to
 * callbacks on that data. performBind runs top to bottom: it schedules onShow for when the root
 * attaches, then picks layout branches by the number of member accounts and by the
 * showLogoutOnDevice flag. The member count decides between a title with a spacer and a row of
 * avatar columns. The flag decides the spacer height, whether the radio options appear and which
 * callback the continue button calls.
 */
package com.yandex.passport.internal.ui.challenge.logout.bottomsheet

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.doOnAttach
import com.yandex.passport.internal.ui.util.ViewHelpersApp
import coil.Coil
import coil.request.ImageRequest
import com.evraro.size.metrics
import com.evraro.slab.BindableSlab
import com.evraro.visum.LayoutBuilder
import com.evraro.visum.layouts.LinearLayoutBuilder
import com.yandex.passport.R
import com.yandex.passport.internal.ui.bouncer.roundabout.avatar.AvatarCropTransformation

class LogoutNewBottomSheetSlab(override val ui: LogoutNewBottomSheetUi) :
    BindableSlab<LogoutBottomSheetData>() {

    override suspend fun performBind(data: LogoutBottomSheetData) {
        // doOnAttach runs the block at once if the root is already attached, otherwise on its next
        // attach, so onShow fires only once the sheet is in a window.
        ui.root.doOnAttach {
            data.onShow()
        }
        val logoutTitle = ui.logoutTitle
        val avatarsViewContainer = ui.avatarsViewContainer
        val deleteAccountButton = ui.deleteAccountButton
        val headerSpacer = ui.headerSpacer

        val memberAccounts = data.masterMembers
        val showLogoutOnRamFlag = data.showLogoutOnDevice

        // Zero or one member gives the singular title; two or more give the profiles title.
        logoutTitle.setText(
            if (memberAccounts.size < 2) R.string.passport_logout_sheet_title
            else R.string.passport_logout_sheet_title_profiles
        )
        if (data.showDelete) {
            ui.deleteAccountText.setText(R.string.passport_logout_delete_account)
            ViewHelpersApp.onClick(deleteAccountButton) { data.onDelete() }
            deleteAccountButton.visibility = View.VISIBLE
        } else {
            deleteAccountButton.visibility = View.GONE
        }

        // Single-account layout: the spacer stands in for the avatar row, 32dp tall when the radio
        // options show and 44dp otherwise, so at density 2.0 it is 64 or 88 px after toInt
        // truncation.
        if (memberAccounts.size < 2) {
            avatarsViewContainer.visibility = View.GONE
            headerSpacer.visibility = View.VISIBLE
            // If the spacer has no layout params yet, its height is left as is; assigning the
            // params back makes the view pick up the new height.
            headerSpacer.layoutParams?.let { params ->
                params.height = ((if (showLogoutOnRamFlag) 32 else 44) * metrics.density).toInt()
                headerSpacer.layoutParams = params
            }
        } else {
            avatarsViewContainer.visibility = View.VISIBLE
            // One description lists every public name, for example "Anna, Bob", because each
            // avatar column is hidden from accessibility further down.
            avatarsViewContainer.contentDescription =
                ui.root.context.getString(
                    R.string.passport_logout_profiles_item_description,
                    memberAccounts.joinToString(separator = ", ") { it.publicName.toString() },
                )
            headerSpacer.visibility = View.GONE

            // Two accounts get 96dp avatars and three or more get 72dp, so at density 3.0 that is
            // 288 or 216 px; the same size goes to the crop transformation so the bitmap matches
            // the view.
            val avatarSize =
                ((if (memberAccounts.size > 2) 72 else 96) * metrics.density).toInt()

            // Each member becomes a vertical column holding an avatar image above a one-line name.
            memberAccounts.forEachIndexed { index, member ->
                val avatarItem = LinearLayoutBuilder(ViewHelpersApp.wrapCtxIfNeeded(ui.ctx, 0), 0, 0)
                val parent: Any = ui
                if (parent is LayoutBuilder) {
                    parent.addToParent(avatarItem)
                }
                avatarItem.orientation = LinearLayout.VERTICAL

                val imageView = ImageView(ViewHelpersApp.wrapCtxIfNeeded(avatarItem.ctx, 0))
                avatarItem.addToParent(imageView)
                // The cast assumes the builder returns LinearLayout params; the 8dp bottom margin
                // separates the image from the name.
                imageView.layoutParams = avatarItem.generateLayoutParams(avatarSize, avatarSize).also {
                    (it as LinearLayout.LayoutParams).bottomMargin = (8 * metrics.density).toInt()
                }
                val avatarUrl = member.avatarUrl
                // With no avatarUrl no request is made, so the image view stays empty instead of
                // showing the placeholder.
                if (avatarUrl != null) {
                    val context = imageView.context
                    // Cached avatars are keyed per night mode
                    val cacheKey =
                        "${context.resources.configuration.uiMode and 0x30}$avatarUrl"
                    // Coil shows the placeholder while loading, crossfades to the result and crops
                    // it, passing whether the member's badges include "has_plus".
                    val request = ImageRequest.Builder(context)
                        .data(avatarUrl)
                        .target(imageView)
                        .diskCacheKey(cacheKey)
                        .memoryCacheKey(cacheKey)
                        .crossfade(true)
                        .placeholder(R.drawable.passport_icon_user_unknown)
                        .transformations(
                            listOf(
                                AvatarCropTransformation(
                                    member.assignedBadges.contains("has_plus"),
                                    avatarSize
                                )
                            )
                        )
                        .build()
                    // enqueue is asynchronous; the image reaches imageView later through the
                    // target.
                    Coil.imageLoader(context).enqueue(request)
                }

                val textView = TextView(ViewHelpersApp.wrapCtxIfNeeded(avatarItem.ctx, 0))
                avatarItem.addToParent(textView)
                textView.apply {
                    layoutParams = avatarItem.generateLayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    textSize = 12f
                    ViewHelpersApp.setTextColorResource(this, R.color.passport_roundabout_text_primary)
                    ViewHelpersApp.setFontResource(this, com.yandex.yazeka.R.font.ys_text_regular)
                    ellipsize = TextUtils.TruncateAt.END
                    // Single line with end ellipsis keeps long names inside the avatar's column
                    // width.
                    isSingleLine = true
                    isFocusable = false
                    isFocusableInTouchMode = false
                    gravity = Gravity.CENTER_HORIZONTAL
                    text = member.publicName
                }

                avatarItem.layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    // 12dp between columns and none after the last one, so the row ends without a
                    // trailing gap.
                    marginEnd =
                        if (index == memberAccounts.lastIndex) 0
                        else (12 * metrics.density).toInt()
                }
                avatarItem.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                ui.avatarsView.addView(avatarItem)
            }
        }

        // Option texts are set even when the radio group is hidden.
        ui.logoutOption.setText(R.string.passport_logout_current_app_option)
        ui.logoutHint.setText(R.string.passport_logout_current_app_hint)
        ui.logoutAllOption.setText(R.string.passport_logout_all_apps_option)
        // showYandex picks which of two hints describes logging out of all apps.
        ui.logoutAllHint.setText(
            if (data.showYandex) {
                R.string.passport_logout_all_apps_hint
            } else {
                R.string.passport_logout_all_apps_hint_whitelabel
            }
        )

        val optionsRadioGroup = ui.optionsRadioGroup
        if (showLogoutOnRamFlag) optionsRadioGroup.visibility = View.VISIBLE
        else optionsRadioGroup.visibility = View.GONE

        val continueButton = ui.continueButton
        continueButton.setText(R.string.passport_logout_exit)

        // With options shown, the choice is read when the button is tapped; unless logoutAllOption
        // is checked, onCurrentApp is called. Without options, continue always calls onAllApps.
        if (showLogoutOnRamFlag) {
            // Acts on the option picked in the radio group
            ViewHelpersApp.onClick(continueButton) {
                if (ui.logoutAllOption.isChecked) data.onAllApps() else data.onCurrentApp()
            }
        } else {
            ViewHelpersApp.onClick(continueButton) { data.onAllApps() }
        }
        val cancelButton = ui.cancelButton
        cancelButton.setText(R.string.passport_reg_cancel)
        ViewHelpersApp.onClick(cancelButton) { data.onCancel() }
    }

}

/*
 * Binds the account row of the bottom sheet menu to two view models. The constructor inflates the
 * row, looks up its views once, and sets click actions on the user info area, the sign-in button
 * and the settings button. It then subscribes to account data and to Plus status with the given
 * lifecycle owner. The account observer chooses which of three containers is shown and fills in
 * the name, email and avatar. The Plus observer only toggles the avatar border, so each of the two
 * updates can arrive without the other.
 */
package ru.yandex.searchplugin.menu.sheet.view

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.yandex.android.utils.UiUtils
import com.yandex.asm.userclick.AsmOnClick
import com.yandex.attachments.common.ui.CropScreenBrick
import com.yandex.browser.tabs.header.view.TabView
import com.yandex.browser.view.CircularImageView
import com.yandex.images.ImageManagerImpl
import com.yandex.yazeka.R
import ru.yandex.common.util.Views
import ru.yandex.searchlib.util.ToolbarHelper
import ru.yandex.searchplugin.menu.AccountData
import ru.yandex.searchplugin.menu.AvatarManager
import ru.yandex.searchplugin.menu.sheet.account.BottomSheetAccountViewModel
import ru.yandex.searchplugin.menu.sheet.plus.BottomSheetPlusViewModel
import ru.yandex.searchplugin.morda.div.AccountUserInfo
import ru.yandex.searchplugin.plus.PlusInfo

class BottomSheetAccountViewHolder(
    viewGroup: ViewGroup, val viewDelegate: AccountUserInfo,
    owner: LifecycleOwner, vmOwner: ViewModelStoreOwner, val avatarManager: AvatarManager
) : BottomSheetRecyclerViewItemViewHolder(
    1, Views.inflate(viewGroup, R.layout.bottom_sheet_account_view)
) {
    /**
     * Each account update makes exactly one of userInfoContainer, userInfoStubsContainer and
     * signInButtonContainer visible.
     */
    val userInfoContainer: View
    val avatarView: CircularImageView
    val avatarPlusBorder: ImageView
    val userNameText: TextView
    val userEmailText: TextView
    val userInfoStubsContainer: View
    val signInButtonContainer: View

    init {
        userInfoContainer = itemView.findViewById(R.id.bottom_sheet_user_info_container)
        avatarView = itemView.findViewById(R.id.bottom_sheet_avatar)
        avatarPlusBorder = itemView.findViewById(R.id.bottom_sheet_avatar_plus)
        userNameText = itemView.findViewById(R.id.bottom_sheet_user_name)
        userEmailText = itemView.findViewById(R.id.bottom_sheet_user_email)
        userInfoStubsContainer = itemView.findViewById(R.id.bottom_sheet_user_info_stubs_container)
        signInButtonContainer = itemView.findViewById(R.id.bottom_sheet_sign_in_container)
        val signInButton = itemView.findViewById<TextView>(R.id.bottom_sheet_sign_in)
        val settingsButton = itemView.findViewById<ImageView>(R.id.bottom_sheet_settings_button)
        // Each listener is wrapped by AsmOnClick before it is set. The user info area and the
        // sign-in button both use TabView.ClickAction and differ only in the codes 2 and 3, while
        // settings uses ToolbarHelper.ClickAction with this holder.
        userInfoContainer.setOnClickListener(
            AsmOnClick.wrapClickListener(UiUtils.ActionClickListener(TabView.ClickAction(2)))
        )
        signInButton.setOnClickListener(
            AsmOnClick.wrapClickListener(UiUtils.ActionClickListener(TabView.ClickAction(3)))
        )
        settingsButton.setOnClickListener(
            AsmOnClick.wrapClickListener(UiUtils.ActionClickListener(ToolbarHelper.ClickAction(this, 6)))
        )
        // States map to containers: null data shows the stubs, data that is not authorized shows
        // the sign-in button, and authorized data shows the user's name, email and avatar.
        ViewModelProvider(vmOwner)[BottomSheetAccountViewModel::class].accountLiveData.observe(
            owner
        ) { accountData: AccountData? ->
            if (accountData == null) {
                userInfoContainer.visibility = View.GONE
                userInfoStubsContainer.visibility = View.VISIBLE
                signInButtonContainer.visibility = View.GONE
            } else if (!accountData.isAuthorized) {
                userInfoContainer.visibility = View.GONE
                userInfoStubsContainer.visibility = View.GONE
                signInButtonContainer.visibility = View.VISIBLE
            } else {
                val avatar = accountData.avatar
                val username = accountData.username
                val email = accountData.email
                userInfoContainer.visibility = View.VISIBLE
                userInfoStubsContainer.visibility = View.GONE
                signInButtonContainer.visibility = View.GONE
                userNameText.text = username
                userEmailText.text = email
                // One callback serves both avatar sources, so a ready bitmap and the loaded
                // placeholder both reach avatarView the same way.
                val callback: (Bitmap) -> Unit = { bitmap: Bitmap ->
                    avatarView.setImageBitmap(
                        bitmap
                    )
                }
                if (avatar != null) {
                    // A bitmap already present in the account data is set at once, with no image
                    // loading.
                    callback(avatar)
                } else {
                    // No avatar yet: load the placeholder drawable instead
                    (avatarManager.imageManager.get() as ImageManagerImpl)
                        .load(R.drawable.bottom_menu_avatar_placeholder)
                        .intoImpl(null, CropScreenBrick.BitmapCallback(callback, 5))
                }
            }
        }
        ViewModelProvider(vmOwner)[BottomSheetPlusViewModel::class].plusInfoLiveData.observe(
            owner
        ) { plusInfo ->
            val isShowPlusBorder: Boolean
            // The !! throws if the live data emits null. Only status 3, Plus, shows the border;
            // 1 (unknown) and 2 (not Plus) hide it.
            isShowPlusBorder = (plusInfo!! as PlusInfo).status == 3
            val avatarView = avatarView
            val avatarPlusBorder = avatarPlusBorder
            avatarPlusBorder.setVisibility(if (isShowPlusBorder) View.VISIBLE else View.GONE)
            // The border color is 0 in both cases and only the width changes. Plus uses the
            // bottom_sheet_avatar_plus_border dimension in pixels, and any other status uses 0,
            // leaving a zero-width border.
            avatarView.setBorderColorAndWidth(
                0, if (isShowPlusBorder) avatarView.resources.getDimensionPixelSize(
                    R.dimen.bottom_sheet_avatar_plus_border
                ) else 0
            )
        }
    }
}

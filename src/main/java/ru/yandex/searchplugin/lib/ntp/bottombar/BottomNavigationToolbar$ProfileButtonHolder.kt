package ru.yandex.searchplugin.lib.ntp.bottombar

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.yandex.android.common.logger.Log
import com.yandex.yazeka.R
import ru.yandex.searchplugin.YandexApplicationLib
import ru.yandex.searchplugin.lib.ntp.bottombar.buttons.ButtonViewHolder
import ru.yandex.searchplugin.navigation.toolbar.ProfileButtonDataObservable
import ru.yandex.searchplugin.portal.api2.DivNtp

/**
 * The bottom bar's profile button outside incognito: the button, the avatar, its outline and the
 * badge, bound to the profile data. Moved, bodies unchanged, out of the merged
 * org.chromium.ui.DropdownPopupWindowImpl (its FrameLayout constructor and ButtonViewHolder
 * members).
 */
class `BottomNavigationToolbar$ProfileButtonHolder`(@JvmField val container: FrameLayout) : ButtonViewHolder {
    @JvmField val button: View = container.findViewById<ImageView>(R.id.bnt_profile_button)
    @JvmField val avatar: Any = container.findViewById<ImageView>(R.id.bnt_profile_avatar)
    @JvmField val outline: Any = container.findViewById<ImageView>(R.id.bnt_profile_outline)
    @JvmField var badge: Any? = container.findViewById<ImageView>(R.id.bnt_profile_badge)
    // The badge size and the badge offset, both in pixels, for the layout listener below.
    @JvmField val badgeSize: Int =
        (badge as ImageView).getResources().getDimensionPixelSize(R.dimen.profile_badge_size)
    @JvmField val badgeOffset: Int =
        (badge as ImageView).getResources().getDimensionPixelSize(R.dimen.profile_badge_offset)
    // Keeps the badge on the top end corner of the avatar when the button is laid out.
    @JvmField val layoutListener: Any =
        View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            val avatar = this.avatar as ImageView
            val badge = this.badge as ImageView
            // With avatar x 100, width 48, badge size 16 and offset 4, the badge lands at x
            // 136 and 4 px above the avatar.
            badge.x = avatar.x + avatar.width - badgeSize + badgeOffset
            badge.y = avatar.y - badgeOffset
        }
    // The last bound data.
    @JvmField var data: Any? = null
    // Whether the layout listener is attached.
    @JvmField var listenerAttached = false

    override fun setAlpha(alpha: Float) {
        (avatar as ImageView).setAlpha(alpha)
        (button as ImageView).setAlpha(alpha)
        (outline as ImageView).setAlpha(alpha)
    }

    override fun getContentDescription(): Int {
        return R.string.bnt_profile_button_description
    }

    override fun bind(div: DivNtp) {
        val newData = ((div.layout as YandexApplicationLib).mApplicationComponent as ProfileButtonDataObservable).data
        // Same data with the listener already attached is a no-op. A fresh bind after unbind
        // always runs because unbind resets both fields.
        if (data != newData || !listenerAttached) {
            // listenerAttached guards against adding the badge listener twice. unbind removes it
            // and clears the flag.
            if (!listenerAttached) {
                container.addOnLayoutChangeListener(layoutListener as View.OnLayoutChangeListener)
                listenerAttached = true
            }

            if (Log.isEnabled()) {
                newData.toString()
            }

            data = newData
            val anchorView = button as ImageView
            val avatarView = avatar as ImageView
            val outlineView = outline as ImageView

            if (newData != null) {
                val hasPlus: Boolean = newData.hasPlus
                val avatarSize: Int =
                    avatarView.getResources().getDimensionPixelSize(if (hasPlus) R.dimen.avatar_image_size else R.dimen.avatar_image_size_large)
                val lp: ViewGroup.LayoutParams = avatarView.getLayoutParams()
                lp.width = avatarSize
                lp.height = avatarSize
                avatarView.setLayoutParams(lp)
                avatarView.setImageBitmap(newData.avatar)
                avatarView.setVisibility(View.VISIBLE)
                anchorView.setVisibility(View.GONE)

                // A child gets child_plus or child_light, a plus-only account gets avatar_plus,
                // and otherwise the outline is hidden.
                if (newData.isChild) {
                    outlineView.setVisibility(View.VISIBLE)
                    if (hasPlus) {
                        outlineView.setImageResource(R.drawable.child_plus)
                    } else {
                        outlineView.setImageResource(R.drawable.child_light)
                    }
                } else if (hasPlus) {
                    outlineView.setVisibility(View.VISIBLE)
                    outlineView.setImageResource(R.drawable.avatar_plus)
                } else {
                    outlineView.setVisibility(View.GONE)
                }
            } else {
                avatarView.setVisibility(View.GONE)
                outlineView.setVisibility(View.GONE)
                anchorView.setVisibility(View.VISIBLE)
            }

            // This checks the badge view, not the outline, so it depends on whatever drawable
            // the badge holds.
            updateBadgeVisibility()
        }
    }

    override fun unbind() {
        (avatar as ImageView).setVisibility(View.GONE)
        (outline as ImageView).setVisibility(View.GONE)
        (button as ImageView).setVisibility(View.GONE)
        (badge as ImageView).setVisibility(View.GONE)
        // Clearing these makes the next bind run fully and reattach the listener.
        data = null
        container.removeOnLayoutChangeListener(layoutListener as View.OnLayoutChangeListener)
        listenerAttached = false
    }

    // Visible only when a drawable is set. The click-logger tag becomes "indicator:badge" or
    // "indicator:none".
    fun updateBadgeVisibility() {
        if ((badge as ImageView).getDrawable() == null) {
            (badge as ImageView).setVisibility(View.GONE)
        } else {
            (badge as ImageView).setVisibility(View.VISIBLE)
        }

        val description: String =
            ((if ((badge as ImageView).getVisibility() == View.VISIBLE) "badge" else "none"))
        container.setTag(R.id.clicks_logger_description, "indicator:$description")
    }
}

/*
 * Shows the profile sign-in row: an avatar with an optional child or plus halo, an offline
 * indicator, and a summary colored by the current loginState, plus the same lock handling as the
 * other rows. Callers set loginState and the other public fields, then call notifyChanged.
 * onBindViewHolder maps the state onto the views and hands the avatar and halos to updateAvatar.
 * Every constructor ends in the three-argument one, which fixes the layout, and the bind code
 * depends on that layout's ids because it never null-checks the views it finds.
 */
package com.yandex.app.lib.preferences.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import coil.util._Collections
import com.yandex.app.lib.preferences.search.HighlightablePreference
import com.yandex.auth.browser.utils.PassportAccountUtils
import com.yandex.browser.config.Config
import com.yandex.browser.config.di.isProfileLoginEnabled
import com.yandex.browser.profile.login.api.ProfileLoginState
import com.yandex.yazeka.R

class ProfileLoginPreference: Preference, HighlightablePreference {

    var contentDescription: CharSequence? = title
    var isLocked: Boolean = false
    var selected: Boolean = false
    /**
     * Starts signed out, so a row bound before any state is set shows the placeholder avatar with
     * the offline indicator.
     */
    var loginState: ProfileLoginState = ProfileLoginState.SignedOut

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        layoutResource = R.layout.bro_settings_profile_login_item
    }

    override fun applyHighlight(highlight: (CharSequence?) -> CharSequence?) {
        title = highlight(title)
        val highlightedSummary = highlight(summary)
        // Resetting first forces the change to be picked up.
        summary = ""
        summary = highlightedSummary
        notifyChanged()
    }

    override fun isEnabled() = super.isEnabled() && !isLocked

    /** Open to the behaviour that sets this row's fields from outside. */
    public override fun notifyChanged() = super.notifyChanged()

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        holder.isDividerAllowedAbove = false
        val itemView = holder.itemView
        itemView.isSelected = selected
        itemView.contentDescription = contentDescription
        val titleView = itemView.findViewById<TextView>(android.R.id.title)
        val offlineOverlay = itemView.findViewById<FrameLayout>(R.id.profile_icon_offline_indicator_layout)
        val summaryView = itemView.findViewById<TextView>(android.R.id.summary)
        // The local copy lets the SignedIn branch smart-cast and read accountInfo and
        // avatarDrawable, because the mutable property itself cannot be smart-cast.
        val loginState = this.loginState
        when(loginState) {
            is ProfileLoginState.WebSignedIn,
            is ProfileLoginState.SignedOut -> {
                val context = itemView.context
                val profileLoginEnabled = isProfileLoginEnabled
                Config.isBrowser()
                // The profile-login placeholder is used when that flag is on and the generic
                // placeholder otherwise; requireNotNull throws if the drawable cannot be loaded.
                val avatarPlaceholderResId =
                    if (profileLoginEnabled) R.drawable.profile_login_user_avatar_placeholder_searchapp else R.drawable.avatar_placeholder
                updateAvatar(itemView, false, false, requireNotNull(context.getDrawable(avatarPlaceholderResId)))
                offlineOverlay.visibility = View.VISIBLE
                _Collections.setTextColorRes(summaryView, R.color.bro_preference_summary_text_color)
            }
            is ProfileLoginState.SignedIn -> {
                updateAvatar(itemView, PassportAccountUtils.isChild(loginState.accountInfo), loginState.accountInfo.hasPlus, loginState.avatarDrawable)
                // Only FullySignedIn hides the offline indicator. Expired also switches the
                // summary to the offline color, while any other signed-in state keeps the normal
                // color with the indicator shown.
                offlineOverlay.visibility = if (loginState is ProfileLoginState.SignedIn.FullySignedIn) View.GONE else View.VISIBLE
                if (loginState is ProfileLoginState.SignedIn.Expired) _Collections.setTextColorRes(summaryView, R.color.profile_login_item_offline_summary_color)
                else _Collections.setTextColorRes(summaryView, R.color.bro_preference_summary_text_color)
            }
        }
        titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, if (isLocked) R.drawable.bro_preference_lock else 0, 0)
    }

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfoCompat) {
        info.className = "android.widget.Button"
    }

    /**
     * Child accounts swap the plus halo for the child halo and drop the avatar background; for
     * example, isChild=true with hasPlus=true shows child_plus, and with hasPlus=false shows
     * child_light. Other accounts show the plus halo only when hasPlus is true, hide the child
     * halo and get the avatar background drawable. A null avatar clears the image.
     */
    fun updateAvatar(itemView: View, isChild: Boolean, hasPlus: Boolean, avatar: Drawable?) {
        val plusHalo = itemView.findViewById<View>(R.id.profile_icon_plus_halo)
        val childHalo = itemView.findViewById<ImageView>(R.id.profile_icon_child_halo)
        val avatarView = itemView.findViewById<ImageView>(R.id.profile_icon_avatar)

        if (isChild) {
            plusHalo.visibility = View.GONE
            childHalo.visibility = View.VISIBLE
            val childHaloResId = if (hasPlus) R.drawable.child_plus else R.drawable.child_light
            childHalo.setImageResource(childHaloResId)
            avatarView.background = null
        } else {
            plusHalo.visibility = if (hasPlus) View.VISIBLE else View.GONE
            childHalo.visibility = View.GONE
            avatarView.background = context.getDrawable(R.drawable.profile_login_preference_avatar_icon_background)
        }
        avatarView.setImageDrawable(avatar)
    }
}

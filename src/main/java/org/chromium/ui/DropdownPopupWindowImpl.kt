/*
 * Serves two roles depending on the constructor, and the same fields hold different things in
 * each. The `Context`/anchor constructor builds a dropdown: a `ListView` inside an
 * `AnchoredPopupWindow`, with layout listener id 0 and dismiss listener id 0 tying the two
 * together. The `FrameLayout` constructor is a profile button holder: the fields keep the button,
 * avatar, outline and badge views, the badge size and offset, and a listener that positions the
 * badge. `bind`, `unbind`, `setAlpha` and `updateBadgeVisibility` need the second role, and
 * `onPreLayoutChange` needs the first. Any other mix fails on a cast.
 */
package org.chromium.ui

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ListView
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import com.yandex.android.common.logger.Log
import com.yandex.yazeka.R
import org.chromium.ui.widget.AnchoredPopupWindow
import org.chromium.ui.widget.ViewRectProvider
import ru.yandex.searchplugin.YandexApplicationLib
import ru.yandex.searchplugin.lib.ntp.bottombar.buttons.ButtonViewHolder
import ru.yandex.searchplugin.navigation.toolbar.ProfileButtonDataObservable
import ru.yandex.searchplugin.portal.api2.DivNtp
import org.chromium.ui.widget.RectUpdateStrategy

class DropdownPopupWindowImpl : AnchoredPopupWindow.LayoutObserver, ButtonViewHolder
{
    @JvmField val mAnchorView: View
    @JvmField val mLayoutChangeListener: Any
    @JvmField var mAdapter: Any? = null
    @JvmField val mAnchoredPopupWindow: Any
    @JvmField val mContext: Any
    @JvmField val mBackground: Any
    @JvmField var mInitialSelection = AdapterView.INVALID_POSITION
    @JvmField val mHorizontalPadding: Int
    @JvmField var mListView: Any? = null
    // In the profile role this tracks whether the badge-positioning listener is attached to the
    // container.
    @JvmField var mRtl = false

    constructor(context: Context, anchorView: View) {
        mContext = context
        mAnchorView = anchorView
        mAnchorView.setId(R.id.dropdown_popup_window)
        // The id and the tag point the anchor back at this owner; `DropdownDismissListener` clears
        // the tag on dismissal.
        mAnchorView.setTag(this)
        mLayoutChangeListener = DropdownLayoutChangeListener(this, 0)
        // From now on, every layout of the anchor sizes and shows the popup through
        // `DropdownLayoutChangeListener` id 0.
        mAnchorView.addOnLayoutChangeListener(mLayoutChangeListener as View.OnLayoutChangeListener)
        val dismissListener: PopupWindow.OnDismissListener = DropdownDismissListener(this, 0)
        val listView: ListView = ListView(context)
        mListView = listView
        val viewRectProvider: ViewRectProvider = ViewRectProvider(anchorView)
        val updateStrategy: RectUpdateStrategy = viewRectProvider.mUpdateStrategy
        // Bounds are refreshed only when the padding flag actually changes.
        if (!updateStrategy.includePadding) {
            updateStrategy.includePadding = true
            updateStrategy.refreshRectBounds(true)
        }
        mBackground = ContextCompat.getDrawable(context, R.drawable.menu_bg_baseline)!!
        val anchoredPopupWindow = AnchoredPopupWindow(
            context,
            anchorView,
            mBackground as Drawable,
            listView,
            viewRectProvider
        )
        mAnchoredPopupWindow = anchoredPopupWindow
        anchoredPopupWindow.mDismissListeners.addObserver(dismissListener)
        anchoredPopupWindow.mLayoutObserver = this
        val dropdownElevation: Float = context.getResources()
            .getDimensionPixelSize(R.dimen.dropdown_elevation).toFloat()
        anchoredPopupWindow.mPopupWindow.setElevation(dropdownElevation)

        // Vertical insets of the anchor rect are taken from the background's padding.
        val padding: Rect = Rect()
        (mBackground as Drawable).getPadding(padding)
        // The top inset takes the background's bottom padding and the bottom inset takes its top
        // padding.
        val margins: Rect = Rect(0, padding.bottom, 0, padding.top)
        val insetPx = updateStrategy.insetPx as Rect
        // As with padding, bounds are refreshed only on a real change.
        if (insetPx != margins) {
            insetPx.set(margins)
            updateStrategy.refreshRectBounds(true)
        }
        // Total horizontal padding, e.g. left 8 plus right 8 gives 16, which layout listener id 0
        // adds to the content width.
        mHorizontalPadding = padding.right + padding.left
        anchoredPopupWindow.mPreferredHorizontalOrientation = 1
        anchoredPopupWindow.mUpdateOrientationOnChange = true
        anchoredPopupWindow.mPopupWindow.setOutsideTouchable(true)
    }

    constructor(context: FrameLayout) {
        mContext = context
        // From here the fields hold the button, avatar, outline and badge views found in the
        // container.
        mAnchorView = context.findViewById<ImageView>(R.id.bnt_profile_button)
        mLayoutChangeListener = context.findViewById<ImageView>(R.id.bnt_profile_avatar)
        mAnchoredPopupWindow = context.findViewById<ImageView>(R.id.bnt_profile_outline)
        mAdapter = context.findViewById<ImageView>(R.id.bnt_profile_badge)
        // Badge size and badge offset are stored in these two int fields for the listener below.
        mInitialSelection =
            (mAdapter as ImageView).getResources().getDimensionPixelSize(R.dimen.profile_badge_size)
        mHorizontalPadding =
            (mAdapter as ImageView).getResources().getDimensionPixelSize(R.dimen.profile_badge_offset)
        // Keeps the badge on the top end corner of the avatar when the button is laid out.
        mBackground =
            View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                val avatar = mLayoutChangeListener as ImageView
                val badge = mAdapter as ImageView
                // With avatar x 10, width 40, badge size 16 and offset 4: badge x = 10 + 40 − 16 +
                // 4 = 38, and badge y = avatar y − 4.
                badge.x = avatar.x + avatar.width - mInitialSelection + mHorizontalPadding
                badge.y = avatar.y - mHorizontalPadding
            }
    }

    override fun setAlpha(alpha: Float) {
        (mLayoutChangeListener as ImageView).setAlpha(alpha)
        (mAnchorView as ImageView).setAlpha(alpha)
        (mAnchoredPopupWindow as ImageView).setAlpha(alpha)
    }

    // Only valid in the dropdown role: the background's bounds follow the viewport rect before
    // each popup layout.
    override fun onPreLayoutChange(
        topMarginChange: Int, viewportRect: Rect,
        sideWithMaxSpace: Int, positionBelow: Boolean
    ) {
        (mBackground as Drawable).setBounds(viewportRect)
    }

    override fun getContentDescription(): Int {
        return R.string.bnt_profile_button_description
    }

    override fun bind(div: DivNtp) {
        val newData = ((div.layout as YandexApplicationLib).mApplicationComponent as ProfileButtonDataObservable).data
        // Rebinds when the data differs from the last bound value, or on the first bind after
        // construction or `unbind`, when the listener is not yet attached.
        if (mListView != newData || !mRtl) {
            if (!mRtl) {
                (mContext as FrameLayout).addOnLayoutChangeListener(mBackground as View.OnLayoutChangeListener)
                mRtl = true
            }

            if (Log.isEnabled()) {
                // The string result is discarded.
                newData.toString()
            }

            mListView = newData
            val anchorView = mAnchorView as ImageView
            val avatarView = mLayoutChangeListener as ImageView
            val badgeView = mAnchoredPopupWindow as ImageView

            if (newData != null) {
                val hasPlus: Boolean = newData.hasPlus
                // Plus users get the regular avatar size; everyone else gets the large one.
                val avatarSize: Int =
                    avatarView.getResources().getDimensionPixelSize(if (hasPlus) R.dimen.avatar_image_size else R.dimen.avatar_image_size_large)
                val lp: ViewGroup.LayoutParams = avatarView.getLayoutParams()
                lp.width = avatarSize
                lp.height = avatarSize
                avatarView.setLayoutParams(lp)
                avatarView.setImageBitmap(newData.avatar)
                avatarView.setVisibility(View.VISIBLE)
                anchorView.setVisibility(View.GONE)

                // Child accounts always show the outline image, in the plus or light variant.
                // Other accounts show it only with plus; otherwise it is hidden.
                if (newData.isChild) {
                    badgeView.setVisibility(View.VISIBLE)
                    if (hasPlus) {
                        badgeView.setImageResource(R.drawable.child_plus)
                    } else {
                        badgeView.setImageResource(R.drawable.child_light)
                    }
                } else if (hasPlus) {
                    badgeView.setVisibility(View.VISIBLE)
                    badgeView.setImageResource(R.drawable.avatar_plus)
                } else {
                    badgeView.setVisibility(View.GONE)
                }
            } else {
                // Without data, the plain button icon returns in place of the avatar.
                avatarView.setVisibility(View.GONE)
                badgeView.setVisibility(View.GONE)
                anchorView.setVisibility(View.VISIBLE)
            }

            // Badge visibility depends on the separate badge view's drawable, not on the outline
            // image set above.
            updateBadgeVisibility()
        }
    }

    // Hides all four views and detaches the positioning listener. Clearing the stored data and the
    // attached flag makes the next `bind` redo everything.
    override fun unbind() {
        (mLayoutChangeListener as ImageView).setVisibility(View.GONE)
        (mAnchoredPopupWindow as ImageView).setVisibility(View.GONE)
        (mAnchorView as ImageView).setVisibility(View.GONE)
        (mAdapter as ImageView).setVisibility(View.GONE)
        mListView = null
        (mContext as FrameLayout).removeOnLayoutChangeListener(mBackground as View.OnLayoutChangeListener)
        mRtl = false
    }

    fun updateBadgeVisibility() {
        // The badge is shown only when it has a drawable.
        if ((mAdapter as ImageView).getDrawable() == null) {
            (mAdapter as ImageView).setVisibility(View.GONE)
        } else {
            (mAdapter as ImageView).setVisibility(View.VISIBLE)
        }

        // Tags the container with `"indicator:badge"` or `"indicator:none"` for the clicks logger.
        val description: String =
            ((if ((mAdapter as ImageView).getVisibility() == View.VISIBLE) "badge" else "none"))
        (mContext as FrameLayout).setTag(R.id.clicks_logger_description, "indicator:$description")
    }
}

/*
 * A FrameLayout that inflates an avatar layout and exposes its container, avatar image and an
 * outline image drawn over it. showOutline picks the outline drawable from the plus and child
 * flags, or hides it, and then calls adaptAvatarView, which sizes the avatar from whether the
 * outline is visible. The view tags itself for the clicks logger as a div2 header card and reports
 * itself to accessibility services as a button.
 */
package ru.yandex.searchplugin.morda.bender.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView

import com.yandex.browser.commonui.accessibility.FrameLayoutButton
import com.yandex.yazeka.R

class SearchAppDivBenderProfileView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    val container: FrameLayoutButton
    val avatarView: ImageView
    val yandexPlusOutline: ImageView

    init {
        // The layout must be inflated into this view first, because the three fields below are
        // looked up among its new children.
        View.inflate(context, R.layout.bender_avatar_new_age, this)

        setTag(R.id.clicks_logger_card_id, "header")
        setTag(R.id.clicks_logger_card_type, "div2")

        container = findViewById(R.id.bender_avatar_container)
        avatarView = findViewById(R.id.bender_avatar_new_age)
        yandexPlusOutline = findViewById(R.id.bender_avatar_new_age_plus)
    }

    fun adaptAvatarView() {
        // A visible outline selects the plus size. A gone or invisible outline selects the default
        // size, so showOutline must set visibility before calling this.
        val newSizeRes = if (yandexPlusOutline.visibility == VISIBLE)
            R.dimen.avatar_new_age_plus_size
        else R.dimen.avatar_new_age_default_size
        val layoutParams = avatarView.layoutParams
        val res = context.resources
        val size = res.getDimensionPixelSize(newSizeRes);
        // Layout params are reassigned only when the size really changes, since assigning them
        // requests a new layout pass.
        if (layoutParams.width != size || layoutParams.height != size) {
            layoutParams.width = size
            layoutParams.height = size
            avatarView.layoutParams = layoutParams
        }
    }

    override fun getAccessibilityClassName(): CharSequence {
        return Button::class.java.getName()
    }

    /**
     * Only a non-child without plus hides the outline. In that branch adaptAvatarView is reached
     * twice, and the second call finds the size already matching and changes nothing.
     */
    fun showOutline(isPlus: Boolean, isChild: Boolean) {
        yandexPlusOutline.visibility = VISIBLE;
        if (isChild) {
            if (isPlus) {
                yandexPlusOutline.setImageResource(R.drawable.child_plus)
            } else {
                yandexPlusOutline.setImageResource(R.drawable.child_light)
            }
        } else {
            if (isPlus) {
                yandexPlusOutline.setImageResource(R.drawable.avatar_plus_new_age)
            } else {
                yandexPlusOutline.visibility = GONE;
                adaptAvatarView()
            }
        }
        adaptAvatarView()
    }

    fun setPlusCount(count: String) {
        // Intentionally empty: the count is not displayed in this view.
    }
}

package com.yandex.browser.commonmenu.items

import android.graphics.Outline
import android.graphics.Rect
import android.view.View
import android.view.ViewOutlineProvider

import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.MaterialShapeDrawable

/**
 * Outline provider shared by the rounded menu item views and [ShapeableImageView].
 */
class MobileMenuItemViewOutlineProvider(private val owner: View) : ViewOutlineProvider() {
    /**
     * Reused on every outline request to avoid allocating in the draw path.
     */
    private val rect = Rect()

    override fun getOutline(view: View?, outline: Outline?) {
        // Dispatches on the owner's type, not on the view passed in. For any other owner type, or
        // a null view, the outline is left untouched.
        when (owner) {
            is MobileMenuItemView -> {
                if (view != null) {
                    view.getDrawingRect(rect)
                    outline?.setRoundRect(rect, owner.cornerRadius)
                }
            }
            is ShapeableImageView -> {
                if (owner.shapeAppearanceModel != null) {
                    // Created once from the current shape model and reused afterwards.
                    if (owner.shadowDrawable == null) {
                        owner.shadowDrawable = MaterialShapeDrawable(owner.shapeAppearanceModel)
                    }

                    owner.run {
                        // Rounds the float destination bounds to whole pixels before they are
                        // handed to the shape drawable.
                        destination.round(rect)
                        shadowDrawable.bounds = rect
                        shadowDrawable.getOutline(outline)
                    }
                }
            }
            is HorizontalMobileMenuItemView -> {
                if (view != null) {
                    view.getDrawingRect(rect)
                    outline?.setRoundRect(rect, owner.cornerRadius)
                }
            }
            is MobileMenuHorizontalItemView -> {
                if (view != null) {
                    view.getDrawingRect(rect)
                    outline?.setRoundRect(rect, owner.cornerRadius)
                }
            }
            is TabListMenuItemView -> {
                if (view != null) {
                    view.getDrawingRect(rect)
                    outline?.setRoundRect(rect, owner.cornerRadius)
                }
            }
        }
    }
}

/*
 * Supplies rounded outlines for several menu item view types. The shape is chosen by the type of
 * the owner passed to the constructor, not by the view argument. Item views get a rounded
 * rectangle over their drawing rect, using the owner's cornerRadius. A ShapeableImageView gets the
 * outline of its shape appearance over its padded content area. For any other owner type, the
 * outline is left untouched.
 */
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
     * Reused on every call, so getOutline allocates no Rect.
     */
    private val rect = Rect()

    override fun getOutline(view: View?, outline: Outline?) {
        when (owner) {
            is MobileMenuItemView -> {
                if (view != null) {
                    // The drawing rect includes scroll offsets. A 100×80 view scrolled by (0, 20)
                    // gives (0, 20, 100, 100).
                    view.getDrawingRect(rect)
                    outline?.setRoundRect(rect, owner.cornerRadius)
                }
            }
            is ShapeableImageView -> {
                if (owner.shapeAppearanceModel != null && outline != null) {
                    // The view's own shape drawable and bounds are private to it, so the outline
                    // comes from a drawable of the same shape over the view's content bounds.
                    owner.run {
                        // Example: a 200×100 view with 10 px padding on every side gives the rect
                        // (10, 10, 190, 90).
                        rect.set(paddingLeft, paddingTop, width - paddingRight, height - paddingBottom)
                        MaterialShapeDrawable(shapeAppearanceModel).apply { bounds = rect }.getOutline(outline)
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

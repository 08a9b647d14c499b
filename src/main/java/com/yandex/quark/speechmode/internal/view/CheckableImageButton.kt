/*
 * An image button that also implements Checkable: toggle and setChecked both go through one
 * private setter, which updates the checked flag, refreshes the drawable state so state_checked
 * reaches selectors and tints, and sends an accessibility event. The checkable flag gates every
 * change to the checked flag, and pressable gates the pressed state. The checked flag survives
 * view recreation through a SavedState that wraps the superclass state.
 */
package com.yandex.quark.speechmode.internal.view

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.view.ViewCompat
import androidx.customview.view.AbsSavedState
import com.yandex.smartcam.view.CheckableImageButtonAccessibilityDelegate
import com.yandex.yazeka.R

class CheckableImageButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.imageButtonStyle
) : AppCompatImageButton(context, attrs, defStyleAttr), Checkable {

    /**
     * Checked flag, changed only through setCheckedState and read by onCreateDrawableState and
     * onSaveInstanceState.
     */
    private var _checked: Boolean = false

    /**
     * When false, setPressed drops every call, so the button never shows a pressed state.
     */
    var pressable: Boolean = true

    /**
     * When false, setCheckedState ignores all changes, so the checked flag stays as it is, even
     * against a restored state.
     */
    var checkable: Boolean = true
        set(value) {
            if (field != value) {
                field = value
                sendAccessibilityEvent(0)
            }
        }

    init {
        ViewCompat.setAccessibilityDelegate(
            this,
            CheckableImageButtonAccessibilityDelegate(this, 14)
        )
    }

    override fun isChecked(): Boolean {
        return _checked
    }

    override fun toggle() {
        setCheckedState(!_checked)
    }

    override fun setChecked(checked: Boolean) {
        setCheckedState(checked)
    }

    override fun setPressed(pressed: Boolean) {
        if (pressable) {
            super.setPressed(pressed)
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // State that is not a SavedState is passed to the superclass unchanged.
        val savedState = state as? SavedState ?: run {
            super.onRestoreInstanceState(state)
            return
        }
        // The superclass gets its own wrapped state first. The checked flag is then applied
        // through setCheckedState, so it is ignored while checkable is false.
        super.onRestoreInstanceState(savedState.superState)
        setCheckedState(savedState.checked)
    }

    override fun onSaveInstanceState(): Parcelable {
        val savedState = SavedState(super.onSaveInstanceState())
        savedState.checked = _checked
        return savedState
    }

    private fun setCheckedState(checked: Boolean) {
        // Returning early on an unchanged value avoids redundant drawable refreshes and
        // accessibility events.
        if (checkable && _checked != checked) {
            _checked = checked
            refreshDrawableState()
            if (drawable != null && imageTintList != null) {
                // Reassigning the current tint list makes the image reapply its tint after the
                // drawable state change.
                imageTintList = imageTintList
            }
            sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED)
        }
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        return if (_checked) {
            // One extra slot is reserved so mergeDrawableStates can add state_checked to the array
            // built by the superclass.
            val states = super.onCreateDrawableState(extraSpace + 1)
            View.mergeDrawableStates(states, DRAWABLE_STATE_CHECKED)
        } else {
            super.onCreateDrawableState(extraSpace)
        }
    }

    class SavedState : AbsSavedState {

        var checked: Boolean = false

        constructor(superState: Parcelable) : super(superState)

        constructor(source: Parcel, loader: ClassLoader?) : super(source, loader) {
            // Reads the flag in the same order writeToParcel wrote it, after the superclass state;
            // any value other than 1 reads as false.
            checked = source.readInt() == 1
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            super.writeToParcel(dest, flags)
            dest.writeInt(if (checked) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.ClassLoaderCreator<SavedState> {
                override fun createFromParcel(source: Parcel, loader: ClassLoader?): SavedState {
                    return SavedState(source, loader)
                }

                override fun createFromParcel(source: Parcel): SavedState {
                    return SavedState(source, null)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    companion object {
        @JvmField
        val DRAWABLE_STATE_CHECKED = intArrayOf(android.R.attr.state_checked)
    }
}

package com.yandex.passport.internal.utils

import android.graphics.drawable.Drawable
import coil.target.Target
import com.google.android.material.chip.Chip

/**
 * Shows what an image request loads as [chip]'s icon: the placeholder while loading, the loaded
 * drawable on success and the error drawable on failure.
 */
internal class ChipIconTarget(private val chip: Chip) : Target {

    override fun onStart(placeholder: Drawable?) {
        chip.chipIcon = placeholder
    }

    override fun onSuccess(result: Drawable) {
        chip.chipIcon = result
    }

    override fun onError(error: Drawable?) {
        chip.chipIcon = error
    }
}

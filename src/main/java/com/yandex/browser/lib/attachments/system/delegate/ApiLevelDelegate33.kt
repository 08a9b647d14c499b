/*
 * Overrides only the picker intent. Requests whose accepted types are all "image/" or all "video/"
 * open the system photo picker, capped at its maximum selection when multiple picks are allowed.
 * Mixed or empty lists go to the parent's document picker.
 */
package com.yandex.browser.lib.attachments.system.delegate

import android.content.Intent
import android.provider.MediaStore

internal class ApiLevelDelegate33 : ApiLevelDelegate29() {
    override fun createFilePickerIntent(acceptTypes: ArrayList<String>, allowMultiple: Boolean): Intent {
        val imagesOnly = acceptTypes.isNotEmpty() && acceptTypes.all { it.startsWith("image/") }
        val videosOnly = acceptTypes.isNotEmpty() && acceptTypes.all { it.startsWith("video/") }
        if (!imagesOnly && !videosOnly) {
            return super.createFilePickerIntent(acceptTypes, allowMultiple)
        }
        // Media-only requests go to the system photo picker
        return Intent(MediaStore.ACTION_PICK_IMAGES).apply {
            // No type can start with both prefixes, so exactly one of these branches sets the
            // type.
            if (videosOnly) {
                type = "video/*"
            }
            if (imagesOnly) {
                type = "image/*"
            }
            if (allowMultiple) {
                putExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, MediaStore.getPickImagesMaxLimit())
            }
        }
    }
}

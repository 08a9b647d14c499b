/*
 * Restart callback that re-invokes one of three carousel element composables with the values
 * captured at construction. Each public constructor fixes classId, and invoke branches on it,
 * casting content back to the type that constructor accepted. Before each call the stored changed
 * mask is ORed with 1 and passed through AnchoredGroupPathApp.updateChangedFlags.
 */
package com.yandex.iot.media.control.ui.composables.connected

import androidx.compose.runtime.AnchoredGroupPathApp
import androidx.compose.runtime.Composer
import com.yandex.contacts.task.Result
import com.yandex.iot.media.control.core.MediaCoverItem

class CarouselLambda0 private constructor(
    val classId: Int,
    val size: Float,
    val content: Any?,
    val flag: Boolean,
    val changed: Int,
) : Function2<Composer?, Int, Unit> {
    constructor(size: Float, item: MediaCoverItem, flag: Boolean, changed: Int) : this(classId = 0, size = size, content = item, flag = flag, changed = changed)
    /**
     * The parameter order sets this overload apart from the others; it stores the cover URL string
     * as content under classId 1.
     */
    constructor(changed: Int, size: Float, flag: Boolean, coverUrl: String) : this(classId = 1, size = size, content = coverUrl, flag = flag, changed = changed)
    /**
     * Any content is accepted here, and the last branch of invoke passes it on without a cast.
     */
    constructor(content: Any?, changed: Int, size: Float, flag: Boolean) : this(classId = 2, size = size, content = content, flag = flag, changed = changed)

    override fun invoke(composer: Composer?, flags: Int) {
        val updateChangedFlags = AnchoredGroupPathApp.updateChangedFlags(changed or 1)
        // Any classId other than 0 or 1 falls to the last branch.
        when (classId) {
            0 -> Result.CarouselElement_DzVHIIc(size, content as MediaCoverItem, flag, composer, updateChangedFlags)
            1 -> Result.CarouselElementInnerWithUrl_5TbmlXY(size, content as String, flag, composer, updateChangedFlags)
            else -> Result.CarouselElementInner_DzVHIIc(size, content, flag, composer, updateChangedFlags)
        }
    }
}

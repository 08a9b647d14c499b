/*
 * Restart callback shared by three composables: a media cover carousel element and two education
 * onboarding views. The private constructor stores a classId chosen by the public constructors,
 * and invoke casts content back to a MediaCover or a Function0 to match. Each branch passes its
 * own fixed constant through updateChangedFlags rather than a stored mask.
 */
package com.yandex.iot.media.control.ui.composables.connected

import androidx.compose.runtime.AnchoredGroupPathApp
import androidx.compose.runtime.Composer
import com.yandex.contacts.task.Result
import com.yandex.iot.media.control.core.MediaCover
import com.yandex.smartcamera.onboarding.education.EducationOnboardingViewKt

class CarouselLambda8 private constructor(
    val classId: Int,
    val size: Float,
    val content: Any?,
    val flag: Boolean,
) : Function2<Composer?, Int, Unit> {
    constructor(size: Float, cover: MediaCover, flag: Boolean, changed: Int) : this(classId = 0, size = size, content = cover, flag = flag)
    /**
     * Here the caller supplies classId: 1 selects the onboarding view, and any value other than 0
     * or 1 selects the onboarding dialog. Callers must not pass 0, since branch 0 casts content to
     * MediaCover.
     */
    constructor(size: Float, flag: Boolean, deleteBookmark: Function0<Unit>, changed: Int, classId: Int) : this(classId = classId, size = size, content = deleteBookmark, flag = flag)

    override fun invoke(composer: Composer?, flags: Int) {
        // classId selects which composable is restarted with these captured values
        when (classId) {
            0 -> Result.CarouselElement_DzVHIIc_2(size, content as MediaCover, flag, composer, AnchoredGroupPathApp.updateChangedFlags(7))
            1 -> EducationOnboardingViewKt.EducationOnboardingView_Kz89ssw(size, flag, content as Function0<Unit>, composer, AnchoredGroupPathApp.updateChangedFlags(385))
            else -> EducationOnboardingViewKt.EducationOnboardingDialog_Kz89ssw(size, flag, content as Function0<Unit>, composer, AnchoredGroupPathApp.updateChangedFlags(1))
        }
    }
}

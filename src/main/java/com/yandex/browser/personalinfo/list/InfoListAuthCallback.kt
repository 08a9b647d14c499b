package com.yandex.browser.personalinfo.list

import com.yandex.browser.personalinfo.PersonalInfoReporter
import ru.yandex.mt.fonts.MtUiFontHelper
import yads.AliceMenuActionsHandler

/**
 * [InfoListAuthCallback] forwards the auth button click to the presenter.
 * With a non-zero [classId] the click is reported first.
 */
internal class InfoListAuthCallback(val helper: MtUiFontHelper, val classId: Int) :
        Function0<Unit> {

    override fun invoke() {
        // The event is reported before the presenter check, so it is sent even when the call below
        // then throws.
        if (classId != 0) {
            (helper.`regularTypeface$delegate` as PersonalInfoReporter).eventReporter
                .reportEvent("infoman manage profile")
        }
        val presenter = helper.`tengwarTypeface$delegate` as AliceMenuActionsHandler?
            ?: throw UninitializedPropertyAccessException("lateinit property presenter has not been initialized")
        presenter.onAuthButtonClicked()
    }
}

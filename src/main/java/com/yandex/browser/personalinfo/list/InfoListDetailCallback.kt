package com.yandex.browser.personalinfo.list

import com.yandex.browser.personalinfo.models.PersonInfo
import ru.yandex.mt.fonts.MtUiFontHelper
import yads.AliceMenuActionsHandler
import yads.ImageSearchRepository

/**
 * [InfoListDetailCallback] is a callback that, when user clicks on [PersonInfo],
 * helps to navigate to the details.
 */
internal class InfoListDetailCallback(val helper: MtUiFontHelper, val classId: Int) :
        Function1<PersonInfo, Unit> {

    override fun invoke(p1: PersonInfo) {
        // If `tengwarTypeface$delegate` is null this throws, with the message of an unset lateinit
        // property. classId is not used here.
        val presenter = helper.`tengwarTypeface$delegate` as AliceMenuActionsHandler?
            ?: throw UninitializedPropertyAccessException("lateinit property presenter has not been initialized")
        (presenter.router as ImageSearchRepository).showDetailInfo(p1)
    }
}

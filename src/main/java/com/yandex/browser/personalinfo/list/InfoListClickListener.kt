package com.yandex.browser.personalinfo.list

import android.view.View
import com.yandex.browser.personalinfo.models.PersonInfo
import ru.yandex.mt.fonts.MtUiFontHelper
import yads.AliceMenuActionsHandler
import yads.ImageSearchRepository

/**
 * [InfoListClickListener] is a clickListener whose behavior depends on [classId]:
 *   * 0: detail view of a new [PersonInfo] is opened.
 *   * otherwise: the click is handled as an auth button click.
 */
internal class InfoListClickListener(val helper: MtUiFontHelper, val classId: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        // Both branches need the presenter, so a null one throws before classId is checked.
        val presenter = helper.`tengwarTypeface$delegate` as AliceMenuActionsHandler?
            ?: throw UninitializedPropertyAccessException("lateinit property presenter has not been initialized")
        if (classId == 0) {
            (presenter.router as ImageSearchRepository).showDetailInfo(PersonInfo())
        } else {
            presenter.onAuthButtonClicked()
        }
    }
}

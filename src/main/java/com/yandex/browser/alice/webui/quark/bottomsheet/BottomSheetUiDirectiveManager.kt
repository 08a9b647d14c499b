/*
 * Handles the "bottom_sheet_ui" directive by reading an integer "top" in dp from the payload. It
 * converts the value to pixels and asks the top offset controller to apply it as the portrait top
 * offset. A null payload is ignored without a report. A "top" that is missing or not numeric is
 * reported and ignored.
 */
package com.yandex.browser.alice.webui.quark.bottomsheet

import coil.util._Lifecycles
import com.yandex.browser.alice.webui.view.AliceWebUiTopOffsetController
import com.yandex.browser.morda.modes.MordaModesReporter
import org.json.JSONException
import org.json.JSONObject

class BottomSheetUiDirectiveManager(
    private val topOffsetController: AliceWebUiTopOffsetController,
    private val errorReporter: MordaModesReporter,
) : WebBottomSheetDirectiveManager {

    override fun getName(): String = "bottom_sheet_ui"

    override fun handle(payload: JSONObject?) {
        if (payload == null) {
            return
        }
        // org.json's getInt also accepts a numeric string such as "48"; anything else throws.
        val top = try {
            payload.getInt("top")
        } catch (exception: JSONException) {
            errorReporter.reportError("bottom_sheet_ui 'top' param parsing error", throwable = exception)
            null
        } ?: return
        // The payload gives dp while the controller takes pixels, hence the conversion.
        topOffsetController.tryApplyPortraitTopOffset(_Lifecycles.dpToPx(top))
    }
}

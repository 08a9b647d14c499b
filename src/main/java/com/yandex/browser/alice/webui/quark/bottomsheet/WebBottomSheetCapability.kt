/*
 * Routes directives to its bottom sheet directive managers by name and reports the sheet's visual
 * parameters as its state. getState builds the parameters from theme colours, the controller's
 * current and maximum top offsets, and dimension resources. It converts sizes to dp and colours to
 * hex strings, then serialises the result into the state's parameters object. Every value is read
 * again on each call, so the state reflects the offsets the controller holds when it is asked. The
 * capability registers for destroy callbacks on construction.
 */
package com.yandex.browser.alice.webui.quark.bottomsheet

import android.app.Activity
import com.galraro.cookies.colorAsHexString
import com.yandex.alice.AliceWebChatUiColors
import com.yandex.alice.quark.capability.CapabilityState
import com.yandex.alice.quark.capability.CapabilityStateMeta
import com.yandex.alicekit.core.utils.pxToDp
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.alice.webui.di.AliceWebUiComponentDestroy
import com.yandex.browser.alice.webui.view.AliceWebUiTopOffsetController
import com.yandex.browser.alice.webui.di.AliceWebUiCallbackDispatcher
import com.yandex.browser.quark.capability.QuarkCapabilityJniBridge
import com.yandex.yazeka.R
import flex.engine.event.tracker.Event
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonObject

/**
 * The id is the class's simple name, so renaming the class changes what getId reports.
 */
private val WEB_BOTTOM_SHEET_ID = WebBottomSheetCapability::class.java.simpleName

class WebBottomSheetCapability(
    data: AliceWebUiCallbackDispatcher,
    activity: YandexBrowserMainActivity,
    private val directiveManagers: ArrayList<WebBottomSheetDirectiveManager>,
    private val topOffsetController: AliceWebUiTopOffsetController,
) : QuarkCapabilityJniBridge(), AliceWebUiComponentDestroy {

    /**
     * Only the resources are read from the activity, for the size parameters in getState.
     */
    private val activity: Activity = activity

    init {
        data.addDestroyListener(this)
    }

    override fun getId() = WEB_BOTTOM_SHEET_ID
    override fun isLocal(): Boolean = true
    override fun getSupportedDirectives(): Array<String> = directiveManagers.map { it.name }.toTypedArray()

    /**
     * Unknown directive names are dropped silently; with duplicate names, only the earliest
     * manager in the list runs.
     */
    override fun callDirective(id: String, directive: String, payload: String) {
        directiveManagers
            .firstOrNull { it.name == directive }
            ?.handle(Event.parseDirectivePayload(payload))
    }

    /**
     * Each colour comes from the value of a Lazy holder, which is created on its first read and
     * must hold an Int colour to be converted to a hex string.
     */
    override fun getState(): String {
        // Sizes come from getDimensionPixelSize, which rounds to whole pixels before pxToDp, so
        // the reported dp can differ slightly from the resource's declared dp. maxTopOffset is
        // read through the controller's value holder, while the other offsets are plain pixel
        // properties.
        return Json.encodeToString(
            CapabilityState(
                type = "",
                meta = CapabilityStateMeta(
                    supportedDirectives = emptyList(),
                ),
                parameters = Json.encodeToJsonElement(
                    WebBottomSheetParams(
                        backgroundColorLight = colorAsHexString((AliceWebChatUiColors.`bottomSheetBackgroundColorLight$delegate` as Lazy<*>).value as Int),
                        backgroundColorDark = colorAsHexString((AliceWebChatUiColors.`bottomSheetBackgroundColorDark$delegate` as Lazy<*>).value as Int),
                        topOffset = topOffsetController.portraitTopOffsetPx.pxToDp(),
                        maxTopOffset = topOffsetController.maxPortraitTopOffsetPx.value.pxToDp(),
                        landscapeTopOffset = topOffsetController.landscapeTopOffsetPx.pxToDp(),
                        landscapeWidth = activity.resources.getDimensionPixelSize(R.dimen.alice_webui_landscape_width).pxToDp(),
                        cornerRadius = activity.resources.getDimensionPixelSize(R.dimen.alice_webui_corner_radius).pxToDp(),
                        shaftWidth = activity.resources.getDimensionPixelSize(R.dimen.alice_webui_bottomsheet_handle_width).pxToDp(),
                        shaftHeight = activity.resources.getDimensionPixelSize(R.dimen.alice_webui_bottomsheet_handle_height).pxToDp(),
                        shaftTopOffset = activity.resources.getDimensionPixelSize(R.dimen.alice_webui_bottomsheet_handle_offset).pxToDp(),
                        shaftColorLight = colorAsHexString((AliceWebChatUiColors.`bottomSheetHandleColorLight$delegate` as Lazy<*>).value as Int),
                        shaftColorDark = colorAsHexString((AliceWebChatUiColors.`bottomSheetHandleColorDark$delegate` as Lazy<*>).value as Int),
                        scrimColor = colorAsHexString((AliceWebChatUiColors.`bottomSheetShadowColor$delegate` as Lazy<*>).value as Int),
                    ),
                ).jsonObject,
            ),
        )
    }
}

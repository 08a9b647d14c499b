package com.yandex.alice

import android.graphics.Color
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features

/**
 * The lazy colour values of [AliceWebChatUiColors]; classId selects which one. Only the shadow
 * colour has a config param (Features.ALICE_WEB_CHAT_UI_PARAMS); the others are the defaults.
 */
class AliceWebChatUiColorsLambda(private val classId: Int): () -> Any? {
    override fun invoke(): Any? = when (classId) {
        1 -> {
            // "#80000000" is ARGB: black at alpha 0x80 (128/255, about 50%). A malformed
            // configured value falls back to the default constant instead of throwing.
            val shadowColor = ConfigCore.getParam(Features.ALICE_WEB_CHAT_UI_PARAMS, "bottom_sheet_shadow_color", "#80000000")
            try {
                Color.parseColor(shadowColor)
            } catch (e: IllegalArgumentException) {
                AliceWebChatUiColors.DEFAULT_BS_SHADOW_COLOR_INT
            }
        }
        24 -> AliceWebChatUiColors.DEFAULT_BACKGROUND_COLOR_LIGHT_INT
        25 -> AliceWebChatUiColors.DEFAULT_BACKGROUND_COLOR_DARK_INT
        26 -> AliceWebChatUiColors.DEFAULT_BS_BACKGROUND_COLOR_LIGHT_INT
        27 -> AliceWebChatUiColors.DEFAULT_BS_BACKGROUND_COLOR_DARK_INT
        28 -> AliceWebChatUiColors.DEFAULT_BS_HANDLE_COLOR_LIGHT_INT
        else -> AliceWebChatUiColors.DEFAULT_BS_HANDLE_COLOR_DARK_INT
    }
}

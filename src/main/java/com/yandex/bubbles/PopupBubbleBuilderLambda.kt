/*
 * Maps an integer id, fixed at construction, to a value built on each call: config-derived sets, a
 * Gson instance, a speech recognizer config, theme typographies, a Handler and set serializers for
 * contact protos. Branches that construct objects make a new one per call and read ConfigCore
 * again, so callers that want one shared copy must cache the result. The return type is Any, so
 * each caller casts to the type its id yields. Case 5 creates a second instance with id 6 and
 * passes it into the recognizer config, where invoking it returns a speechkit Language.
 */
package com.yandex.bubbles

import android.os.Handler

import com.google.gson.GsonBuilder
import com.yandex.alice.voice.RecognizerConfig
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.yazeka.attachments.presentation.theme.YazekaAttachmentsThemeTypography
import com.yandex.browser.yazeka.beta.mode.presentation.compose.theme.YazekaBetaModeTypography
import com.yandex.chatlist.presentation.common.theme.ChatListThemeTypography
import com.yandex.contacts.proto.ContactInfo
import com.yandex.contacts.proto.LookupInfo
import com.yandex.contacts.proto.PhoneInfo

import kotlinx.serialization.builtins.SetSerializer

import ru.yandex.speechkit.Language
import ru.yandex.speechkit.OnlineModel

/**
 * Shared value provider; [classId] selects which value is produced.
 */
class PopupBubbleBuilderLambda(val classId: Int) : () -> Any {

    override fun invoke(): Any {
        // Any id outside 0 to 28, negatives included, falls through to the else branch.
        return when (classId) {
            0 -> {
                Unit
            }
            1 -> {
                Unit
            }
            2 -> {
                Unit
            }
            3 -> {
                // Reads the comma-separated exclude_tlds parameter; toSet drops duplicates, and
                // entries are not trimmed, so "ru, com" gives "ru" and " com".
                ConfigCore.getParam_ErsxzFM(
                    Features.YANDEX_TLD_RESTRICTIONS,
                    "exclude_tlds",
                    ""
                ).split(",").toSet()
            }
            4 -> {
                GsonBuilder().apply {
                    disableHtmlEscaping()
                }.create()
            }
            5 -> {
                // Passed as the first RecognizerConfig argument; invoking it runs case 6 and
                // returns Language.TURKISH.
                val factory = PopupBubbleBuilderLambda(6)
                val feature = Features.YAZEKA_VOICE_RECOGNITION
                // The OnlineModel name comes from the feature's model parameter, and
                // feature.timeoutMs fills each of the last five arguments.
                RecognizerConfig(
                    factory,
                    OnlineModel(ConfigCore.getParam_ErsxzFM(feature, "model", "")),
                    true,
                    true,
                    false,
                    false,
                    false,
                    true,
                    feature.timeoutMs,
                    feature.timeoutMs,
                    feature.timeoutMs,
                    feature.timeoutMs,
                    feature.timeoutMs
                )
            }
            6 -> {
                Language.TURKISH
            }
            7 -> {
                throw IllegalStateException("YazekaSuggestVoiceInputThemeColors are not implemented")
            }
            8 -> {
                throw IllegalStateException("YazekaAttachmentsThemeColors are not implemented")
            }
            9 -> {
                YazekaAttachmentsThemeTypography()
            }
            10 -> {
                throw IllegalStateException("YazekaAttachmentsThemeColors are not implemented")
            }
            11 -> {
                YazekaBetaModeTypography()
            }
            12 -> {
                // The no-argument Handler binds to the calling thread's Looper and throws on a
                // thread that has none.
                Handler()
            }
            13 -> {
                Unit
            }
            14 -> {
                Unit
            }
            15 -> {
                Unit
            }
            16 -> {
                Unit
            }
            17 -> {
                Unit
            }
            18 -> {
                Unit
            }
            19 -> {
                Unit
            }
            20 -> {
                Unit
            }
            21 -> {
                Unit
            }
            22 -> {
                Unit
            }
            23 -> {
                Unit
            }
            24 -> {
                Unit
            }
            25 -> {
                throw IllegalStateException("ChatListThemeColors are not implemented")
            }
            26 -> {
                ChatListThemeTypography()
            }
            27 -> {
                // Cases 27, 28 and the else branch wrap a proto serializer for sets of
                // ContactInfo, LookupInfo or PhoneInfo respectively.
                SetSerializer(ContactInfo.serializer())
            }
            28 -> {
                SetSerializer(LookupInfo.serializer())
            }
            else -> {
                SetSerializer(PhoneInfo.serializer())
            }
        }
    }
}

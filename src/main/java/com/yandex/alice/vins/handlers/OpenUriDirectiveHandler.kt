/*
 * Turns incoming directives into app actions. The class handles OPEN_URI itself, and each
 * companion factory returns an anonymous VinsDirectiveHandler bound to one other directive kind.
 * Each handler reads the directive's JSON payload, checks the values it needs, and passes the
 * result to the collaborator given to its factory. Most handlers log through AliceDialogLogger and
 * return early when the payload is null or a value is missing or not accepted. The handlers share
 * no state beyond the objects passed to each factory.
 */
package com.yandex.alice.vins.handlers

import android.net.Uri
import android.text.TextUtils

import androidx.core.os.BundleCompatApp

import com.yandex.alice.audio.AliceAudioManager
import com.yandex.alice.impl.AliceEngineUriHandler
import com.yandex.alice.impl.DefaultAlicePreferences
import com.yandex.alice.io.listening.RewriteMode
import com.yandex.alice.log.AliceDialogLogger
import com.yandex.alice.log.DialogStage
import com.yandex.alice.model.RequestId
import com.yandex.alice.model.VinsDirective
import com.yandex.alice.model.VinsDirectiveKind
import com.yandex.alice.music.StubMusicController
import com.yandex.alice.progressive.ProgressiveText.Chunk
import com.yandex.alice.vins.VinsDirectiveHandler
import com.yandex.alicekit.core.interfaces.UriOpenParams

import org.json.JSONException
import org.json.JSONObject

import ru.yandex.searchplugin.dialog.AliceAppDelegateImpl
import ru.yandex.searchplugin.dialog.progressive.ProgressiveTextController
import ru.yandex.searchplugin.dialog.ui.bubbles.TutorialFeature
import ru.yandex.searchplugin.settings.FiltrationLevel
import ru.yandex.searchplugin.settings.UserPreferencesManagerImpl
import ru.yandex.video.player.baseurls.BaseUrlsManagerImpl


class OpenUriDirectiveHandler(
    private val uriHandler: AliceEngineUriHandler,
    private val logger: AliceDialogLogger
) : VinsDirectiveHandler(VinsDirectiveKind.OPEN_URI) {
    /**
     * Only a non-empty uri string is opened. An empty one is ignored without a log entry, and the
     * URI scheme is logged before the URI is handed to uriHandler.
     */
    override fun handle(directive: VinsDirective) {
        val data = directive.mPayload
        if (data == null) {
            logger.logDirectiveError(directiveKind, "Payload is null")
            return
        }

        val uri = BundleCompatApp.getRequiredString(URI, data)
        // TextUtils.isEmpty treats null and "" alike, so either result of the lookup skips
        // opening.
        if (!TextUtils.isEmpty(uri)) {
            val parsedUri = Uri.parse(uri)
            logger.log(DialogStage.OPEN_URI, "uri_scheme", parsedUri.scheme)
            // open_in_current_tab defaults to false when it is absent. The handlers read no hint
            // flag, and this directive never asks for a new tab.
            uriHandler.handleUri(parsedUri, UriOpenParams(data.optBoolean(OPEN_IN_CURRENT_TAB), false))
        }
    }

    companion object {
        /**
         * Checks for a payload, then a type, then an integer amount, before matching the type.
         */
        fun createPlayerRewindHandler(
            player: StubMusicController,
            logger: AliceDialogLogger
        ): VinsDirectiveHandler {
            return object : VinsDirectiveHandler(VinsDirectiveKind.PLAYER_REWIND) {
                override fun handle(directive: VinsDirective) {
                    val payload = directive.mPayload
                    if (payload == null) {
                        logger.logDirectiveError(directiveKind, "Payload is null")
                        return
                    }

                    val type = payload.optString("type")
                    if (type == null) {
                        logger.logDirectiveError(directiveKind, "Rewind type is required")
                        return
                    }

                    // getInt throws JSONException when amount is absent or can't be read as an
                    // int. That case is logged as a missing amount and the directive is dropped.
                    try {
                        payload.getInt("amount")
                    } catch (e: JSONException) {
                        logger.logDirectiveError(directiveKind, "Amount is required")
                        return
                    }

                    // optString yields an empty string for a missing type, so that case lands in
                    // the else branch and is logged as unsupported. Matching is case-sensitive, so
                    // "Forward" is also rejected.
                    when (type) {
                        "backward", "absolute", "forward" -> player.logError()
                        else -> logger.logDirectiveError(directiveKind, "Unsupported type: $type")
                    }
                }
            }
        }

        /**
         * Every path through handle writes REMINDERS_SYNC_ENABLED_KEY and notifies observers. On a
         * null payload or a failed success field, it rewrites the stored isRemindersSyncEnabled
         * value unchanged.
         */
        fun createRemidersSyncAckHandler(logger: AliceDialogLogger, alicePreferences: DefaultAlicePreferences): VinsDirectiveHandler {
            return object : VinsDirectiveHandler(VinsDirectiveKind.REMINDERS_SYNC_ACK) {
                override fun handle(directive: VinsDirective) {
                    val payload = directive.mPayload
                    if (payload == null) {
                        logger.logDirectiveError(directiveKind, "Payload is null")
                        setRemindersSyncEnabled(alicePreferences.isRemindersSyncEnabled)
                        return
                    }

                    // A missing success key comes back as null and is treated as success; only an
                    // explicit string other than "true" aborts. Example:
                    // {"success":"false","action":"EnableSync"} keeps the stored value.
                    // {"action":"EnableSync"} with no success key writes true.
                    val success = getPayloadString(payload, "success")
                    if (success != null && success != "true") {
                        setRemindersSyncEnabled(alicePreferences.isRemindersSyncEnabled)
                        return
                    }

                    val action = getPayloadString(payload, "action")

                    // Login and Logout keep the current value
                    val enabled = action?.let {
                        when (it) {
                            "EnableSync" -> true
                            "DisableSyncAndWipeMine" -> false
                            "Login", "Logout" -> null
                            else -> {
                                logger.logDirectiveError(directiveKind, "Bad value: $it")
                                null
                            }
                        }
                    } ?: alicePreferences.isRemindersSyncEnabled

                    setRemindersSyncEnabled(enabled)
                }

                /**
                 * Called on every exit of handle, so each directive of this kind ends with a
                 * change notification for the key even when the value stays the same.
                 */
                private fun setRemindersSyncEnabled(enabled: Boolean) {
                    alicePreferences.mPreferencesProvider.setValue(REMINDERS_SYNC_ENABLED_KEY, enabled)
                    alicePreferences.notifyChangeObservers(REMINDERS_SYNC_ENABLED_KEY)
                }

                /**
                 * A missing key is logged via logException with code 15 and the directive kind
                 * name, then read as null. Android's getString coerces non-string values, so a
                 * JSON boolean true reads as "true".
                 */
                private fun getPayloadString(
                    payload: JSONObject,
                    key: String
                ): String? {
                    return try {
                        payload.getString(key)
                    } catch (exception: JSONException) {
                        logger.logException(15, directiveKind.name, exception)
                        null
                    }
                }
            }
        }

        fun createSoundSetLevelHandler(alicePlayer: AliceAudioManager, logger: AliceDialogLogger): VinsDirectiveHandler {
            return object : VinsDirectiveHandler(VinsDirectiveKind.SOUND_SET_LEVEL) {
                override fun handle(directive: VinsDirective) {
                    val payload = directive.mPayload
                    if (payload == null) {
                        logger.logDirectiveError(directiveKind, "Payload is null")
                        return
                    }

                    // A missing or non-numeric new_level reads as -1, which then goes through the
                    // same LEVEL_RANGE check as any other value. Only an in-range level reaches
                    // setPresentedVolume.
                    val newLevel = payload.optInt("new_level", -1)
                    if (newLevel !in AliceAudioManager.LEVEL_RANGE) {
                        logger.logDirectiveError(directiveKind, "Wrong new_level value: $newLevel")
                        return
                    }

                    AliceAudioManager.setPresentedVolume(alicePlayer.audioManagerWrapper, newLevel)
                }
            }
        }

        fun createPrintTextInMessageViewHandler(
            progressiveTextController: ProgressiveTextController,
            logger: AliceDialogLogger,
        ): VinsDirectiveHandler {
            return object : VinsDirectiveHandler(VinsDirectiveKind.PRINT_TEXT_IN_MESSAGE_VIEW) {
                override fun handle(directive: VinsDirective) {
                    val payload = directive.mPayload
                    if (payload == null) {
                        logger.logDirectiveError(directiveKind.name, "Empty payload")
                        return
                    }

                    // message_view_id and text are required, so getString throws when either is
                    // missing. Nothing is added to the controller in that case, and the exception
                    // message is logged. The other fields default to is_end false,
                    // symbols_per_second 0.0, prefetch_after_ms 0 and should_rewrite false, which
                    // maps to RewriteMode.NO_REWRITE.
                    try {
                        val shouldRewrite = payload.optBoolean(JSON_KEY_SHOULD_REWRITE, false)
                        progressiveTextController.addChunk(
                            Chunk(
                                directive = directive,
                                messageId = payload.getString(JSON_KEY_MESSAGE_VIEW_ID),
                                requestId = RequestId(""),
                                text = payload.getString(JSON_KEY_TEXT),
                                end = payload.optBoolean(JSON_KEY_IS_END, false),
                                symbolsPerSecond = payload.optDouble(JSON_KEY_SYMBOLS_PER_SECOND, 0.0),
                                suggests = emptyList<Any>(),
                                rewriteMode = if (shouldRewrite) RewriteMode.REWRITE else RewriteMode.NO_REWRITE,
                                prefetchAfterMs = payload.optLong(JSON_KEY_PREFETCH_AFTER_MS, 0),
                            )
                        )
                    } catch (e: JSONException) {
                        // The elvis keeps the log call from receiving a null message when the
                        // exception carries none.
                        logger.logDirectiveError(directiveKind.name, e.message ?: "Unknown error")
                    }
                }
            }
        }

        fun createSetFilterLevelDirectiveHandler(
            delegate: AliceAppDelegateImpl,
            logger: AliceDialogLogger
        ): VinsDirectiveHandler {
            return object : VinsDirectiveHandler(VinsDirectiveKind.SET_SEARCH_FILTER) {
                override fun handle(directive: VinsDirective) {
                    // A null payload, a missing key and an unknown string all map to a null level
                    // and share one log message. Matching is case-sensitive, so "Strict" is
                    // rejected while "strict" becomes FiltrationLevel.STRICT.
                    val newLevel = directive.mPayload?.optString("new_level") ?: ""
                    val filterLevel = when (newLevel) {
                        "none" -> FiltrationLevel.NONE
                        "moderate" -> FiltrationLevel.MODERATE
                        "strict" -> FiltrationLevel.STRICT
                        else -> null
                    }

                    if (filterLevel == null) {
                        logger.logDirectiveError(directiveKind, "Empty or unsupported level")
                        return
                    }

                    // The cast requires the provided manager to be a UserPreferencesManagerImpl;
                    // any other implementation makes the cast throw ClassCastException.
                    val manager = delegate.mUserPreferencesManager.get() as UserPreferencesManagerImpl
                    manager.setFiltrationLevel(filterLevel)
                }
            }
        }

        fun createShowBubbleDirectiveHandler(baseUrlsManager: BaseUrlsManagerImpl,
            logger: AliceDialogLogger
        ): VinsDirectiveHandler {
            return object : VinsDirectiveHandler(VinsDirectiveKind.SHOW_BUBBLE) {
                override fun handle(directive: VinsDirective) {
                    val payload = directive.mPayload
                    // With a null payload, featureId is null, and the lookup then matches only a
                    // TutorialFeature whose id equals null.
                    val featureId = payload?.optString("feature_id")
                    val feature = TutorialFeature.values()
                        .firstOrNull { it.id == featureId }
                    // With no matching feature, the directive is logged under the literal kind
                    // name SHOW_BUBBLE and dropped before the message is read.
                    if (feature == null) {
                        logger.logDirectiveError("SHOW_BUBBLE", "Invalid feature_id: $featureId")
                        return
                    }

                    // optString gives an empty string for a missing message, and null only when
                    // the payload itself is null.
                    val text = payload?.optString("message")
                    baseUrlsManager.show(feature, text)
                }
            }
        }

        /**
         * Keys read from directive payloads by the handlers above, except
         * REMINDERS_SYNC_ENABLED_KEY, which names the preference written through
         * mPreferencesProvider.
         */
        private const val URI = "uri"
        private const val OPEN_IN_CURRENT_TAB = "open_in_current_tab"
        private const val REMINDERS_SYNC_ENABLED_KEY = "is_reminders_sync_enabled"
        private const val JSON_KEY_SHOULD_REWRITE = "should_rewrite"
        private const val JSON_KEY_MESSAGE_VIEW_ID = "message_view_id"
        private const val JSON_KEY_TEXT = "text"
        private const val JSON_KEY_SYMBOLS_PER_SECOND = "symbols_per_second"
        private const val JSON_KEY_IS_END = "is_end"
        private const val JSON_KEY_PREFETCH_AFTER_MS = "prefetch_after_ms"
    }
}

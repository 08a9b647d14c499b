/*
 * Dispatches five VINS directive kinds from one class. Each constructor fixes a handler code and
 * directive kind, and stores its two dependencies in the shared historyStorage and divParser
 * slots. handle() switches on that code and casts the slots back to the types that constructor
 * passed. For SHOW_VIEW, the payload is filtered by screen id and layer, parseDiv2Card builds a
 * Card, and insertCardInChat wraps the card JSON in a synthetic response and inserts a DialogItem
 * into history. The other branches reset a last-action timestamp, update dialog info, open another
 * skill dialog or switch the input mode, and most failures are logged before the branch returns
 * early.
 */
package com.yandex.alice.vins.handlers

import android.text.TextUtils
import android.util.Log
import androidx.core.os.BundleCompatApp
import com.yandex.alice.ActivityModel
import com.yandex.alice.AliceHost
import com.yandex.alice.AliceSessionType
import com.yandex.alice.DialogId
import com.yandex.alice.DialogSession
import com.yandex.alice.DialogType
import com.yandex.alice.OpenDialogArgs
import com.yandex.alice.histories.storage.AliceDialogsStorageV2Impl
import com.yandex.alice.histories.storage.AliceHistoryStorageAliceV2Impl
import com.yandex.alice.impl.DefaultAlicePreferences
import com.yandex.alice.io.engine.IOAliceEngine
import com.yandex.alice.log.AliceDialogLogger
import com.yandex.alice.model.AliceDialogInfo
import com.yandex.alice.model.Card
import com.yandex.alice.model.DialogItem
import com.yandex.alice.model.RequestId
import com.yandex.alice.model.ResponseId
import com.yandex.alice.model.VinsDirective
import com.yandex.alice.model.VinsDirectiveKind
import com.yandex.alice.utils.DivParser
import com.yandex.alice.vins.VinsDirectiveHandler
import com.yandex.div.json.ParsingException
import dagger.internal.Providers
import okhttp3.internal.http.StatusLine
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Handles several directive kinds; [handlerType] selects which one this instance serves.
 */
open class ShowViewDirectiveHandler private constructor(
    private val handlerType: Int,
    directiveKind: VinsDirectiveKind,
    val historyStorage: Any,
    val divParser: Any,
    val logger: AliceDialogLogger,
) : VinsDirectiveHandler(directiveKind) {

    /**
     * SET_INPUT_MODE: the StatusLine goes into the historyStorage slot and the DialogSession into
     * the divParser slot, in the order the else branch of handle casts them.
     */
    constructor(statusLine: StatusLine, logger: AliceDialogLogger, dialogSession: DialogSession) :
        this(HANDLER_SET_INPUT_MODE, VinsDirectiveKind.SET_INPUT_MODE, statusLine, dialogSession, logger)

    /**
     * SHOW_VIEW is the only handler whose slots hold the types their names suggest: history
     * storage and DivParser.
     */
    constructor(logger: AliceDialogLogger, historyStorage: AliceHistoryStorageAliceV2Impl, divParser: DivParser) :
        this(HANDLER_SHOW_VIEW, VinsDirectiveKind.SHOW_VIEW, historyStorage, divParser, logger)

    /**
     * UPDATE_DIALOG_INFO: the host sits in the historyStorage slot and the dialogs storage in the
     * divParser slot.
     */
    internal constructor(aliceHost: AliceHost, dialogsStorage: AliceDialogsStorageV2Impl, logger: AliceDialogLogger) :
        this(HANDLER_UPDATE_DIALOG_INFO, VinsDirectiveKind.UPDATE_DIALOG_INFO, aliceHost, dialogsStorage, logger)

    /**
     * OPEN_DIALOG: the ActivityModel sits in the historyStorage slot and the host in the divParser
     * slot.
     */
    constructor(activityModel: ActivityModel, aliceHost: AliceHost, logger: AliceDialogLogger) :
        this(HANDLER_OPEN_DIALOG, VinsDirectiveKind.OPEN_DIALOG, activityModel, aliceHost, logger)

    /**
     * END_DIALOG_SESSION: the host sits in the historyStorage slot and the engine in the divParser
     * slot.
     */
    internal constructor(aliceHost: AliceHost, aliceEngine: IOAliceEngine, logger: AliceDialogLogger) :
        this(HANDLER_END_DIALOG_SESSION, VinsDirectiveKind.END_DIALOG_SESSION, aliceHost, aliceEngine, logger)

    /**
     * Handler codes are read only by handle; code 4 (SET_INPUT_MODE) has no case of its own and is
     * served by the else branch.
     */
    companion object {
        private const val HANDLER_SHOW_VIEW = 0
        private const val HANDLER_END_DIALOG_SESSION = 1
        private const val HANDLER_UPDATE_DIALOG_INFO = 2
        private const val HANDLER_OPEN_DIALOG = 3
        private const val HANDLER_SET_INPUT_MODE = 4

        private const val PAYLOAD_LAYER_NAME = "layer_name"
        private const val PAYLOAD_LAYER_NAME_CONTENT = "content"
        private const val PAYLOAD_DIV2_CARD = "div2_card"
        private const val PAYLOAD_DIV2_CARD_BODY = "body"
        private const val PAYLOAD_DIV2_CARD_BODY_STRING_PARSED = "string_body_parsed"
        private const val PAYLOAD_SCREEN_ID = "screen_id"
        private const val PAYLOAD_SCREEN_ID_CHAT_UI = "chat_ui"
    }

    /**
     * Each branch casts historyStorage and divParser to the types its constructor stored, so a
     * slot holding any other type fails with a ClassCastException.
     */
    override fun handle(directive: VinsDirective) {
        when (handlerType) {
            HANDLER_SHOW_VIEW -> {
                val payload = directive.mPayload
                if (payload == null) {
                    logError("Payload is null")
                    return
                }
                // optString yields an empty string for a missing key, so a directive without
                // screen_id passes; "chat_ui" passes too, and any other value is dropped without
                // logging.
                val screenId = payload.optString(PAYLOAD_SCREEN_ID)
                if (!TextUtils.isEmpty(screenId) && screenId != PAYLOAD_SCREEN_ID_CHAT_UI) {
                    // only the chat screen is handled here
                    return
                }

                // Only "content" is accepted; a missing layer_name arrives as an empty string and
                // is logged as unsupported.
                val layerName = payload.optString(PAYLOAD_LAYER_NAME)
                if (layerName != PAYLOAD_LAYER_NAME_CONTENT) {
                    logError("Unsupported layer type: $layerName")
                    return
                }

                // A null card means parseDiv2Card has already logged why.
                val card = parseDiv2Card(directive.mRequestId, payload)
                if (card != null) {
                    insertCardInChat(card, payload)
                }
            }
            HANDLER_END_DIALOG_SESSION -> {
                // Only skill sessions may end their session this way.
                if (!(historyStorage as AliceHost).isSkillId()) {
                    logger.logDirectiveError(directiveKind, "Supported in skills only")
                    return
                }
                val dialogSession = (divParser as IOAliceEngine).dialogSession
                val preferences = dialogSession.preferences as DefaultAlicePreferences
                // The dialog id is appended with no separator, e.g. id "abc" gives key
                // "last_action_timestampabc"; a null id falls back to the bare key.
                val dialogId =
                    ((dialogSession.dialogIdProvider as AliceHost).mAliceDependencies as DialogId).id as String?
                // resets the last action timestamp of the current dialog
                preferences.mPreferencesProvider.setValue(
                    0L,
                    if (dialogId != null) "last_action_timestamp$dialogId" else "last_action_timestamp"
                )
            }
            HANDLER_UPDATE_DIALOG_INFO -> {
                val payload = directive.mPayload
                if (payload == null) {
                    logger.logDirectiveError(directiveKind, "Payload is null")
                    return
                }
                val aliceHost = historyStorage as AliceHost
                // A skill host without a dialog id is rejected the same way as a non-skill host.
                val dialogId = (aliceHost.mAliceDependencies as DialogId).id as String?
                if (!aliceHost.isSkillId() || dialogId == null) {
                    logger.logDirectiveError(directiveKind, "Supported for Alice skills only")
                    return
                }
                // Only JSONException is caught here; any other exception leaves handle.
                val info: AliceDialogInfo = try {
                    Providers.forSkill(dialogId, payload)
                } catch (e: JSONException) {
                    logger.logDirectiveError(directiveKind, "Unable to parse payload: $e")
                    return
                }
                (divParser as AliceDialogsStorageV2Impl).updateDialogInfo(info)
            }
            HANDLER_OPEN_DIALOG -> {
                val payload = directive.mPayload
                if (payload == null) {
                    logger.logDirectiveError(directiveKind, "Payload is null")
                    return
                }
                val dialogId = BundleCompatApp.getRequiredString("dialog_id", payload)
                val currentDialogId = ((divParser as AliceHost).mAliceDependencies as DialogId).id
                // Reopening the current dialog is refused and logged.
                if (dialogId == currentDialogId) {
                    logger.logDirectiveError(directiveKind, "Trying to open dialog with the same ID: $dialogId")
                    return
                }
                // A missing "directives" key is passed on as an empty string.
                val directives = payload.optString("directives")
                val activityModel = historyStorage as ActivityModel
                activityModel.openDialog(OpenDialogArgs(DialogId(DialogType.SKILL, dialogId), directives, null))
            }
            else -> {
                val statusLine = historyStorage as StatusLine
                val dialogSession = divParser as DialogSession
                val payload = directive.mPayload
                if (payload == null) {
                    logger.logDirectiveError(directive.mKind, "empty payload")
                    return
                }
                // getString throws JSONException when "mode" is missing, and nothing here catches
                // it.
                val mode = payload.getString("mode")
                // "voice" and "keyboard" each set both the session type and the status line mode;
                // any other value changes neither.
                when (mode) {
                    "voice" -> {
                        dialogSession.setType(AliceSessionType.VOICE)
                        statusLine.setMode(2)
                    }
                    "keyboard" -> {
                        dialogSession.setType(AliceSessionType.TEXT)
                        statusLine.setMode(1)
                    }
                    else -> logger.logDirectiveError("SET_INPUT_MODE", "Unknown mode: $mode")
                }
            }
        }
    }

    /**
     * Prefers the "body" object and falls back to "string_body_parsed" only when body is absent. A
     * missing div2_card, or both bodies missing, raises a JSONException that is logged and turns
     * into null. Errors the DivParser meets are reported through the same logDiv2Error callback.
     */
    fun parseDiv2Card(requestId: String, payload: JSONObject): Card? {
        try {
            val div2Card = payload.getJSONObject(PAYLOAD_DIV2_CARD)
            var body = div2Card.optJSONObject(PAYLOAD_DIV2_CARD_BODY)
            if (body == null) {
                body = div2Card.getJSONObject(PAYLOAD_DIV2_CARD_BODY_STRING_PARSED)
            }
            return (divParser as DivParser).parse(body, requestId) { logDiv2Error(it) }
        } catch (e: JSONException) {
            logDiv2Error(e)
        }
        return null
    }

    fun logError(message: String) {
        logger.logDirectiveError(directiveKind, message)
    }

    /**
     * Logged at INFO level with the directive kind's name as the tag.
     */
    fun logDiv2Error(e: Exception) {
        logger.logException(Log.INFO, directiveKind.name, e)
    }

    /**
     * Rebuilds the response from the raw payload and needs the object form of div2_card.body. When
     * only string_body_parsed was present, getJSONObject throws, the error is logged, and nothing
     * is inserted.
     */
    fun insertCardInChat(card: Card, payload: JSONObject) {
        var fakeVinsResponse: JSONObject? = null

        try {
            val payloadBody = payload
                .getJSONObject(PAYLOAD_DIV2_CARD)
                .getJSONObject(PAYLOAD_DIV2_CARD_BODY)
            // card and templates are required; palette is optional, and org.json's put with a null
            // value leaves the "palette" key out.
            val div2Card = payloadBody.getJSONObject("card")
            val div2Templates = payloadBody.getJSONObject("templates")
            val div2Palette = payloadBody.optJSONObject("palette")

            // The single card entry has the shape {"body": card, "type": "div2_card",
            // "has_borders": false}.
            val card1 = JSONObject()
            card1.put(PAYLOAD_DIV2_CARD_BODY, div2Card)
            card1.put("type", PAYLOAD_DIV2_CARD)
            card1.put("has_borders", false)

            // The result has the shape {"response": {"cards": [card1], "palette": ...,
            // "templates": ...}}.
            val vinsResponse = JSONObject()
            val response = JSONObject()
            val cards = JSONArray()
            cards.put(card1)
            response.put("cards", cards)
            response.put("palette", div2Palette)
            response.put("templates", div2Templates)
            vinsResponse.put("response", response)
            fakeVinsResponse = vinsResponse
        } catch (e: JSONException) {
            logDiv2Error(e)
        } catch (e: ParsingException) {
            logDiv2Error(e)
        }

        // Inserts only when the JSON was built; the item carries the parsed card, the card's
        // request id, an empty response id and the serialized JSON.
        if (fakeVinsResponse != null) {
            val dialogItem = DialogItem(
                0,
                2,
                card,
                emptyList(),
                RequestId(card.requestId),
                ResponseId(""),
                fakeVinsResponse.toString()
            )
            (historyStorage as AliceHistoryStorageAliceV2Impl).insert(dialogItem)
        }
    }
}

package com.yandex.chatlist

import com.yandex.alice.model.VinsDirective
import com.yandex.alice.model.VinsDirectiveKind
import org.json.JSONObject

/**
 * A typed or suggested phrase as a directive. Its payload is the request event itself (the
 * command processor sends the raw payload for these kinds), with the keys of the megamind TEvent:
 * the event type (the kind's type, "text_input" or "suggested_input"), the text and whether the
 * phrase is kept in the dialog history.
 */
fun createTextDirective(
    text: String,
    kind: VinsDirectiveKind,
    saveToHistory: Boolean = true,
): VinsDirective {
    val payload = JSONObject()
        .put("type", kind.mType)
        .put("text", text)
        .put("save_to_history", saveToHistory)
    return VinsDirective(kind, kind.mType, kind.mName, false, payload, "")
}

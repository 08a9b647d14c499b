package com.yandex.passport.internal.sloth.performers.usermenu

import com.yandex.passport.sloth.command.JSONObjectResult
import com.yandex.passport.sloth.command.JsCommandResult
import com.yandex.passport.sloth.command.MapResult
import kotlinx.coroutines.CompletableDeferred
import org.json.JSONObject

// Completes the deferred with the value under "command" (classId 0) or "phoneNumber",
// or with an empty object when the value is null or blank.
internal class ItemClickCommandPerformerCallback(
    private val classId: Int,
    private val deferred: CompletableDeferred<JsCommandResult>
) : (String?) -> Unit {
    /**
     * Only the first call completes the deferred; later calls leave the first result in place.
     */
    override fun invoke(command: String?) {
        // Every classId other than 0, negatives included, yields a phoneNumber result.
        when (classId) {
            0 -> {
                if (command.isNullOrBlank().not()) {
                    // The non-null assertion cannot throw here, because isNullOrBlank already
                    // excluded null.
                    deferred.complete(MapResult(mapOf("command" to command!!)))
                } else {
                    deferred.complete(JSONObjectResult(JSONObject()))
                }
            }
            else -> {
                if (command.isNullOrBlank().not()) {
                    deferred.complete(MapResult(mapOf("phoneNumber" to command!!)))
                } else {
                    deferred.complete(JSONObjectResult(JSONObject()))
                }
            }
        }
    }
}

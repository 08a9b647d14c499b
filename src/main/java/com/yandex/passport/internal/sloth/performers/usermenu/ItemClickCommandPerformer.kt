package com.yandex.passport.internal.sloth.performers.usermenu

import com.evraro.cookies.concept.Either
import com.evraro.cookies.concept.`Either$Left`
import com.evraro.cookies.concept.`Either$Right`
import com.yandex.passport.sloth.command.JsCommandError
import com.yandex.passport.sloth.command.JsCommandResult
import com.yandex.passport.sloth.command.JsExternalCommandPerformer
import com.yandex.passport.sloth.command.data.ItemClickData
import com.yandex.passport.sloth.data.SlothParams
import kotlinx.coroutines.CompletableDeferred

/**
 * The user menu's item-click command (the UserMenuEventSender role of the merged
 * com.yandex.music.MusicLogger, moved here with its bodies unchanged); [metricaReporter] is the
 * menu's UserMenuEventSender.
 */
class ItemClickCommandPerformer(@JvmField var metricaReporter: Any?) : JsExternalCommandPerformer<ItemClickData> {

    override suspend fun performCommand(
        params: SlothParams,
        data: ItemClickData
    ): Either<JsCommandResult, JsCommandError> {
        // The SlothParams are not used.
        return performCommand(data)
    }

    suspend fun performCommand(data: ItemClickData): Either<JsCommandResult, JsCommandError> {
        // Suspends until the menu handler invokes the callback. If it is never invoked, this never
        // returns.
        val deferred = CompletableDeferred<Any>()
        (metricaReporter as UserMenuEventSender).events.emit(
            UserMenuEvent.CommandItem(data.item) { deferred.complete(it) }
        )
        // Only JsCommandResult and NoCodeInSms are accepted; any other response throws.
        return when (val response = deferred.await()) {
            is JsCommandResult ->
                `Either$Left`(response)
            is JsCommandError.NoCodeInSms -> `Either$Right`(response)
            else -> throw IllegalStateException("$response is neither ${JsCommandError.NoCodeInSms::class} nor ${JsCommandResult::class}".toString())
        }
    }
}

package com.yandex.passport.internal.sloth.performers.usermenu

import com.evraro.cookies.concept.`Either$Left`
import com.yandex.passport.sloth.command.JsExternalCommandPerformer
import com.yandex.passport.sloth.command.NoResult
import com.yandex.passport.sloth.command.data.FinishWithItemData
import com.yandex.passport.sloth.data.SlothParams

/**
 * The user menu's finish-with-item command (kind 25 of the merged
 * com.yandex.io.shared.SafeAudioTrackWrapper, moved here with its bodies unchanged); [delegate] is
 * the menu's UserMenuEventSender.
 */
class FinishWithItemCommandPerformer(@JvmField var delegate: Any?) : JsExternalCommandPerformer<Any?> {

    override suspend fun performCommand(params: SlothParams, data: Any?): Any {
        // The data must be a FinishWithItemData, or the cast throws.
        return performCommand(data as FinishWithItemData)
    }

    internal suspend fun performCommand(data: FinishWithItemData): Any {
        val sender = delegate as UserMenuEventSender
        sender.events.emit(UserMenuEvent.FinishItem(data.item, data.params))
        // This always returns Left(NoResult) after emitting the event.
        return `Either$Left`<NoResult, Any>(NoResult.INSTANCE)
    }
}

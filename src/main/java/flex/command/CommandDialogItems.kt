package flex.command

import com.yandex.alice.model.Card
import com.yandex.alice.model.DialogItem
import com.yandex.alice.model.RequestId

/**
 * Dialog-item factories that the Alice history, input and error code call on [Command]. They live
 * apart from Command.kt so that file keeps compiling without the Alice model classes.
 *
 * A text item's card is typed "text_with_button", the label the answer gives plain text cards.
 * Items made on this device get a random [messageId]; items read back from the server history get
 * the server's request id instead.
 */
fun Command.Companion.text(
    source: Int,
    text: String,
    messageId: String? = null,
    requestId: String? = null,
): DialogItem {
    val card = Card("text_with_button", text, emptyList(), null, null, null, null, null, false, requestId ?: "", messageId)
    return DialogItem(source = source, card = card, requestId = RequestId(requestId ?: ""))
}

/** A user's image request: the card shows [imageUrl], taken in [cameraMode], with [text] under it. */
fun Command.Companion.image(
    imageUrl: String,
    cameraMode: String?,
    requestId: String?,
    text: String,
    messageId: String? = null,
): DialogItem {
    val card = Card("image", text, emptyList(), null, null, imageUrl, cameraMode, null, false, requestId ?: "", messageId)
    return DialogItem(source = DialogItem.Source.USER, card = card, requestId = RequestId(requestId ?: ""))
}

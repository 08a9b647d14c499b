/*
 * Declares the calls a host makes on the assistant. addListener and removeListener take
 * AliceCapabilityListener, the type for state changes, errors and the end of speech. sendRequest
 * takes a nullable AliceRequestListener, so a request may go out with nobody following it.
 */
package com.yandex.io

import ru.yandex.alice.protos.api.alice_mode_info.TAlice2ModeInfo
import ru.yandex.alice.protos.data.dialog_type.EDialogType
import ru.yandex.alice.protos.data.eventsource.TEventSource
import ru.yandex.quasar.protobuf.VinsRequest

/**
 * The assistant's side of the device SDK: conversations, requests and their listeners.
 */
interface AliceCapability {
    fun addListener(listener: AliceCapabilityListener)

    fun removeListener(listener: AliceCapabilityListener)

    fun sendRequest(request: VinsRequest, listener: AliceRequestListener?)

    fun cancelDialog(isRepeatedForm: Boolean)

    fun finishConversationWithVoiceInput()

    fun setICookie(iCookie: String)

    fun setMegamindCookies(megamindCookies: String)

    fun setUuid(uuid: String)

    /**
     * Every argument but the event source is nullable, so a caller may leave any of the other five
     * unset.
     */
    fun startConversation(
        source: TEventSource,
        dialogId: String?,
        isSilent: Boolean?,
        isVoiceSession: Boolean?,
        dialogType: EDialogType?,
        modeInfo: TAlice2ModeInfo?
    )
}

/*
 * Describes the call that sends an account's authorization to a track, passing the uid, the track
 * id and two optional extra strings in that order, with an int result.
 */
package com.yandex.passport.internal.methods

import com.yandex.passport.api.PassportUidImpl

class SendAuthToTrack(
    uid: PassportUidImpl,
    trackId: String,
    extraData: String?,
    extraTag: String?,
) : Method(MethodRef.SendAuthToTrack) {

    val uidArgument = PassportUidArgument(uid)
    /**
     * Kind 7 selects the track-id-string handler in TokenArgument.
     */
    val trackIdStringArgument = TokenArgument(trackId, 7)
    val extraArgument = CodeArgument(ClientIdHandler.EXTRA, extraData)
    val extraTagArgument = CodeArgument(ClientIdHandler.EXTRA_TAG, extraTag)
    override val arguments: List<HandlerArgument> =
        listOf(uidArgument, trackIdStringArgument, extraArgument, extraTagArgument)
    override val resultHandler = IntHandler.RESULT
}

/*
 * Answers over IPC whether a caller's push token matches the stored one: the token comparison runs
 * inside map over the calling-app verification outcome, and the converted result is sent back
 * through the callback.
 */
package ru.rustore.sdk.pushclient.coroutines2

import android.os.RemoteException
import com.vk.push.common.Logger
import com.vk.push.core.base.AsyncCallback
import com.vk.push.core.domain.model.CallingAppIds
import com.vk.push.core.push.IsPushTokenExistResult
import com.vk.push.core.utils.toAidlResult
import ru.rustore.sdk.pushclient.token.PushTokenStorage

public class PushTokenChecker(
    private val callingAppVerifier: CallingAppVerifier,
    private val pushTokenStorage: PushTokenStorage,
    private val logger: Logger
) {

    suspend fun checkTokenExist(
        callingAppIds: CallingAppIds,
        callback: AsyncCallback,
        token: String
    ) {
        logger.info("Validating host...")
        callingAppVerifier.verify(callingAppIds).map {
            val savedToken = pushTokenStorage.getToken()
            // A blank token never counts as stored
            val result = if (!token.isBlank() && token == savedToken) {
                IsPushTokenExistResult.EXISTS
            } else {
                IsPushTokenExistResult.DOES_NOT_EXIST
            }
            logger.info("Check result: ${result.name}")
            result
        }.toAidlResult().run {
            try {
                callback.onResult(this)
            } catch (ex: RemoteException) {
                logger.error("Is push token exist result by ipc has failed", ex)
            }
        }
    }
}

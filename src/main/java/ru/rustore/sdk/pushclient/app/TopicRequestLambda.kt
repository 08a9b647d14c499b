/*
 * Sends the stored push token to a topic's subscribe or unsubscribe endpoint and reports the
 * outcome as a Result. Both public methods pass a path template to send. send fills in the topic,
 * posts a JSON body through the runner's client and turns the response into success or failure. A
 * recognised error body outranks the HTTP status, so it fails the call even on a 2xx code.
 */
package ru.rustore.sdk.pushclient.app

import com.vk.push.common.HostInfoProvider
import com.vk.push.core.network.exception.VkpnsRequestException
import com.vk.push.core.network.exception.VkpnsRequestWithErrorBodyException
import com.vk.push.core.network.utils.await
import com.vk.push.core.network.utils.getHostInfoHttpBuilder
import com.vk.push.core.network.utils.hasErrorBody
import com.vk.push.core.network.utils.parseErrorResponse
import com.vk.push.core.network.utils.toJsonRequestBody
import jason.statham.JasonCodeRunner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

internal class TopicRequestLambda(
    private val pushToken: String,
    private val topic: String,
    private val runner: JasonCodeRunner
) {
    suspend fun subscribe(): Result<Unit> {
        return send("v1/topics/%s/subscribe")
    }

    suspend fun unsubscribe(): Result<Unit> {
        return send("v1/topics/%s/unsubscribe")
    }

    // Only failures of the call and of reading the response become a failed Result
    private suspend fun send(path: String): Result<Unit> {
        // The body carries only the push token, because the topic travels in the URL path.
        val requestBody = JSONObject().apply {
            put("push_token", pushToken)
        }.toString().toJsonRequestBody()

        // The base URL comes from runner.debugger, which must be a HostInfoProvider.
        // addPathSegments splits the filled path on slashes, so topic "news" gives the segments
        // v1, topics, news, subscribe.
        val request = (runner.debugger as HostInfoProvider).getHostInfoHttpBuilder()
            .addPathSegments(String.format(path, topic))
            .build()
            .let { url ->
                Request.Builder()
                    .url(url)
                    .post(requestBody)
                    .build()
            }
        val call = (runner.printer as OkHttpClient).newCall(request)

        return try {
            val response = call.await()

            // string() reads the whole body in a blocking way, so it runs on the IO dispatcher; a
            // null body is treated as empty.
            val responseBody = withContext(Dispatchers.IO) {
                response.body?.string().orEmpty()
            }

            when {
                responseBody.hasErrorBody() -> run {
                    val content = responseBody.parseErrorResponse()
                    Result.failure(
                        VkpnsRequestWithErrorBodyException(
                            "$content",
                            content.code
                        )
                    )
                }
                response.isSuccessful -> Result.success(Unit)
                else -> {
                    // With no error body and a non-2xx code, the status message and code become
                    // the failure.
                    Result.failure(VkpnsRequestException(response.message, response.code))
                }
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}

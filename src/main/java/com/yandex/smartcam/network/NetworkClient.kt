/*
 * Wraps the suspending calls of OkHttpNetworkClient so callers get a kotlin.Result instead of the
 * client's own Result or a thrown exception. Each helper waits for the request and turns a Success
 * into its body string. An Error becomes a BadResponseCodeException carrying the status and
 * message, and the two expected thrown failures also become failures.
 */
package com.yandex.smartcam.network

import com.yandex.smartcam.detection.online.BadResponseCodeException
import java.io.IOException

interface NetworkClient {

    /**
     * isSuccess lets callers test the outcome without a type check. Success holds the response
     * body, and Error holds the HTTP status code and reason message.
     */
    sealed class Result(val isSuccess: Boolean) {
        class Success(val response: String) : Result(true)
        class Error(val status: Int, val error: String) : Result(false)
    }

    companion object {
        suspend fun getWithResult(
            client: OkHttpNetworkClient,
            url: String,
            queryParams: Map<String, String> = HashMap(),
            // TODO: rename to headers
            cookies: Map<String, String> = mapOf(),
        ): kotlin.Result<String> {
            try {
                // The cookies map is passed in the headers slot, so each entry is sent as a
                // request header.
                val result = client.suspendGet(url, queryParams, cookies)
                return when (result) {
                    is Result.Success -> kotlin.Result.success(result.response)
                    is Result.Error -> kotlin.Result.failure(
                        exception = BadResponseCodeException(result.status, result.error)
                    )
                }
            } catch (e: IllegalArgumentException) {
                return kotlin.Result.failure(e)
            } catch (e: IOException) {
                return kotlin.Result.failure(e)
            }
        }

        suspend fun postWithResult(
            client: OkHttpNetworkClient,
            url: String,
            queryParams: Map<String, String> = HashMap(),
            headers: Map<String, String> = mapOf(),
            datas: Array<MultipartData>
        ): kotlin.Result<String> {
            try {
                val result = client.suspendPost(url, queryParams, headers, datas)
                return when (result) {
                    is Result.Success -> kotlin.Result.success(result.response)
                    is Result.Error -> kotlin.Result.failure(
                        exception = BadResponseCodeException(result.status, result.error)
                    )
                }
            } catch (e: IllegalArgumentException) {
                return kotlin.Result.failure(e)
            } catch (e: IOException) {
                return kotlin.Result.failure(e)
            }
        }
    }
}

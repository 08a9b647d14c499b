/*
 * Acts as an OkHttp interceptor that adds "Authorization: OAuth <token>" when the provider has a
 * token. Without a token, a request carrying a non-empty No_authorization header has that header
 * stripped and goes out unauthenticated. Any other request never reaches the network and gets a
 * synthetic 401 instead.
 */
package com.yandex.alice.network.interceptors

import com.yandex.alicekit.core.OAuthTokenProvider
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody
import java.net.HttpURLConnection.HTTP_UNAUTHORIZED

class AuthInterceptor(
    val aliceOAuthTokenProvider: OAuthTokenProvider,
) : Interceptor {

    val mediaType: MediaType? = "application/x-protobuf".toMediaTypeOrNull()

    override fun intercept(chain: Interceptor.Chain): Response {
        // The token is read on each request, so a changed token applies to the next call.
        val oAuthToken = aliceOAuthTokenProvider.oAuthToken
        val originRequest = chain.request()
        if (oAuthToken.isNullOrEmpty()) {
            val noAuthorizationHeaderValue =
                originRequest.headers["No_authorization"]
            // An empty header value counts as absent and falls through to the 401.
            if (noAuthorizationHeaderValue != null && noAuthorizationHeaderValue.length > 0) {
                return chain.proceed(
                    originRequest.newBuilder()
                        .removeHeader("No_authorization")
                        .build()
                )
            }

            // return dummy 401 unauthorized response
            val headers = Headers.Builder()
                .set("X-AliceKit-Internal-Intercepted", "1")
            // The marker header lets callers tell this local 401 from one the server sent; the
            // body is empty.
            return Response.Builder()
                .request(chain.request())
                .protocol(Protocol.HTTP_1_1)
                .message("Unauthorized")
                .code(HTTP_UNAUTHORIZED)
                .headers(headers.build())
                .body(ResponseBody.create(mediaType, byteArrayOf()))
                .build()
        }
        val authorizationHeaderValue = "OAuth $oAuthToken"
        // addHeader appends, so any Authorization header already present stays beside this one.
        val authorizedRequest = originRequest.newBuilder()
            .addHeader("Authorization", authorizationHeaderValue)
            .build()
        return chain.proceed(authorizedRequest)
    }
}

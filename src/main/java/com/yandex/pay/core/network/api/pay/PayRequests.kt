/*
 * Runs requests against the Pay network through a shared network facade and turns each response
 * into a Kotlin Result. Most methods follow one path: run the Request under NetworkName.Pay, fail
 * if the body is missing, decode a successful body as a Payload wrapper and return its data, and
 * otherwise decode the body as a Payload of YPayApiErrorDetails and throw
 * NetworkException.YPayApiException. sendRequestNoContent differs in one way: it ignores the body
 * on success. The methods share only the YPayApiImpl holder, reading networkFacade and serializer
 * from it on each call, and need no call order between them.
 */
package com.yandex.pay.core.network.api.pay

import com.yandex.pay.core.network.common.NetworkName
import com.yandex.pay.core.network.exceptions.NetworkException
import com.yandex.pay.core.network.models.BankLogoDto
import com.yandex.pay.core.network.models.CheckTrxResponseDto
import com.yandex.pay.core.network.models.CheckoutResponseDto
import com.yandex.pay.core.network.models.ContactsResponseDto
import com.yandex.pay.core.network.models.ContactsUpdateResponseDto
import com.yandex.pay.core.network.models.GetOrderByUrlResponseDto
import com.yandex.pay.core.network.models.Payload
import com.yandex.pay.core.network.models.PersonalizationTokenResponseDto
import com.yandex.pay.core.network.models.StartTrxResponseDto
import com.yandex.pay.core.network.models.UserCardDto
import com.yandex.pay.core.network.models.UserInfoDto
import com.yandex.pay.core.network.models.UserPaymentMethodsDto
import com.yandex.pay.core.network.models.UserSettingsResponseDto
import com.yandex.pay.core.network.models.banks.AvailableBankResponseDto
import com.yandex.pay.core.network.models.cashback.ButtonCashbackDto
import com.yandex.pay.core.network.models.cashback.v1.CashbackResponseDto
import com.yandex.pay.core.network.models.cashback.v2.CashbackBatchResponseDto
import com.yandex.pay.core.network.models.merchant.GetSplitMerchantDataResponseDto
import com.yandex.pay.core.network.models.redirect.CreateRedirectIdResponseDto
import com.yandex.pay.core.network.models.redirect.PaymentUrlMetaInfoResponseDto
import com.yandex.pay.core.network.models.split.SplitPlansResponseDto
import com.yandex.pay.core.network.models.tfacodechallenge.TfaCodeChallengeResponseDto
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.network.response.error.YPayApiErrorDetails
import com.yandex.pay.core.network.serializer.kotlin.KotlinSerializer

/**
 * Keeps no state besides impl, and every method reaches both the network and the serializer
 * through it rather than holding its own copies.
 */
internal class PayRequests(
    private val impl: YPayApiImpl,
) {
    /**
     * Serves endpoints whose success carries no data. A successful response returns Unit without
     * reading responseBody, so a success with a null body is accepted here, while the typed
     * methods below reject it.
     */
    internal suspend fun sendRequestNoContent(
        request: Request,
    ): Result<Unit> = runCatching {
        // Everything runs inside runCatching, so a thrown EmptyBodyException, YPayApiException,
        // failed cast or decoding error reaches the caller as Result.failure instead of
        // propagating.
        val response = impl.networkFacade.executeRequest(request, NetworkName.Pay)
        // Checked before the body is touched, so on success the body is never read or decoded.
        if (response.isSuccessful) {
            return@runCatching Unit
        }

        // Only a failed response reaches this point. With no body there is no error payload to
        // decode, so the request name and id are the only context the exception carries.
        val responseBody = response.responseBody ?: throw NetworkException.EmptyBodyException(
            requestName = response.requestName,
            requestId = response.requestId
        )

        // The cast throws ClassCastException if impl.serializer is another implementation.
        // decodeFromJson throws if the error body is not a Payload of YPayApiErrorDetails. In
        // either case that exception, not YPayApiException, becomes the failure.
        val apiError = (impl.serializer as KotlinSerializer)
            .decodeFromJson<Payload<YPayApiErrorDetails>>(
                responseBody.string()
            ).data

        // Thrown rather than returned so that runCatching wraps it. For example, a failed response
        // with responseCode 400 and a well-formed error payload yields Result.failure holding a
        // YPayApiException with 400 and the decoded details.
        throw NetworkException.YPayApiException(
            requestName = response.requestName,
            requestId = response.requestId,
            responseCode = response.responseCode,
            apiError = apiError
        )
    }

    /**
     * Decodes a TfaCodeChallengeResponseDto. Its body matches tfaCodeChallengeRequest2,
     * resendPrepaymentTfaCode and resendSplitTfaCode step for step, so which endpoint is hit
     * depends only on the Request the caller builds.
     */
    internal suspend fun tfaCodeChallengeRequest1(
        request: Request,
    ): Result<TfaCodeChallengeResponseDto> = runCatching {
        val response = impl.networkFacade.executeRequest(request, NetworkName.Pay)
        // Unlike sendRequestNoContent, the null check comes before isSuccessful. Even a successful
        // response with no body therefore fails with EmptyBodyException.
        val responseBody = response.responseBody ?: throw NetworkException.EmptyBodyException(
            requestName = response.requestName,
            requestId = response.requestId
        )

        // Cast once and shared by both decode branches below.
        val serializer = (impl.serializer as KotlinSerializer)

        // The branch is chosen by this check. When it is true, the expected payload type is
        // decoded and returned. When it is false, control falls through to decoding the error
        // body.
        if (response.isSuccessful) {
            // Returns only the data field and discards the Payload wrapper itself.
            return@runCatching serializer.decodeFromJson<Payload<TfaCodeChallengeResponseDto>>(
                responseBody.string()
            ).data
        }

        // Reached only on an unsuccessful response, so the body is read once on either path.
        val apiError = serializer
            .decodeFromJson<Payload<YPayApiErrorDetails>>(
                responseBody.string()
            ).data

        throw NetworkException.YPayApiException(
            requestName = response.requestName,
            requestId = response.requestId,
            responseCode = response.responseCode,
            apiError = apiError
        )
    }

    /**
     * Has the same steps and result type as tfaCodeChallengeRequest1. None of these methods calls
     * a shared helper, so a change to response handling must be made in each one separately.
     */
    internal suspend fun tfaCodeChallengeRequest2(
        request: Request,
    ): Result<TfaCodeChallengeResponseDto> = runCatching {
        val response = impl.networkFacade.executeRequest(request, NetworkName.Pay)
        // A successful response whose body holds a Payload with a challenge DTO in data returns
        // Result.success with that DTO. A null body returns Result.failure with
        // EmptyBodyException, whatever the status.
        val responseBody = response.responseBody ?: throw NetworkException.EmptyBodyException(
            requestName = response.requestName,
            requestId = response.requestId
        )

        val serializer = (impl.serializer as KotlinSerializer)

        if (response.isSuccessful) {
            return@runCatching serializer.decodeFromJson<Payload<TfaCodeChallengeResponseDto>>(
                responseBody.string()
            ).data
        }

        val apiError = serializer
            .decodeFromJson<Payload<YPayApiErrorDetails>>(
                responseBody.string()
            ).data

        throw NetworkException.YPayApiException(
            requestName = response.requestName,
            requestId = response.requestId,
            responseCode = response.responseCode,
            apiError = apiError
        )
    }

    /**
     * Decodes CheckoutResponseDto from the data field on success. A failed checkout surfaces as
     * YPayApiException, whose apiError holds the decoded YPayApiErrorDetails, so callers can
     * inspect the details as well as the status code.
     */
    internal suspend fun checkout(
        request: Request,
    ): Result<CheckoutResponseDto> = runCatching {
        val response = impl.networkFacade.executeRequest(request, NetworkName.Pay)
        val responseBody = response.responseBody ?: throw NetworkException.EmptyBodyException(
            requestName = response.requestName,
            requestId = response.requestId
        )

        val serializer = (impl.serializer as KotlinSerializer)

        if (response.isSuccessful) {
            return@runCatching serializer.decodeFromJson<Payload<CheckoutResponseDto>>(
                responseBody.string()
            ).data
        }

        val apiError = serializer
            .decodeFromJson<Payload<YPayApiErrorDetails>>(
                responseBody.string()
            ).data

        // The response code is passed through unchanged, so callers see the raw status next to the
        // decoded details.
        throw NetworkException.YPayApiException(
            requestName = response.requestName,
            requestId = response.requestId,
            responseCode = response.responseCode,
            apiError = apiError
        )
    }

    /**
     * Returns ContactsUpdateResponseDto. contactsUpdateAlt has an identical body, so any
     * difference between the two lies in the Request each caller passes.
     */
    internal suspend fun contactsUpdate(
        request: Request,
    ): Result<ContactsUpdateResponseDto> = runCatching {
        val response = impl.networkFacade.executeRequest(request, NetworkName.Pay)
        val responseBody = response.responseBody ?: throw NetworkException.EmptyBodyException(
            requestName = response.requestName,
            requestId = response.requestId
        )

        // The serializer cast comes before the status check. Even a failed response therefore
        // needs impl.serializer to be a KotlinSerializer to produce YPayApiException.
        val serializer = (impl.serializer as KotlinSerializer)

        if (response.isSuccessful) {
            return@runCatching serializer.decodeFromJson<Payload<ContactsUpdateResponseDto>>(
                responseBody.string()
            ).data
        }

        val apiError = serializer
            .decodeFromJson<Payload<YPayApiErrorDetails>>(
                responseBody.string()
            ).data

        throw NetworkException.YPayApiException(
            requestName = response.requestName,
            requestId = response.requestId,
            responseCode = response.responseCode,
            apiError = apiError
        )
    }

    /**
     * Decodes CreateRedirectIdResponseDto. Nothing here links it to getPaymentUrlMetaInfo or
     * enforces an order between the two calls.
     */
    internal suspend fun createRedirectId(
        request: Request,
    ): Result<CreateRedirectIdResponseDto> = runCatching {
        val response = impl.networkFacade.executeRequest(request, NetworkName.Pay)
        val responseBody = response.responseBody ?: throw NetworkException.EmptyBodyException(
            requestName = response.requestName,
            requestId = response.requestId
        )

        val serializer = (impl.serializer as KotlinSerializer)

        if (response.isSuccessful) {
            // A successful body must carry the redirect DTO under data. A body of another shape
            // makes decodeFromJson throw, and that exception becomes the failure instead of a
            // success.
            return@runCatching serializer.decodeFromJson<Payload<CreateRedirectIdResponseDto>>(
                responseBody.string()
            ).data
        }

        val apiError = serializer
            .decodeFromJson<Payload<YPayApiErrorDetails>>(
                responseBody.string()
            ).data

        throw NetworkException.YPayApiException(
            requestName = response.requestName,
            requestId = response.requestId,
            responseCode = response.responseCode,
            apiError = apiError
        )
    }

    /**
     * Returns the AvailableBankResponseDto found in the data field of the Payload. A failure
     * follows the same EmptyBodyException or YPayApiException rules as every typed method here.
     */
    internal suspend fun availableBanks(
        request: Request,
    ): Result<AvailableBankResponseDto> = runCatching {
        val response = impl.networkFacade.executeRequest(request, NetworkName.Pay)
        val responseBody = response.responseBody ?: throw NetworkException.EmptyBodyException(
            requestName = response.requestName,
            requestId = response.requestId
        )

        val serializer = (impl.serializer as KotlinSerializer)

        if (response.isSuccessful) {
            return@runCatching serializer.decodeFromJson<Payload<AvailableBankResponseDto>>(
                responseBody.string()
            ).data
        }

        val apiError = serializer
            .decodeFromJson<Payload<YPayApiErrorDetails>>(
                responseBody.string()
            ).data

        throw NetworkException.YPayApiException(
            requestName = response.requestName,
            requestId = response.requestId,
            responseCode = response.responseCode,
            apiError = apiError
        )
    }

    /**
     * Unlike the other methods, this result is a Map keyed by String rather than a single DTO. An
     * empty object under data decodes to an empty map and still counts as success.
     */
    internal suspend fun bankLogos(
        request: Request,
    ): Result<Map<String, BankLogoDto>> = runCatching {
        val response = impl.networkFacade.executeRequest(request, NetworkName.Pay)
        val responseBody = response.responseBody ?: throw NetworkException.EmptyBodyException(
            requestName = response.requestName,
            requestId = response.requestId
        )

        val serializer = (impl.serializer as KotlinSerializer)

        if (response.isSuccessful) {
            // The nested type argument Payload<Map<String, BankLogoDto>> decides what shape the
            // serializer expects for data.
            return@runCatching serializer.decodeFromJson<Payload<Map<String, BankLogoDto>>>(
                responseBody.string()
            ).data
        }

        val apiError = serializer
            .decodeFromJson<Payload<YPayApiErrorDetails>>(
                responseBody.string()
            ).data

        throw NetworkException.YPayApiException(
            requestName = response.requestName,
            requestId = response.requestId,
            responseCode = response.responseCode,
            apiError = apiError
        )
    }

    /**
     * Decodes ButtonCashbackDto. It differs from getCashback and getCashbackBatch only in the DTO
     * type, and those types come from separate cashback, v1 and v2 model packages.
     */
    internal suspend fun getButtonCashback(
        request: Request,
    ): Result<ButtonCashbackDto> = runCatching {
        val response = impl.networkFacade.executeRequest(request, NetworkName.Pay)
        val responseBody = response.responseBody ?: throw NetworkException.EmptyBodyException(
            requestName = response.requestName,
            requestId = response.requestId
        )

        val serializer = (impl.serializer as KotlinSerializer)

        if (response.isSuccessful) {
            return@runCatching serializer.decodeFromJson<Payload<ButtonCashbackDto>>(
                responseBody.string()
            ).data
        }

        val apiError = serializer
            .decodeFromJson<Payload<YPayApiErrorDetails>>(
                responseBody.string()
            ).data

        throw NetworkException.YPayApiException(
            requestName = response.requestName,
            requestId = response.requestId,
            responseCode = response.responseCode,
            apiError = apiError
        )
    }

    /**
     * Uses the v1 CashbackResponseDto. A successful body that does not match that type fails
     * during decoding and comes back as that decoding exception, not as YPayApiException.
     */
    internal suspend fun getCashback(
        request: Request,
    ): Result<CashbackResponseDto> = runCatching {
        val response = impl.networkFacade.executeRequest(request, NetworkName.Pay)
        val responseBody = response.responseBody ?: throw NetworkException.EmptyBodyException(
            requestName = response.requestName,
            requestId = response.requestId
        )

        val serializer = (impl.serializer as KotlinSerializer)

        if (response.isSuccessful) {
            return@runCatching serializer.decodeFromJson<Payload<CashbackResponseDto>>(
                responseBody.string()
            ).data
        }

        val apiError = serializer
            .decodeFromJson<Payload<YPayApiErrorDetails>>(
                responseBody.string()
            ).data

        throw NetworkException.YPayApiException(
            requestName = response.requestName,
            requestId = response.requestId,
            responseCode = response.responseCode,
            apiError = apiError
        )
    }

    /**
     * Uses the v2 CashbackBatchResponseDto. It is otherwise identical to getCashback, so the
     * version is chosen only by which method the caller invokes and what Request it sends.
     */
    internal suspend fun getCashbackBatch(
        request: Request,
    ): Result<CashbackBatchResponseDto> = runCatching {
        val response = impl.networkFacade.executeRequest(request, NetworkName.Pay)
        val responseBody = response.responseBody ?: throw NetworkException.EmptyBodyException(
            requestName = response.requestName,
            requestId = response.requestId
        )

        val serializer = (impl.serializer as KotlinSerializer)

        if (response.isSuccessful) {
            return@runCatching serializer.decodeFromJson<Payload<CashbackBatchResponseDto>>(
                responseBody.string()
            ).data
        }

        val apiError = serializer
            .decodeFromJson<Payload<YPayApiErrorDetails>>(
                responseBody.string()
            ).data

        throw NetworkException.YPayApiException(
            requestName = response.requestName,
            requestId = response.requestId,
            responseCode = response.responseCode,
            apiError = apiError
        )
    }

    /**
     * Returns GetOrderByUrlResponseDto. This method reads nothing but the response, so the URL
     * being looked up must already be inside the Request.
     */
    internal suspend fun getOrderByUrl(
        request: Request,
    ): Result<GetOrderByUrlResponseDto> = runCatching {
        val response = impl.networkFacade.executeRequest(request, NetworkName.Pay)
        val responseBody = response.responseBody ?: throw NetworkException.EmptyBodyException(
            requestName = response.requestName,
            requestId = response.requestId
        )

        val serializer = (impl.serializer as KotlinSerializer)

        if (response.isSuccessful) {
            return@runCatching serializer.decodeFromJson<Payload<GetOrderByUrlResponseDto>>(
                responseBody.string()
            ).data
        }

        val apiError = serializer
            .decodeFromJson<Payload<YPayApiErrorDetails>>(
                responseBody.string()
            ).data

        throw NetworkException.YPayApiException(
            requestName = response.requestName,
            requestId = response.requestId,
            responseCode = response.responseCode,
            apiError = apiError
        )
    }

    /**
     * Decodes PaymentUrlMetaInfoResponseDto from the data field. It has the same failure handling
     * as the other typed methods.
     */
    internal suspend fun getPaymentUrlMetaInfo(
        request: Request,
    ): Result<PaymentUrlMetaInfoResponseDto> = runCatching {
        val response = impl.networkFacade.executeRequest(request, NetworkName.Pay)
        val responseBody = response.responseBody ?: throw NetworkException.EmptyBodyException(
            requestName = response.requestName,
            requestId = response.requestId
        )

        // Must remain a KotlinSerializer for either branch to work, because both decode calls go
        // through this cast value.
        val serializer = (impl.serializer as KotlinSerializer)

        if (response.isSuccessful) {
            return@runCatching serializer.decodeFromJson<Payload<PaymentUrlMetaInfoResponseDto>>(
                responseBody.string()
            ).data
        }

        val apiError = serializer
            .decodeFromJson<Payload<YPayApiErrorDetails>>(
                responseBody.string()
            ).data

        throw NetworkException.YPayApiException(
            requestName = response.requestName,
            requestId = response.requestId,
            responseCode = response.responseCode,
            apiError = apiError
        )
    }

    /**
     * Returns GetSplitMerchantDataResponseDto on success. On failure it throws YPayApiException
     * carrying the request name, id and response code read from the network response.
     */
    internal suspend fun getSplitMerchantData(
        request: Request,
    ): Result<GetSplitMerchantDataResponseDto> = runCatching {
        val response = impl.networkFacade.executeRequest(request, NetworkName.Pay)
        val responseBody = response.responseBody ?: throw NetworkException.EmptyBodyException(
            requestName = response.requestName,
            requestId = response.requestId
        )

        val serializer = (impl.serializer as KotlinSerializer)

        if (response.isSuccessful) {
            return@runCatching serializer.decodeFromJson<Payload<GetSplitMerchantDataResponseDto>>(
                responseBody.string()
            ).data
        }

        val apiError = serializer
            .decodeFromJson<Payload<YPayApiErrorDetails>>(
                responseBody.string()
            ).data

        throw NetworkException.YPayApiException(
            requestName = response.requestName,
            requestId = response.requestId,
            responseCode = response.responseCode,
            apiError = apiError
        )
    }

    /**
     * Decodes SplitPlansResponseDto. A failed response with a readable error payload becomes
     * YPayApiException, and one with no body becomes EmptyBodyException.
     */
    internal suspend fun getSplitPlans(
        request: Request,
    ): Result<SplitPlansResponseDto> = runCatching {
        val response = impl.networkFacade.executeRequest(request, NetworkName.Pay)
        val responseBody = response.responseBody ?: throw NetworkException.EmptyBodyException(
            requestName = response.requestName,
            requestId = response.requestId
        )

        val serializer = (impl.serializer as KotlinSerializer)

        if (response.isSuccessful) {
            return@runCatching serializer.decodeFromJson<Payload<SplitPlansResponseDto>>(
                responseBody.string()
            ).data
        }

        val apiError = serializer
            .decodeFromJson<Payload<YPayApiErrorDetails>>(
                responseBody.string()
            ).data

        throw NetworkException.YPayApiException(
            requestName = response.requestName,
            requestId = response.requestId,
            responseCode = response.responseCode,
            apiError = apiError
        )
    }

    /**
     * Returns the data of a Payload<CheckTrxResponseDto>: one round of the transaction polling.
     */
    internal suspend fun checkTransaction(
        request: Request,
    ): Result<CheckTrxResponseDto> = runCatching {
        // Each call issues exactly one executeRequest and decodes at most one CheckTrxResponseDto.
        // Any repetition across rounds is left to the caller.
        val response = impl.networkFacade.executeRequest(request, NetworkName.Pay)
        val responseBody = response.responseBody ?: throw NetworkException.EmptyBodyException(
            requestName = response.requestName,
            requestId = response.requestId
        )

        val serializer = (impl.serializer as KotlinSerializer)

        if (response.isSuccessful) {
            return@runCatching serializer.decodeFromJson<Payload<CheckTrxResponseDto>>(
                responseBody.string()
            ).data
        }

        val apiError = serializer
            .decodeFromJson<Payload<YPayApiErrorDetails>>(
                responseBody.string()
            ).data

        // A failure in one round is returned, not retried here, so the caller decides whether to
        // call checkTransaction again.
        throw NetworkException.YPayApiException(
            requestName = response.requestName,
            requestId = response.requestId,
            responseCode = response.responseCode,
            apiError = apiError
        )
    }

    /**
     * Returns ContactsResponseDto, the read counterpart by type of the ContactsUpdateResponseDto
     * used by contactsUpdate and contactsUpdateAlt.
     */
    internal suspend fun getUserContacts(
        request: Request,
    ): Result<ContactsResponseDto> = runCatching {
        val response = impl.networkFacade.executeRequest(request, NetworkName.Pay)
        val responseBody = response.responseBody ?: throw NetworkException.EmptyBodyException(
            requestName = response.requestName,
            requestId = response.requestId
        )

        val serializer = (impl.serializer as KotlinSerializer)

        if (response.isSuccessful) {
            return@runCatching serializer.decodeFromJson<Payload<ContactsResponseDto>>(
                responseBody.string()
            ).data
        }

        val apiError = serializer
            .decodeFromJson<Payload<YPayApiErrorDetails>>(
                responseBody.string()
            ).data

        throw NetworkException.YPayApiException(
            requestName = response.requestName,
            requestId = response.requestId,
            responseCode = response.responseCode,
            apiError = apiError
        )
    }

    /**
     * Decodes UserInfoDto from the data field of a successful response.
     */
    internal suspend fun getUserInfo(
        request: Request,
    ): Result<UserInfoDto> = runCatching {
        val response = impl.networkFacade.executeRequest(request, NetworkName.Pay)
        val responseBody = response.responseBody ?: throw NetworkException.EmptyBodyException(
            requestName = response.requestName,
            requestId = response.requestId
        )

        val serializer = (impl.serializer as KotlinSerializer)

        if (response.isSuccessful) {
            return@runCatching serializer.decodeFromJson<Payload<UserInfoDto>>(
                responseBody.string()
            ).data
        }

        val apiError = serializer
            .decodeFromJson<Payload<YPayApiErrorDetails>>(
                responseBody.string()
            ).data

        throw NetworkException.YPayApiException(
            requestName = response.requestName,
            requestId = response.requestId,
            responseCode = response.responseCode,
            apiError = apiError
        )
    }

    /**
     * Returns UserPaymentMethodsDto. Whatever data the server places outside the Payload data
     * field is not returned to the caller.
     */
    internal suspend fun getUserPaymentMethods(
        request: Request,
    ): Result<UserPaymentMethodsDto> = runCatching {
        val response = impl.networkFacade.executeRequest(request, NetworkName.Pay)
        val responseBody = response.responseBody ?: throw NetworkException.EmptyBodyException(
            requestName = response.requestName,
            requestId = response.requestId
        )

        val serializer = (impl.serializer as KotlinSerializer)

        if (response.isSuccessful) {
            return@runCatching serializer.decodeFromJson<Payload<UserPaymentMethodsDto>>(
                responseBody.string()
            ).data
        }

        // If decoding this error body throws, that exception replaces YPayApiException, and the
        // response code is not carried into the failure.
        val apiError = serializer
            .decodeFromJson<Payload<YPayApiErrorDetails>>(
                responseBody.string()
            ).data

        throw NetworkException.YPayApiException(
            requestName = response.requestName,
            requestId = response.requestId,
            responseCode = response.responseCode,
            apiError = apiError
        )
    }

    /**
     * getUserSettings and setUserSettings both decode UserSettingsResponseDto. Whether settings
     * are read or written is decided by the Request each caller builds.
     */
    internal suspend fun getUserSettings(
        request: Request,
    ): Result<UserSettingsResponseDto> = runCatching {
        val response = impl.networkFacade.executeRequest(request, NetworkName.Pay)
        val responseBody = response.responseBody ?: throw NetworkException.EmptyBodyException(
            requestName = response.requestName,
            requestId = response.requestId
        )

        val serializer = (impl.serializer as KotlinSerializer)

        if (response.isSuccessful) {
            return@runCatching serializer.decodeFromJson<Payload<UserSettingsResponseDto>>(
                responseBody.string()
            ).data
        }

        val apiError = serializer
            .decodeFromJson<Payload<YPayApiErrorDetails>>(
                responseBody.string()
            ).data

        // requestName and requestId come from the response object, so the exception identifies the
        // call as the network layer recorded it.
        throw NetworkException.YPayApiException(
            requestName = response.requestName,
            requestId = response.requestId,
            responseCode = response.responseCode,
            apiError = apiError
        )
    }

    /**
     * Decodes PersonalizationTokenResponseDto from the data field. Its failure handling matches
     * the other typed methods.
     */
    internal suspend fun getUserToken(
        request: Request,
    ): Result<PersonalizationTokenResponseDto> = runCatching {
        val response = impl.networkFacade.executeRequest(request, NetworkName.Pay)
        val responseBody = response.responseBody ?: throw NetworkException.EmptyBodyException(
            requestName = response.requestName,
            requestId = response.requestId
        )

        val serializer = (impl.serializer as KotlinSerializer)

        if (response.isSuccessful) {
            return@runCatching serializer.decodeFromJson<Payload<PersonalizationTokenResponseDto>>(
                responseBody.string()
            ).data
        }

        val apiError = serializer
            .decodeFromJson<Payload<YPayApiErrorDetails>>(
                responseBody.string()
            ).data

        throw NetworkException.YPayApiException(
            requestName = response.requestName,
            requestId = response.requestId,
            responseCode = response.responseCode,
            apiError = apiError
        )
    }

    /**
     * Decodes a TfaCodeChallengeResponseDto, the same type as the two tfaCodeChallengeRequest
     * methods, so callers can handle the resend result with the same code as the first challenge.
     */
    internal suspend fun resendPrepaymentTfaCode(
        request: Request,
    ): Result<TfaCodeChallengeResponseDto> = runCatching {
        val response = impl.networkFacade.executeRequest(request, NetworkName.Pay)
        val responseBody = response.responseBody ?: throw NetworkException.EmptyBodyException(
            requestName = response.requestName,
            requestId = response.requestId
        )

        val serializer = (impl.serializer as KotlinSerializer)

        if (response.isSuccessful) {
            return@runCatching serializer.decodeFromJson<Payload<TfaCodeChallengeResponseDto>>(
                responseBody.string()
            ).data
        }

        val apiError = serializer
            .decodeFromJson<Payload<YPayApiErrorDetails>>(
                responseBody.string()
            ).data

        throw NetworkException.YPayApiException(
            requestName = response.requestName,
            requestId = response.requestId,
            responseCode = response.responseCode,
            apiError = apiError
        )
    }

    /**
     * Same body and result type as resendPrepaymentTfaCode. Only the Request passed in
     * distinguishes the two.
     */
    internal suspend fun resendSplitTfaCode(
        request: Request,
    ): Result<TfaCodeChallengeResponseDto> = runCatching {
        val response = impl.networkFacade.executeRequest(request, NetworkName.Pay)
        val responseBody = response.responseBody ?: throw NetworkException.EmptyBodyException(
            requestName = response.requestName,
            requestId = response.requestId
        )

        val serializer = (impl.serializer as KotlinSerializer)

        if (response.isSuccessful) {
            return@runCatching serializer.decodeFromJson<Payload<TfaCodeChallengeResponseDto>>(
                responseBody.string()
            ).data
        }

        val apiError = serializer
            .decodeFromJson<Payload<YPayApiErrorDetails>>(
                responseBody.string()
            ).data

        throw NetworkException.YPayApiException(
            requestName = response.requestName,
            requestId = response.requestId,
            responseCode = response.responseCode,
            apiError = apiError
        )
    }

    /**
     * Decodes UserSettingsResponseDto from the write response, so a successful update returns the
     * settings the server sent back in data.
     */
    internal suspend fun setUserSettings(
        request: Request,
    ): Result<UserSettingsResponseDto> = runCatching {
        val response = impl.networkFacade.executeRequest(request, NetworkName.Pay)
        val responseBody = response.responseBody ?: throw NetworkException.EmptyBodyException(
            requestName = response.requestName,
            requestId = response.requestId
        )

        val serializer = (impl.serializer as KotlinSerializer)

        if (response.isSuccessful) {
            return@runCatching serializer.decodeFromJson<Payload<UserSettingsResponseDto>>(
                responseBody.string()
            ).data
        }

        val apiError = serializer
            .decodeFromJson<Payload<YPayApiErrorDetails>>(
                responseBody.string()
            ).data

        throw NetworkException.YPayApiException(
            requestName = response.requestName,
            requestId = response.requestId,
            responseCode = response.responseCode,
            apiError = apiError
        )
    }

    /**
     * Returns StartTrxResponseDto. checkTransaction decodes the separate CheckTrxResponseDto, and
     * this class does not tie the two calls together.
     */
    internal suspend fun startTransaction(
        request: Request,
    ): Result<StartTrxResponseDto> = runCatching {
        val response = impl.networkFacade.executeRequest(request, NetworkName.Pay)
        val responseBody = response.responseBody ?: throw NetworkException.EmptyBodyException(
            requestName = response.requestName,
            requestId = response.requestId
        )

        val serializer = (impl.serializer as KotlinSerializer)

        if (response.isSuccessful) {
            return@runCatching serializer.decodeFromJson<Payload<StartTrxResponseDto>>(
                responseBody.string()
            ).data
        }

        val apiError = serializer
            .decodeFromJson<Payload<YPayApiErrorDetails>>(
                responseBody.string()
            ).data

        throw NetworkException.YPayApiException(
            requestName = response.requestName,
            requestId = response.requestId,
            responseCode = response.responseCode,
            apiError = apiError
        )
    }

    /**
     * The body makes a single executeRequest call and does not loop. It returns the decoded
     * UserCardDto or a failure from that one response.
     */
    internal suspend fun syncCardWithAttempts(
        request: Request,
    ): Result<UserCardDto> = runCatching {
        val response = impl.networkFacade.executeRequest(request, NetworkName.Pay)
        val responseBody = response.responseBody ?: throw NetworkException.EmptyBodyException(
            requestName = response.requestName,
            requestId = response.requestId
        )

        val serializer = (impl.serializer as KotlinSerializer)

        if (response.isSuccessful) {
            // A success without a well-formed Payload of UserCardDto throws during decoding, so
            // callers get that exception rather than a partial card.
            return@runCatching serializer.decodeFromJson<Payload<UserCardDto>>(
                responseBody.string()
            ).data
        }

        val apiError = serializer
            .decodeFromJson<Payload<YPayApiErrorDetails>>(
                responseBody.string()
            ).data

        throw NetworkException.YPayApiException(
            requestName = response.requestName,
            requestId = response.requestId,
            responseCode = response.responseCode,
            apiError = apiError
        )
    }

    /**
     * Step for step the same as contactsUpdate, including the null-body check before isSuccessful
     * and the YPayApiException built from the decoded error details.
     */
    internal suspend fun contactsUpdateAlt(
        request: Request,
    ): Result<ContactsUpdateResponseDto> = runCatching {
        val response = impl.networkFacade.executeRequest(request, NetworkName.Pay)
        val responseBody = response.responseBody ?: throw NetworkException.EmptyBodyException(
            requestName = response.requestName,
            requestId = response.requestId
        )

        val serializer = (impl.serializer as KotlinSerializer)

        if (response.isSuccessful) {
            // As in every typed method, the result is the data field only, so a successful
            // response must carry a ContactsUpdateResponseDto there for decoding to succeed.
            return@runCatching serializer.decodeFromJson<Payload<ContactsUpdateResponseDto>>(
                responseBody.string()
            ).data
        }

        val apiError = serializer
            .decodeFromJson<Payload<YPayApiErrorDetails>>(
                responseBody.string()
            ).data

        throw NetworkException.YPayApiException(
            requestName = response.requestName,
            requestId = response.requestId,
            responseCode = response.responseCode,
            apiError = apiError
        )
    }
}

package com.yandex.suggest

/**
 * What every request to the suggest servers carries: the provider's parameters, the id of the
 * request (the suggest session) and who the user is.
 */
open class CommonSuggestRequestParameters(
    @JvmField val mProviderParameters: SuggestProviderInternal.Parameters,
    @JvmField val mRequestId: String?,
    @JvmField val mPassportSessionId: String?,
    @JvmField val mOAuthToken: String?,
    @JvmField val mYandexUidCookie: String?,
    @JvmField val mDeviceId: String?,
    @JvmField val mUuid: String?,
    @JvmField val mICookie: String?,
    @JvmField val mCustomCookies: Map<*, *>?
) {
    constructor(
        parameters: SuggestProviderInternal.Parameters,
        sessionId: String,
        userIdentity: UserIdentity?,
        customCookies: Map<*, *>?
    ) : this(
        parameters,
        sessionId,
        userIdentity?.PassportSessionId,
        userIdentity?.OAuthToken,
        userIdentity?.YandexUidCookie,
        userIdentity?.DeviceId,
        userIdentity?.Uuid,
        userIdentity?.ICookie,
        customCookies
    )

    /** What a request of a suggest session starts from: the provider and the session id. */
    class Builder(
        @JvmField val mProviderParameters: SuggestProviderInternal.Parameters,
        @JvmField val mSuggestSessionId: String
    )
}

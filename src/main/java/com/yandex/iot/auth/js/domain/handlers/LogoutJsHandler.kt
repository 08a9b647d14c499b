/*
 * Routes JS auth calls to `AuthorizationFacade`, and each constructor fixes `classId` and its
 * parser and serializer. `handle` branches on `classId` and completes the promise from a coroutine
 * on the UI scope. Ids 0 to 2 are set by the first three constructors: revoke token, bind phone
 * and get token by a numeric argument. The last constructor takes the id from the caller. In
 * `handle`, 3 fetches and any other id refreshes portal user info.
 */
package com.yandex.iot.auth.js.domain.handlers

import com.yandex.divpro.di.ViewModule
import com.yandex.iot.js.Promise
import com.yandex.iot.auth.js.dto.YandexBindPhoneOptions
import com.yandex.iot.authorization.domain.AuthorizationFacade
import com.yandex.iot.common.coroutine.UiCoroutineScope
import com.yandex.iot.interfaces.auth.AuthorizationException
import com.yandex.iot.js.AbstractPromiseJsHandler
import com.yandex.iot.js.JsParser
import com.yandex.iot.js.IotJsParsers
import com.yandex.iot.js.JsSerializers
import kotlinx.coroutines.launch

/** Several auth promise handlers merged into one class; [classId] selects the operation. */
class LogoutJsHandler : AbstractPromiseJsHandler {
    val classId: Int
    val coroutineScope: UiCoroutineScope
    val authorizationFacade: AuthorizationFacade

    constructor(
        coroutineScope: UiCoroutineScope,
        authorizationFacade: AuthorizationFacade,
        parsers: IotJsParsers,
        serializers: JsSerializers,
        module: ViewModule
    ) : super(parsers.unitParser as JsParser, serializers.empty, module) {
        classId = 0
        this.coroutineScope = coroutineScope
        this.authorizationFacade = authorizationFacade
    }

    constructor(
        coroutineScope: UiCoroutineScope,
        authorizationFacade: AuthorizationFacade,
        module: ViewModule
    ) : super(LoginJsHandlerCoders.LONG_PARSER, LoginJsHandlerCoders.STRING_SERIALIZER, module) {
        classId = 2
        this.coroutineScope = coroutineScope
        this.authorizationFacade = authorizationFacade
    }

    constructor(
        coroutineScope: UiCoroutineScope,
        authorizationFacade: AuthorizationFacade,
        serializers: JsSerializers,
        module: ViewModule
    ) : super(LoginJsHandlerCoders.BIND_PHONE_OPTIONS_PARSER, serializers.empty, module) {
        classId = 1
        this.coroutineScope = coroutineScope
        this.authorizationFacade = authorizationFacade
    }

    /**
     * `classId` 4 pairs the non-null user-info serializer with the refresh branch. Any other id,
     * such as 3, pairs the nullable serializer with `getPortalUserInfo`.
     */
    constructor(
        coroutineScope: UiCoroutineScope,
        authorizationFacade: AuthorizationFacade,
        parsers: IotJsParsers,
        module: ViewModule,
        classId: Int
    ) : super(
        parsers.unitParser as JsParser,
        if (classId == 4) LoginJsHandlerCoders.USER_INFO_SERIALIZER else LoginJsHandlerCoders.NULLABLE_USER_INFO_SERIALIZER,
        module
    ) {
        this.classId = classId
        this.coroutineScope = coroutineScope
        this.authorizationFacade = authorizationFacade
    }

    override fun handle(value: Any?, completer: Promise) {
        when (classId) {
            0 -> {
                coroutineScope.launch {
                    completer.complete(authorizationFacade.revokeYandexAccountToken())
                }
            }
            1 -> {
                // `BIND_PHONE_OPTIONS_PARSER` parses nullably, so options may be null here.
                val options = value as YandexBindPhoneOptions?
                coroutineScope.launch {
                    completer.complete(authorizationFacade.bindPhone(options))
                }
            }
            2 -> {
                // The value comes from `LONG_PARSER`; converting through `Number` still accepts
                // any numeric box.
                val longValue = (value as Number).toLong()
                coroutineScope.launch {
                    completer.complete(authorizationFacade.getAuthToken(longValue))
                }
            }
            3 -> {
                coroutineScope.launch {
                    completer.complete(authorizationFacade.getPortalUserInfo())
                }
            }
            else -> {
                coroutineScope.launch {
                    completer.complete(authorizationFacade.refreshPortalUserInfo())
                }
            }
        }
    }

    /**
     * Every operation reports a parse failure as the same `AuthorizationException.ParseError`.
     */
    override fun mapParseError(e: Throwable): Any = AuthorizationException.ParseError
}

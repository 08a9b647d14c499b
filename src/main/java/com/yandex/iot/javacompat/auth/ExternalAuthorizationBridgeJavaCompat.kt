package com.yandex.iot.javacompat.auth

import com.yandex.iot.interfaces.auth.AuthorizationUid as AuthorizationData
import kotlinx.coroutines.flow.MutableSharedFlow

/** Интерфейс, описывающий сценарий получения [AuthorizationData] с произвольного устройства */
abstract class ExternalAuthorizationBridgeJavaCompat {

    /** Бридж, по которому осуществляется передача данных с произвольного устройства */
    val authorizationFlow = MutableSharedFlow<AuthorizationData?>(replay = 1)

    /**
     * With replay = 1 late collectors get the last value; EMPTY adds no behaviour of its own.
     */
    companion object {

        /**
         * Пустой сценарий авторизации
         */
        val EMPTY = object : ExternalAuthorizationBridgeJavaCompat() {}
    }
}

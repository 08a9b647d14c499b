/*
 * Names the screen a scanner runs in; QrHandler uses it to choose metrics, error text and
 * manual-button behaviour. AccountQr carries the login config read from navigation arguments.
 */
package com.yandex.auth.authenticator.library.qr

import android.os.Bundle
import com.yandex.auth.authenticator.models.Id

sealed interface QrPlace {

    data object AddAccount : QrPlace

    data class AccountQr(
            val config: ProcessLoginQr.Config
    ) : QrPlace {
        companion object {
            /**
             * Throws IllegalStateException when args is null or lacks "id" or "pin"; a missing id
             * is reported first, before pin is read.
             */
            fun create(args: Bundle?) = AccountQr(
                    args?.getString("id")?.let(::Id)?.let {
                        ProcessLoginQr.Config(
                                it,
                                args.getString("pin") ?: error("Illegal param for AccountQr place: pin")
                        )
                    } ?: error("Illegal param for AccountQr place: id")
            )
        }
    }

    data object LoginQr : QrPlace

}

package com.yandex.pay.base.core.usecases.contacts

import com.yandex.pay.base.core.models.contacts.`ContactSubmitChangesState$Error`
import com.yandex.pay.core.mvi.usecases.converter.UseCaseErrorMapper
import com.yandex.pay.core.network.exceptions.NetworkException

/**
 * Maps a failed contact change to its error state: errors the backend described go to
 * [remoteErrorMapper] (MapRemoteContactChangesErrorUseCase), every other throwable is UNKNOWN (3).
 */
class ContactChangesErrorMapper(private val remoteErrorMapper: UseCaseErrorMapper) {

    fun map(e: Throwable): `ContactSubmitChangesState$Error` =
        if (e is NetworkException.YPayApiException) remoteErrorMapper.map(e) else `ContactSubmitChangesState$Error`(3)
}

package com.yandex.auth.authenticator.data_source

import com.yandex.auth.authenticator.models.AuthorizationRequest
import com.yandex.auth.authenticator.models.TrackId

/** The stored authorization requests that wait for the user, known by their tracks. */
interface IAuthorizationRequestsDataSource : DataSource<TrackId, AuthorizationRequest>

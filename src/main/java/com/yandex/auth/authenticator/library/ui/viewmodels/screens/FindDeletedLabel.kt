/*
 * Suspends until the view model's store emits a Deleted label for the given authorization request,
 * then returns that label.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens

import com.yandex.auth.authenticator.models.AuthorizationRequest
import com.yandex.auth.authenticator.store.main.labels.AuthorizationRequestLabels
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import com.arkivanov.mvikotlin.extensions.coroutines.labels

internal suspend fun PicturesSubscreenViewModel.findDeletedLabel(request: AuthorizationRequest): AuthorizationRequestLabels.Deleted {
    // The match uses the request's equality, and first stops collecting once it finds it; if the
    // label flow ends with no match, first throws NoSuchElementException.
    return store.labels
        .filterIsInstance<AuthorizationRequestLabels.Deleted>()
        .first { it.request == request }
}

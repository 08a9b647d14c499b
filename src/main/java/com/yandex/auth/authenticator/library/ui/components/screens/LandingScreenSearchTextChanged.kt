/*
 * Wraps the view model as a callback that forwards each search text change to onSearchTextChanged,
 * null included.
 */
package com.yandex.auth.authenticator.library.ui.components.screens

import com.yandex.auth.authenticator.library.ui.viewmodels.screens.LandingScreenViewModel

internal class LandingScreenSearchTextChanged(private val viewModel: LandingScreenViewModel) : (String?) -> Unit {
    override fun invoke(searchText: String?) {
        viewModel.onSearchTextChanged(searchText)
    }
}

/*
 * Bundles a KeySnackbarHostState into one object for scaffold-level state.
 */
package com.yandex.auth.authenticator.library.ui.components.controls

class KeyScaffoldState(val snackbarHostState: KeySnackbarHostState)

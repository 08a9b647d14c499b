package com.yandex.auth.authenticator.library.ui.components.controls

import androidx.compose.runtime.Composable
import com.yandex.auth.authenticator.library.di.components.ActivityComponent
import com.yandex.auth.authenticator.library.ui.components.LocalActivityComponent

/** The activity's component that the screens' composition was given. */
@Composable
internal fun consumeActivityComponent(): ActivityComponent = LocalActivityComponent.current

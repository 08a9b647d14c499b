/*
 * Composes the push-notification permission prompt on Android 13 and later, but only when the app
 * config enables push subscriptions. It first checks whether notifications are already enabled. If
 * they are not, it reads the POST_NOTIFICATIONS runtime permission and an "already requested" flag
 * kept in settings. When the permission is denied and has not been requested yet, it shows one of
 * two things. If the system says a rationale should be shown, it shows a persuasion screen.
 * Otherwise it launches the permission request as a side effect. Both paths get the same
 * requested-flag state.
 */
package com.yandex.auth.authenticator.library.ui.components

import android.Manifest
import android.content.Context
import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.core.app.NotificationManagerCompat
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.rememberPermissionState
import com.yandex.auth.authenticator.library.deps.YandexKeyConfig
import com.yandex.auth.authenticator.library.di.components.ActivityComponent
import com.yandex.auth.authenticator.library.ui.components.screens.GrantPermissionSideEffect
import com.yandex.auth.authenticator.library.ui.components.screens.PersuadePushNotificationsPermissions
import com.yandex.auth.authenticator.library.ui.components.screens.PersuadeRationaleAction
import com.yandex.auth.authenticator.settings.PushNotificationsRequestSettings

internal class KeyComponentPushNotificationsContent(
    private val activityComponent: ActivityComponent
) {
    @OptIn(ExperimentalPermissionsApi::class)
    @Composable
    operator fun invoke() {
        val settings: PushNotificationsRequestSettings = activityComponent.settings
        val appConfig: YandexKeyConfig? = activityComponent.appConfig
        // A missing config counts as push disabled, so nothing is composed.
        val pushSubscriptionEnabled: Boolean = appConfig != null && appConfig.pushSubscriptionsEnabled
        // SDK 33 is the first level where POST_NOTIFICATIONS is a runtime permission; below it no
        // request is made.
        if (Build.VERSION.SDK_INT >= 33 && pushSubscriptionEnabled) {
            val context: Context = LocalContext.current
            // Keyed on context, so the compat wrapper is built again only when the context
            // changes, not on every recomposition.
            val notificationManagerCompat: NotificationManagerCompat = remember(context) {
                NotificationManagerCompat.from(context)
            }
            if (notificationManagerCompat.areNotificationsEnabled()) {
                
            } else {
                val pushPermissionState: PermissionState =
                    rememberPermissionState(Manifest.permission.POST_NOTIFICATIONS)
                // Seeded from settings once per settings instance; later recompositions keep the
                // in-memory value instead of reading settings again.
                val pushRequestedState: MutableState<Boolean> = remember(settings) {
                    mutableStateOf(settings.pushNotificationsRequested)
                }
                val status: PermissionStatus = pushPermissionState.status
                when (status) {
                    is PermissionStatus.Granted -> Unit
                    is PermissionStatus.Denied -> {
                        val pushRequested: Boolean = pushRequestedState.value
                        // Once a request has been made, no further prompt is shown, even if the
                        // permission is still denied.
                        if (pushRequested) {
                            
                        } else if (status.shouldShowRationale) {
                            PersuadePushNotificationsPermissions(
                                completion = PersuadeRationaleAction(
                                    pushPermissionState, context, settings, pushRequestedState
                                )
                            )
                        } else {
                            // SideEffect runs after every successful recomposition that takes this
                            // branch, so the request can fire again until the status or requested
                            // flag changes.
                            SideEffect(
                                effect = GrantPermissionSideEffect(pushPermissionState, context, pushRequestedState)
                            )
                        }
                    }
                    else -> Unit
                }
            }
        } else {
            
        }
    }
}

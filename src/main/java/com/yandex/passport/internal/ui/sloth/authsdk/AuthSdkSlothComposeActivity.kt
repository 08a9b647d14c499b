/*
 * Shows the Auth SDK sloth screen in Compose. It reads SlothParams from the launching intent and,
 * on success, turns on edge-to-edge system bars, builds a dependency component from those params,
 * the default progress properties and this activity, and then shows the screen inside the Passport
 * theme. If the params cannot be read, the activity finishes with that failure and shows no UI.
 */
package com.yandex.passport.internal.ui.sloth.authsdk

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.remember
import androidx.core.os.extractIntentParams
import androidx.core.os.isPassportInDarkMode
import androidx.core.os.passportSystemBarStyle
import androidx.media3.ui.AuthSdkSlothComposeScreen
import com.yandex.passport.common.ui.finishWithException
import com.yandex.browser.ComponentsUsage
import com.yandex.passport.common.ui.AppTheme
import com.yandex.passport.common.ui.compose.theme.PassportTheme
import com.yandex.passport.common.ui.progress.ProgressProperties
import com.yandex.passport.internal.di.DaggerWrapper
import com.yandex.passport.sloth.data.SlothParams

public class AuthSdkSlothComposeActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        ComponentsUsage.setComponentsUsed()
        super.onCreate(savedInstanceState)
        // The extra is looked up under INTENT_PARAMS_NAME and converted with SlothParams.from.
        // fold sends a parsed value to onSuccess and any failure to finishWithException.
        extractIntentParams(INTENT_PARAMS_NAME, SlothParams.Companion::from).fold(
            onSuccess = { slothParams ->
                val appTheme = AppTheme.SYSTEM
                enableEdgeToEdge(
                    statusBarStyle = passportSystemBarStyle(appTheme),
                    navigationBarStyle = passportSystemBarStyle(appTheme),
                )
                val authSdkSlothComponent =
                    DaggerWrapper.getPassportProcessGlobalComponent()
                        .createAuthSdkSlothComposeComponentBuilder()
                        .setSlothParams(slothParams)
                        .setProgressProperties(ProgressProperties.Default)
                        .setActivity(this@AuthSdkSlothComposeActivity)
                        .build()
                setContent {
                    // SYSTEM is used here and for the bars, so content and system bars
                    // track the same dark-mode setting.
                    val isPassportInDarkMode = isPassportInDarkMode(AppTheme.SYSTEM)
                    PassportTheme(isPassportInDarkMode, authSdkSlothComponent.isWhiteLabel) {
                        // The AuthSdkResult the screen passes in is ignored, and closing always
                        // goes through onBackPressed. Keying remember on the activity keeps the
                        // same lambda across recompositions.
                        val close: (AuthSdkResult) -> Unit =
                            remember(this@AuthSdkSlothComposeActivity) { { onBackPressed() } }
                        AuthSdkSlothComposeScreen(
                            authSdkSlothComponent,
                            close = close,
                        )
                    }
                }
            },
            onFailure = this::finishWithException,
        )
    }

    private companion object {

        /**
         * Key under which the launching intent must put the SlothParams extra.
         */
        const val INTENT_PARAMS_NAME: String = "SlothParams"
    }
}

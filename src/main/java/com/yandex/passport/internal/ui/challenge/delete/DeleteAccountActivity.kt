/*
 * Starts the delete-account screen from the properties passed in the intent. If those properties
 * can't be read, the activity finishes with that exception and builds nothing. Otherwise it
 * converts them into DeleteAccountProperties, styles both system bars from the chosen theme,
 * builds the Dagger component from those properties, and only then sets the Compose content.
 */
package com.yandex.passport.internal.ui.challenge.delete

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.core.os.extractIntentParams
import androidx.core.os.passportSystemBarStyle
import com.yandex.browser.ComponentsUsage
import com.yandex.chatlist.UtilsKt
import com.yandex.passport.api.mapper.toProgressProperties
import com.yandex.passport.common.core.Uid
import com.yandex.passport.common.ui.PassportTheme
import com.yandex.passport.common.ui.finishWithException
import com.yandex.passport.internal.di.DaggerWrapper
import com.yandex.passport.internal.properties.PassportDeleteAccountPropertiesImpl

class DeleteAccountActivity : ComponentActivity() {

    /**
     * Assigned in onCreate before setContent, so it is set by the time the content runs; reading
     * it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var component: DeleteAccountComponent

    override fun onCreate(savedInstanceState: Bundle?) {
        ComponentsUsage.setComponentsUsed()
        super.onCreate(savedInstanceState)
        val result = extractIntentParams(
            "PassportDeleteAccountProperties",
            PassportDeleteAccountPropertiesImpl.Companion::from,
        )
        val throwable = result.exceptionOrNull()
        // Returning here keeps a failed extraction from reaching getOrThrow, which would rethrow
        // the same throwable.
        if (throwable != null) {
            finishWithException(throwable)
            return
        }
        val data = result.getOrThrow()
        val properties = DeleteAccountProperties(
            uid = Uid.from(data.uid),
            progressProperties = data.progressProperties.toProgressProperties(),
            theme = UtilsKt.toAppTheme(data.theme),
            headers = data.headers,
        )
        val navigationBarStyle = passportSystemBarStyle(properties.theme)
        // Both bar styles come from the same theme, so the status and navigation bars always
        // match.
        enableEdgeToEdge(passportSystemBarStyle(properties.theme), navigationBarStyle)

        // Built after the properties exist because the builder takes them together with this
        // activity.
        component = DaggerWrapper.getPassportProcessGlobalComponent()
            .createDeleteAccountComponentBuilder()
            .setActivity(this)
            .setDeleteAccountProperties(properties)
            .build()

        setContent {
            PassportTheme(appTheme = properties.theme) {
                DeleteAccountView(Modifier.fillMaxSize())
            }
        }
    }
}

/*
 * Records component usage, then shows a Compose screen that renders SpeechModeStub with the
 * activity's title.
 */
package com.yandex.browser.alice.quark.speechmode

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.yandex.browser.ComponentsUsage

internal class QuarkSpeechmodeActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, ahead of the base activity's own setup.
        ComponentsUsage.setComponentsUsed()
        super.onCreate(savedInstanceState)
        // title is a CharSequence, so toString turns it into a String.
        setContent { SpeechModeStub(title.toString()) }
    }
}

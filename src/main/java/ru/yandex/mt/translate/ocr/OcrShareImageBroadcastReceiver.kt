/*
 * Receives the share-chooser callback broadcast and publishes the chosen app's package name to
 * every collector through one process-wide shared flow.
 */
package ru.yandex.mt.translate.ocr

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent

import androidx.core.content.IntentCompat
import com.yandex.browser.ComponentsUsage

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class OcrShareImageBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        ComponentsUsage.setComponentsUsed()
        // A broadcast without a chosen component is ignored.
        val componentName = IntentCompat.getParcelableExtra(
            intent,
            Intent.EXTRA_CHOSEN_COMPONENT,
            ComponentName::class.java
        ) as ComponentName? ?: return
        // tryEmit never suspends: with no collectors the name is dropped, since nothing is
        // replayed, and if the one-slot buffer is still full behind a slow collector the name is
        // lost.
        packageNameMutableSharedFlow.tryEmit(componentName.packageName)
    }

    companion object {
        private val packageNameMutableSharedFlow = MutableSharedFlow<String>(extraBufferCapacity = 1)
        val packageNameSharedFlow: SharedFlow<String> = packageNameMutableSharedFlow
    }
}

/*
 * Carries out spotter commands against a SpotterCapability. Starting registers one shared listener
 * that forwards spotted phrases to the current SpotterListener, checks the record-audio
 * permission, can have the main composite processor start recording, and then starts the
 * capability. Stopping reverses these steps. Setting a model swaps its path for a device path from
 * the models manager and uses that path for both activation and interruption.
 */
package com.yandex.alice.io.sdk

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.room.util.DBUtilApp
import com.yandex.alice.io.voice.IOSdkSpotterModelsManager
import com.yandex.alice.voice.SpotterListener
import javax.inject.Provider
import com.yandex.io.SpotterCapability
import com.yandex.io.SpotterCapabilityListener
import com.yandex.io.SpotterModel
import com.yandex.io.SpotterModel.SpotterType

internal class SpotterCommandProcessor(
    val mainProcessor: Provider<*>,
    val ioSdkSpotterModelsManager: IOSdkSpotterModelsManager,
    val spotterCapability: SpotterCapability,
    val context: Context,
) : CommandProcessor {

    var spotterListener: SpotterListener? = null

    /**
     * One fixed instance is added and removed, so removeListener matches the instance that was
     * added earlier.
     */
    val spotterCapabilityListener = object : SpotterCapabilityListener {
        override fun onPhraseSpotted(phrase: String) {
            spotterListener?.onPhraseSpotted(phrase)
        }
    }

    override suspend fun perform(command: IOSdkCommand) {
        // The cast assumes only SpotterCommand values reach this processor; any other type throws
        // ClassCastException.
        with(command as SpotterCommand) {
            when (this) {
                is SpotterCommand.StartSpotter -> {
                    startSpotter(listener, startRecording)
                }

                is SpotterCommand.StopSpotter -> {
                    stopSpotter()
                }

                is SpotterCommand.SetActiveModel -> {
                    // A model with no entry in the map keeps its own path.
                    val model = spotterModel.map(ioSdkSpotterModelsManager.modelsToDevicePath)
                    spotterCapability.setModelPaths(
                        mapOf(
                            SpotterType.ACTIVATION.type to model.path,
                            SpotterType.INTERRUPTION.type to model.path,
                        )
                    )
                    spotterCapability.setSpotterWord(model.spotterWord)
                }

                is SpotterCommand.Enable -> {
                    spotterCapability.enable()
                }

                is SpotterCommand.Disable -> {
                    spotterCapability.disable()
                }
            }
        }
    }

    suspend fun startSpotter(listener: SpotterListener?, startRecording: Boolean) {
        // Detaching first keeps the forwarding listener from being added a second time when start
        // is called while a listener is active.
        if (spotterListener != null) {
            spotterCapability.removeListener(spotterCapabilityListener)
        }
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            // Without the permission nothing starts, and any previous listener stays stored but
            // detached from the capability.
            return
        }
        spotterListener = listener
        spotterCapability.addListener(spotterCapabilityListener)
        // Recording goes through the main processor, fetched from the Provider on each call,
        // before the capability starts.
        if (startRecording) {
            (mainProcessor.get() as CompositeCommandProcessor).perform(`AudioCommand$StartRecording`.INSTANCE)
        }
        spotterCapability.start()
        spotterListener?.onSpotterStarted()
    }

    suspend fun stopSpotter() {
        // Stop always removes the listener and always sends StopRecording, whether or not the
        // start call asked for recording.
        spotterCapability.removeListener(spotterCapabilityListener)
        spotterListener = null
        (mainProcessor.get() as CompositeCommandProcessor).perform(`AudioCommand$StopRecording`.INSTANCE)
        spotterCapability.stop()
    }

    /**
     * Builds a copy with the mapped device path that keeps the word, asset flag and type; with no
     * mapping the original path is used.
     */
    private fun SpotterModel.map(modelsToDevicePath: Map<SpotterModel, String>): SpotterModel =
        SpotterModel(
            modelsToDevicePath[this] ?: path.also {
                // Only evaluated when assertions are enabled
                if (!DBUtilApp.assertsAreIgnored()) {
                    toString()
                }
            },
            spotterWord,
            isFromAssets,
            type,
        )
}

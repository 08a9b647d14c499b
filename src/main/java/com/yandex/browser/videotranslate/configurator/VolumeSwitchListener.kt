/*
 * Reacts to the video translation title switch: the fragment registers it as that switch's
 * listener, and on each toggle it reconfigures the volume slider through the fragment's
 * bindVolume, then calls one of two native bridge methods for the delegate's current media player,
 * identified by its frame host and player id.
 */
package com.yandex.browser.videotranslate.configurator

import J.N
import android.widget.CompoundButton
import com.yandex.browser.videotranslate.configurator.translate.VideoTranslateBlockViewModel
import com.yandex.pay.base.databinding.YpayViewCardInputBinding

class VolumeSwitchListener(
    private val fragment: VideoTranslateConfiguratorFragment,
    private val binding: YpayViewCardInputBinding,
    private val model: VideoTranslateBlockViewModel
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        val delegate = model.videoTranslateDelegate
        if (isChecked) {
            // Each switch-on adds another slider change listener through bindVolume; the
            // switch-off branch below clears them all.
            fragment.bindVolume(binding, true, model)
            val mediaPlayerId = delegate.mMediaPlayerId
            val bridge = delegate.mControllerDelegate.mVideoTranslationControllerBridge
            val frameHost = mediaPlayerId.renderFrameHost
            val playerId = mediaPlayerId.framePlayerId
            N.MzqKMP2p(bridge.mNativeVideoTranslationController, bridge, frameHost, playerId)
        } else {
            // With false, bindVolume clears the slider's listeners, sets its value to 0 and
            // removes it from accessibility before the native call.
            fragment.bindVolume(binding, false, model)
            val mediaPlayerId = delegate.mMediaPlayerId
            val bridge = delegate.mControllerDelegate.mVideoTranslationControllerBridge
            val frameHost = mediaPlayerId.renderFrameHost
            val playerId = mediaPlayerId.framePlayerId
            N.M4YhA9cl(bridge.mNativeVideoTranslationController, bridge, frameHost, playerId)
        }
    }
}

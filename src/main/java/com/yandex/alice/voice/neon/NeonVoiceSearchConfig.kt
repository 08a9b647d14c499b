/*
 * Moves a gradient flag and the nested button settings through a Parcel, writing and reading them
 * in the same order.
 */
package com.yandex.alice.voice.neon

import android.os.Parcel
import android.os.Parcelable
import com.yandex.alice.voice.ui.VoiceInputButtonConfig

data class NeonVoiceSearchConfig(
    val showBackgroundGradient: Boolean,
    val voiceInputButtonConfig: VoiceInputButtonConfig,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag is stored as 1 or 0, and reading treats any nonzero byte as true.
        parcel.writeByte(if (showBackgroundGradient) 1 else 0)
        parcel.writeParcelable(voiceInputButtonConfig, flags)
    }

    companion object {
        /**
         * Exposes CREATOR as a static field, which Android's Parcelable mechanism requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<NeonVoiceSearchConfig> = object : Parcelable.Creator<NeonVoiceSearchConfig> {
            override fun createFromParcel(parcel: Parcel): NeonVoiceSearchConfig {
                return NeonVoiceSearchConfig(
                        parcel.readByte() != 0.toByte(),
                        parcel.readParcelable(VoiceInputButtonConfig::class.java.classLoader)!!,
                )
            }

            override fun newArray(size: Int): Array<NeonVoiceSearchConfig?> {
                return arrayOfNulls(size)
            }

        }
    }
}

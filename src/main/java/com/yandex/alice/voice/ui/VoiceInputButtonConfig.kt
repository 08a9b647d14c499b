/*
 * Holds the resource ids and scale factors for the voice input button, each with a default so
 * @JvmOverloads gives Java callers shorter constructors. Parcelable is implemented by hand, so
 * writeToParcel and CREATOR must handle the same fields in the same order with matching calls,
 * since a parcel carries no field names.
 */
package com.yandex.alice.voice.ui

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes

import com.yandex.yazeka.R

data class VoiceInputButtonConfig @JvmOverloads constructor(
    @DimenRes val middlePulseSizeRes: Int = R.dimen.voice_input_button_middle_pulse_size,

    @DimenRes val maxPulseSizeRes: Int = R.dimen.voice_input_button_max_pulse_size,

    @DimenRes val backgroundSizeRes: Int = R.dimen.voice_input_background_size,

    @DrawableRes val iconRes: Int = R.drawable.voice_input_micro_slim,

    @DrawableRes val backgroundRes: Int = R.drawable.voice_input_micro_voice_level_background_slim,

    @DrawableRes val thumbRes: Int = R.drawable.voice_input_micro_voice_level_thumb_slim,

    @DrawableRes val fullBackgroundRes: Int? = null,

    @ColorRes val circleColorRes: Int = R.color.alicekit_palette_voice_input_accent,

    @ColorRes val iconColorRes: Int = android.R.color.white,

    @ColorRes val backgroundColorRes: Int? = R.color.alicekit_palette_voice_input_accent,

    @ColorRes val rippleColorRes: Int? = null,

    val smallCircleScaleFactor: Float = 1.15f,
    val largeCircleScaleFactor: Float = 1.3f,
    val soundingAnimationScaleValue: Float = 1.5f,

    val useAlternativeSoundingAnimation: Boolean = false
) : Parcelable {

    /**
     * Zero means the parcel holds no file descriptors; only ints, floats, nullable Integers and
     * one byte are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(middlePulseSizeRes)
            writeInt(maxPulseSizeRes)
            writeInt(backgroundSizeRes)
            writeInt(iconRes)
            writeInt(backgroundRes)
            writeInt(thumbRes)
            // Nullable ids go through writeValue, which records a type tag so that null survives
            // the round trip; writeInt could not carry null.
            writeValue(fullBackgroundRes)
            writeInt(circleColorRes)
            writeInt(iconColorRes)
            writeValue(backgroundColorRes)
            writeValue(rippleColorRes)
            writeFloat(smallCircleScaleFactor)
            writeFloat(largeCircleScaleFactor)
            writeFloat(soundingAnimationScaleValue)
            // The Boolean travels as one byte, 1 or 0, and the reader treats any nonzero byte as
            // true.
            writeByte(if (useAlternativeSoundingAnimation) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VoiceInputButtonConfig> {
            // Reads fields in the exact order writeToParcel wrote them. Adding or moving a field
            // in one place but not the other shifts every later value, for example reading a float
            // where an int was written.
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                VoiceInputButtonConfig(
                    middlePulseSizeRes = readInt(),
                    maxPulseSizeRes = readInt(),
                    backgroundSizeRes = readInt(),
                    iconRes = readInt(),
                    backgroundRes = readInt(),
                    thumbRes = readInt(),
                    fullBackgroundRes = readValue(Int::class.java.classLoader) as? Int,
                    circleColorRes = readInt(),
                    iconColorRes = readInt(),
                    backgroundColorRes = readValue(Int::class.java.classLoader) as? Int,
                    rippleColorRes = readValue(Int::class.java.classLoader) as? Int,
                    smallCircleScaleFactor = readFloat(),
                    largeCircleScaleFactor = readFloat(),
                    soundingAnimationScaleValue = readFloat(),
                    useAlternativeSoundingAnimation = readByte() != 0.toByte()
                )
            }

            // Returns an array of the requested size with every slot null, for the framework to
            // fill.
            override fun newArray(size: Int): Array<VoiceInputButtonConfig?> {
                return arrayOfNulls(size)
            }
        }
    }
}

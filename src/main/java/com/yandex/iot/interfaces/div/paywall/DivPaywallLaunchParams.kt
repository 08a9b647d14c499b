/*
 * Holds the launch settings for a paywall screen and flattens them into a Parcel and back.
 * writeToParcel emits the fields in declaration order: booleans as Int 1 or 0, experiments behind
 * an Int presence marker, each map as an Int size followed by key and value strings, and the theme
 * as a name string. createFromParcel reads the same sequence, so any change to one method must be
 * mirrored in the other. Only the theme values 1 and 2 survive a round trip.
 */
package com.yandex.iot.interfaces.div.paywall

import android.os.Parcel
import android.os.Parcelable

data class DivPaywallLaunchParams(
    val from: String?,
    val page: String,
    val place: String,
    val isBackPressedEnabled: Boolean,
    val isEdgeToEdgeEnabled: Boolean,
    val experiments: DivPaywallExperiments?,
    val sessionId: String?,
    val customParams: Map<String, String>,
    val theme: Int,
    val restrictions: Map<String, String>,
    val isOneClickSupported: Boolean,
    val payload: Map<String, String>
) : Parcelable {

    override fun describeContents(): Int = 0

    // The theme is printed by name: 1 is LIGHT, 2 is DARK.
    override fun toString(): String {
        // Unlike writeToParcel, this prints any other theme value as the text null instead of
        // throwing.
        val themeName = when (theme) {
            1 -> "LIGHT"
            2 -> "DARK"
            else -> "null"
        }
        return "DivPaywallLaunchParams(from=$from, page=$page, place=$place, " +
            "isBackPressedEnabled=$isBackPressedEnabled, isEdgeToEdgeEnabled=$isEdgeToEdgeEnabled, " +
            "experiments=$experiments, sessionId=$sessionId, customParams=$customParams, " +
            "theme=$themeName, restrictions=$restrictions, isOneClickSupported=$isOneClickSupported, " +
            "payload=$payload)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(from)
        dest.writeString(page)
        dest.writeString(place)
        dest.writeInt(if (isBackPressedEnabled) 1 else 0)
        dest.writeInt(if (isEdgeToEdgeEnabled) 1 else 0)

        // Marker 0 means no experiments. Marker 1 means the nested DivPaywallExperiments layout
        // follows inline, and createFromParcel reads it back through that class's CREATOR.
        if (experiments == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            experiments.writeToParcel(dest, flags)
        }

        dest.writeString(sessionId)

        dest.writeInt(customParams.size)
        customParams.forEach { (key, value) ->
            dest.writeString(key)
            dest.writeString(value)
        }

        // The theme is sent as its name, not as the Int. Any value other than 1 or 2 throws
        // NullPointerException, so such an instance cannot be parceled.
        dest.writeString(
            when (theme) {
                1 -> "LIGHT"
                2 -> "DARK"
                else -> throw NullPointerException()
            }
        )

        dest.writeInt(restrictions.size)
        restrictions.forEach { (key, value) ->
            dest.writeString(key)
            dest.writeString(value)
        }

        dest.writeInt(if (isOneClickSupported) 1 else 0)

        dest.writeInt(payload.size)
        payload.forEach { (key, value) ->
            dest.writeString(key)
            dest.writeString(value)
        }
    }

    companion object CREATOR : Parcelable.Creator<DivPaywallLaunchParams> {
        override fun createFromParcel(source: Parcel): DivPaywallLaunchParams {
            val from = source.readString()
            // page and place are written as non-null strings, so a null here fails with
            // NullPointerException.
            val page = source.readString()!!
            val place = source.readString()!!
            // Only the value 1 reads as true, so a stray 2 would become false. The writer only
            // produces 0 or 1.
            val isBackPressedEnabled = source.readInt() == 1
            val isEdgeToEdgeEnabled = source.readInt() == 1
            val experiments = if (source.readInt() == 0) {
                null
            } else {
                DivPaywallExperiments.CREATOR.createFromParcel(source)
            }
            val sessionId = source.readString()

            // mutableMapOf keeps insertion order, so the map iterates in the same order it had
            // when it was written.
            val customParams = mutableMapOf<String, String>()
            repeat(source.readInt()) {
                // The key is read before the value, matching the write order. If a key repeats,
                // the last value read is kept.
                customParams[source.readString()!!] = source.readString()!!
            }

            // For example, "DARK" maps back to 2. A null or unrecognized name throws
            // IllegalArgumentException.
            val theme = when (source.readString()) {
                "LIGHT" -> 1
                "DARK" -> 2
                else -> throw IllegalArgumentException("Unknown theme")
            }

            val restrictions = mutableMapOf<String, String>()
            repeat(source.readInt()) {
                restrictions[source.readString()!!] = source.readString()!!
            }

            // This is read after restrictions and before payload, the same position in which
            // writeToParcel placed it.
            val isOneClickSupported = source.readInt() == 1

            val payload = mutableMapOf<String, String>()
            repeat(source.readInt()) {
                payload[source.readString()!!] = source.readString()!!
            }

            return DivPaywallLaunchParams(
                from = from,
                page = page,
                place = place,
                isBackPressedEnabled = isBackPressedEnabled,
                isEdgeToEdgeEnabled = isEdgeToEdgeEnabled,
                experiments = experiments,
                sessionId = sessionId,
                customParams = customParams,
                theme = theme,
                restrictions = restrictions,
                isOneClickSupported = isOneClickSupported,
                payload = payload,
            )
        }

        override fun newArray(size: Int): Array<DivPaywallLaunchParams?> = arrayOfNulls(size)
    }
}

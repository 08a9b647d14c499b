/*
 * Moves an Answer across a Parcel by writing request id, directive count, each directive, two flag
 * bytes and the delay. createFromParcel reads in exactly that order, so both sides must change
 * together. The rebuilt Answer gets an empty string, empty lists and null for the fields not
 * written.
 */
package com.yandex.alice.model

import android.os.Parcel
import android.os.Parcelable

class ParcelableAnswer(
    val answer: Answer
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(answer.requestId)
        val directives = answer.directives
        // The count comes first so the reader knows how many directives follow.
        out.writeInt(directives.size)
        for (directive in directives) {
            out.writeParcelable(directive, 0)
        }
        out.writeByte(if (answer.hasVoice) 1 else 0)
        out.writeByte(if (answer.shouldListen) 1 else 0)
        out.writeInt(answer.autoActionDelayMs)
    }

    companion object CREATOR : Parcelable.Creator<ParcelableAnswer> {

        override fun createFromParcel(`in`: Parcel): ParcelableAnswer {
            val requestId = `in`.readString()
            val size = `in`.readInt()
            val directives = mutableListOf<VinsDirective>().apply {
                repeat(size) {
                    // Throws if a null directive is read back.
                    add(`in`.readParcelable(VinsDirective::class.java.classLoader)!!)
                }
            }
            // Flags travel as bytes; only 1 reads back as true.
            val hasVoice = `in`.readByte().toInt() == 1
            val shouldListen = `in`.readByte().toInt() == 1
            val autoActionDelayMs = `in`.readInt()
            val answer = Answer(
                requestId, "", emptyList(), emptyList(), directives, null, hasVoice, shouldListen, autoActionDelayMs
            )
            return ParcelableAnswer(answer)
        }

        override fun newArray(size: Int): Array<ParcelableAnswer?> = arrayOfNulls(size)
    }
}

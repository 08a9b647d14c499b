/*
 * Rebuilds objects from a Parcel, with one creator instance serving a single kind picked by the
 * classId it was built with. createFromParcel and newArray switch on the same ids, so an array
 * always matches the objects the same instance produces. Kinds 0, 3 and 4 read a size-prefixed
 * block. They note where the block starts, read an int size, read each field only while the bytes
 * consumed are below that size, and then seek to start plus size. The other kinds read their
 * fields directly, in the order their constructors take them.
 */
package com.yandex.oem.callerid

import android.os.BadParcelableException
import android.os.Parcel
import android.os.Parcelable
import com.yandex.iot.navigation.domain.navigator.NavAnimations
import com.yandex.iot.navigation.domain.navigator.Screen
import com.yandex.passport.api.impl.PassportEnvironmentImpl
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.bitflag.BitFlagHolder
import com.yandex.passport.common.bitflag.EnumFlagHolder
import com.yandex.passport.common.core.Environment
import com.yandex.passport.common.core.Uid
import com.yandex.passport.common.properties.CommonWebProperties
import com.yandex.passport.common.resources.DrawableResource
import com.yandex.passport.common.resources.StringResource
import com.yandex.passport.internal.credentials.Credentials
import com.yandex.passport.internal.entities.ClientToken
import org.chromium.chrome.browser.`SwipeRefreshHandler$$ExternalSyntheticLambda2`

// Shared creator of several parcelable classes; classId selects the class.
class ICallStatsCreator(@JvmField val classId: Int) : Parcelable.Creator<Any?> {
    /**
     * Each branch reads values in the exact order its class writes them. Any classId not listed,
     * including negatives, reads a ClientToken.
     *
     * Kinds 6, 15 to 25, 27 and 28 are cut: no file creates them, and their classes (the sign-in
     * service's user-id properties, user info, linkage/track/user-info request results, accounts,
     * analytics source, alias type and auth cookie) exist in no file.
     */
    override fun createFromParcel(parcel: Parcel): Any? {
        // classId is a val, so one instance always takes the same branch on every call.
        when (this.classId) {
            0 -> {
                val call = ICallStats()
                // These defaults stay in place for any field the block is too short to hold, so a
                // truncated block still yields a usable ICallStats.
                call.receiveTimestamp = 0L
                call.answeredTimestamp = 0L
                call.endTimestamp = 0L
                call.rejected = false
                call.isOutgoing = false
                call.isKnown = false
                // dataPosition marks the start of the block, which includes the size int itself.
                // That is why size must be at least 4, the header's own length.
                val dataPosition: Int = parcel.dataPosition()
                val size: Int = parcel.readInt()
                // Fields are read only while they fit inside the size header.
                try {
                    if (size < 4) {
                        throw BadParcelableException("Parcelable too small")
                    }
                    // Each check compares the bytes consumed since the block start with size. For
                    // example, with start 100 and size 4, the position after the header is 104,
                    // and 104 - 100 = 4 is not below 4. No field is read and callId stays null.
                    if (parcel.dataPosition() - dataPosition < size) {
                        call.callId = parcel.readString()
                        if (parcel.dataPosition() - dataPosition < size) {
                            // A nonzero int marks a present ICallerIdInfo, which is then read in
                            // place through ICallerIdInfo.CREATOR. A zero leaves infoResult null.
                            call.infoResult = if (parcel.readInt() != 0) ICallerIdInfo.CREATOR.createFromParcel(parcel) else null
                            if (parcel.dataPosition() - dataPosition < size) {
                                call.receiveTimestamp = parcel.readLong()
                                if (parcel.dataPosition() - dataPosition < size) {
                                    call.answeredTimestamp = parcel.readLong()
                                    if (parcel.dataPosition() - dataPosition < size) {
                                        call.endTimestamp = parcel.readLong()
                                        if (parcel.dataPosition() - dataPosition < size) {
                                            call.rejected = parcel.readInt() != 0
                                            if (parcel.dataPosition() - dataPosition < size) {
                                                call.isOutgoing = parcel.readInt() != 0
                                                if (parcel.dataPosition() - dataPosition < size) {
                                                    call.isKnown = parcel.readInt() != 0
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (e: Throwable) {
                    // On failure the parcel still skips to the end of the block before the
                    // exception is rethrown, so the caller's position lands past this block. The
                    // subtraction form of the bounds check keeps dataPosition + size from
                    // overflowing Int.
                    if (dataPosition <= Int.MAX_VALUE - size) {
                        parcel.setDataPosition(dataPosition + size)
                        throw e
                    }
                    `SwipeRefreshHandler$$ExternalSyntheticLambda2`.m()
                    return null
                }
                // This is the same overflow guard as in the catch block. If start + size would
                // pass Int.MAX_VALUE, the method calls m() and returns null instead of seeking.
                if (dataPosition > Int.MAX_VALUE - size) {
                    `SwipeRefreshHandler$$ExternalSyntheticLambda2`.m()
                    return null
                }
                // Seeking to start + size skips any bytes beyond the last field read. The next
                // value in the parcel is then read from the correct offset.
                parcel.setDataPosition(dataPosition + size)
                return call
            }

            1 -> {
                // Kotlin evaluates arguments left to right, so the four ints are read in
                // constructor order.
                return NavAnimations(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt())
            }

            2 -> {
                // Both strings must be non-null, or !! throws. The bundle is read with Screen's
                // class loader, and the boolean travels as an int. The trailing NavAnimations is
                // read inline as four ints, the same layout as kind 1, with no type marker.
                return Screen(parcel.readString()!!, parcel.readString()!!, parcel.readBundle(Screen::class.java.classLoader), parcel.readInt() != 0,
                    NavAnimations(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt()))
            }

            // Uses the same size-prefixed framing as kind 0, with two strings, reqid then status.
            3 -> {
                val result = ICallStatsResult()
                val dataPosition: Int = parcel.dataPosition()
                val size: Int = parcel.readInt()
                try {
                    if (size < 4) {
                        throw BadParcelableException("Parcelable too small")
                    }
                    if (parcel.dataPosition() - dataPosition < size) {
                        result.reqid = parcel.readString()
                        if (parcel.dataPosition() - dataPosition < size) {
                            result.status = parcel.readString()
                        }
                    }
                } catch (e: Throwable) {
                    if (dataPosition <= Int.MAX_VALUE - size) {
                        parcel.setDataPosition(dataPosition + size)
                        throw e
                    }
                    `SwipeRefreshHandler$$ExternalSyntheticLambda2`.m()
                    return null
                }
                if (dataPosition > Int.MAX_VALUE - size) {
                    `SwipeRefreshHandler$$ExternalSyntheticLambda2`.m()
                    return null
                }
                parcel.setDataPosition(dataPosition + size)
                return result
            }

            4 -> {
                // Uses the same framing, with five strings in a fixed order. A short block leaves
                // the later strings null.
                val info = ICallerIdInfo()
                val dataPosition: Int = parcel.dataPosition()
                val size: Int = parcel.readInt()
                try {
                    if (size < 4) {
                        throw BadParcelableException("Parcelable too small")
                    }
                    if (parcel.dataPosition() - dataPosition < size) {
                        info.reqid = parcel.readString()
                        if (parcel.dataPosition() - dataPosition < size) {
                            info.polarity = parcel.readString()
                            if (parcel.dataPosition() - dataPosition < size) {
                                info.phonenum = parcel.readString()
                                if (parcel.dataPosition() - dataPosition < size) {
                                    info.description = parcel.readString()
                                    if (parcel.dataPosition() - dataPosition < size) {
                                        info.source = parcel.readString()
                                    }
                                }
                            }
                        }
                    }
                } catch (e: Throwable) {
                    if (dataPosition <= Int.MAX_VALUE - size) {
                        parcel.setDataPosition(dataPosition + size)
                        throw e
                    }
                    `SwipeRefreshHandler$$ExternalSyntheticLambda2`.m()
                    return null
                }
                if (dataPosition > Int.MAX_VALUE - size) {
                    `SwipeRefreshHandler$$ExternalSyntheticLambda2`.m()
                    return null
                }
                parcel.setDataPosition(dataPosition + size)
                return info
            }

            5 -> {
                // The environment travels as a single int that PassportEnvironmentImpl.from turns
                // back into an object.
                return PassportEnvironmentImpl.from(parcel.readInt())
            }

            7 -> {
                return MasterToken(parcel.readString())
            }

            8 -> {
                return BitFlagHolder(parcel.readInt())
            }

            9 -> {
                // The nested BitFlagHolder is read with readParcelable, which needs
                // EnumFlagHolder's class loader to resolve its class.
                return EnumFlagHolder<Nothing>(parcel.readParcelable<BitFlagHolder>(EnumFlagHolder::class.java.classLoader))
            }

            10 -> {
                // The value travels as a name string. A null string fails at !! before valueOf
                // runs.
                return Environment.valueOf(parcel.readString()!!)
            }

            11 -> {
                // The Environment is read first through its own creator, then the long, which
                // matches argument order.
                return Uid(Environment.CREATOR.createFromParcel(parcel), parcel.readLong())
            }

            12 -> {
                // The flag is read into a local before the text because the wire order differs
                // from the constructor's argument order. The text goes first into the constructor,
                // while the flag is stored first in the parcel.
                val flag = parcel.readInt() != 0
                val text = parcel.readString()
                return CommonWebProperties(text, flag, parcel.readInt() != 0, parcel.readInt() != 0)
            }

            13 -> {
                return DrawableResource(parcel.readInt())
            }

            14 -> {
                return StringResource(parcel.readInt())
            }

            26 -> {
                // The constructor takes two nullable strings in wire order.
                return Credentials(parcel.readString(), parcel.readString())
            }

            else -> {
                // Any id without its own branch, negatives included, lands here and reads two
                // strings.
                return ClientToken(parcel.readString(), parcel.readString())
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> {
        // This mirrors the branches of createFromParcel, so every unlisted id gets a ClientToken
        // array, matching that method's default.
        val array: Array<*> = when (this.classId) {
            0 -> arrayOfNulls<ICallStats>(size)
            1 -> arrayOfNulls<NavAnimations>(size)
            2 -> arrayOfNulls<Screen>(size)
            3 -> arrayOfNulls<ICallStatsResult>(size)
            4 -> arrayOfNulls<ICallerIdInfo>(size)
            5 -> arrayOfNulls<PassportEnvironmentImpl>(size)
            7 -> arrayOfNulls<MasterToken>(size)
            8 -> arrayOfNulls<BitFlagHolder>(size)
            9 -> arrayOfNulls<EnumFlagHolder<*>>(size)
            10 -> arrayOfNulls<Environment>(size)
            11 -> arrayOfNulls<Uid>(size)
            12 -> arrayOfNulls<CommonWebProperties>(size)
            13 -> arrayOfNulls<DrawableResource>(size)
            14 -> arrayOfNulls<StringResource>(size)
            26 -> arrayOfNulls<Credentials>(size)
            else -> arrayOfNulls<ClientToken>(size)
        }
        // Each array is a JVM array of its concrete element type. The cast is unchecked, so
        // storing an object of another type throws ArrayStoreException at run time.
        return array as Array<Any?>
    }
}

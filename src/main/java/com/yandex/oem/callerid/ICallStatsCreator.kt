/*
 * Rebuilds objects from a Parcel for thirty classes, choosing the class by the classId fixed at
 * construction. One instance per id serves as that class's CREATOR, as ICallStats does with id 0.
 * Ids 0, 3 and 4 read a size-prefixed record field by field and then jump to the record's end. The
 * other ids read fields in a fixed order with no header, so the writer must emit exactly that
 * order. newArray uses the same id mapping to build typed arrays, and any id outside 0 to 28 falls
 * through to the last class.
 */
package com.yandex.oem.callerid

import android.accounts.Account
import android.os.BadParcelableException
import android.os.Parcel
import android.os.Parcelable
import com.yandex.browser.books.tts.PlayerSpeedUtility
import com.yandex.div.zoom.ZoomStateEnumUtils
import com.yandex.iot.navigation.domain.navigator.NavAnimations
import com.yandex.iot.navigation.domain.navigator.Screen
import com.yandex.iot.qr.core.QrValueTypeUtility
import com.yandex.iot.qr.core.`QrValueType$EnumUnboxingLocalUtility`
import com.yandex.passport.api.PassportAccountType
import com.yandex.passport.api.PassportTheme
import com.yandex.passport.api.PassportUidImpl
import com.yandex.passport.api.impl.PassportEnvironmentImpl
import com.yandex.passport.api.impl.UserIdProperties
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.bitflag.BitFlagHolder
import com.yandex.passport.common.bitflag.EnumFlagHolder
import com.yandex.passport.common.core.Environment
import com.yandex.passport.common.core.Uid
import com.yandex.passport.common.properties.CommonWebProperties
import com.yandex.passport.common.resources.DrawableResource
import com.yandex.passport.common.resources.StringResource
import com.yandex.passport.common.time.CommonTime
import com.yandex.passport.data.models.LiteDataNecessity
import com.yandex.passport.data.models.ParameterRule
import com.yandex.passport.data.models.UserInfoData
import com.yandex.passport.data.network.CheckLinkageRequest.Result as CheckLinkageResult
import com.yandex.passport.data.network.GetChildrenInfoRequest.Member
import com.yandex.passport.data.network.GetTrackFromMagicRequest.Result as TrackResult
import com.yandex.passport.data.network.GetTrackFromMagicRequest.State as TrackState
import com.yandex.passport.data.network.GetUserInfoRequest.MasterMember
import com.yandex.passport.data.network.GetUserInfoRequest.Response
import com.yandex.passport.internal.account.PassportAccountImpl
import com.yandex.passport.internal.account.PassportAvailableAccountImpl
import com.yandex.passport.internal.analytics.AnalyticsFromValue
import com.yandex.passport.internal.credentials.Credentials
import com.yandex.passport.internal.entities.AliasType
import com.yandex.passport.internal.entities.AuthCookie
import com.yandex.passport.internal.entities.ClientToken
import com.yandex.passport.internal.entities.Partitions
import com.yandex.passport.internal.stash.Stash
import java.util.Date
import org.chromium.chrome.browser.`SwipeRefreshHandler$$ExternalSyntheticLambda2`

// Shared creator of several parcelable classes; classId selects the class.
class ICallStatsCreator(@JvmField val classId: Int) : Parcelable.Creator<Any?> {
    /**
     * Each case reads in the exact order the matching writer wrote. Kotlin evaluates call
     * arguments left to right, so the argument order of each constructor call below is also the
     * wire order.
     */
    override fun createFromParcel(parcel: Parcel): Any? {
        when (this.classId) {
            0 -> {
                val call = ICallStats()
                call.receiveTimestamp = 0L
                call.answeredTimestamp = 0L
                call.endTimestamp = 0L
                call.rejected = false
                call.isOutgoing = false
                call.isKnown = false
                // The record start is taken before the size int is read, because size counts its
                // own 4 bytes and is measured from here.
                val dataPosition: Int = parcel.dataPosition()
                val size: Int = parcel.readInt()
                // Fields are read only while they fit inside the size header.
                try {
                    // A size below 4 cannot even cover the header. The throw is caught below,
                    // which moves the cursor to start+size and rethrows.
                    if (size < 4) {
                        throw BadParcelableException("Parcelable too small")
                    }
                    // Each later field is read only while the cursor is still inside the record,
                    // so a shorter record leaves the remaining fields at their defaults. With the
                    // 48-byte layout and size 36, the cursor reaches 36 after endTimestamp, the
                    // check 36 < 36 fails, and the three flags stay false.
                    if (parcel.dataPosition() - dataPosition < size) {
                        call.callId = parcel.readString()
                        if (parcel.dataPosition() - dataPosition < size) {
                            // When the presence int is non-zero, ICallerIdInfo.CREATOR (id 4)
                            // parses a nested record that carries its own size header. That nested
                            // read leaves the cursor at the nested record's end before the next
                            // check runs.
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
                    // On any failure the cursor is moved past the whole record before rethrowing,
                    // so a caller that catches the error resumes after this record. The comparison
                    // keeps start+size from overflowing Int, and when it would overflow, null is
                    // returned instead of the error.
                    if (dataPosition <= Int.MAX_VALUE - size) {
                        parcel.setDataPosition(dataPosition + size)
                        throw e
                    }
                    `SwipeRefreshHandler$$ExternalSyntheticLambda2`.m()
                    return null
                }
                // The same overflow guard applies on the success path. For example, start 100 with
                // size Int.MAX_VALUE fails the guard and yields null.
                if (dataPosition > Int.MAX_VALUE - size) {
                    `SwipeRefreshHandler$$ExternalSyntheticLambda2`.m()
                    return null
                }
                // Jumping to start+size skips any trailing fields this reader does not know, which
                // keeps the parcel aligned for whatever is read next.
                parcel.setDataPosition(dataPosition + size)
                return call
            }

            1 -> {
                // Reads four ints in constructor order, with no header.
                return NavAnimations(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt())
            }

            2 -> {
                // The two strings must be non-null, or !! throws NullPointerException. The
                // trailing four ints are read inline in the same order as id 1, not through that
                // creator.
                return Screen(parcel.readString()!!, parcel.readString()!!, parcel.readBundle(Screen::class.java.classLoader), parcel.readInt() != 0,
                    NavAnimations(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt()))
            }

            3 -> {
                val result = ICallStatsResult()
                // Uses the same size-prefixed scheme as id 0, here with two strings. A size that
                // ends right after reqid leaves status unread.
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
                val info = ICallerIdInfo()
                // Uses the same size-prefixed scheme with five strings read in order. Any string
                // not covered by the size is left unread.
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
                return PassportEnvironmentImpl.from(parcel.readInt())
            }

            6 -> {
                // valueOf throws IllegalArgumentException on an unknown name, and !! throws on a
                // null one.
                val theme = PassportTheme.valueOf(parcel.readString()!!)
                val environment = parcel.readParcelable<PassportEnvironmentImpl>(UserIdProperties::class.java.classLoader)
                // A negative count makes the LinkedHashMap constructor throw
                // IllegalArgumentException.
                val count: Int = parcel.readInt()
                val map = LinkedHashMap<String, String?>(count)
                var index = 0
                // Each round reads a key here and passes it, with the current index, to the
                // helper, whose return value becomes the next index. The loop stops only when that
                // return equals count exactly.
                while (index != count) {
                    index = ZoomStateEnumUtils.readStringEntry(parcel, map, parcel.readString()!!, index, 1)
                }
                return UserIdProperties(theme, environment, map, parcel.readInt() != 0, parcel.readInt() != 0)
            }

            7 -> {
                return MasterToken(parcel.readString())
            }

            8 -> {
                return BitFlagHolder(parcel.readInt())
            }

            9 -> {
                // The holder is read as a full parcelable through this class's loader, not inline.
                return EnumFlagHolder<Nothing>(parcel.readParcelable<BitFlagHolder>(EnumFlagHolder::class.java.classLoader))
            }

            10 -> {
                return Environment.valueOf(parcel.readString()!!)
            }

            11 -> {
                // The environment is read inline through Environment.CREATOR with no presence
                // flag, followed by the long.
                return Uid(Environment.CREATOR.createFromParcel(parcel), parcel.readLong())
            }

            12 -> {
                val flag = parcel.readInt() != 0
                val text = parcel.readString()
                // The flag is read before the string even though the constructor takes the string
                // first. Swapping these two reads would shift every later field.
                return CommonWebProperties(text, flag, parcel.readInt() != 0, parcel.readInt() != 0)
            }

            13 -> {
                return DrawableResource(parcel.readInt())
            }

            14 -> {
                return StringResource(parcel.readInt())
            }

            15 -> {
                // Reads three strings, each turned into a state by the same helper.
                return LiteDataNecessity(`QrValueType$EnumUnboxingLocalUtility`.parseNecessityState(parcel.readString()), `QrValueType$EnumUnboxingLocalUtility`.parseNecessityState(parcel.readString()), `QrValueType$EnumUnboxingLocalUtility`.parseNecessityState(parcel.readString()))
            }

            16 -> {
                // The enum name is mapped to a code by hand: INCLUDE gives 1 and EXCLUDE gives 2.
                // Any other name throws IllegalArgumentException, and a null name throws
                // NullPointerException.
                val readString: String? = parcel.readString()
                val sign: Int
                if (readString != null) {
                    sign = when (readString) {
                        "INCLUDE" -> 1
                        "EXCLUDE" -> 2
                        else -> throw IllegalArgumentException("No enum constant com.yandex.passport.data.models.ParameterRule.Sign.$readString")
                    }
                } else {
                    throw NullPointerException("Name is null")
                }
                val count: Int = parcel.readInt()
                // Null entries are kept, but repeated strings collapse, so the set can end up
                // holding fewer than count items.
                val set = LinkedHashSet<String?>(count)
                repeat(count) {
                    set.add(parcel.readString())
                }
                return ParameterRule(sign, set)
            }

            17 -> {
                // Strings, longs, ints and booleans stored as ints are read in strict wire order,
                // and the first long is wrapped in CommonTime.
                return UserInfoData(
                    parcel.readString(), parcel.readString(), CommonTime(parcel.readLong()), parcel.readLong(),
                    parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt(),
                    parcel.readString(), parcel.readString(), parcel.readInt() != 0, parcel.readString(), parcel.readInt() != 0,
                    parcel.readString(), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0,
                    parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt(),
                    parcel.readString(), parcel.readString(), parcel.readInt() != 0, parcel.readString(),
                    parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.createStringArrayList(),
                    parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0,
                    parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    run {
                        // Reads a map from string to string set: a group count, then for each
                        // group a key, a value count and that many strings. A repeated key keeps
                        // the later set. Each nullable long just before and after this block is
                        // stored as a 0/1 presence int, followed by the long only when the int is
                        // non-zero.
                        val groupCount: Int = parcel.readInt()
                        val groups = LinkedHashMap<String?, Set<String?>>(groupCount)
                        repeat(groupCount) {
                            val key = parcel.readString()
                            val valueCount: Int = parcel.readInt()
                            val values = LinkedHashSet<String?>(valueCount)
                            repeat(valueCount) {
                                values.add(parcel.readString())
                            }
                            groups.put(key, values)
                        }
                        groups
                    },
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readInt() != 0, parcel.readInt() != 0
                )
            }

            18 -> {
                // Reads the string, then two flags, then a counted list of ints. The constructor
                // takes the list before the flags.
                val value = parcel.readString()
                val firstFlag = parcel.readInt() != 0
                val secondFlag = parcel.readInt() != 0
                val count: Int = parcel.readInt()
                val values = ArrayList<Int>(count)
                repeat(count) {
                    values.add(parcel.readInt())
                }
                return CheckLinkageResult(value, values, firstFlag, secondFlag)
            }

            19 -> {
                return Member(parcel.readLong(), parcel.readInt() != 0, parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
            }

            20 -> {
                // The state is read as a full parcelable through this class's loader and may come
                // back null.
                return TrackResult(parcel.readString(), parcel.readParcelable<TrackState>(TrackResult::class.java.classLoader))
            }

            21 -> {
                // The long comes first on the wire and the int comes last, but the constructor
                // takes them in other positions. For example, the fourth string read becomes the
                // last argument.
                val longValue = parcel.readLong()
                val first = parcel.readString()
                val second = parcel.readString()
                val third = parcel.readString()
                val fourth = parcel.readString()
                val intValue = parcel.readInt()
                return MasterMember(first, second, third, intValue, longValue, fourth)
            }

            22 -> {
                return Response(
                    parcel.readString(), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readString(),
                    run {
                        // Members are read through Member.CREATOR (id 19). As with id 6, the loop
                        // ends only when the helper's returned index equals count.
                        val count: Int = parcel.readInt()
                        val members = ArrayList<Member>(count)
                        var index = 0
                        while (index != count) {
                            index = PlayerSpeedUtility.readListItem(Member.CREATOR, parcel, members, index, 1)
                        }
                        members
                    },
                    parcel.readString(), parcel.readInt() != 0
                )
            }

            23 -> {
                // The uid, Stash and Partitions objects are read inline through their creators
                // with no presence flags. The Account is read as a full parcelable, and the date
                // is read as a Serializable cast to Date?.
                return PassportAccountImpl(PassportUidImpl.CREATOR.createFromParcel(parcel), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0, parcel.readString(), parcel.readInt() != 0, parcel.readString(), parcel.readInt() != 0, parcel.readInt() != 0, Stash.CREATOR.createFromParcel(parcel), parcel.readParcelable<Account>(PassportAccountImpl::class.java.classLoader), PassportAccountType.valueOf(parcel.readString()!!), parcel.readString(), parcel.readInt() != 0, parcel.readString(), parcel.readString(), parcel.readSerializable() as Date?, parcel.readString(), Partitions.CREATOR.createFromParcel(parcel), parcel.readString(), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0)
            }

            24 -> {
                val uidImpl = PassportUidImpl.CREATOR.createFromParcel(parcel)
                // The second uid is read only when the preceding int is non-zero; otherwise it is
                // null.
                val secondUidImpl = if (parcel.readInt() != 0) PassportUidImpl.CREATOR.createFromParcel(parcel) else null
                return PassportAvailableAccountImpl(uidImpl, secondUidImpl, PassportAccountType.valueOf(parcel.readString()!!), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
            }

            25 -> {
                val raw = parcel.readString()
                // A presence int of 0 gives code 0 without reading a string. Otherwise the next
                // string is mapped to a code by the helper.
                val value: Int = if (parcel.readInt() == 0) 0 else QrValueTypeUtility.analyticsFromValueOf(parcel.readString())
                return AnalyticsFromValue(raw, value, parcel.readInt() != 0)
            }

            26 -> {
                return Credentials(parcel.readString(), parcel.readString())
            }

            27 -> {
                return AliasType(parcel.readInt())
            }

            28 -> {
                // The uid is read as a full parcelable and may be null. createStringArrayList
                // returns null when the list length was written as -1.
                return AuthCookie(parcel.readParcelable<Uid>(AuthCookie::class.java.classLoader), parcel.createStringArrayList(), parcel.readString())
            }

            else -> {
                // Reached for classId 29 and for every other id outside 0 to 28, including
                // negative ones.
                return ClientToken(parcel.readString(), parcel.readString())
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> {
        // Mirrors the id mapping in createFromParcel. An id that mapped differently in the two
        // methods would give the framework arrays of the wrong class.
        val array: Array<*> = when (this.classId) {
            0 -> arrayOfNulls<ICallStats>(size)
            1 -> arrayOfNulls<NavAnimations>(size)
            2 -> arrayOfNulls<Screen>(size)
            3 -> arrayOfNulls<ICallStatsResult>(size)
            4 -> arrayOfNulls<ICallerIdInfo>(size)
            5 -> arrayOfNulls<PassportEnvironmentImpl>(size)
            6 -> arrayOfNulls<UserIdProperties>(size)
            7 -> arrayOfNulls<MasterToken>(size)
            8 -> arrayOfNulls<BitFlagHolder>(size)
            9 -> arrayOfNulls<EnumFlagHolder<*>>(size)
            10 -> arrayOfNulls<Environment>(size)
            11 -> arrayOfNulls<Uid>(size)
            12 -> arrayOfNulls<CommonWebProperties>(size)
            13 -> arrayOfNulls<DrawableResource>(size)
            14 -> arrayOfNulls<StringResource>(size)
            15 -> arrayOfNulls<LiteDataNecessity>(size)
            16 -> arrayOfNulls<ParameterRule>(size)
            17 -> arrayOfNulls<UserInfoData>(size)
            18 -> arrayOfNulls<CheckLinkageResult>(size)
            19 -> arrayOfNulls<Member>(size)
            20 -> arrayOfNulls<TrackResult>(size)
            21 -> arrayOfNulls<MasterMember>(size)
            22 -> arrayOfNulls<Response>(size)
            23 -> arrayOfNulls<PassportAccountImpl>(size)
            24 -> arrayOfNulls<PassportAvailableAccountImpl>(size)
            25 -> arrayOfNulls<AnalyticsFromValue>(size)
            26 -> arrayOfNulls<Credentials>(size)
            27 -> arrayOfNulls<AliasType>(size)
            28 -> arrayOfNulls<AuthCookie>(size)
            else -> arrayOfNulls<ClientToken>(size)
        }
        // The cast is unchecked, and the array keeps its real element class. Storing an object of
        // any other class in it throws ArrayStoreException.
        return array as Array<Any?>
    }
}

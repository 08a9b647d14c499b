/*
 * Rebuilds many unrelated Parcelable types through one Parcelable.Creator class, with the
 * constructor's classId choosing the type. Ids 0 to 28 each map to a fixed type, and any other id
 * falls through to LaunchInputs. createFromParcel reads each type's fields in the order its writer
 * produced them: some types read themselves through a Parcel constructor, and others are assembled
 * here from strings, ints, binders, nested parcelables and counted maps or lists. newArray repeats
 * the same id-to-type mapping, so adding or renumbering an id means changing both methods. Case 0
 * duplicates StartupInfo.CREATOR and has to follow StartupInfo.writeToParcel.
 */
package com.yandex.browser.startup

import android.content.Intent
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

import androidx.room._strategy

import com.yandex.browser.books.tts.PlayerSpeedUtility
import com.yandex.browser.debugpanel.data.DebugPanelAction
import com.yandex.browser.debugpanel.experiments.ExperimentInfo
import com.yandex.browser.debugpanel.features.FeatureInfo
import com.yandex.browser.debugpanel.features.FeatureInfoExtended
import com.yandex.browser.firstscreen.ConfigurationInfo
import com.yandex.browser.firstscreen.FirstScreenControllerBridge
import com.yandex.browser.firstscreen.SearchEngineSetupBridgeClient
import com.yandex.browser.lib.firstscreen.onboarding.SyncBridgeClient
import com.yandex.browser.lib.tab.LinkLibrary.Result
import com.yandex.browser.plus.pay.PlusPayIdsProvider.Plain
import com.yandex.browser.pro.ProSubscriptionPaymentSourceDescription.Plain as ProPlain
import com.yandex.browser.root.`MainRoot$$ExternalSyntheticLambda2`
import com.yandex.browser.standalonecloud.permission.ForegroundPriorityBooster
import com.yandex.browser.standalonecloud.permission.ForegroundPriorityBoosterWrapper
import com.yandex.browser.standalonecloud.permission.UnlockAndStartActivityFromIntent
import com.yandex.browser.standalonecloud.permission.UnlockAndStartActivityFromUri
import com.yandex.browser.standalonecloud.permission.UnlockAndStartServiceFromIntent
import com.yandex.browser.stateful.VersionedStatefulParams
import com.yandex.browser.tabgroups.TabGroupTabState
import com.yandex.browser.tabgroups.foreignsessions.`ForeignSessionsListProvider$ParcelableForeignTab` as ParcelableForeignTab
import com.yandex.browser.tabs.content.PendingWebTabState
import com.yandex.browser.tabs.content.VersionedWebTabState
import com.yandex.browser.tabs.content.WebTabState
import com.yandex.browser.tabs.turboapps.TurboAppTabState
import com.yandex.browser.ui.`TabletTabGroupSplitView$SavedState` as SavedState
import com.yandex.browser.useragent.UserAgentOverrideInfoObsolete
import com.yandex.browser.webview.WebViewFragmentConfig
import com.yandex.browser.webview.states.StateViewsProviderConfig
import com.yandex.browser.yellowskin.YellowSkinParams
import com.yandex.browser.yellowskin.YellowSkinStyle
import com.yandex.div.zoom.ZoomStateEnumUtils
import com.yandex.iot.interfaces.div.paywall.DivPaywallExperiments
import com.yandex.iot.interfaces.div.paywall.DivPaywallLaunchParams
import com.yandex.iot.interfaces.gifts.Gift
import com.yandex.iot.interfaces.gifts.LaunchInputs

import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap

import yads.EnumNameErrors
import yads.NullNameErrors

/** Shared creator; [classId] selects which parcelable type is built. */
class StartupInfoCreator(private val classId: Int) : Parcelable.Creator<Any> {

    /**
     * Each branch has to consume exactly as many values as the writer put in, because Parcel reads
     * by position. A branch that reads one value too many or too few shifts every later read on
     * the same parcel. Those later reads may belong to the next object in an outer list or bundle.
     */
    override fun createFromParcel(parcel : Parcel) : Any  {
        return when (classId) {
            // Same layout as StartupInfo.CREATOR: strings, two doubles, an int, byte flags and two
            // counted string maps. Both readers must stay in step with StartupInfo.writeToParcel.
            0 -> {
                val startupInfo = StartupInfo()
                startupInfo.mUuid = parcel.readString()
                startupInfo.mLatitude = parcel.readDouble()
                startupInfo.mLongitude = parcel.readDouble()
                startupInfo.mZoom = parcel.readInt()
                startupInfo.mCountry = parcel.readString()
                startupInfo.mReliable = parcel.readByte().toInt() == 1
                val length1 = parcel.readInt()
                startupInfo.mQueryHosts = HashMap(length1)
                for (ind1 in 0 until length1) {
                    startupInfo.mQueryHosts[parcel.readString()] = parcel.readString()
                }
                startupInfo.mSpeechKitData = parcel.readString()
                startupInfo.mDeviceId = parcel.readString()
                startupInfo.mSearchToken = parcel.readString()
                val length2 = parcel.readInt()
                for (ind2 in 0 until length2) {
                    val clidId = parcel.readString()
                    val clidValue = parcel.readString()
                    startupInfo.mClids[clidId] = clidValue
                }
                startupInfo.mChangeSearchEngine = parcel.readByte().toInt() == 1
                startupInfo.mNativeAdPlacement = parcel.readString()
                startupInfo
            }
            1 -> {
                // The two strings go to the constructor in the order they were written.
                val first = parcel.readString()
                val second = parcel.readString()
                DebugPanelAction(first, second)
            }
            2 -> {
                ExperimentInfo(parcel)
            }
            3 -> {
                FeatureInfo(parcel)
            }
            4 -> {
                FeatureInfoExtended(parcel)
            }
            5 -> {
                ConfigurationInfo(parcel)
            }
            6 -> {
                FirstScreenControllerBridge(parcel)
            }
            7 -> {
                // Only a strong binder is stored for this type; the client object is rebuilt
                // around that binder.
                val binder = parcel.readStrongBinder()
                SearchEngineSetupBridgeClient(binder)
            }
            8 -> {
                val binder = parcel.readStrongBinder()
                SyncBridgeClient(binder)
            }
            9 -> {
                Result(parcel)
            }
            10 -> {
                val first = parcel.readString()
                val second = parcel.readString()
                Plain(first, second)
            }
            11 -> {
                val first = parcel.readString()
                val second = parcel.readString()
                val third = parcel.readString()
                ProPlain(first, second, third)
            }
            12 -> {
                val booster = parcel.readStrongBinder() as ForegroundPriorityBooster
                ForegroundPriorityBoosterWrapper(booster)
            }
            13 -> {
                // The class loader of UnlockAndStartActivityFromIntent is used to unmarshal the
                // nested Intent; cases 14 and 15 do the same for their own Uri or Intent.
                val intent = parcel.readParcelable<Intent>(UnlockAndStartActivityFromIntent::class.java.classLoader)
                UnlockAndStartActivityFromIntent(intent)
            }
            14 -> {
                val uri = parcel.readParcelable<Uri>(UnlockAndStartActivityFromUri::class.java.classLoader)
                UnlockAndStartActivityFromUri(uri)
            }
            15 -> {
                val intent = parcel.readParcelable<Intent>(UnlockAndStartServiceFromIntent::class.java.classLoader)
                UnlockAndStartServiceFromIntent(intent)
            }
            16 -> {
                VersionedStatefulParams(parcel)
            }
            17 -> {
                TabGroupTabState(parcel)
            }
            18 -> {
                ParcelableForeignTab(parcel)
            }
            19 -> {
                // Reading the lateinit strategy fails early when it has not been set up yet.
                _strategy
                PendingWebTabState(parcel)
            }
            20 -> {
                // A new lambda is built on each read and handed to VersionedWebTabState together
                // with the parcel.
                val lambda = `MainRoot$$ExternalSyntheticLambda2`(13)
                VersionedWebTabState(parcel, lambda)
            }
            21 -> {
                WebTabState(parcel)
            }
            22 -> {
                TurboAppTabState(parcel)
            }
            23 -> {
                // The constructor consumes its part of the parcel first, and viewMode is the int
                // that follows it. The int is set on the result afterwards, so the order of these
                // two reads matters.
                SavedState(parcel).apply {
                    viewMode = parcel.readInt()
                }
            }
            24 -> {
                UserAgentOverrideInfoObsolete(parcel)
            }
            25 -> {
                val firstString = parcel.readString()
                val secondString = parcel.readString()
                // Each optional boolean is written as a presence flag followed by its value.
                val firstOption: Boolean? = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                // Same encoding as the line above with the test inverted. A zero flag gives null
                // without reading a value int, flag 1 followed by 0 gives false, and flag 1
                // followed by 5 gives true.
                val secondOption: Boolean? = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
                // The nested config is read last, after both optional booleans, with
                // WebViewFragmentConfig's class loader.
                val stateViewsConfig = parcel.readParcelable<StateViewsProviderConfig>(WebViewFragmentConfig::class.java.classLoader)
                WebViewFragmentConfig(firstString, secondString, firstOption, secondOption, stateViewsConfig)
            }
            26 -> {
                // The returned object is default-constructed, so its fields do not reflect what
                // the writer stored.
                val params = YellowSkinParams()
                // The stored values are read only to advance the parcel.
                parcel.readParcelable<YellowSkinStyle>(YellowSkinStyle::class.java.classLoader)
                parcel.readByte()
                parcel.readByte()
                parcel.readByte()
                parcel.readByte()
                parcel.readString()
                params
            }
            27 -> {
                val style = YellowSkinStyle()
                // The stored values are read only to advance the parcel.
                parcel.readInt()
                parcel.readInt()
                parcel.readInt()
                parcel.readInt()
                parcel.readByte()
                parcel.readByte()
                // readValue reads a type-tagged value, so either of these two entries may have
                // been written as a null Integer.
                parcel.readValue(Int::class.javaObjectType.classLoader)
                parcel.readValue(Int::class.javaObjectType.classLoader)
                // As in case 26, a default-constructed object is returned.
                style
            }
            28 -> {
                val firstString = parcel.readString()
                val secondString = parcel.readString()
                val thirdString = parcel.readString()
                val firstFlag = parcel.readInt() != 0
                val secondFlag = parcel.readInt() != 0
                // An int of 0 marks absent experiments. Any other int is followed by the nested
                // object, which DivPaywallExperiments.CREATOR reads in place.
                val experiments = if (parcel.readInt() == 0) null else DivPaywallExperiments.CREATOR.createFromParcel(parcel)
                val fourthString = parcel.readString()
                val firstMapSize = parcel.readInt()
                // LinkedHashMap keeps entries in the order they were read. The key is read before
                // each call and passed in with the map and the current index. The loop stops only
                // when the index returned by readStringEntry equals the stored size, so a size of
                // 0 skips it.
                val firstMap = LinkedHashMap<String, String?>(firstMapSize)
                var firstIndex = 0
                while (firstIndex != firstMapSize) {
                    firstIndex = ZoomStateEnumUtils.readStringEntry(parcel, firstMap, parcel.readString(), firstIndex, 1)
                }
                // The theme is stored as its enum name string.
                val themeName = parcel.readString()
                // Theme is kept as an unboxed value: 1 = LIGHT, 2 = DARK.
                val theme: Int
                if (themeName != null) {
                    if (themeName == "LIGHT") {
                        theme = 1
                    } else if (themeName == "DARK") {
                        theme = 2
                    } else {
                        EnumNameErrors.raise("No enum constant com.yandex.iot.interfaces.theme.Theme." + themeName)
                        theme = 0
                    }
                } else {
                    NullNameErrors.raise("Name is null")
                    theme = 0
                }
                // The second and third maps use the same count-then-entries layout as the first,
                // with one boolean int between them. All three follow the fixed order in which the
                // constructor's arguments were written.
                val secondMapSize = parcel.readInt()
                val secondMap = LinkedHashMap<String, String?>(secondMapSize)
                var secondIndex = 0
                while (secondIndex != secondMapSize) {
                    secondIndex = ZoomStateEnumUtils.readStringEntry(parcel, secondMap, parcel.readString(), secondIndex, 1)
                }
                val thirdFlag = parcel.readInt() != 0
                val thirdMapSize = parcel.readInt()
                val thirdMap = LinkedHashMap<String, String?>(thirdMapSize)
                var thirdIndex = 0
                while (thirdIndex != thirdMapSize) {
                    thirdIndex = ZoomStateEnumUtils.readStringEntry(parcel, thirdMap, parcel.readString(), thirdIndex, 1)
                }
                // The maps were filled with nullable value types and are handed over cast to
                // Map<String, String>. The cast is unchecked, so no entry is inspected here.
                @Suppress("UNCHECKED_CAST")
                DivPaywallLaunchParams(firstString, secondString, thirdString, firstFlag, secondFlag, experiments,
                    fourthString, firstMap as Map<String, String>, theme, secondMap as Map<String, String>, thirdFlag, thirdMap as Map<String, String>)
            }
            else -> {
                // Any classId outside 0 to 28, including negative ids, lands here and builds
                // LaunchInputs. Two strings come first, then a gift count and the gifts.
                val firstString = parcel.readString()
                val secondString = parcel.readString()
                val giftCount = parcel.readInt()
                val gifts = ArrayList<Gift>(giftCount)
                var index = 0
                while (index != giftCount) {
                    // Each gift is read through Gift.CREATOR. The loop ends when the index
                    // returned by readListItem equals giftCount, so a count of 0 yields an empty
                    // list.
                    index = PlayerSpeedUtility.readListItem(Gift.CREATOR, parcel, gifts, index, 1)
                }
                LaunchInputs(firstString, secondString, gifts)
            }
        }
    }

    /**
     * Uses the same id-to-type mapping as createFromParcel, so the array for id N has the element
     * type that id N builds. The cast to Array<Any?> succeeds at runtime because JVM arrays are
     * covariant, and the array keeps its real element type. Storing an object of another type into
     * it therefore throws ArrayStoreException. For example, size 3 with id 21 gives a WebTabState
     * array holding three nulls.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size : Int) : Array<Any?> {
        return when (classId) {
            0 -> arrayOfNulls<StartupInfo>(size)
            1 -> arrayOfNulls<DebugPanelAction>(size)
            2 -> arrayOfNulls<ExperimentInfo>(size)
            3 -> arrayOfNulls<FeatureInfo>(size)
            4 -> arrayOfNulls<FeatureInfoExtended>(size)
            5 -> arrayOfNulls<ConfigurationInfo>(size)
            6 -> arrayOfNulls<FirstScreenControllerBridge>(size)
            7 -> arrayOfNulls<SearchEngineSetupBridgeClient>(size)
            8 -> arrayOfNulls<SyncBridgeClient>(size)
            9 -> arrayOfNulls<Result>(size)
            10 -> arrayOfNulls<Plain>(size)
            11 -> arrayOfNulls<ProPlain>(size)
            12 -> arrayOfNulls<ForegroundPriorityBoosterWrapper>(size)
            13 -> arrayOfNulls<UnlockAndStartActivityFromIntent>(size)
            14 -> arrayOfNulls<UnlockAndStartActivityFromUri>(size)
            15 -> arrayOfNulls<UnlockAndStartServiceFromIntent>(size)
            16 -> arrayOfNulls<VersionedStatefulParams>(size)
            17 -> arrayOfNulls<TabGroupTabState>(size)
            18 -> arrayOfNulls<ParcelableForeignTab>(size)
            19 -> arrayOfNulls<PendingWebTabState>(size)
            20 -> arrayOfNulls<VersionedWebTabState>(size)
            21 -> arrayOfNulls<WebTabState>(size)
            22 -> arrayOfNulls<TurboAppTabState>(size)
            23 -> arrayOfNulls<SavedState>(size)
            24 -> arrayOfNulls<UserAgentOverrideInfoObsolete>(size)
            25 -> arrayOfNulls<WebViewFragmentConfig>(size)
            26 -> arrayOfNulls<YellowSkinParams>(size)
            27 -> arrayOfNulls<YellowSkinStyle>(size)
            28 -> arrayOfNulls<DivPaywallLaunchParams>(size)
            else -> arrayOfNulls<LaunchInputs>(size)
        } as Array<Any?>
    }
}

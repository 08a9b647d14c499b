package ru.yandex.json

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.preference.PreferenceManager
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.yandex.browser.ui.views.GradientTextView
import com.yandex.div.core.view2.spannable.`SpannedTextBuilder$$ExternalSyntheticLambda1`
import com.yandex.images.ImagesLogger
import com.yandex.videoeditor.`VideoEditorActivity$$ExternalSyntheticLambda7`
import com.yandex.xplat.xflags.FlagsSync
import com.yandex.yazeka.browsercontrols.bottom.standard.YazekaAddressBarViewProvider
import com.yandex.yazeka.browsercontrols.bottom.standard.YazekaBottomControlViewController
import com.yandex.yazeka.chats.data.datasource.local.ChatsFromLocalDataSourceDao_Impl
import com.yandex.yazeka.chats.data.datasource.local.ChatsFromLocalDataSourceDb_Impl
import core.flex.ui.OrientationAwareRecyclerView
import core.visibility.AdapterDataObserver
import core.visibility.OnScrollListener
import flex.core.model.SharedData
import flex.engine.command.parentAction.PromiseKey
import flex.engine.reporting.ErrorReporterStub
import flex.engine.section.`SectionsContentController$$ExternalSyntheticLambda7`
import flex.engine.section.feeder.Chain
import flex.feature.deferreddecoded.DefaultDeferredDecodingActionParser
import flex.feature.document.fragment.DocumentBottomSheetFragment
import flex.feature.document.fragment.DocumentDialogFragment
import flex.feature.velocity.shared.VelocityInfoSharedData
import flex.logger.FlexLogger
import flex.logger.LogContextValue
import flex.parser.DocumentJsonProvider
import flex.parser.DocumentResponseParserFactory
import flex.parser.JsonParser
import flex.trigger.extension.TriggerLauncher2
import io.ktor.events.Events
import java.io.File
import java.io.IOException
import java.net.URI
import java.util.Collections
import just.adapter.JustAdapterDelegate
import kotlin.`UIntArray$Iterator`
import kotlin.collections.`AbstractMap$$ExternalSyntheticLambda0`
import kotlin.time.`InstantKt$$ExternalSyntheticLambda0`
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.ContextDescriptor
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import kotlinx.serialization.internal.hashCodeImpl
import okio.BufferedSource
import okio.FileSystem
import okio.Path
import okio.`Path$Companion`
import okio.Path.Companion.toOkioPath
import okio.ZipFileSystem
import okio.buffer
import okio.internal.EocdRecord
import okio.internal.ResourceFileSystem
import okio.internal.ZipEntry
import okio.internal.buildIndex
import okio.internal.hex
import okio.internal.readCentralDirectoryZipEntry
import ru.rustore.sdk.pushclient.ipc.b
import ru.yandex.featuresuggest.SupportedFeaturesProvider
import ru.yandex.mt.image_tracker.FrameMeta
import ru.yandex.mt.image_tracker.TrackerResultViewAbs
import ru.yandex.mt.image_tracker.TrackerSessionAbs
import ru.yandex.searchplugin.choicescreen.ChoiceScreenFlagOverrides
import ru.yandex.searchplugin.navigation.suggest.`SuggestViewSuggestSdkController$$ExternalSyntheticLambda0`
import ru.yandex.searchplugin.settings.AppPreferencesManagerImpl
import ru.yandex.searchplugin.whocalls.WhoCallsUiManager
import unicorn.core.Store
import unicorn.core.`Store$$ExternalSyntheticLambda2`
import yads.mi3

/**
 * Runs one of several small lambdas, chosen by [classId], on the captured [target].
 */
class PaletteExternalSyntheticLambda0(
    @JvmField val target: Any?,
    @JvmField val classId: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        val target = target
        // Each id casts target to its own type, so a mismatched target throws ClassCastException;
        // any id above 28 takes the else branch.
        return when (classId) {
            0 -> {
                val palette = target as Palette<*>
                // Same union as Palette.colorNames, but recomputed on every call rather than
                // cached.
                palette.light.keys + palette.dark.keys
            }
            1 -> ((target as YazekaAddressBarViewProvider).view as ViewGroup)
                .findViewById<GradientTextView>(com.yandex.yazeka.R.id.yazeka_addressbar_hint)
            2 -> (target as YazekaBottomControlViewController).addressBarViewProvider.view
            3 -> {
                (target as mi3).updateVisibility()
                Unit
            }
            4 -> ChatsFromLocalDataSourceDao_Impl(target as ChatsFromLocalDataSourceDb_Impl)
            5 -> ((target as b).a as DocumentJsonProvider)
                .jsonParserFactory(`InstantKt$$ExternalSyntheticLambda0`(2)).json
            6 -> ((target as JsonParser<*>).json as DocumentJsonProvider)
                .jsonParserFactory(`InstantKt$$ExternalSyntheticLambda0`(3))
            7 -> {
                val lambda = target as `SuggestViewSuggestSdkController$$ExternalSyntheticLambda0`
                val store = lambda.`f$0` as Store
                val subscriber = lambda.`f$1` as `Store$$ExternalSyntheticLambda2`
                store.subscribers.remove(subscriber)
                Unit
            }
            8 -> {
                val key = target as PromiseKey
                val query = key.query
                // Nulls count as 0 and each step multiplies by 31; e.g. params null, path hash 5,
                // document null gives (0 * 31 + 5) * 31 + 0 = 155.
                var result = query?.params?.hashCode() ?: 0
                result = result * 31 + (query?.path?.hashCode() ?: 0)
                result * 31 + (key.document?.hashCode() ?: 0)
            }
            9 -> {
                val data = target as SharedData?
                val velocityInfo = (data?.take(VelocityInfoSharedData::class) as VelocityInfoSharedData?)?.velocityInfo
                // A null SharedData or an absent entry yields an empty map, never null.
                velocityInfo ?: emptyMap<Any?, Any?>()
            }
            10 -> {
                val lambda = target as `SpannedTextBuilder$$ExternalSyntheticLambda1`
                val view: RecyclerView = lambda.`f$0` as OrientationAwareRecyclerView
                val listener = lambda.`f$1` as OnScrollListener
                val adapter = lambda.`f$2` as RecyclerView.Adapter<*>
                val observer = lambda.`f$3` as AdapterDataObserver
                // Listener and observer are detached together, so the view stops receiving both
                // scroll and data-change callbacks.
                view.removeOnScrollListener(listener)
                adapter.unregisterAdapterDataObserver(observer)
                Unit
            }
            11 -> {
                val lambda = target as `VideoEditorActivity$$ExternalSyntheticLambda7`
                val chain = lambda.`f$0` as Chain
                val subscriber = lambda.`f$1` as `SectionsContentController$$ExternalSyntheticLambda7`
                chain.subscribers.remove(subscriber)
                Unit
            }
            12 -> ((target as DefaultDeferredDecodingActionParser).documentJsonProvider.value as DocumentJsonProvider)
                .jsonParserFactory(`InstantKt$$ExternalSyntheticLambda0`(10))
            13 -> (target as DocumentBottomSheetFragment).createDocumentEngine()
            14 -> (target as DocumentDialogFragment).createDocumentEngine()
            15 -> {
                @Suppress("UNCHECKED_CAST")
                val sequence = (target as Array<Pair<*, *>?>).asSequence()
                    .filterNotNull()
                    .filter(`InstantKt$$ExternalSyntheticLambda0`(9) as (Pair<*, *>) -> Boolean)
                val map = LinkedHashMap<Any?, LogContextValue.StringValue>()
                for (pair in sequence) {
                    // Null pairs were dropped above; a repeated first value overwrites the earlier
                    // string but keeps its original position, and a null second becomes "null".
                    map[pair.first] = LogContextValue.StringValue(pair.second.toString())
                }
                map
            }
            16 -> {
                val events = (target as b).a as Events
                // Created on the first call and kept in the static field, so later calls reuse it
                // and ignore this target's handlers.
                var networkConnectionManager = Events.networkConnectionManager
                if (networkConnectionManager == null) {
                    networkConnectionManager = `Path$Companion`(events.handlers as ErrorReporterStub)
                    Events.networkConnectionManager = networkConnectionManager
                }
                networkConnectionManager
            }
            17 -> {
                val factory = target as DocumentResponseParserFactory
                factory.documentJsonProvider.jsonParserFactory(`AbstractMap$$ExternalSyntheticLambda0`(factory, 13))
            }
            18 -> {
                val iterator = (target as TriggerLauncher2).active.entries.iterator()
                while (iterator.hasNext()) {
                    iterator.next()
                    // Removing through the iterator avoids ConcurrentModificationException and
                    // leaves the map empty.
                    iterator.remove()
                }
                Unit
            }
            // Only the capacity matches plugins.size; the list starts empty.
            19 -> ArrayList<Any?>(((target as JustAdapterDelegate).plugins as List<*>).size)
            20 -> {
                @Suppress("UNCHECKED_CAST")
                `UIntArray$Iterator`(target as Array<Any?>, 5)
            }
            21 -> (target as Iterable<*>).iterator()
            22 -> {
                val serializer = target as PolymorphicSerializer<*>
                val descriptor = FrameMeta.buildSerialDescriptor(
                    "kotlinx.serialization.Polymorphic",
                    PolymorphicKind.OPEN,
                    emptyArray<SerialDescriptor>(),
                    `AbstractMap$$ExternalSyntheticLambda0`(serializer, 17),
                )
                ContextDescriptor(descriptor, serializer.baseClass)
            }
            23 -> {
                val descriptor = target as SerialDescriptorImpl
                descriptor.hashCodeImpl(descriptor.typeParametersDescriptors)
            }
            24 -> {
                val resourceFileSystem = target as ResourceFileSystem
                val classLoader = resourceFileSystem.classLoader
                val systemFileSystem = resourceFileSystem.systemFileSystem
                // Class path directories.
                val fileRoots = ArrayList<Pair<FileSystem, Path>>()
                for (url in Collections.list(classLoader.getResources(""))) {
                    // Only directory entries with a file URL become roots; other protocols are
                    // skipped here.
                    if (url.protocol == "file") {
                        fileRoots.add(Pair(systemFileSystem, File(url.toURI()).toOkioPath()))
                    }
                }
                // Class path jars, found through their manifests.
                val jarRoots = ArrayList<Pair<FileSystem, Path>>()
                for (url in Collections.list(classLoader.getResources("META-INF/MANIFEST.MF"))) {
                    val urlString = url.toString()
                    if (!urlString.startsWith("jar:file:")) continue
                    val bangIndex = urlString.lastIndexOf("!")
                    if (bangIndex == -1) continue
                    // substring(4, ...) strips the "jar:" prefix and cuts at the last "!", so
                    // "jar:file:/a/b.jar!/META-INF/MANIFEST.MF" gives "file:/a/b.jar".
                    val zipPath = File(URI.create(urlString.substring(4, bangIndex))).toOkioPath()
                    val fileHandle = systemFileSystem.openReadOnly(zipPath)
                    val zipFileSystem = try {
                        // 22 bytes is the fixed size of the end of central directory record
                        // without a comment, so anything shorter cannot be a zip.
                        var scanOffset = fileHandle.size() - 22
                        if (scanOffset < 0L) {
                            throw IOException("not a zip: size=" + fileHandle.size())
                        }
                        // The trailing comment is at most 65535 bytes, so the record cannot start
                        // further back than this; clamped at 0 for small files.
                        val stopOffset = maxOf(scanOffset - 65536L, 0L)
                        // Scan backwards for the end of central directory record.
                        val eocdSource: BufferedSource = run {
                            do {
                                // Each candidate offset opens a fresh source; it is closed unless
                                // it is the one returned.
                                val candidate = fileHandle.source(scanOffset).buffer()
                                try {
                                    if (candidate.readIntLe() == 101010256) {
                                        return@run candidate
                                    }
                                } catch (e: Throwable) {
                                    candidate.close()
                                    throw e
                                }
                                candidate.close()
                                scanOffset--
                            } while (scanOffset >= stopOffset)
                            throw IOException("not a zip: end of central directory signature not found")
                        }
                        var commentByteCount = 0
                        var record = try {
                            // Fields are unsigned 16-bit, hence the 0xffff masks; e.g. a raw short
                            // of -1 reads as 65535.
                            val diskNumber = eocdSource.readShortLe().toInt() and 0xffff
                            val diskWithCentralDir = eocdSource.readShortLe().toInt() and 0xffff
                            val entryCount = (eocdSource.readShortLe().toInt() and 0xffff).toLong()
                            val totalEntryCount = (eocdSource.readShortLe().toInt() and 0xffff).toLong()
                            // Archives spread over several disks are rejected.
                            if (entryCount != totalEntryCount || diskNumber != 0 || diskWithCentralDir != 0) {
                                throw IOException("unsupported zip: spanned")
                            }
                            // Skips the 4-byte central directory size, which is not used.
                            eocdSource.skip(4L)
                            // Unsigned 32-bit offset, so values above 2^31 stay positive.
                            val centralDirectoryOffset = eocdSource.readIntLe().toLong() and 0xffffffffL
                            commentByteCount = eocdSource.readShortLe().toInt() and 0xffff
                            val eocdRecord = EocdRecord(commentByteCount, entryCount, centralDirectoryOffset)
                            // Consumes the comment; its text is discarded.
                            eocdSource.readUtf8(commentByteCount.toLong())
                            eocdRecord
                        } catch (e: Throwable) {
                            eocdSource.close()
                            throw e
                        }
                        eocdSource.close()
                        // A zip64 locator, if present, precedes the end of central directory record.
                        val zip64LocatorOffset = scanOffset - 20
                        // Only looked for when the end record starts more than 20 bytes into the
                        // file.
                        if (zip64LocatorOffset > 0L) {
                            fileHandle.source(zip64LocatorOffset).buffer().use { locatorSource ->
                                if (locatorSource.readIntLe() == 117853008) {
                                    val diskWithZip64Eocd = locatorSource.readIntLe()
                                    val zip64EocdOffset = locatorSource.readLongLe()
                                    // The total disk count must be exactly 1.
                                    if (locatorSource.readIntLe() != 1 || diskWithZip64Eocd != 0) {
                                        throw IOException("unsupported zip: spanned")
                                    }
                                    fileHandle.source(zip64EocdOffset).buffer().use { zip64Source ->
                                        val signature = zip64Source.readIntLe()
                                        if (signature != 101075792) {
                                            throw IOException("bad zip: expected " + 101075792.hex + " but was " + signature.hex)
                                        }
                                        // Skips the 8-byte record size and the two 2-byte version
                                        // fields.
                                        zip64Source.skip(12L)
                                        val diskNumber = zip64Source.readIntLe()
                                        val diskWithCentralDir = zip64Source.readIntLe()
                                        val entryCount = zip64Source.readLongLe()
                                        if (entryCount != zip64Source.readLongLe() || diskNumber != 0 || diskWithCentralDir != 0) {
                                            throw IOException("unsupported zip: spanned")
                                        }
                                        // Skips the 8-byte central directory size.
                                        zip64Source.skip(8L)
                                        val centralDirectoryOffset = zip64Source.readLongLe()
                                        // The 64-bit count and offset replace the narrower ones;
                                        // the comment length still comes from the end record.
                                        record = EocdRecord(commentByteCount, entryCount, centralDirectoryOffset)
                                    }
                                }
                            }
                        }
                        val entries = ArrayList<ZipEntry>()
                        fileHandle.source(record.centralDirectoryOffset).buffer().use { directorySource ->
                            val entryCount = record.entryCount
                            var index = 0L
                            while (index < entryCount) {
                                val entry = directorySource.readCentralDirectoryZipEntry()
                                // A local header at or past the central directory would overlap
                                // it, so the archive is rejected.
                                if (entry.offset >= record.centralDirectoryOffset) {
                                    throw IOException("bad zip: local file header offset >= central directory offset")
                                }
                                // Every entry is read to advance the source, but only those
                                // passing the filter are indexed.
                                if (FlagsSync.`_access$keepPath`(entry.canonicalPath)) {
                                    entries.add(entry)
                                }
                                index++
                            }
                        }
                        ZipFileSystem(zipPath, systemFileSystem, buildIndex(entries))
                    } catch (e: Throwable) {
                        // The original failure is rethrown; a close failure is attached as
                        // suppressed instead of replacing it.
                        try {
                            fileHandle.close()
                        } catch (closeError: Throwable) {
                            e.addSuppressed(closeError)
                        }
                        throw e
                    }
                    // Errors from closing after a successful read are ignored.
                    try {
                        fileHandle.close()
                    } catch (ignored: Throwable) {
                    }
                    jarRoots.add(Pair(zipFileSystem, ResourceFileSystem.ROOT))
                }
                // Jar roots come before directory roots, so they are searched first.
                jarRoots + fileRoots
            }
            25 -> {
                val whoCallsUiManager = (target as SupportedFeaturesProvider)
                    .whoCallsFeatureAvailabilityProvider.whoCallsUiManager
                if (whoCallsUiManager.isPresent()) {
                    whoCallsUiManager.get() as WhoCallsUiManager
                }
                false
            }
            26 -> (target as TrackerResultViewAbs).makeTrackedPointsDrawable()
            27 -> {
                val session = target as TrackerSessionAbs
                // Points are reset and results cleared before processing stops; the points view
                // may be absent.
                session.activeTrackerPointsView?.resetTrackedPoints()
                session.clearResultData()
                session.stopImageProcessing()
                Unit
            }
            28 -> {
                val overrides = target as ChoiceScreenFlagOverrides
                val preferences = overrides.localeContextWrapperPreferences
                val savedCountry = (preferences.continuation as SharedPreferences).getString("country", "")
                // An empty saved country falls back to "country_code" in the default preferences;
                // a null saved value throws here.
                val countryCode = if (savedCountry!!.length == 0) {
                    PreferenceManager.getDefaultSharedPreferences(preferences.requestData as Context)
                        .getString("country_code", "")
                } else {
                    savedCountry
                }
                val country = ImagesLogger.getCountry(overrides.context, countryCode)
                // Matches case-insensitively, so "us" and "US" both count.
                listOf("BG", "EE", "GR", "HU", "LV", "PT", "CY", "RO", "FI", "PL", "US", "IN", "HR", "LI", "LT", "SK")
                    .any { it.equals(country, ignoreCase = true) }
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val domains = ((target as FlexLogger).tags as AppPreferencesManagerImpl)
                    .yandexDomainList.mDomainsReadOnly as Iterable<String>
                domains.map { Uri.Builder().scheme("https").authority(".$it").build().toString() }
            }
        }
    }
}

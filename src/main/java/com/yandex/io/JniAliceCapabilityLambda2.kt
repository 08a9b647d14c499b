/*
 * Runs one of several deferred tasks picked by an integer id, each working from the single string
 * given at construction. Ids 0 and 2 pass that string on to other static calls. Id 1 builds a
 * styled text report for a named feature from its enabled flag, the override map, the active
 * experiment catalog and its parameters. Any other id reads a gallery media item through the
 * content resolver into a blob tagged with its MIME type. Results come back as Any?, so callers
 * must cast according to the id they chose.
 */
package com.yandex.io

import android.content.ContentResolver
import android.content.ContentUris
import android.database.Cursor
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan

import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent` as YazekaAppMainApplicationComponent
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Feature
import com.yandex.browser.config.`Feature$Param`
import com.yandex.browser.root.MainRoot
import com.yandex.browser.rtm.Utils
import com.yandex.browser.turboapps.api.gallery.GalleryApiHelper
import com.yandex.browser.turboapps.api.gallery.`GalleryApiHelper$Blob` as Blob
import com.yandex.browser.turboapps.api.gallery.`GalleryApiHelper$IllegalMediaTypesException` as IllegalMediaTypesException
import com.yandex.experiments.StudyInfo

import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.Callable

import org.chromium.base.Log

import ru.yandex.searchplugin.utils.Device

/**
 * `$name` serves as the feature name for id 1 and as the gallery item string for the media branch,
 * where its prefix picks video or image.
 */
class JniAliceCapabilityLambda2(val `$name`: String, val `$classId`: Int) : Callable<Any?> {
    // The id chosen at construction selects which task this callable runs.
    override fun call(): Any? {
        when (`$classId`) {
            0 -> {
                return JniAliceCapability.lambda0(`$name`)
            }

            1 -> {
                var str: String = `$name`
                // An unknown feature name yields null rather than an empty report.
                val feature = Feature.sAllFeatures[str]
                if (feature == null) {
                    return null
                }
                val spannableStringBuilder = SpannableStringBuilder()
                val str2 = feature.mIdentifier
                // The active studies catalog is read through the application component, and its
                // value is wrapped read-only so the lookups below cannot change it.
                val hashMap = (MainRoot.component as YazekaAppMainApplicationComponent)
                    .mExperimentsManager.getActiveStudiesCatalog()
                val unmodifiableMap: Map<String, StudyInfo> = Collections.unmodifiableMap(
                    hashMap.value as HashMap<String?, StudyInfo?>
                ) as Map<String, StudyInfo>
                spannableStringBuilder.append("Feature state:\n")
                // Each heading span reaches back from the current end over exactly the text just
                // appended, so the heading must be appended immediately before the span is set.
                spannableStringBuilder.setSpan(
                    RelativeSizeSpan(1.2f),
                    spannableStringBuilder.length - "Feature state:\n".length,
                    spannableStringBuilder.length,
                    33
                )
                val enabled: String
                if (feature.isEnabled) {
                    enabled = "Enabled"
                } else {
                    enabled = "Disabled"
                }
                spannableStringBuilder.append(enabled)
                val spanStyle: StyleSpan?
                val str5: String
                // A local override takes precedence over a catalog entry, which takes precedence
                // over the default; only the first two cases get a style span. For example, a
                // feature with both an override entry and a catalog entry reports " (overridden
                // state)".
                if (ConfigCore.sFeaturesCommon!!.mFeatureOverrideMap[str2] != null) {
                    spanStyle = StyleSpan(1)
                    str5 = " (overridden state)"
                } else if (unmodifiableMap.containsKey(str2)) {
                    spanStyle = StyleSpan(1)
                    str5 = " (config state)"
                } else {
                    spanStyle = null
                    str5 = " (default state)"
                }
                spannableStringBuilder.append(str5)
                if (spanStyle != null) {
                    // The span covers the state word and the suffix together. For "Enabled (config
                    // state)" it reaches back 7 + 15 = 22 characters.
                    spannableStringBuilder.setSpan(
                        spanStyle,
                        spannableStringBuilder.length - (str5.length + enabled.length),
                        spannableStringBuilder.length,
                        33
                    )
                }
                spannableStringBuilder.append("\n")
                val arrayList = ArrayList(feature.mParams.values)
                // Parameters are listed by name.
                Collections.sort(arrayList, compareBy<`Feature$Param`> { it.name })
                // The Parameters heading is added only when the feature has at least one
                // parameter.
                if (!arrayList.isEmpty()) {
                    spannableStringBuilder.append("\nParameters:\n")
                    spannableStringBuilder.setSpan(
                        RelativeSizeSpan(1.2f),
                        spannableStringBuilder.length - "\nParameters:\n".length,
                        spannableStringBuilder.length,
                        33
                    )
                }
                for (param in arrayList) {
                    // Each parameter gets its own line, formatted by
                    // ConfigCore.featureParamToString.
                    spannableStringBuilder.append(
                        ConfigCore.featureParamToString(
                            feature,
                            param
                        )
                    ).append("\n")
                }
                // The experiment section is looked up by the feature name passed in, while the
                // state check above uses the identifier. It is appended only when the catalog
                // holds a study under that key.
                val studyInfo: StudyInfo? = unmodifiableMap[str]
                if (studyInfo != null) {
                    spannableStringBuilder.append("\n").append("Experiment state:\n")
                    spannableStringBuilder.setSpan(
                        RelativeSizeSpan(1.2f),
                        spannableStringBuilder.length - "Experiment state:\n".length,
                        spannableStringBuilder.length,
                        33
                    )
                    spannableStringBuilder.append(studyInfo.toString())
                }
                return spannableStringBuilder
            }

            2 -> return Utils.uploadEventAndWaitResult(`$name`)
            else -> {
                var str: String = `$name`
                // The media kind comes from the string prefix: 1 for strings starting with
                // "video", otherwise 0. The same value selects the collection URI and the fallback
                // MIME type.
                val isVideo = if (str.startsWith("video")) {
                    1
                } else {
                    0
                }
                val supportedMediaTypes: IntArray = GalleryApiHelper.SUPPORTED_MEDIA_TYPES
                var length: Int = supportedMediaTypes.size
                var i: Int = 0
                // This is a linear scan of SUPPORTED_MEDIA_TYPES. If no entry equals the kind,
                // IllegalMediaTypesException is thrown; on a match the body runs once and returns.
                while (true) {
                    if (i >= length) {
                        throw IllegalMediaTypesException("Unsupported MediaType")
                    }
                    if (supportedMediaTypes[i] == isVideo) {
                        val longItemId: Long = GalleryApiHelper.getLongItemId(
                            str
                        )
                        val makeCollectionUri: Uri =
                            GalleryApiHelper.makeCollectionUri(isVideo)
                        // The item URI is the kind's collection URI with the numeric id from
                        // getLongItemId appended.
                        val id: Uri = ContentUris.withAppendedId(
                            makeCollectionUri,
                            longItemId
                        )
                        val contentResolver: ContentResolver =
                            Log.sApplicationContext.getContentResolver()
                        try {
                            val projection: Array<String> = arrayOf<String>("mime_type")
                            // Only the mime_type column is requested, and `str` is reused from
                            // here on to hold the resolved MIME type.
                            val query: Cursor? = Device.safeQuery(
                                contentResolver,
                                id,
                                projection,
                                null as String?,
                                null,
                                null as String?
                            )
                            if (query != null) {
                                try {
                                    // On any failure while reading the row, the cursor is closed,
                                    // and any close error is attached as suppressed so the
                                    // original exception propagates.
                                    query!!.moveToFirst()
                                    str = query!!.getString(
                                        query!!.getColumnIndexOrThrow(
                                            projection[0]
                                        )
                                    )
                                } catch (th: Throwable) {
                                    try {
                                        query.close()
                                    } catch (th2: Throwable) {
                                        th.addSuppressed(th2)
                                    }
                                    throw th
                                }
                                query!!.close()
                            } else {
                                if (query != null) {
                                    query!!.close()
                                }
                                // When the query returns no cursor, the MIME type falls back to
                                // video/mp4 for the video kind and to image/jpeg otherwise.
                                str = if (isVideo == 1) {
                                    "video/mp4"
                                } else {
                                    "image/jpeg"
                                }
                            }
                        } catch (e: IllegalArgumentException) {
                            // An IllegalArgumentException from the query gets the same fallback,
                            // including one from getColumnIndexOrThrow when the column is absent,
                            // which is rethrown from the inner catch.
                            str = if (isVideo == 1) {
                                "video/mp4"
                            } else {
                                "image/jpeg"
                            }
                        }
                        // The content itself is opened separately from the metadata query, using
                        // the same item URI.
                        val openInputStream: InputStream? = contentResolver.openInputStream(
                            id
                        )
                        val blob: Blob
                        try {
                            val byteArrayOutputStream = ByteArrayOutputStream()
                            // Bytes are copied in 1024-byte chunks until read returns -1. The
                            // whole item is therefore held in memory before it is wrapped in a
                            // Blob with the resolved MIME type.
                            val bArr = ByteArray(1024)
                            while (true) {
                                val read: Int = openInputStream!!.read(bArr)
                                if (read == -1) {
                                    break
                                } else {
                                    byteArrayOutputStream.write(bArr, 0, read)
                                }
                            }
                            blob = Blob(byteArrayOutputStream.toByteArray(), str)
                        } catch (th: Throwable) {
                            // On a read failure the stream is closed, any close error is
                            // suppressed onto the original, and the original is rethrown.
                            if (openInputStream != null) {
                                try {
                                    openInputStream.close()
                                } catch (th2: Throwable) {
                                    th.addSuppressed(th2)
                                }
                            }
                            throw th
                        }
                        // On success the stream is closed before the blob is returned.
                        openInputStream!!.close()
                        return blob
                    }
                    i++
                }
            }
        }
    }
}

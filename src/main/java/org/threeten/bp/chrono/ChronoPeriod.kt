/*
 * Collects unrelated static helpers in the companion object beneath an abstract class that
 * declares debug-report, logger-registration and device-info hooks. Two Compose functions emit a
 * full-width flex row of toggle items, with ButtonToggleGroup wrapping its content lambda in
 * FlexRow. The permission helpers share one application-wide permission tracker:
 * requestStraightAway writes a state into it, and hasStatus reads it back for getPermissionsState.
 * A streaming JsonReader parser builds a WordExamplesResult from tabs and examples. Two
 * parser-structure builders produce alternatives for numbers that are zero-padded, space-padded or
 * optionally signed (cut: see the end of the companion).
 */
package org.threeten.bp.chrono

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.JsonReader
import androidx.compose.foundation.`CanvasKt$Canvas$1`
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.runtime.composeWith
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.core.app.ActivityCompat
import androidx.core.os.BundleCompatApp
import coil.request.`CachePolicy$EnumUnboxingLocalUtility`
import com.android.tools.r8.RecordTag
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent`
import java.io.IOException
import java.lang.reflect.Field
import org.chromium.base.BundleUtils
import org.zaldaren.compound.parseResultExample
import org.zaldaren.compound.updateResultText
import ru.yandex.mt.compose.components.toggle.FlexRowMeasurePolicy
import ru.yandex.mt.word_examples.WordExamplesResult
import ru.yandex.searchplugin.permission.PermissionRequestState
import ru.yandex.searchplugin.utils.Device
import ru.yandex.video.player.report.DebugReportImpl
import ru.yandex.video.player.report.aggregator.LatestRecordsAggregator
import ru.yandex.video.player.report.logger.RecordLogger

abstract class ChronoPeriodApp() {

    /**
     * The argument is discarded, so this behaves exactly like the no-argument constructor.
     */
    constructor(ignored: Int) : this()

    abstract fun getDebugReport(): DebugReportImpl

    /**
     * Subclasses return a RecordLogger bound to the given name and aggregator; the mangled name
     * must stay as it is for existing callers.
     */
    abstract fun `registerLogger$video_player_internalRelease`(name: String, aggregator: LatestRecordsAggregator): RecordLogger

    abstract fun `setDeviceInfo$video_player_internalRelease`(deviceInfo: Map<*, *>)

    companion object {

        @JvmStatic
        fun ButtonToggleGroup(selected: Int, onSelect: (Int) -> Unit, items: ArrayList<*>, composer: Composer, changed: Int) =
            composeWith(composer, changed) {
                // The children are built by a composable lambda that captures items, the selected
                // index and the callback, and FlexRow lays them out across the full width.
                FlexRow(Modifier.fillMaxWidth(1.0f), `CanvasKt$Canvas$1`(items, selected, onSelect), currentComposer, 54)
            }

        @JvmStatic
        fun FlexRow(modifier: Modifier, content: Function2<Composer, Int, Unit>, composer: Composer, changed: Int) =
            composeWith(composer, changed) {
                // One layout node whose children are measured by FlexRowMeasurePolicy, so they
                // share the full width in one row.
                Layout(content = { content(currentComposer, 6) }, modifier = modifier, measurePolicy = FlexRowMeasurePolicy)
            }

        @JvmStatic
        fun argumentError(message: String): IllegalArgumentException = RecordTag.argumentError(message)

        @JvmStatic
        fun getPermissionsState(activity: Activity, permissions: Array<String>): Int {
            if (BundleCompatApp.hasAllPermissions(activity, permissions)) {
                return 1
            }
            if (hasStatus(permissions, PermissionRequestState.DIALOG_ON_SCREEN)) {
                return 5
            }
            for (permission in permissions) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    return 3
                }
            }
            if (hasStatus(permissions, PermissionRequestState.HAS_ANSWER)) {
                return 4
            }
            return 2
        }

        @JvmStatic
        fun hasStatus(permissions: Array<String>, state: PermissionRequestState): Boolean {
            val tracker = (getApplicationComponent() as `Yatagan$YazekaAppMainApplicationComponent`)
                .cacheSystemPermissionTracker()
            for (permission in permissions) {
                val prefs = tracker.mSharedPreferences
                val current: PermissionRequestState
                // Membership in the tracker's in-memory dialog set overrides any value stored in
                // preferences.
                if (tracker.mDialogPermissions.contains(permission)) {
                    current = PermissionRequestState.DIALOG_ON_SCREEN
                } else {
                    val contains = prefs.contains("status_permission:$permission")
                    val neverRequested = PermissionRequestState.NEVER_REQUESTED
                    // A legacy boolean entry is converted into a stored status
                    if (!contains && prefs.contains("permission:$permission")) {
                        tracker.setPermissionsRequestedState(
                            arrayOf(permission),
                            if (prefs.getBoolean("permission:$permission", false)) PermissionRequestState.HAS_ANSWER
                            else neverRequested,
                        )
                        `CachePolicy$EnumUnboxingLocalUtility`.m(prefs, "permission:")
                    }
                    // A missing key reads as NEVER_REQUESTED, and a stored name that valueOfSafe
                    // cannot map falls back to NEVER_REQUESTED as well.
                    current = (Device.valueOfSafe(
                        PermissionRequestState::class.java,
                        prefs.getString("status_permission:$permission", "NEVER_REQUESTED"),
                    ) as PermissionRequestState?) ?: neverRequested
                }
                if (current == state) {
                    return true
                }
            }
            return false
        }

        /** Points the base context at the class loader of [BundleUtils] and instantiates the named class with it. */
        @JvmStatic
        fun loadClassAndAdjustContext(context: Context, className: String): Any {
            val cachedClassLoaders = BundleUtils.sCachedClassLoaders
            val classLoader = BundleUtils::class.java.classLoader
            var baseContext: Context? = context
            while (baseContext is ContextWrapper) {
                baseContext = baseContext.baseContext
            }
            // The loop above has unwrapped every ContextWrapper layer, so the field is looked up
            // on the innermost base context's own class; getDeclaredField throws
            // NoSuchFieldException if that class does not declare the field itself.
            val declaredField: Field = baseContext!!.javaClass.getDeclaredField("mClassLoader")
            declaredField.isAccessible = true
            declaredField.set(baseContext, classLoader)
            // newInstance uses the public no-argument constructor, so the named class must have
            // one.
            return BundleUtils::class.java.classLoader!!.loadClass(className).newInstance()
        }

        @JvmStatic
        @Throws(IOException::class)
        fun parseExamplesResultWithTabsAndExamples(reader: JsonReader): WordExamplesResult {
            val tabs = ArrayList<WordExamplesResult.Item>()
            val examples = ArrayList<WordExamplesResult.Example>()
            reader.beginObject()
            while (reader.hasNext()) {
                if (reader.nextName() == "result") {
                    reader.beginObject()
                    while (reader.hasNext()) {
                        val name = reader.nextName()
                        if (name == "tabs") {
                            reader.beginArray()
                            while (reader.hasNext()) {
                                val text = WordExamplesResult.Text()
                                val item = WordExamplesResult.Item(text)
                                reader.beginObject()
                                while (reader.hasNext()) {
                                    val tabField = reader.nextName()
                                    // updateResultText returns true when it has consumed the value
                                    // of a shared text field, and then the loop moves on to the
                                    // next name.
                                    if (updateResultText(reader, tabField, text)) {
                                        continue
                                    }
                                    if (tabField == "examples") {
                                        // The helper supplies the list that the loop below fills
                                        // with parsed examples; the array is closed with endArray
                                        // before the list is stored on the item.
                                        reader.beginArray()
                                        val tabExamples = ArrayList<WordExamplesResult.Example>()
                                        while (reader.hasNext()) {
                                            tabExamples.add(parseResultExample(reader))
                                        }
                                        reader.endArray()
                                        item.examples = tabExamples
                                        continue
                                    }
                                    if (tabField == "translation") {
                                        val translationText = WordExamplesResult.Text()
                                        val translation = WordExamplesResult.Translation(translationText)
                                        reader.beginObject()
                                        while (reader.hasNext()) {
                                            val translationField = reader.nextName()
                                            if (updateResultText(reader, translationField, translationText)) {
                                                continue
                                            }
                                            if (translationField == "other") {
                                                reader.nextBoolean()
                                                continue
                                            }
                                            if (translationField == "hide") {
                                                translation.hide = reader.nextBoolean()
                                                continue
                                            }
                                            // Every read of a value must be matched by a consume
                                            // or a skip; otherwise the next nextName call fails on
                                            // a pending value.
                                            reader.skipValue()
                                        }
                                        reader.endObject()
                                        item.translation = translation
                                        continue
                                    }
                                    reader.skipValue()
                                }
                                reader.endObject()
                                // A tab is added even if none of its fields were present, in which
                                // case it keeps its empty text objects.
                                tabs.add(item)
                            }
                            reader.endArray()
                            continue
                        }
                        if (name == "examples") {
                            reader.beginArray()
                            while (reader.hasNext()) {
                                examples.add(parseResultExample(reader))
                            }
                            reader.endArray()
                            continue
                        }
                        reader.skipValue()
                    }
                    reader.endObject()
                    continue
                }
                reader.skipValue()
            }
            reader.endObject()
            return WordExamplesResult(tabs, examples)
        }

        @JvmStatic
        fun requestStraightAway(requestCode: Int, activity: Activity, permissions: Array<String>) {
            // After the system request, the tracker records DIALOG_ON_SCREEN for these permissions
            // so that later state queries can see that a request is in progress.
            BundleCompatApp.requestStraightAway(requestCode, activity, permissions)
            (getApplicationComponent() as `Yatagan$YazekaAppMainApplicationComponent`).cacheSystemPermissionTracker()
                .setPermissionsRequestedState(permissions, PermissionRequestState.DIALOG_ON_SCREEN)
        }

        // spaceAndZeroPaddedUnsignedInt and its numberOfRequiredLengths were a copy of the
        // date-time library's internal parser builders; nothing in the tree calls them, so they are
        // cut (the library keeps its own).
    }
}

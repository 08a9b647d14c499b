/*
 * Collects unrelated static helpers in the companion object beneath an abstract class that
 * declares debug-report, logger-registration and device-info hooks. Two Compose functions emit a
 * full-width flex row of toggle items, with ButtonToggleGroup wrapping its content lambda in
 * FlexRow. The permission helpers share one application-wide permission tracker:
 * requestStraightAway writes a state into it, and hasStatus reads it back for getPermissionsState.
 * A streaming JsonReader parser builds a WordExamplesResult from tabs and examples. Two
 * parser-structure builders produce alternatives for numbers that are zero-padded, space-padded or
 * optionally signed.
 */
package org.threeten.bp.chrono

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.ArrayMap
import android.util.JsonReader
import androidx.camera.view.`PendingValue$$ExternalSyntheticOutline0`
import androidx.compose.foundation.`CanvasKt$Canvas$1`
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.AnchoredGroupPathApp
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.Thread_jvmAppKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.layout.`SubcomposeLayoutKt$SubcomposeLayout$2`
import androidx.compose.ui.node.ComposeUiNode
import androidx.core.app.ActivityCompat
import androidx.core.os.BundleCompatApp
import coil.network.HttpException
import coil.request.`CachePolicy$EnumUnboxingLocalUtility`
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent`
import com.yandex.browser.books.tts.`PlayerSpeed$EnumUnboxingLocalUtility`
import com.yandex.xplat.common.`JSONItemKind$EnumUnboxingLocalUtility`
import java.io.IOException
import java.lang.reflect.Field
import kotlinx.datetime.internal.format.parser.AssignableField
import kotlinx.datetime.internal.format.parser.NumberSpanParserOperation
import kotlinx.datetime.internal.format.parser.ParserStructure
import kotlinx.datetime.internal.format.parser.PlainStringParserOperation
import kotlinx.datetime.internal.format.parser.UnsignedIntConsumer
import org.chromium.base.BundleUtils
import org.zaldaren.compound.UtilsKt
import ru.yandex.mt.compose.components.toggle.`ButtonToggleGroupKt$FlexRow$1`
import ru.yandex.mt.compose.components.toggle.`ButtonToggleGroupKt$FlexRow$2`
import ru.yandex.mt.word_examples.WordExamplesResult
import ru.yandex.mt.word_examples.`WordExamplesResult$Item`
import ru.yandex.mt.word_examples.`WordExamplesResult$Text`
import ru.yandex.mt.word_examples.`WordExamplesResult$Translation`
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
        fun ButtonToggleGroup(selected: Int, onSelect: (Int) -> Unit, items: ArrayList<*>, composer: Composer, changed: Int) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(1035471593)
            // The children are built by a composable lambda that captures items, the selected
            // index and the callback, and FlexRow lays them out across the full width.
            FlexRow(
                Modifier.fillMaxWidth(1.0f),
                Thread_jvmAppKt.composableLambda(-2070662348, composerImpl, `CanvasKt$Canvas$1`(items, selected, onSelect)),
                composerImpl,
                54,
            )
            // endRestartGroup returns null when nothing in the group read observable state;
            // otherwise the block is set so a recomposition calls this function again with the
            // same arguments.
            val endScope = composerImpl.endRestartGroup()
            if (endScope != null) {
                endScope.block = `SubcomposeLayoutKt$SubcomposeLayout$2`(selected, onSelect, items, changed)
            }
        }

        @JvmStatic
        fun FlexRow(modifier: Modifier, content: ComposableLambdaImpl, composer: Composer, changed: Int) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(-1923184394)
            // When the changed flags show that nothing relevant changed and the composer is in
            // skipping mode, the whole node is skipped and its previous output is kept.
            if ((changed and 0x5b) == 18 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                composerImpl.startReplaceableGroup(-1323940314)
                val keyHash = composerImpl.compositeKeyHashCode.hashCode()
                val localMap = composerImpl.currentCompositionLocalScope()
                val constructor = ComposeUiNode.Constructor
                val materializer = LayoutKt.modifierMaterializerOf(modifier)
                composerImpl.startReusableNode()
                // While inserting, a new layout node is created; during recomposition the existing
                // node at this slot is reused instead.
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                // The measure policy and the current composition locals are applied to the node on
                // every pass, and the setter decides whether the value actually changed.
                AnchoredGroupPathApp.set_impl(composerImpl, `ButtonToggleGroupKt$FlexRow$1`.INSTANCE, setMeasurePolicy)
                AnchoredGroupPathApp.set_impl(composerImpl, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The composite key hash is written only for a new node or when it differs from
                // the remembered value, so unchanged nodes are not updated again.
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    `PendingValue$$ExternalSyntheticOutline0`.m(keyHash, composerImpl, keyHash, setKeyHash)
                }
                `PlayerSpeed$EnumUnboxingLocalUtility`.m(0, materializer, SkippableUpdater(composerImpl), composerImpl, 2058660585)
                // Children are emitted inside the node after the modifier has been materialized,
                // so they attach to this layout node.
                content.invoke(composerImpl, 6)
                // The three end calls close, in reverse order, the groups and node opened above;
                // dropping or reordering any of them leaves the composer unbalanced.
                composerImpl.end(false)
                composerImpl.end(true)
                composerImpl.end(false)
            }
            val endScope = composerImpl.endRestartGroup()
            if (endScope != null) {
                // Recomposition re-runs FlexRow with the same modifier, content and changed flags.
                endScope.block = `ButtonToggleGroupKt$FlexRow$2`(modifier, content, changed, 0)
            }
        }

        @JvmStatic
        fun argumentError(message: String): HttpException {
            // The exception is returned rather than thrown, so the caller decides whether to throw
            // it.
            return HttpException("Argument error: " + message, 0, 0)
        }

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
            val cachedClassLoaders: ArrayMap<*, *> = BundleUtils.sCachedClassLoaders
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
            val tabs = ArrayList<`WordExamplesResult$Item`>()
            val examples = ArrayList<Any?>()
            reader.beginObject()
            while (reader.hasNext()) {
                if (reader.nextName() == "result") {
                    reader.beginObject()
                    while (reader.hasNext()) {
                        val name = reader.nextName()
                        if (name == "tabs") {
                            reader.beginArray()
                            while (reader.hasNext()) {
                                val text = `WordExamplesResult$Text`()
                                val item = `WordExamplesResult$Item`(text)
                                reader.beginObject()
                                while (reader.hasNext()) {
                                    val tabField = reader.nextName()
                                    // updateResultText returns true when it has consumed the value
                                    // of a shared text field, and then the loop moves on to the
                                    // next name.
                                    if (UtilsKt.updateResultText(reader, tabField, text)) {
                                        continue
                                    }
                                    if (tabField == "examples") {
                                        // The helper supplies the list that the loop below fills
                                        // with parsed examples; the array is closed with endArray
                                        // before the list is stored on the item.
                                        val tabExamples = `JSONItemKind$EnumUnboxingLocalUtility`.m(reader)
                                        while (reader.hasNext()) {
                                            tabExamples.add(UtilsKt.parseResultExample(reader))
                                        }
                                        reader.endArray()
                                        item.examples = tabExamples
                                        continue
                                    }
                                    if (tabField == "translation") {
                                        val translationText = `WordExamplesResult$Text`()
                                        val translation = `WordExamplesResult$Translation`(translationText)
                                        reader.beginObject()
                                        while (reader.hasNext()) {
                                            val translationField = reader.nextName()
                                            if (UtilsKt.updateResultText(reader, translationField, translationText)) {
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
                                examples.add(UtilsKt.parseResultExample(reader))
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
            return WordExamplesResult(tabs, examples, 12)
        }

        @JvmStatic
        fun requestStraightAway(requestCode: Int, activity: Activity, permissions: Array<String>) {
            // After the system request, the tracker records DIALOG_ON_SCREEN for these permissions
            // so that later state queries can see that a request is in progress.
            BundleCompatApp.requestStraightAway(requestCode, activity, permissions)
            (getApplicationComponent() as `Yatagan$YazekaAppMainApplicationComponent`).cacheSystemPermissionTracker()
                .setPermissionsRequestedState(permissions, PermissionRequestState.DIALOG_ON_SCREEN)
        }

        @JvmStatic
        fun spaceAndZeroPaddedUnsignedInt(
            minDigits: Int?,
            maxDigits: Int?,
            spacePadding: Int?,
            field: AssignableField,
            name: String,
            withMinus: Boolean,
        ): ParserStructure {
            val signLength = if (withMinus) 1 else 0
            // Lengths count the minus sign, so a signed number with minDigits 2 needs at least 3
            // characters.
            var minLength = (minDigits ?: 1) + signLength
            val maxLength = if (maxDigits != null) maxDigits + signLength else Int.MAX_VALUE
            val padding = spacePadding ?: 0
            val limit = minOf(maxLength, padding)
            // When the padding width is no more than the minimum length, no spaces can appear, and
            // a single span of minLength to maxLength characters is returned.
            if (minLength >= limit) {
                return `spaceAndZeroPaddedUnsignedInt$numberOfRequiredLengths`(withMinus, field, name, minLength, maxLength)
            }
            var structure = `spaceAndZeroPaddedUnsignedInt$numberOfRequiredLengths`(withMinus, field, name, minLength, minLength)
            // Each step accepts either one more digit or a leading space before the shorter form
            while (minLength < limit) {
                minLength++
                val longer = `spaceAndZeroPaddedUnsignedInt$numberOfRequiredLengths`(withMinus, field, name, minLength, minLength)
                val spaced = ParserStructure(listOf(PlainStringParserOperation(" ")), emptyList())
                // Each alternative is either an unpadded number that is one character longer, or
                // one space followed by the previous, narrower structure, so the total width stays
                // equal to minLength.
                structure = ParserStructure(emptyList(), listOf(longer, UtilsKt.concat(listOf(spaced, structure))))
            }
            if (padding > maxLength) {
                val spaces = ParserStructure(listOf(PlainStringParserOperation(" ".repeat(padding - maxLength))), emptyList())
                return UtilsKt.concat(listOf(spaces, structure))
            }
            if (padding == maxLength) {
                return structure
            }
            // When the padding is less than the maximum length, numbers wider than the padding are
            // also accepted unpadded. For example, padding 2 with maxDigits 4 accepts 3 or 4
            // digits directly, or the width-2 padded form.
            return ParserStructure(
                emptyList(),
                listOf(
                    `spaceAndZeroPaddedUnsignedInt$numberOfRequiredLengths`(withMinus, field, name, padding + 1, maxLength),
                    structure,
                ),
            )
        }

        @JvmStatic
        fun `spaceAndZeroPaddedUnsignedInt$numberOfRequiredLengths`(
            withMinus: Boolean,
            field: AssignableField,
            name: String,
            minLength: Int,
            maxLength: Int,
        ): ParserStructure {
            val signLength = if (withMinus) 1 else 0
            // Throws IllegalStateException unless at least one digit fits after the optional sign.
            check(maxLength >= signLength + 1)
            val operations = buildList {
                if (withMinus) {
                    add(PlainStringParserOperation("-"))
                }
                add(
                    NumberSpanParserOperation(
                        listOf(UnsignedIntConsumer(minLength - signLength, maxLength - signLength, field, name, withMinus)),
                    ),
                )
            }
            return ParserStructure(operations, emptyList())
        }
    }
}

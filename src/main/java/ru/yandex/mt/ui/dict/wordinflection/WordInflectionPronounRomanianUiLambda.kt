package ru.yandex.mt.ui.dict.wordinflection

import androidx.camera.view.`PendingValue$$ExternalSyntheticOutline0`
import androidx.compose.animation.`CrossfadeKt$Crossfade$5$1$alpha$2`
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.`Composer$Companion`
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.`Alignment$Companion`
import androidx.compose.ui.`Modifier$Companion`
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.`ComposeUiNode$Companion`
import com.galraro.cookies.CommonKt
import com.yandex.browser.books.tts.`PlayerSpeed$ComposeOutlines`
import com.yandex.yazeka.R
import kotlin.jvm.internal.Lambda
import okhttp3.logging.Utf8Kt
import org.chromium.ui.base.ViewUtils
import ru.rustore.sdk.appupdate.V
import ru.yandex.json.JSONObjectRW
import ru.yandex.mt.compose.components.`Space$L`
import ru.yandex.mt.compose.components.`Space$M`
import ru.yandex.mt.compose.components.`Space$Xs`
import ru.yandex.mt.word_dictionary.models.`WordInflectionRomanian$Pronoun`
import splitties.init.AppCtxKt

/**
 * Two lambdas in one class: [classId] 0 draws the Romanian pronoun inflection column,
 * any other value restarts [JSONObjectRW.WordInflectionPronounRomanianUi].
 */
class WordInflectionPronounRomanianUiLambda : Lambda<Any>, Function2<Any?, Any?, Any> {
    /**
     * Set only by the constructors: 0 for the content form, 1 for the restart form.
     */
    val classId: Int
    val pronounInflections: `WordInflectionRomanian$Pronoun`?
    val onDictClick: `CrossfadeKt$Crossfade$5$1$alpha$2`

    /**
     * Restart form. The changed argument is accepted but not stored, so the restart always passes
     * fixed flags.
     */
    constructor(pronounInflections: `WordInflectionRomanian$Pronoun`?, onDictClick: `CrossfadeKt$Crossfade$5$1$alpha$2`, changed: Int) : super(2) {
        classId = 1
        this.pronounInflections = pronounInflections
        this.onDictClick = onDictClick
    }

    constructor(pronounInflections: `WordInflectionRomanian$Pronoun`?, onDictClick: `CrossfadeKt$Crossfade$5$1$alpha$2`) : super(2) {
        classId = 0
        this.pronounInflections = pronounInflections
        this.onDictClick = onDictClick
    }

    override fun invoke(p1: Any?, p2: Any?): Any {
        when (classId) {
            0 -> {
                val composer = p1 as Composer
                // When the flags report nothing new and the composer is skipping, the body is not
                // run and the earlier output stays.
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val companion = `Modifier$Companion`.`$$INSTANCE`
                    // Fills the width with 16 dp of horizontal padding and no vertical padding.
                    val modifier = OffsetKt.`padding_VpY3zN4$default`(SizeKt.fillMaxWidth(companion, 1.0f), `Space$M`.dp16, 0.0f, 2)
                    val composerImpl = composer as ComposerImpl
                    composerImpl.startReplaceableGroup(-483455358)
                    val policy = ColumnKt.columnMeasurePolicy(Arrangement.Top, `Alignment$Companion`.Start, composerImpl, 0)
                    composerImpl.startReplaceableGroup(-1323940314)
                    val hashCode = composerImpl.compositeKeyHashCode.hashCode()
                    val localMap = composerImpl.currentCompositionLocalScope()
                    val nodeConstructor = `ComposeUiNode$Companion`.Constructor
                    val content = LayoutKt.modifierMaterializerOf(modifier)
                    composerImpl.startReusableNode()
                    // A node is created only on first insertion. On recomposition the existing
                    // node is reused.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeConstructor)
                    } else {
                        composerImpl.useNode()
                    }
                    AnchoredGroupPath.set_impl(composerImpl, policy, `ComposeUiNode$Companion`.SetMeasurePolicy)
                    AnchoredGroupPath.set_impl(composerImpl, localMap, `ComposeUiNode$Companion`.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = `ComposeUiNode$Companion`.SetCompositeKeyHash
                    // The composite key hash is written only on insertion or when it differs from
                    // the remembered value.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != hashCode) {
                        `PendingValue$$ExternalSyntheticOutline0`.m(hashCode, composerImpl, hashCode, setCompositeKeyHash)
                    }
                    `PlayerSpeed$ComposeOutlines`.startContent(0, content, SkippableUpdater(composerImpl), composerImpl, 2058660585)
                    // The title is drawn even when there is no pronoun data.
                    ViewUtils.WordInflectionSectionHeader(CommonKt.stringResource(composerImpl, R.string.mt_ui_word_inflection_pronoun_title), composerImpl, 0)
                    val pronoun = pronounInflections
                    val headers = pronoun?.headers
                    // This group is opened before the null check, so it exists whether or not any
                    // headers are drawn.
                    composerImpl.startReplaceableGroup(-649816656)
                    // A null pronoun or null headers leaves only the title in the column.
                    if (pronoun != null && headers != null) {
                        headers.forEachIndexed { index, header ->
                            OffsetKt.Spacer(composerImpl, SizeKt.height_3ABfNKs(companion, `Space$L`.dp20))
                            AppCtxKt.WordInflectionContentHeader(header as String, composerImpl, 0)
                            // The gap under each header is 8 dp here, against 12 dp in the English
                            // column.
                            OffsetKt.Spacer(composerImpl, SizeKt.height_3ABfNKs(companion, `Space$Xs`.dp8))
                            // Rows are looked up by header position, so rows must hold an entry
                            // for every header index. Each entry is cast to a list.
                            val rows = pronoun.rows.get(index) as List<*>
                            // Each header gets its own group holding one remembered click
                            // callback. The end(false) below closes it.
                            composerImpl.startReplaceableGroup(1389763026)
                            val dictClick = onDictClick
                            val changed = composerImpl.changed(dictClick)
                            var remembered = composerImpl.rememberedValue()
                            // The click callback is rebuilt only when the dictionary handler changes
                            if (changed || remembered === `Composer$Companion`.Empty) {
                                remembered = V(dictClick, 18)
                                composerImpl.updateRememberedValue(remembered)
                            }
                            val onItemClick = remembered as Function1<*, *>
                            // Closes the per-header group opened before the remember check.
                            composerImpl.end(false)
                            Utf8Kt.WordInflectionColumnContent(rows, onItemClick, composerImpl, 8)
                        }
                    }
                    `PlayerSpeed$ComposeOutlines`.endContent(composerImpl, false, false, true, false)
                    composerImpl.end(false)
                }
            }
            else -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(9)
                // The flags are fixed at 9, so the caller's p2 never reaches the restarted call.
                JSONObjectRW.WordInflectionPronounRomanianUi(pronounInflections, onDictClick, composer, updateChangedFlags)
            }
        }
        return Unit
    }
}

/*
 * Each function forwards its arguments unchanged to the static method of the same name in
 * SizeUtilsKt and returns that result. It keeps no state, so behaviour on a missing attribute or
 * resource id is whatever SizeUtilsKt does.
 */
package melvirix.parser.util

import android.content.Context
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import com.yandex.datasync.editor.RecordEditor
import com.yandex.datasync.wrappedModels.Snapshot
import ru.rustore.sdk.metrics.MetricsEvent

// The helpers of SizeUtilsKt as top-level functions, for Kotlin callers.

fun getAttrColor(context: Context, attr: Int): Int = SizeUtilsKt.getAttrColor(context, attr)

fun getDimen(context: Context, dimenRes: Int): Int = SizeUtilsKt.getDimen(context, dimenRes)

fun createColorSpan(context: Context, attr: Int): ForegroundColorSpan = SizeUtilsKt.createColorSpan(context, attr)

fun createSizeSpan(context: Context, dimenRes: Int): AbsoluteSizeSpan = SizeUtilsKt.createSizeSpan(context, dimenRes)

fun getOrInsert(snapshot: Snapshot, collectionId: String, recordId: String): RecordEditor =
    SizeUtilsKt.getOrInsert(snapshot, collectionId, recordId)

/**
 * The receiver event is passed as the sole argument.
 */
fun MetricsEvent.toJson(): String = SizeUtilsKt.toJson(this)

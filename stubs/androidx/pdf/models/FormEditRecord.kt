// Stand-in for the form edit record of an earlier pdf library release (that release is not served).
package androidx.pdf.models

import android.graphics.Point

/** One edit of form widget [widgetIndex] on page [pageNumber]; [type] says which of the values holds it. */
class FormEditRecord(
    val pageNumber: Int,
    val widgetIndex: Int,
    val type: Int,
    val clickPoint: Point? = null,
    val selectedIndices: IntArray? = null,
    val text: String? = null,
)

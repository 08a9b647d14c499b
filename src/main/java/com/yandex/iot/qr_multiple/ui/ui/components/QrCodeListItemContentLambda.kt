/*
 * Renders one row of a lazy list, with classId choosing the layout: 0 draws a QR code badge, and
 * any other value draws a selectable autofill problem row with a thin divider under it. Each call
 * reads the element at index from items and casts it, and onDelete, to the types that branch
 * expects; scope is unused.
 */
package com.yandex.iot.qr_multiple.ui.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.galraro.cookies.stringResource
import com.yandex.feedback.dialog.autofill.AutofillProblem
import com.yandex.feedback.dialog.autofill.ui.AutofillProblemItem
import com.yandex.iot.qr_multiple.ui.model.QrCodeData
import okhttp3.internal.http2.Http2Connection

// Item content of several lazy lists; classId selects the list.
class QrCodeListItemContentLambda(
    @JvmField val classId: Int,
    @JvmField val items: List<*>,
    @JvmField val onDelete: Function1<*, *>,
) {

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        when (classId) {
            0 -> {
                // index must lie within items, and the element must be a QrCodeData, or the call
                // throws.
                val data = items[index] as QrCodeData
                QrCodeBadge(data, onDelete as (QrCodeData) -> Unit)
            }
            else -> {
                val problem = items[index] as AutofillProblem
                // The same inset pads the row and the divider, so both line up horizontally.
                val horizontalPadding = 16.dp
                val modifier = Modifier.padding(horizontal = horizontalPadding, vertical = 12.dp)
                val text = stringResource(problem.description)
                val isPicked = problem.isPicked
                val function = onDelete
                // Keyed on function and problem, so recomposition reuses one click object until
                // either value changes.
                val onClick = remember(function, problem) {
                    Http2Connection.ReaderRunnable(9, function, problem)
                }
                // The cast fails unless the remembered object implements a no-argument function.
                AutofillProblemItem(modifier, text, isPicked, onClick as () -> Unit)
                // Thin divider under the item
                Box(
                    Modifier.fillMaxWidth()
                        .padding(horizontal = horizontalPadding)
                        .height(1.dp)
                        .background(MaterialTheme.colors.onBackground.copy(alpha = 0.12f), RectangleShape)
                )
            }
        }
    }
}

package com.yandex.iot.qr_multiple.ui.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.yandex.iot.common.ui.compose.TextStyles
import com.yandex.iot.common.ui.compose.theme.ColorsKt
import com.yandex.iot.qr_multiple.ui.model.QrCodeData
import com.yandex.yazeka.R

/**
 * One added code in the scan screen's list: its display form and a close button that hands the
 * code to [onDelete]. The close icon is the compiled `ComposableSingletons$QrCodeBadgeKt`
 * lambda_1 in source form (no content description, unspecified tint); the rest of the layout is
 * in no file and is written in its plainest form.
 */
@Composable
fun QrCodeBadge(data: QrCodeData, onDelete: (QrCodeData) -> Unit) {
    Row(
        modifier = Modifier
            .padding(vertical = 4.dp)
            .background(Color(ColorsKt.BackgroundColor.toULong()), RoundedCornerShape(16.dp))
            .padding(start = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = data.valueUiFormat,
            color = Color.White,
            style = TextStyles.textNormal(),
        )
        IconButton(onClick = { onDelete(data) }) {
            Icon(painterResource(R.drawable.ic_iot_qr_close), null, tint = Color.Unspecified)
        }
    }
}

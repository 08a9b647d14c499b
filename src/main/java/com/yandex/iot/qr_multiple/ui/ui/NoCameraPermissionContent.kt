package com.yandex.iot.qr_multiple.ui.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.yandex.iot.common.ui.compose.TextStyles
import com.yandex.iot.qr_multiple.ui.model.QrAction
import com.yandex.iot.qr_multiple.ui.model.QrMultipleUiState
import com.yandex.yazeka.R

/**
 * The camera permission screen's body: a back button on top, then the no-access texts and the
 * button that redirects to the app's settings, where the permission is granted by hand.
 */
@Composable
fun ConstraintLayoutScope.NoCameraPermissionContent(
    permissionsRequired: QrMultipleUiState.PermissionsRequired,
    onAction: (Any?) -> Unit
) {
    val (back, body) = createRefs()
    TextButton(
        onClick = { onAction(QrAction.Back) },
        modifier = Modifier.constrainAs(back) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
        }
    ) {
        Text(text = permissionsRequired.backButtonA11Y)
    }
    Column(
        modifier = Modifier
            .constrainAs(body) {
                centerTo(parent)
            }
            .padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(text = stringResource(R.string.iot_qr_no_camera_access), textAlign = TextAlign.Center)
        Text(text = stringResource(R.string.iot_qr_no_camera_access_hint), textAlign = TextAlign.Center)
        Button(onClick = { onAction(QrAction.OpenAppSettings) }) {
            Text(text = permissionsRequired.redirectButtonText, style = TextStyles.text16Medium())
        }
    }
}

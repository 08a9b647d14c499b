package ru.yandex.mt.translate.components.ui.error

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import com.galraro.cookies.stringResource
import com.yandex.yazeka.R
import ru.yandex.mt.compose.components.LocalTextStyle
import ru.yandex.mt.compose.components.buttons.YandexButton

/**
 * Line height is set to 1.5 times the S font size (14sp gives 21sp), and the weight is changed to
 * Medium.
 */
internal val noNetworkRetryText: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.mt_offline_no_network_retry),
        style = LocalTextStyle.current.S.copy(lineHeight = LocalTextStyle.current.S.fontSize * 1.5f)
            .copy(fontWeight = FontWeight.Medium)
    )
}

/**
 * The translate dialog's network error: one retry button labelled by noNetworkRetryText, whose tap
 * goes to the caller's retry action.
 */
@Composable
fun NetworkErrorUi(onRetryClick: () -> Unit) {
    YandexButton(onClick = onRetryClick, content = noNetworkRetryText)
}

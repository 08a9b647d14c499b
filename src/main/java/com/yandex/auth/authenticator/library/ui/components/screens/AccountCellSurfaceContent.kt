/*
 * Draws one account cell as a rounded surface holding the account row, with a shadow that animates
 * from the active flag. The class is a plain four-argument function, so a non-composable caller
 * can pass a box scope, the flag, its composer and change bits, and invoke runs the composable
 * content with them.
 */
package com.yandex.auth.authenticator.library.ui.components.screens

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import com.yandex.auth.authenticator.library.ui.components.ExtendedTheme
import com.yandex.auth.authenticator.ui.items.AccountListUiItem
import kotlin.jvm.functions.Function4

// Account cell surface whose shadow grows while the cell is active.
internal class AccountCellSurfaceContent(
    private val item: AccountListUiItem,
    private val onKeyAccountClick: (AccountListUiItem) -> Unit,
) : Function4<BoxScope, Boolean, Composer?, Int, Unit> {
    override fun invoke(boxScope: BoxScope, active: Boolean, composer: Composer?, changed: Int) {
        val body: @Composable () -> Unit = { content(active) }
        // The parameterless composable lambda is called as a function of composer and change bits,
        // so it runs inside the caller's composition; the box scope is not used.
        @Suppress("UNCHECKED_CAST") (body as Function2<Composer?, Int, Unit>)(composer, changed)
    }

    @Composable
    private fun content(active: Boolean) {
        val isActive = active
        // The elevation animates toward 16 dp while active and back toward 0 dp otherwise, so the
        // shadow moves smoothly instead of jumping.
        val tonalElevation by animateDpAsState(if (isActive) 16.dp else 0.dp)
        // The shadow and the surface use the same rounded shape, so the shadow outline follows the
        // cell's corners.
        Surface(
            modifier = Modifier.shadow(
                tonalElevation, shape = ExtendedTheme.shapes.mediumRoundRect
            ),
            shape = ExtendedTheme.shapes.mediumRoundRect,
            color = ExtendedTheme.colors.accountCellBackground,
            content = { AccountListItemContent(item, onKeyAccountClick)() }
        )
    }
}

/*
 * Rebuilds the app's dynamic launcher shortcuts from the current store state. installShortcuts
 * first clears every dynamic shortcut, then, only if MainStore's state holds an Account.Yandex,
 * builds the list with shortcuts and pushes each entry. The caller supplies maps from ShortcutType
 * to a label string id and an icon drawable id. Each shortcut's id is the enum's value, and its
 * intent is ACTION_VIEW on the QR code login path from NavigationPathProvider.
 */
package com.yandex.auth.authenticator.library.ui.extra

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import com.yandex.auth.authenticator.library.di.KeyScoped
import com.yandex.auth.authenticator.library.navigation.NavigationPathProvider
import com.yandex.auth.authenticator.models.Account
import com.yandex.auth.authenticator.store.main.MainStore

@KeyScoped
class ShortcutSupportManager(
    private val store: MainStore,
    private val navigationPathProvider: NavigationPathProvider,
) {

    /**
     * Both maps must contain QR_CODE_LOGIN; a missing key makes the !! throw NullPointerException.
     */
    private fun shortcuts(
        context: Context,
        textsMap: Map<ShortcutType, Int>,
        iconsMap: Map<ShortcutType, Int>,
    ): List<ShortcutInfoCompat> {
        val type = ShortcutType.QR_CODE_LOGIN
        return listOf(
            ShortcutInfoCompat.Builder(context, type.value)
                .setShortLabel(context.getString(textsMap[type]!!))
                .setIcon(IconCompat.createWithResource(context, iconsMap[type]!!))
                .setIntent(
                    Intent(Intent.ACTION_VIEW, Uri.parse(navigationPathProvider.qrCodeLogin)),
                )
                .build(),
        )
    }

    fun installShortcuts(
        context: Context,
        texts: Map<ShortcutType, Int>,
        icons: Map<ShortcutType, Int>,
    ) {
        // Clearing first means repeated calls leave no stale entries, and the shortcut disappears
        // once no Account.Yandex remains.
        ShortcutManagerCompat.removeAllDynamicShortcuts(context)
        // Shortcuts are only offered when a Yandex account is present
        if (store.state.accounts.any { it is Account.Yandex }) {
            shortcuts(context, texts, icons).forEach { info ->
                ShortcutManagerCompat.pushDynamicShortcut(context, info)
            }
        }
    }

    enum class ShortcutType(internal val value: String) {
        QR_CODE_LOGIN("qr-code-login"),

        ;
    }
}

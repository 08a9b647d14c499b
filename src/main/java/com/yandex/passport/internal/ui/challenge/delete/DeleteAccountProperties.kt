/*
 * Immutable bundle of the account uid, progress display settings, app theme and extra headers for
 * the deletion flow.
 */
package com.yandex.passport.internal.ui.challenge.delete

import com.yandex.passport.common.core.Uid
import com.yandex.passport.common.ui.AppTheme
import com.yandex.passport.common.ui.progress.ProgressProperties

data class DeleteAccountProperties(
    val uid: Uid,
    val progressProperties: ProgressProperties,
    val theme: AppTheme,
    val headers: Map<String, String>
)

/*
 * Carries an Android context and an integer class id as internal properties.
 */
package com.yandex.pay.core.analytics.identifiers.providers

import android.content.Context

@Suppress("UndocumentedPublicClass")
internal class GoogleIdentifierProvider(internal val context: Context, internal val classId: Int)

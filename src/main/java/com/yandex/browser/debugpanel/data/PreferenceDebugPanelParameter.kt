/*
 * Abstract base that adds a preference key to a titled debug panel parameter.
 */
package com.yandex.browser.debugpanel.data

import android.os.Parcelable

abstract class PreferenceDebugPanelParameter(
    title: String,
    val preferenceKey: String
) : DebugPanelParameter(title), Parcelable

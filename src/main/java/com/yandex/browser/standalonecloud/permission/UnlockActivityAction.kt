/*
 * An action that UnlockActivity receives as a parcel and invokes with itself.
 */
package com.yandex.browser.standalonecloud.permission

import android.app.Activity
import android.os.Parcelable

internal interface UnlockActivityAction : Parcelable, (Activity) -> Unit

package com.yandex.pay.core.navigation.bottomsheet

import android.os.Parcelable

/** What a bottom sheet hands back to the screen under it when it closes; travels in a Bundle. */
interface BottomSheetResult : Parcelable

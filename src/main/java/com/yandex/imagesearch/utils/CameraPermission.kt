package com.yandex.imagesearch.utils

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

// Moved unchanged out of the merged coil.util._FileSystems companion; only the image search
// states call it.

fun Activity.hasCameraPermission(): Boolean =
    ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.CAMERA) ==
            PackageManager.PERMISSION_GRANTED

package io.ktor.http

import android.content.pm.PackageManager
import com.yandex.android.websearch.QueryArgs

/**
 * A permission request's answers: each requested permission mapped to true when it was granted.
 * grantResults is read at the index of its permission, as the system hands them over.
 */
fun parseGrantResults(grantResults: IntArray, permissions: Array<out String>): QueryArgs.ParamMap {
    val map = QueryArgs.ParamMap(permissions.size)
    for (i in permissions.indices) {
        map.mMap[permissions[i]] = grantResults[i] == PackageManager.PERMISSION_GRANTED
    }
    return map
}

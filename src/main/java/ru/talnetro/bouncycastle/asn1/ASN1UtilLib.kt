@file:JvmName("ASN1Util")
@file:JvmMultifileClass

package ru.talnetro.bouncycastle.asn1

import ru.yandex.searchplugin.YandexApplicationLib

// Moved unchanged out of ASN1UtilValues.kt (same ASN1Util facade), so that the other values wait
// on no app class.
fun create(applicationName: String?, applicationVersion: Int?, pkgName: String?): YandexApplicationLib {
    return YandexApplicationLib(applicationName, applicationVersion, pkgName, 1)
}

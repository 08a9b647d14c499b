/*
 * Adapts a PackageName into a PackageNameProvider that returns that same name each time.
 */
@file:JvmName("PackageNameKt")

package com.yandex.auth.authenticator.models

fun PackageName.provider(): PackageNameProvider {
    val name = this
    return object : PackageNameProvider {
        override val packageName: PackageName get() = name
    }
}

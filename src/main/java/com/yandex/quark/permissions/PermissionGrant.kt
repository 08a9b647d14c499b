/*
 * Holds one permission with flags for whether it is optional and whether it was granted, comparing
 * and hashing by all three so grants can serve as set members or map keys.
 */
package com.yandex.quark.permissions

class PermissionGrant(
    val type: Permission,
    val isOptional: Boolean,
    val isGranted: Boolean,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PermissionGrant) return false

        if (type != other.type) return false
        if (isOptional != other.isOptional) return false
        if (isGranted != other.isGranted) return false

        return true
    }

    override fun hashCode() = type.hashCode().let { result ->
        val withOptional = 31 * result + isOptional.hashCode()
        31 * withOptional + isGranted.hashCode()
    }

    /**
     * The text leaves out isOptional, so two grants differing only there print alike though they
     * are not equal.
     */
    override fun toString(): String =
        "[${type.toAndroidManifestPermission()}, isGranted: $isGranted]"
}

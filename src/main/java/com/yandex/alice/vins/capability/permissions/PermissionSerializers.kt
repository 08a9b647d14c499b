package com.yandex.alice.vins.capability.permissions

import kotlinx.serialization.KSerializer

/** The Java permission classes' own serializers, typed for the Kotlin serialization plugin. */
@Suppress("UNCHECKED_CAST")
internal object GrantablePermissionSerializer :
    KSerializer<TGrantablePermission> by (TGrantablePermission.Companion.serializer() as KSerializer<TGrantablePermission>)

@Suppress("UNCHECKED_CAST")
internal object VersatilePermissionSerializer :
    KSerializer<TVersatilePermission> by (TVersatilePermission.Companion.serializer() as KSerializer<TVersatilePermission>)

package com.yandex.smartcamera.search2.freeze.arch

/**
 * Stateless singleton; data object supplies equals, hashCode and a toString of its name.
 */
internal data object BottomSheetCollapsed : FreezeFeature.Action

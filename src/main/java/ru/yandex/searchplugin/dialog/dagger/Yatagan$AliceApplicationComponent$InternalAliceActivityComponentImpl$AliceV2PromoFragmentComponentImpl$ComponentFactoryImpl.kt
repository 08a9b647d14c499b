/*
 * Holds two nullable references, to the application component and to the activity component; both
 * stay null until a caller sets them.
 */
package ru.yandex.searchplugin.dialog.dagger

class `Yatagan$AliceApplicationComponent$InternalAliceActivityComponentImpl$AliceV2PromoFragmentComponentImpl$ComponentFactoryImpl` {
  @JvmField
  var fAliceApplicationComponent: `Yatagan$AliceApplicationComponent`? = null

  @JvmField
  var fInternalAliceActivityComponent: `Yatagan$AliceApplicationComponent$InternalAliceActivityComponentImpl`? = null
}

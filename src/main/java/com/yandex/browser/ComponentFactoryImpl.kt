/*
 * Holds factory objects that keep references to parent components and create child components from
 * them. The profile login builder takes a classId at construction and forwards it into each
 * component it builds. Its parent references and fragment must be assigned before build(), since
 * reading an unassigned lateinit property throws. Two further classes only hold nullable parent
 * references. The beta-mode factory combines its two lateinit parents with a finish listener and a
 * container-id provider on each build call.
 */
package com.yandex.browser

import com.yandex.browser.profile.login.impl.di.ProfileLoginFragmentComponent
import com.yandex.browser.profile.login.impl.di.`ProfileLoginFragmentComponent$Builder` as Builder
import com.yandex.browser.profile.login.impl.fragment.ProfileLoginFragment

public class `Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$LibBroProfileLoginFragmentComponentImpl$ComponentFactoryImpl`(
  @JvmField public val classId: Int
) : Builder {
  /**
   * Assigned from outside, as is fAppSettingsActivitySubcomponent below; build() reads both, so
   * they have to be set first.
   */
  public lateinit var fYazekaAppMainApplicationComponent: `Yatagan$YazekaAppMainApplicationComponent`

  public lateinit var fAppSettingsActivitySubcomponent: `Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl`

  public lateinit var mFragment: ProfileLoginFragment

  /**
   * Maps classId to the component's last argument: 0 gives 0, 1 gives 1 and any other value, such
   * as 7 or -1, gives 2. Each call builds a new component.
   */
  public override fun build(): ProfileLoginFragmentComponent = when(classId) {
    0 -> `Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$LibBroProfileLoginFragmentComponentImpl`(fYazekaAppMainApplicationComponent, fAppSettingsActivitySubcomponent, mFragment,0)
    1 -> `Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$LibBroProfileLoginFragmentComponentImpl`(fYazekaAppMainApplicationComponent, fAppSettingsActivitySubcomponent, mFragment,1)
    else -> `Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$LibBroProfileLoginFragmentComponentImpl`(fYazekaAppMainApplicationComponent, fAppSettingsActivitySubcomponent, mFragment,2)
  }

  /**
   * Every branch stores the fragment the same way; apply returns this builder, so a caller can
   * chain fragment(f).build().
   */
  public override fun fragment(fragment: ProfileLoginFragment): Builder = when(classId) {
    0 -> apply {
      this.mFragment=fragment
    }

    1 -> apply {
      this.mFragment=fragment
    }

    else -> apply {
      this.mFragment=fragment
    }
  }
}

/**
 * Both parent references start as null and are set directly through the JVM fields.
 */
class `Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$TabletTabGroupsCategoryComponentImpl$ComponentFactoryImpl` {
    @JvmField
    var fAppSettingsActivitySubcomponent: `Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl`? = null

    @JvmField
    var fYazekaAppMainApplicationComponent: `Yatagan$YazekaAppMainApplicationComponent`? = null
}

class `Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$AliceResponseLanguageSettingsFragmentComponentImpl$ComponentFactoryImpl`(
    @JvmField val classId: Int
) {
    /**
     * Typed as Any?, so whatever is stored here carries no compile-time type.
     */
    @JvmField var fSettingsActivityComponent: Any? = null

    @JvmField var fYazekaAppMainApplicationComponent: `Yatagan$YazekaAppMainApplicationComponent`? = null
}

class `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$YazekaBetaModeFragmentComponentImpl$ComponentFactoryImpl` {
    /**
     * Both parents must be assigned before build(), which passes them straight into the new
     * component.
     */
    lateinit var fYazekaBrowserMainActivityComponent: `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl`
    lateinit var fYazekaAppMainApplicationComponent: `Yatagan$YazekaAppMainApplicationComponent`

    /** A new fragment component on each call, holding the screen's finish listener and container. */
    fun build(
        finishListener: com.yandex.browser.firstscreen.OnFirstScreenFinishListener,
        fragmentContainerIdProvider: ru.yandex.searchplugin.morda.`MordaConfigModule$$ExternalSyntheticLambda3`,
    ) = `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$YazekaBetaModeFragmentComponentImpl`(
        fYazekaBrowserMainActivityComponent, fYazekaAppMainApplicationComponent, finishListener, fragmentContainerIdProvider,
    )
}

/*
 * Holds the dependencies of one add/edit bookmark activity. Each shared object is created on its
 * first request and kept in a nullable field, so later requests return the same instance. The
 * bookmarks data controller is built from two application-component services, a new reporter and
 * the activity callback dispatcher. The lifecycle dispatcher takes that same dispatcher, so both
 * share one dispatcher per component. Fragment factory setters are not cached and are rebuilt on
 * each request.
 */
package com.yandex.browser

import com.yandex.browser.activity.StrictLifecycleDispatcherWithNative
import com.yandex.browser.configuration.LocaleOverrideBeforeConfigurationChange
import com.yandex.browser.fragments.FragmentFactorySetter
import com.yandex.browser.loader.BaseActivityWithLoaderComponent
import com.yandex.browser.tabgroups.bookmarks.AddEditBookmarkActivity
import com.yandex.browser.tabgroups.bookmarks.BookmarksDataController
import com.yandex.divpro.di.NetworkModule
import com.yandex.favorites.report.BookmarksReporter
import com.yandex.ioc.ActivityCallbackDispatcher

public class `Yatagan$YazekaAppMainApplicationComponent$AddEditBookmarkActivityComponentImpl`(
    @JvmField public val mYazekaAppMainApplicationComponent: `Yatagan$YazekaAppMainApplicationComponent`,
    @JvmField public val mActivity: AddEditBookmarkActivity
) : BaseActivityWithLoaderComponent {
  /**
   * Null until cacheActivityCallbackDispatcher first runs; after that it holds the one dispatcher
   * that this component hands out.
   */
  @JvmField
  public var mActivityCallbackDispatcherInstance: ActivityCallbackDispatcher? = null

  @JvmField
  public var mBookmarksDataControllerInstance: BookmarksDataController? = null

  @JvmField
  public var mBookmarkUtilsImplInstance: NetworkModule? = null

  @JvmField
  public var mLocaleOverrideBeforeConfigurationChangeInstance:
      LocaleOverrideBeforeConfigurationChange? = null

  @JvmField
  public var mStrictLifecycleDispatcherWithNativeInstance: StrictLifecycleDispatcherWithNative? = null

  /**
   * Checks the field and constructs only when it is null, so the first call creates and stores the
   * dispatcher and every later call returns that stored object.
   */
  public fun cacheActivityCallbackDispatcher(): ActivityCallbackDispatcher {
    val existingValue = mActivityCallbackDispatcherInstance
    val newValue = when {
      existingValue == null -> ActivityCallbackDispatcher().also { cachedValue ->
        mActivityCallbackDispatcherInstance = cachedValue
      }
      else -> existingValue
    }
    return newValue
  }

  public fun cacheBookmarksDataController(): BookmarksDataController {
    val existingValue = mBookmarksDataControllerInstance
    val newValue = when {
      // Calling cacheActivityCallbackDispatcher here, rather than constructing a dispatcher, keeps
      // the controller on the same dispatcher as the lifecycle dispatcher.
      existingValue == null -> BookmarksDataController(
          mYazekaAppMainApplicationComponent.cacheDashboardServiceOld(),
          mYazekaAppMainApplicationComponent.cacheDashboardInfoUpdateProviderOld(),
          BookmarksReporter(),
          cacheActivityCallbackDispatcher()
          ).also { cachedValue ->
        mBookmarksDataControllerInstance = cachedValue
      }
      else -> existingValue
    }
    return newValue
  }

  /**
   * Returns a new one-element list on every call, wrapping a fresh provider built with this
   * component and the numbers 5 and 2.
   */
  public override fun getBeforeFragmentsRestoredDelegates(): List<FragmentFactorySetter> {
    val `set`: MutableList<FragmentFactorySetter> = ArrayList(1)
    val `element`: FragmentFactorySetter = FragmentFactorySetter(mActivity,
        AddEditBookmarkProviderImpl(this, 5, 2))
    `set`.add(`element`)
    return `set`
  }

  public override fun getLifecycleDispatcherWithNative(): StrictLifecycleDispatcherWithNative {
    val existingValue = mStrictLifecycleDispatcherWithNativeInstance
    val newValue = when {
      // Built once and cached; the five providers differ only in their first number, 0 through 4,
      // and each also gets 2 and this component.
      existingValue == null -> StrictLifecycleDispatcherWithNative(mActivity,
          cacheActivityCallbackDispatcher(),
          AddEditBookmarkProviderImpl(this, 0, 2),
          AddEditBookmarkProviderImpl(this, 1, 2),
          AddEditBookmarkProviderImpl(this, 2, 2),
          AddEditBookmarkProviderImpl(this, 3, 2),
          AddEditBookmarkProviderImpl(this, 4, 2)
          ).also { cachedValue ->
        mStrictLifecycleDispatcherWithNativeInstance = cachedValue
      }
      else -> existingValue
    }
    return newValue
  }
}

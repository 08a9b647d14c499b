/*
 * Builds a stories screen for a list of story chains, each chain a list of DivData pages, and
 * returns a view to host it. The controller's fields feed a hand-built Dagger-style graph, created
 * and filled inside IotSdkDependencies, that yields a StoriesViewController. The method then wires
 * caller listeners, puts the pager view into the stories container and attaches a scroll listener.
 * It records the live controller in a field until that controller closes.
 */
package com.yandex.divpro.stories

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager.widget.ViewPager
import com.yandex.div.core.Div2Context
import com.yandex.div2.DivData
import com.yandex.divpro.DismissSource
import com.yandex.divpro.core.CacheCleaner_Factory
import com.yandex.divpro.divkit.DivParser_Factory
import com.yandex.divpro.stories.pager.`StoriesPagerTransformer_Factory$InstanceHolder`
import com.yandex.divpro.stories.pager.StoriesPagerView
import com.yandex.divpro.stories.pager.StoriesPagerViewController
import com.yandex.divpro.stories.story.DefaultStoryProgressBarFactory
import com.yandex.divpro.stories.view.DivStoriesViewProvider
import com.yandex.iot.qr.ui.scanner.TipSlab_Factory
import com.yandex.iot.sdk.IotSdkDependencies
import com.yandex.iot.ui.di.UiModule_ProvideActivityFactory
import com.yandex.pay.di.sdk.DaggerSdkComponent
import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory
import com.yandex.browser.base.utils.viewprovider.BaseViewProvider
import javax.inject.Provider

/**
 * The constructor values are fed into the dependency graph; screenController is stored but not
 * read here.
 */
class DivStoriesViewController(
  val activity: ComponentActivity,
  val progressBarFactory: DefaultStoryProgressBarFactory,
  val lifecycleOwner: LifecycleOwner,
  val divContext: Div2Context,
  val screenController: Provider<*>,
) {

  /**
   * Set only when createStoriesChainView finishes its wiring; a close listener resets it to null.
   */
  var storiesViewController: StoriesViewController? = null

  /**
   * Returns null, and leaves storiesViewController unchanged, when the stories container has no
   * child at index 0.
   */
  fun createStoriesChainView(
    stories: List<List<DivData>>,
    storyChainIndexListener: ((Int) -> Unit)?,
    storyChainSwipeListener: ((DismissSource.Swipe) -> Unit)?,
  ): View? {
    val stubViewProvider: BaseViewProvider = DivStoriesViewProvider(activity)
    val storiesBuilder = StoriesBuilder(stories, this)

    // Builds the dependency graph of the stories screen
    val dependencies = IotSdkDependencies()
    dependencies.coroutineDispatchers = dependencies
    val storiesFactory = InstanceFactory.create(storiesBuilder)
    val dependenciesProvider = DaggerSdkComponent.SdkComponentImpl.DependencyProvider(dependencies, 1)
    // Each DoubleCheck wrapper creates its instance on the first get() and returns that same
    // instance on later calls.
    dependencies.coroutineScope = DoubleCheck.provider(TipSlab_Factory(storiesFactory, dependenciesProvider, 3))
    val activityFactory = InstanceFactory.create(activity)
    dependencies.webInterfaceFacade = activityFactory
    dependencies.authorizationApi = DoubleCheck.provider(UiModule_ProvideActivityFactory(activityFactory, 9))
    dependencies.analytics = DoubleCheck.provider(`StoriesPagerTransformer_Factory$InstanceHolder`.INSTANCE)
    val lifecycleOwnerFactory = InstanceFactory.create(lifecycleOwner)
    dependencies.idProvider = lifecycleOwnerFactory
    val sdkSettings = DoubleCheck.provider(UiModule_ProvideActivityFactory(lifecycleOwnerFactory, 8))
    dependencies.sdkSettings = sdkSettings
    // The casts below read slots assigned above, so assignment order matters: a slot still null
    // here makes the cast throw.
    val panelSettings = DoubleCheck.provider(
      DivParser_Factory(dependencies.authorizationApi as dagger.internal.Provider<*>, sdkSettings, 7)
    )
    dependencies.panelSettings = panelSettings
    dependencies.urlsProvider = DoubleCheck.provider(
      CacheCleaner_Factory(
        dependencies.authorizationApi as dagger.internal.Provider<*>,
        dependencies.coroutineScope as dagger.internal.Provider<*>,
        dependencies.analytics as dagger.internal.Provider<*>,
        panelSettings,
        3,
      )
    )
    val viewProviderFactory = InstanceFactory.create(stubViewProvider)
    dependencies.onReportEvent = DoubleCheck.provider(
      StoriesViewController_Factory(
        dependencies.coroutineScope as dagger.internal.Provider<*>,
        dependencies.authorizationApi as dagger.internal.Provider<*>,
        dependencies.urlsProvider as dagger.internal.Provider<*>,
        viewProviderFactory,
        0,
      )
    )
    dependencies.remindersSynchronizer = InstanceFactory.create(divContext)
    dependencies.systemBarColorRequestHandler = InstanceFactory.create(progressBarFactory)
    dependencies.aliceLanguage = InstanceFactory.create(10_000f)
    // The first get() builds the controller along with the providers it depends on.
    val untouchedViewController =
      (dependencies.onReportEvent as dagger.internal.Provider<*>).get() as StoriesViewController

    // Drops the field's reference once the controller closes, so a closed screen is not kept.
    untouchedViewController.closeListeners.add {
      storiesViewController = null
    }
    val untouchedPagerViewController: StoriesPagerViewController = untouchedViewController.pagerViewController
    untouchedPagerViewController.newStoryOpenedListener = storyChainIndexListener
    untouchedPagerViewController.storyClosedListener = storyChainSwipeListener
    untouchedViewController.isOpened = true

    // The pager view fills the stories view through MATCH_PARENT in both directions.
    val storiesContainer = untouchedViewController.pagerViewProvider.getView() as StoriesPagerView
    val storiesViewProvider = untouchedViewController.storiesViewProvider
    (storiesViewProvider.getView() as ViewGroup).addView(
      storiesContainer,
      ViewGroup.LayoutParams.MATCH_PARENT,
      ViewGroup.LayoutParams.MATCH_PARENT,
    )
    val stubContainer = storiesViewProvider.getView() as ViewGroup
    // A missing child is reported through MetricaLogger before the null return.
    val stubView = (storiesViewProvider.getView() as ViewGroup).getChildAt(0) ?: return null.also {
      MetricaLogger.reportError("Content was not found in stories container")
    }

    // Combines the controller, container and first child into one gesture listener on the pager
    // view.
    val scrollListener = `StoriesViewController$ScrollListener`(
      untouchedViewController,
      stubContainer,
      stubView
    )
    storiesContainer.gestureListeners.add(scrollListener)

    // Routes the pager's finish event, with its DismissSource, into the controller's notifyClosed.
    val closingListener: (DismissSource) -> Unit = untouchedViewController::notifyClosed
    untouchedPagerViewController.finishListener = closingListener

    storiesViewController = untouchedViewController

    val viewPager: ViewPager = untouchedPagerViewController.viewPager
    // The adapter is set only after every listener is in place.
    viewPager.adapter = untouchedPagerViewController.pagerAdapter

    val startSlide = untouchedPagerViewController.newStoryOpenedListener

    if (startSlide != null) {
      startSlide(viewPager.currentItem)
    }

    // Returns the stub provider's view, not the pager view.
    return stubViewProvider.getView()
  }
}

/*
 * Vibrates when the page's swipe refresh layout starts refreshing. onCreateView builds a
 * dispatcher over the layout, adds the vibration observer to it and registers the dispatcher as a
 * global layout listener. The lifecycle observer undoes these steps and destroys the dispatcher
 * when the lifecycle is destroyed.
 */
package com.yandex.searchapp.flexntp

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.yandex.browser.base.compat.Vibe
import com.yandex.browser.base.utils.SwipeRefreshLayoutRefreshDispatcher
import com.yandex.browser.base.utils.Vibrator
import com.yandex.browser.flexntp.FlexNtpContainerProviderImpl

import ru.yandex.searchplugin.morda.fragment.SearchappFragmentOnCreateViewListener

class FlexNtpHapticSwipeRefreshLayoutController(
  val flexNtpContainerProvider: FlexNtpContainerProviderImpl,
  private val vibrator: Vibrator
) : SearchappFragmentOnCreateViewListener {

  /**
   * Holds the last dispatcher created, so the destroy observer can unregister it. Each
   * onCreateView replaces it.
   */
  var layoutRefreshDispatcher: SwipeRefreshLayoutRefreshDispatcher? = null
  val refreshStartObserver = SwipeRefreshLayoutRefreshDispatcher.RefreshObserver {
    vibrator.vibrate(Vibe.DEFAULT)
  }

  private val lifecycleObserver = object : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
      layoutRefreshDispatcher?.let {
        it.observers.removeObserver(refreshStartObserver)
        it.layoutView.viewTreeObserver.removeOnGlobalLayoutListener(it)
        it.onDestroy()
      }
    }
  }

  override fun onCreateView(lifecycle: Lifecycle) {
    // With no layout, nothing is registered, not even the destroy observer.
    val swipeRefreshLayout = flexNtpContainerProvider.swipeRefreshLayout ?: return
    lifecycle.addObserver(lifecycleObserver)
    // The dispatcher reads the refreshing and displayed state through these lambdas.
    val layoutRefreshDispatcher = SwipeRefreshLayoutRefreshDispatcher(
      swipeRefreshLayout,
      { it.isRefreshing },
      { it.isDisplayed }
    ).also {
      this.layoutRefreshDispatcher = it
    }
    layoutRefreshDispatcher.observers.addObserver(refreshStartObserver)
    // The dispatcher itself is the layout listener, so it is called on every global layout pass of
    // the layout.
    swipeRefreshLayout.viewTreeObserver.addOnGlobalLayoutListener(layoutRefreshDispatcher)
  }
}

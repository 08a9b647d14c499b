/*
 * Shows div stories full screen over the browser activity and takes them down again. show builds a
 * stories component from the cards and fills a container that replaces a layout stub. It then
 * takes over navigation bar colour, orientation and accessibility, and grows the view out of the
 * matching card on the page. hide either pauses the stories for fullscreen video, or shrinks them
 * back into that card before closeStories releases everything and saves which cards were shown.
 * isShowing and isPaused mark three states: shown, paused and closed. storiesViewController is
 * shared with an activity start/stop listener that closes and reopens it.
 */
package ru.yandex.searchplugin.stories

import android.animation.TimeAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.core.animation.doOnEnd
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.WindowInsetsCompat
import androidx.room.util.DBUtilApp
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.accessibility.AccessibilityManagerController
import com.yandex.browser.accessibility.InaccessibilitySource
import com.yandex.browser.activator.Activator
import com.yandex.browser.bar.NavigationBarColorOverride
import com.yandex.browser.bar.NavigationBarColorSource
import com.yandex.browser.base.PopupState
import com.yandex.browser.base.utils.SingleIteratorObserverList
import com.yandex.browser.base.utils.preferences.CommonPreferences
import com.yandex.browser.config.Config
import com.yandex.browser.lib.morda_div_theme.DivThemeController
import com.yandex.browser.menu.items.SeparatorViewProvider
import com.yandex.browser.stories.StoriesProgressBarAppearance
import com.yandex.browser.stories.StoriesRotationConfig
import com.yandex.browser.stories.`Yatagan$StoriesComponent`
import com.yandex.browser.stories.pager.StoriesPagerAdapter
import com.yandex.browser.stories.pager.StoriesPagerView
import com.yandex.browser.theme.dark.DarkTheme
import com.yandex.browser.ui.NavigationBarManagerImpl
import com.yandex.browser.ui.NavigationBarSystemState
import com.yandex.browser.ui.OrientationController
import com.yandex.browser.ytp.`YtpActivationListener$ActivationHandler`
import com.yandex.div.core.Div2Context
import com.yandex.div.core.DivPreloader
import com.yandex.ioc.ActivityCallbackDispatcher
import com.yandex.ioc.ActivityStartStop
import com.yandex.videoeditor.pipeline.ImageRenderer
import com.yandex.yazeka.R
import com.yandex.yazeka.`Yatagan$YazekaFlexNtpComponent`
import jason.statham.tools.retrieveStoriesContainer
import okio.FileMetadata
import ru.yandex.se.scarab.api.common.UserId
import ru.yandex.searchplugin.welcome.WelcomeShownAsStoriesHelper
import ru.yandex.weatherlib.graphql.model.location.Location
import com.yandex.yazeka.`Yatagan$YazekaFlexNtpComponent$ProviderImpl`

class DivStoriesViewController(
    private val activity: YandexBrowserMainActivity,
    private val activator: Activator,
    private val reporter: PopupState,
    private val animationHelper: UserId,
    private val orientationController: OrientationController,
    private val viewProvider: SeparatorViewProvider,
    private val insetsObservable: DivWelcomeInsetsObservable,
    private val appearanceProvider: ImageRenderer,
    private val storiesProviderFactory: Location,
    private val lifecycleDispatcher: DivStoriesLifecycleDispatcher,
    private val visibilityObservable: DivStoriesVisibilityObservable,
    private val welcomeShownAsStoriesHelper: WelcomeShownAsStoriesHelper,
    private val accessibilityManagerController: AccessibilityManagerController,
    private val themeController: DivThemeController,
    private val navigationBarManager: NavigationBarManagerImpl,
    private val activityCallbackDispatcher: ActivityCallbackDispatcher,
) {

    /**
     * True only between showView and a hide or close. show returns early while it is set.
     */
    private var isShowing = false
    /**
     * Set only by the fullscreen-video branch of hide, where the view is hidden but the controller
     * stays open. hide still runs while this is set, so a paused session can later be closed.
     */
    private var isPaused = false
    /**
     * The container that replaced the stub on the first show. It is kept and reused on later shows
     * because the stub is gone by then.
     */
    private var storiesView: ViewGroup? = null
    /**
     * Set by show and cleared by closeStories. Null means there is no open session for the
     * lifecycle listener to close or reopen.
     */
    var storiesViewController: FileMetadata? = null

    /**
     * Registered with the activator in show and removed in closeStories.
     */
    private val activationListener = `YtpActivationListener$ActivationHandler`(this, 16)

    /**
     * Closes the stories controller when the activity stops and reopens it on the next start, so
     * the stories do not keep running in the background.
     */
    private val activityLifecycleListener: ActivityStartStop = object : ActivityStartStop {
        private var wasStopped = false

        override fun onActivityStart() {
            if (wasStopped) {
                // If the session was closed while stopped, wasStopped stays true and the start is
                // ignored until a new controller exists.
                val storiesViewController = storiesViewController ?: return
                wasStopped = false
                storiesViewController.open()
                val currentStoryController = (storiesViewController.symlinkTarget as StoriesPagerAdapter).currentStoryController
                // Re-initialises the current story at the slide it was on, so playback resumes
                // there rather than from the start.
                currentStoryController?.init(currentStoryController.contentView.currentSlide)
            }
        }

        override fun onActivityStop() {
            storiesViewController?.let {
                wasStopped = true
                it.close()
            }
        }
    }

    /**
     * Every step here is undone, in matching form, by closeStories and by the pause branch of
     * hide. The override source DIV_WELCOME and the orientation key 39 must stay the same in all
     * three places.
     */
    private fun showView(view: View) {
        isShowing = true
        isPaused = false
        view.visibility = View.VISIBLE
        navigationBarManager.putOverride(
            -1,
            NavigationBarColorSource.DIV_WELCOME,
            NavigationBarColorOverride(
                0
            )
        )
        // The flag is set before the observers are called, so each observer reads the new value.
        visibilityObservable.isVisible = true
        for (objectObserver in visibilityObservable.observers) {
            objectObserver.onDivStoriesVisibilityChanged()
        }
        orientationController.lock(39, 1)
    }

    /**
     * Requires a non-empty cards list and is a no-op while already showing. storiesTag links this
     * session to the card container on the page that the open and close animations start from and
     * return to.
     */
    fun show(storiesTag: String?, cards: List<List<DivStoriesCard>>, context: Div2Context, index: Int) {
        if (cards.isEmpty()) {
            DBUtilApp.assertsAreIgnored()
            return
        }
        if (isShowing) {
            return
        }
        // Both listeners are added on every show that gets past the checks above.
        activator.addActivationListener(activationListener)
        activityCallbackDispatcher.addListener(activityLifecycleListener)
        themeController.ensureThemeInit()
        val ticket = DivPreloader.TicketImpl(cards, storiesProviderFactory, context, index, storiesTag)
        val appearanceProvider = appearanceProvider
        val textureId = appearanceProvider.textureId
        val program = appearanceProvider.program
        val positionHandle = appearanceProvider.positionHandle
        val textureHandle = appearanceProvider.textureHandle
        val verticesStride = appearanceProvider.verticesStride
        val mvpHandle = appearanceProvider.mvpHandle
        val context2: Context = appearanceProvider.verticesBuffer as Activity
        val darkTheme = appearanceProvider.mvpMatrix as DarkTheme
        // The active colour is the applied-stroke colour and the inactive colour is the primary
        // text/icon colour, each in its dark or light variant depending on whether the dark theme
        // is enabled.
        val activeColor = context2.getColor(
            if (darkTheme.isEnabled) R.color.color_applied_stroke_dark
            else R.color.color_applied_stroke_light
        )
        val inactiveColor = context2.getColor(
            if (darkTheme.isEnabled) R.color.color_text_and_icon_primary_dark
            else R.color.color_text_and_icon_primary_light
        )
        val appearance = StoriesProgressBarAppearance(
            textureId, program, positionHandle, textureHandle, verticesStride, mvpHandle, activeColor, inactiveColor,
            true
        )
        val rotationConfig = StoriesRotationConfig(true)

        val yatagan = `Yatagan$StoriesComponent`(
            activity,
            viewProvider,
            ticket,
            insetsObservable,
            lifecycleDispatcher,
            reporter,
            appearance,
            rotationConfig
        )
        // A controller already cached in the component is reused. Otherwise a pager adapter is
        // taken from the component, or built and cached, and a new controller is made from it and
        // cached as well.
        val storiesViewController1 = yatagan.mStoriesViewControllerInstance as FileMetadata?
        val viewController =
            storiesViewController1 ?: run {
                val pagerAdapter1: StoriesPagerAdapter =
                    yatagan.mStoriesPagerAdapterInstance as StoriesPagerAdapter? ?: run {
                        val providerImpl = `Yatagan$YazekaFlexNtpComponent$ProviderImpl`(yatagan, 8)
                        val storiesPagerAdapter = StoriesPagerAdapter(
                            ticket,
                            providerImpl
                        )
                        yatagan.mStoriesPagerAdapterInstance = storiesPagerAdapter
                        storiesPagerAdapter
                    }
                FileMetadata(
                    pagerAdapter1,
                    yatagan.cacheStoriesPagerViewProvider(),
                    yatagan.cacheStoriesPagerViewController(),
                    viewProvider
                ).also {
                    yatagan.mStoriesViewControllerInstance = it
                }
            }
        // When the controller notifies its observers, the stories close through the normal
        // animated path, not the fullscreen-video pause.
        val observer = { hide(false) }
        (viewController.lastAccessedAtMillis as SingleIteratorObserverList<() -> Unit>).addObserver(observer)
        viewController.open()
        storiesViewController = viewController
        accessibilityManagerController.makeInaccessibleAllVisibleView(InaccessibilitySource.DIV_STORIES)
        // On the first show the stub is swapped for viewProvider.view at the same child index, so
        // the stories keep the stub's place in the layout order.
        val storiesContainer: View = storiesView ?: activity.findViewById<ViewStub>(R.id.stories_container_stub).let {
            val viewParent = it.parent as ViewGroup
            val indexOfChild = viewParent.indexOfChild(it)
            viewParent.removeViewInLayout(it)
            val group = viewProvider.view as ViewGroup
            viewParent.addView(group, indexOfChild)
            storiesView = group
            group
        }
        // Looks up the page's card container for this tag. If none is found, the stories appear at
        // once with no grow animation.
        val activatorView: View? = retrieveStoriesContainer(activity.window.decorView, storiesTag)
        showView(storiesContainer)
        PopupState.logUi("div stories", "SHOW")
        // hide reads this tag back to find the same container for the shrink animation.
        storiesContainer.tag = storiesTag

        activatorView?.let { container ->
            val window = activity.window
            val onOpened =
                {
                    storiesContainer.scaleX = 1.0f
                    storiesContainer.scaleY = 1.0f
                    storiesContainer.translationX = 0.0f
                    storiesContainer.translationY = 0.0f
                }
            (animationHelper.yandexUid as ValueAnimator?)?.cancel()
            animationHelper.valid = true
            // With a top-left pivot, scaling keeps the view's corner on its translated position.
            // Translation alone then places it over the card.
            storiesContainer.pivotX = 0.0f
            storiesContainer.pivotY = 0.0f
            // Grows the stories from the container on the page once their size is known.
            OneShotPreDrawListener.add(storiesContainer) {
                val location = IntArray(2)
                container.getLocationInWindow(location)
                val rootWindowInsets = window.decorView.rootWindowInsets
                // The top system inset is taken off the window y. If the view has no root insets
                // yet, the offset is 0.
                val systemWindowInset = if (rootWindowInsets == null) 0 else WindowInsetsCompat.toWindowInsetsCompat(
                    rootWindowInsets
                ).systemWindowInsetTop
                // Worked example: a 200x300 card at window position (40, 500), a 1000x2000
                // container and a 60 px inset give a start scale of 0.2 by 0.15 and a start
                // translation of (40, 440). At fraction 0.5 that becomes scale 0.6 by 0.575 and
                // translation (20, 220).
                val startScaleX = container.width.toFloat() / storiesContainer.width
                val startScaleY = container.height.toFloat() / storiesContainer.height
                val animator = ValueAnimator.ofFloat(0.0f, 1.0f)
                animator.duration = 300L
                animator.addUpdateListener { animation ->
                    val fraction = animation.animatedFraction
                    storiesContainer.translationX = location[0] * (1.0f - fraction)
                    storiesContainer.translationY = (location[1] - systemWindowInset) * (1.0f - fraction)
                    storiesContainer.scaleX = startScaleX + (1.0f - startScaleX) * fraction
                    storiesContainer.scaleY = startScaleY + (1.0f - startScaleY) * fraction
                }
                // Sets exact identity transforms at the end, whatever the last fraction produced.
                animator.doOnEnd { onOpened() }
                animator.start()
                // Stored so that a later show or hide can cancel it.
                animationHelper.yandexUid = animator
            }
        }
        val storiesViewController = storiesViewController
        storiesViewController?.let {
            // The adapter is set on the pager view only after the container has been put in place
            // and shown.
            val pagerViewController = it.createdAtMillis as NavigationBarSystemState
            (pagerViewController.windowInsetsController as StoriesPagerView)
                .setAdapter(pagerViewController.window as StoriesPagerAdapter)
        }
    }

    /**
     * Full teardown: it reverses showView, stops the current story, closes the controller,
     * restores accessibility, and drops the controller so the next show builds a fresh session.
     */
    private fun closeStories(storiesView: View) {
        isShowing = false
        isPaused = false
        storiesView.visibility = View.GONE
        navigationBarManager.removeOverride(NavigationBarColorSource.DIV_WELCOME)
        orientationController.unlock(39)
        visibilityObservable.isVisible = false
        for (objectObserver in visibilityObservable.observers) {
            objectObserver.onDivStoriesVisibilityChanged()
        }
        PopupState.logUi("div stories", "HIDE")
        storiesViewController?.let {
            (it.symlinkTarget as StoriesPagerAdapter).currentStoryController?.hideStory()
        }
        storiesViewController?.close()
        accessibilityManagerController.restorePreviouslyAccessibleVisibleViews(InaccessibilitySource.DIV_STORIES)
        storiesViewController = null
        // shownCards entries are mutable lists: a leading timestamp followed by card ids, each
        // written by an earlier close. The cards shown in this session are removed from the older
        // entries. A new entry, the current time followed by this session's ids, is put first.
        welcomeShownAsStoriesHelper.run {
            val shownCards = shownCards
            val newCardIds = ArrayList(shownCardsInStories)
            for (cardId in newCardIds) {
                for (cardIds in shownCards) {
                    cardIds.remove(cardId)
                }
            }
            newCardIds.add(0, System.currentTimeMillis().toString())
            // Entries left with only their timestamp are dropped.
            val previousCardIds = shownCards.filter {
                it.size != 1
            }
            // Example: shown ids [a, b] and stored entries [[t1, a, c], [t0, b]] become [[t1, c]]
            // after removal and filtering. The saved string is "now,a,b;t1,c": entries are joined
            // by ";" and their items by ",".
            CommonPreferences.setString(
                "welcome_div_card_ids_shown_as_stories",
                (listOf(newCardIds) + previousCardIds).joinToString(";") { it.joinToString(",") }
            )
            // Cleared so that the next session records only its own cards.
            shownCardsInStories.clear()
        }
        activator.removeActivationListener(activationListener)
    }

    fun hide(isFromFullscreenVideo: Boolean) {
        // Nothing to do when the stories are neither shown nor paused, or when the container was
        // never created.
        if (!isShowing && !isPaused) {
            return
        }
        val storiesView = storiesView ?: return
        // The pause keeps the controller, the listeners and the stored ids. It only hides the
        // view, releases the bar colour and orientation, and stops the current story's slide
        // timer.
        if (isFromFullscreenVideo) {
            isPaused = true
            isShowing = false
            storiesView.visibility = View.GONE
            navigationBarManager.removeOverride(NavigationBarColorSource.DIV_WELCOME)
            orientationController.unlock(39)
            visibilityObservable.isVisible = false
            for (objectObserver in visibilityObservable.observers) {
                objectObserver.onDivStoriesVisibilityChanged()
            }
            val viewController = storiesViewController ?: return
            (viewController.symlinkTarget as StoriesPagerAdapter).currentStoryController?.let {
                (it.rotationController.timeAnimator as TimeAnimator).cancel()
            }
            return
        }
        // The close animation moves the first child of the stories view, while the container's
        // background fades out behind it.
        val welcome = viewProvider.view as ViewGroup
        val activatorView: View? = welcome.getChildAt(0)

        val onClosed =
            {
                closeStories(storiesView)
            }

        val tag = storiesView.tag as? String
        val activatorView2 = retrieveStoriesContainer(activity.window.decorView, tag)
        Config.isStartApp()

        // When paused, the view is already gone, so it is closed with no animation. The same
        // happens when there is no matching card on the page or no child to animate.
        if (isPaused || activatorView2 == null || activatorView == null) {
            onClosed()
        } else {
            val window = activity.window

            (animationHelper.yandexUid as ValueAnimator?)?.cancel()
            // show sets this flag to true and hide sets it to false.
            animationHelper.valid = false
            // A zero-width or zero-height child would make the scale below a division by zero, so
            // hide returns before any animation starts.
            if (activatorView.width == 0 || activatorView.height == 0) {
                activatorView.width
                activatorView.height
                activatorView.isLaidOut
                return
            }
            activatorView.pivotX = 0.0f
            activatorView.pivotY = 0.0f
            val location = IntArray(2)
            activatorView2.getLocationInWindow(location)
            val rootWindowInsets = window.decorView.rootWindowInsets
            val systemWindowInset = if (rootWindowInsets == null) 0 else WindowInsetsCompat.toWindowInsetsCompat(
                rootWindowInsets
            ).systemWindowInsetTop
            val height = activatorView2.height
            val height2 = activatorView2.height
            val startX = activatorView.x
            val startY = activatorView.y
            val scaleX = height2.toFloat() / activatorView.width
            val scaleY = height.toFloat() / activatorView.height
            // The fade starts from the background's current alpha, not from full opacity.
            val alpha = storiesView.background.alpha
            val animator = ValueAnimator.ofFloat(0.0f, 1.0f)
            animator.duration = 300L
            // Shrinks the stories content back into the container on the page.
            animator.addUpdateListener { animation ->
                val fraction = animation.animatedFraction
                // Worked example: from x 0 toward a card at x 40, fraction 0.5 gives x 20, and a
                // background alpha of 255 becomes 127.
                activatorView.x = startX + (location[0] - startX) * fraction
                activatorView.y = startY + (location[1] - systemWindowInset - startY) * fraction
                activatorView.scaleX = 1.0f + (scaleX - 1.0f) * fraction
                activatorView.scaleY = 1.0f + (scaleY - 1.0f) * fraction
                storiesView.background.alpha = (alpha * (1.0f - fraction)).toInt()
            }
            // Transforms and background alpha are put back to their defaults, because the same
            // container is reused on the next show. Only then does the full teardown run.
            animator.doOnEnd {
                activatorView.translationX = 0.0f
                activatorView.translationY = 0.0f
                activatorView.scaleX = 1.0f
                activatorView.scaleY = 1.0f
                storiesView.background.alpha = 255
                onClosed()
            }
            animator.start()
            // Stored so that a show starting during the shrink can cancel it.
            animationHelper.yandexUid = animator
        }
    }
}

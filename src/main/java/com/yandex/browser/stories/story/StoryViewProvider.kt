/*
 * Builds the root view for one of four unrelated screens, picked by which constructor ran: a story
 * content view with a fade and a segmented progress bar, an inflated summarization error stub, a
 * tutorial language chooser, or a Compose attachments view. Each constructor fixes variant and
 * fills the shared untyped fields with objects from its own screen. What activity, appearance,
 * content, progressFade and progress hold therefore depends on variant, and doCreate and
 * openTutorialFragment cast them back to those types.
 */
package com.yandex.browser.stories.story

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.platform.ComposeView
import coil.util._Collections
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.divpro.stories.view.SausagesProgressBar
import com.yandex.browser.base.utils.viewprovider.BaseViewProvider
import com.yandex.browser.incognito.IncognitoStateHelperImpl
import com.yandex.browser.stories.StoriesProgressBarAppearance
import com.yandex.browser.summarization.internal.ui.container.SummarizationContainerViewProvider
import com.yandex.browser.summarization.internal.ui.content.error.SummarizationErrorViewFinder
import com.yandex.browser.theme.dark.DarkTheme
import com.yandex.browser.tutorial.TutorialFinalizer
import com.yandex.browser.tutorial.fullscreen.LanguageChooserClickListener
import com.yandex.browser.tutorial.reporter.TutorialReporter
import com.yandex.browser.yazeka.attachments.presentation.YazekaAttachmentsViewModel
import com.yandex.browser.yazeka.attachments.presentation.`YazekaAttachmentsViewProvider$$ExternalSyntheticLambda0`
import com.yandex.yazeka.R
import kotlinx.collections.immutable.persistentListOf
import ru.yandex.searchplugin.morda.`MordaConfigModule$$ExternalSyntheticLambda3`
import ru.yandex.searchplugin.welcome.SearchAppFullscreenTutorialFragment
import ru.yandex.searchplugin.welcome.SearchAppPageTutorialFragment

class StoryViewProvider : BaseViewProvider {
    /**
     * In variant 0 this holds the progress bar once doCreate runs, in variant 1 a lazy, in variant
     * 2 the source of the fragment container id, and in variant 3 a mutable state.
     */
    @JvmField var progress: Any? = null
    @JvmField val activity: Any

    // Selects which of the provider behaviours doCreate builds the view for.
    private val variant: Int
    @JvmField var progressFade: Any? = null
    /**
     * In variant 0 this holds the progress bar look, in variant 1 a lazy, in variant 2 the Context
     * used for inflation, and in variant 3 the theme.
     */
    @JvmField val appearance: Any?
    @JvmField var content: Any? = null

    constructor(
        activity: YandexBrowserMainActivity,
        appearance: DarkTheme,
        content: IncognitoStateHelperImpl,
        progressFade: YazekaAttachmentsViewModel
    ) {
        // Progress starts as observable state holding an empty persistent list.
        this.variant = 3
        this.activity = activity
        this.appearance = appearance
        this.content = content
        this.progressFade = progressFade
        this.progress = mutableStateOf(persistentListOf<Any>())
    }

    constructor(activity: Activity, appearance: StoriesProgressBarAppearance) {
        // Content, progressFade and progress stay null until doCreate creates the views and stores
        // them here.
        this.variant = 0
        this.activity = activity
        this.appearance = appearance
    }

    constructor(
        activity: SearchAppFullscreenTutorialFragment,
        appearance: Context,
        content: TutorialReporter,
        progressFade: TutorialFinalizer,
        progress: `MordaConfigModule$$ExternalSyntheticLambda3`
    ) {
        this.variant = 2
        this.activity = activity
        this.appearance = appearance
        this.content = content
        this.progressFade = progressFade
        this.progress = progress
    }

    constructor(activity: SummarizationContainerViewProvider) {
        this.variant = 1
        this.activity = activity
        // Each lazy gets this provider and its own index, 0 to 3. NONE does no locking, so reads
        // from several threads could run an initializer more than once.
        this.appearance = lazy(LazyThreadSafetyMode.NONE, SummarizationErrorViewFinder(this, 0))
        this.content = lazy(LazyThreadSafetyMode.NONE, SummarizationErrorViewFinder(this, 1))
        this.progressFade = lazy(LazyThreadSafetyMode.NONE, SummarizationErrorViewFinder(this, 2))
        this.progress = lazy(LazyThreadSafetyMode.NONE, SummarizationErrorViewFinder(this, 3))
    }

    override fun doCreate(): View {
        return when (this.variant) {
            0 -> {
                val activity = this.activity as Activity
                val container: ViewGroup = FrameLayout(activity)
                val contentView: View = StoryContentView(activity)
                contentView.setId(R.id.div_stories_content_view)
                this.content = contentView
                val fadeView = View(activity)
                _Collections.setBackgroundDrawableRes(fadeView, R.drawable.progress_bar_fade)
                val appearance = this.appearance as StoriesProgressBarAppearance
                // 0 and 8 are View.VISIBLE and View.GONE, so a hidden fade takes no layout space.
                fadeView.setVisibility(if (appearance.isFadeVisible) 0 else 8)
                this.progressFade = fadeView
                // -1 is MATCH_PARENT, so the fade spans the full width at the fadeHeight from
                // appearance.
                val fadeParams = ViewGroup.LayoutParams(-1, appearance.fadeHeight)
                val progressBar = SausagesProgressBar(activity)
                progressBar.cornerRadius = appearance.cornerRadius
                progressBar.sausageHeight = appearance.height
                progressBar.spacing = appearance.spacing
                progressBar.color = appearance.color
                progressBar.progressColor = appearance.progressColor
                this.progress = progressBar
                val horizontalMargins = appearance.horizontalMargins
                // Full width and wrap-content height, with equal side margins from
                // horizontalMargins, topMargin on top and nothing below.
                val progressParams: ViewGroup.MarginLayoutParams = FrameLayout.LayoutParams(-1, -2)
                progressParams.setMargins(horizontalMargins, appearance.topMargin, horizontalMargins, 0)
                // FrameLayout draws later children on top, so adding content, then fade, then bar
                // stacks the bar over the fade over the full-size content.
                container.addView(this.content as StoryContentView, -1, -1)
                container.addView(this.progressFade as View, fadeParams)
                container.addView(this.progress as SausagesProgressBar, progressParams)
                container
            }
            1 -> {
                // The container's view must still contain the stub. After inflate the stub is
                // replaced by the inflated layout, and its root is returned.
                val stub = (this.activity as SummarizationContainerViewProvider).view
                    .findViewById<ViewStub>(R.id.summarization_error_stub)
                stub.setLayoutResource(R.layout.summarization_error)
                stub.inflate()
            }
            2 -> {
                // With no parent, the layout root comes back unattached, and its XML layout params
                // are not applied.
                val view = LayoutInflater.from(this.appearance as Context)
                    .inflate(R.layout.tutorial_select_language_fragment_layout, null)
                // Each button gets a listener built from this provider and an index of 0, 1 or 2
                // that tells the buttons apart.
                view.findViewById<View>(R.id.tutorial_close_button).setOnClickListener(LanguageChooserClickListener(this, 0))
                view.findViewById<View>(R.id.select_language_continue_button_ru).setOnClickListener(LanguageChooserClickListener(this, 1))
                view.findViewById<View>(R.id.select_language_continue_button_kz).setOnClickListener(LanguageChooserClickListener(this, 2))
                view
            }
            else -> {
                // This branch serves variant 3 and any other value, and the activity must be an
                // AppCompatActivity.
                val composeView = ComposeView(this.activity as AppCompatActivity)
                composeView.setId(R.id.yazeka_attachments_view)
                // The composition is disposed when the view tree's lifecycle owner is destroyed,
                // not when the view is detached.
                composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                val attachmentsContent = `YazekaAttachmentsViewProvider$$ExternalSyntheticLambda0`(this, 0)
                composeView.setContent { attachmentsContent(currentComposer, 0) }
                composeView
            }
        }
    }

    /**
     * Only variant 2 can use this, because activity and progress are cast to the tutorial fragment
     * and the container id source. Any other variant throws ClassCastException. It puts a new page
     * tutorial fragment carrying the locale into that container.
     */
    fun openTutorialFragment(locale: String?) {
        val tutorialFragment = this.activity as SearchAppFullscreenTutorialFragment
        val supportFragmentManager = tutorialFragment.requireActivity().supportFragmentManager
        val fragmentFactory = supportFragmentManager.fragmentFactory
        val classLoader = tutorialFragment.requireActivity().classLoader
        // The fragment is created by class name through the FragmentManager's factory, so any
        // custom factory set there supplies the instance.
        val pageFragment = fragmentFactory.instantiate(classLoader, SearchAppPageTutorialFragment::class.java.name)
        // Any arguments the factory set are kept and the locale is added to them. A null locale is
        // stored as null under the key.
        val arguments = pageFragment.arguments ?: Bundle()
        arguments.putString("TutorialFragment.LOCALE", locale)
        pageFragment.arguments = arguments
        // There is no addToBackStack, so back doesn't restore the replaced fragment. commit
        // schedules the transaction and doesn't run it at once.
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace((this.progress as `MordaConfigModule$$ExternalSyntheticLambda3`).getFragmentContainerId(), pageFragment, null)
        transaction.commit()
    }
}

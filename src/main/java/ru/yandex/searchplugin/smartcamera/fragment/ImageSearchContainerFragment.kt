/*
 * Hosts an image search screen inside a fragment by choosing one of two delegates that build and
 * drive its view. onCreate registers a QR authentication launcher. onCreateView first runs
 * invalidateDelegate to pick a delegate, then asks that delegate for the view and configures the
 * toolbar found in it. It then passes the child fragment manager, the launch intent, the
 * lifecycle, the toolbar and a close callback to the delegate through initialize. The chosen
 * delegate is held in delegateUnsafe, so initialize must run only after invalidateDelegate has set
 * it.
 */
package ru.yandex.searchplugin.smartcamera.fragment

import android.net.Uri
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.google.crypto.tink.shaded.protobuf.Utf8
import com.yandex.auth.browser.api.result.PassportResultLauncher
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$ProviderImpl` as ProviderImpl
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$UninitializedLock` as UninitializedLock
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$UninitializedLock` as ActivityUninitializedLock
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl` as YazekaBrowserMainActivityComponentImpl
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.config.Features
import com.yandex.imagesearch.ImageSearchAppearance
import com.yandex.imagesearch.ImageSearchIntentParameters
import com.yandex.imagesearch.ImageSearchMode
import com.yandex.yatagan.Optional
import com.yandex.yazeka.R
import ru.yandex.searchplugin.dialog.ImageSearchHelper
import ru.yandex.searchplugin.smartcamera.screen.SmartCameraIntentParam
import ru.yandex.searchplugin.utils.MordaHandlers
import ru.yandex.searchplugin.smartcamera.screen.`SmartCameraIntentParam$SmartCameraScreen`
import ru.yandex.searchplugin.smartcamera.shortcut.SmartCameraShortcutController

class ImageSearchContainerFragment : Fragment() {
    /**
     * Assigned in onCreate from the registrar's register call; it is lateinit, so reading it
     * before onCreate throws.
     */
    lateinit var authByQrLauncher: PassportResultLauncher<Uri?>

    /**
     * Lateinit and used only as the fallback in getIntent, so it must be assigned before getIntent
     * runs on a fragment whose arguments carry no intent.
     */
    lateinit var imageSearchHelper: ImageSearchHelper

    /**
     * Null until invalidateDelegate runs, and reassigned on every onCreateView, so it holds
     * whichever delegate was chosen last.
     */
    var delegateUnsafe: ImageSearchContainerFragmentDelegate? = null

    /**
     * The default does nothing, so the close button has no effect until the host assigns a
     * listener.
     */
    var navigationClickListener: () -> Unit = { }

    /**
     * Prefers the Intent stored under ARGUMENT_KEY_INTENT; when arguments are absent or lack that
     * key, it builds a default image search intent with the two-line capture description.
     */
    fun getIntent(): Intent {
        val intent = arguments?.getParcelable<Intent>("ARGUMENT_KEY_INTENT")
        return intent ?: imageSearchHelper.buildImageSearchIntent(
            requireActivity(),
            R.string.image_and_qr_code_recognizer_capture_description_two_lines
        )
    }

    /**
     * Both the toolbar navigation click and the delegate's close callback end here, so the host
     * listener is the single exit path.
     */
    private fun close() {
        navigationClickListener()
    }

    /**
     * Throws IllegalStateException with this message if invalidateDelegate has not yet chosen a
     * delegate.
     */
    fun initialize(toolbar: Toolbar) {
        checkNotNull(delegateUnsafe) { "ImageSearchContainerFragmentDelegate is not initialized" }
            .initialize(
                childFragmentManager,
                getIntent(),
                lifecycle,
                toolbar,
                this::close
            )
    }

    /*
     * Picks the smart camera delegate when it is available and can handle the intent,
     * otherwise falls back to the Alice kit delegate.
     */
    fun invalidateDelegate() {
        // Both casts require the hosting activity to be YandexBrowserMainActivity with this
        // component type; any other host throws ClassCastException.
        val activityComponent =
            (requireActivity() as YandexBrowserMainActivity).mComponent as YazekaBrowserMainActivityComponentImpl
        val appComponent = activityComponent.mYazekaAppMainApplicationComponent

        // The smart camera delegate is lazily created and only provided when the feature is enabled.
        val smartCameraItem: Optional<SmartCameraScreenDelegate> =
            if (appComponent.mFeaturesSMART_CAMERA_isEnabled) {
                // Double-checked lazy creation: the field holds an UninitializedLock until first
                // use, and re-reading it inside the synchronized block ensures only one thread
                // builds the delegate while the others reuse the stored one.
                var delegateInstance = activityComponent.mSmartCameraScreenDelegateInstance
                if (delegateInstance is ActivityUninitializedLock) {
                    synchronized(delegateInstance) {
                        delegateInstance = activityComponent.mSmartCameraScreenDelegateInstance
                        if (delegateInstance is ActivityUninitializedLock) {
                            val modeFactory = appComponent.cacheSmartCameraScreenModeFactory()
                            // The same pattern guards the open rule, which is kept on the
                            // application component and so is shared, while the delegate is kept
                            // per activity component.
                            var openRuleInstance = appComponent.mSmartCameraScreenOpenRuleInstance
                            if (openRuleInstance is UninitializedLock) {
                                synchronized(openRuleInstance) {
                                    openRuleInstance = appComponent.mSmartCameraScreenOpenRuleInstance
                                    if (openRuleInstance is UninitializedLock) {
                                        openRuleInstance = SmartCameraScreenOpenRule(
                                            appComponent.cacheSmartCameraScreenModeFactory(),
                                            appComponent.cacheAliceIntentProvider()
                                        )
                                        appComponent.mSmartCameraScreenOpenRuleInstance = openRuleInstance
                                    }
                                }
                            }
                            val openRule = openRuleInstance as SmartCameraScreenOpenRule
                            val logger = SmartCameraShortcutController(
                                activityComponent.cacheYandexBrowserMainActivity(),
                                appComponent.cacheAppShortcutsManager(),
                                MordaHandlers(appComponent.mApplication),
                                ProviderImpl(appComponent, 100, 0)
                            )
                            // Storing the new delegate replaces the lock placeholder, so later
                            // calls skip creation and the cast below succeeds.
                            delegateInstance = SmartCameraScreenDelegate(modeFactory, openRule, logger)
                            activityComponent.mSmartCameraScreenDelegateInstance = delegateInstance
                        }
                    }
                }
                Optional.of(delegateInstance as SmartCameraScreenDelegate)
            } else {
                Optional.empty()
            }

        if (smartCameraItem.isPresent) {
            val delegate = smartCameraItem.get()
            val activity = requireActivity()
            val intent = getIntent()
            val openRule = delegate.smartCameraScreenOpenRule
            // An explicit smart camera flag in the intent decides alone; otherwise the choice
            // depends on the appearance carried by the intent's image search parameters.
            val shouldOpenSmartCamera =
                if (`SmartCameraIntentParam$SmartCameraScreen`.INSTANCE.fromIntent(intent) == true) {
                    true
                } else {
                    val parameters = ImageSearchIntentParameters.fromIntent(intent)
                    val appearance = parameters.mAppearance
                    // Branching on ordinal ties the result to the declaration order of
                    // ImageSearchAppearance, so reordering that enum changes which branch runs;
                    // ordinals above 2 throw.
                    when (appearance.ordinal) {
                        0 -> {
                            val cameraMode = parameters.mCameraMode
                            // Cases are checked in order. For example, with a camera mode set, a
                            // mode other than CROP, no max image side and no QR return, the
                            // factory builds modes from the intent and the result is true only if
                            // one mode id equals the requested camera mode.
                            when {
                                appearance == ImageSearchAppearance.EXTERNAL -> true
                                // When no camera mode is requested, the smart camera opens.
                                cameraMode == null -> {
                                    Features.CORAL_ALICE.isEnabled()
                                    true
                                }
                                // A crop request, a size limit or a request to return the QR value
                                // keeps the fallback delegate.
                                parameters.mMode == ImageSearchMode.CROP ||
                                    parameters.mMaxImageSide != null ||
                                    parameters.mShouldReturnQrValue -> false
                                // The requested camera mode has to be supported by the smart camera.
                                else -> openRule.smartCameraScreenModeFactory
                                    .buildFromIntent(activity, intent, null, null, null, null)
                                    .modesProvider.modes
                                    .any { it.mode.id == cameraMode }
                            }
                        }
                        1 -> true
                        2 -> false
                        else -> error("Unknown appearance: $appearance")
                    }
                }
            // When this is false, control falls through to the fallback delegate, even though the
            // smart camera delegate may already have been created and cached.
            if (shouldOpenSmartCamera) {
                delegateUnsafe = delegate
                return
            }
        }

        // Per-activity double-checked creation as above, for the fallback delegate, which needs no
        // dependencies.
        val aliceComponent =
            (requireActivity() as YandexBrowserMainActivity).mComponent as YazekaBrowserMainActivityComponentImpl
        var aliceInstance = aliceComponent.mAliceKitImageSearchDelegateInstance
        if (aliceInstance is ActivityUninitializedLock) {
            synchronized(aliceInstance) {
                aliceInstance = aliceComponent.mAliceKitImageSearchDelegateInstance
                if (aliceInstance is ActivityUninitializedLock) {
                    aliceInstance = AliceKitImageSearchDelegate()
                    aliceComponent.mAliceKitImageSearchDelegateInstance = aliceInstance
                }
            }
        }
        delegateUnsafe = aliceInstance as AliceKitImageSearchDelegate
    }

    /**
     * Runs on every fragment creation, including recreation, so each fragment instance registers
     * its own launcher.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val component = (requireActivity() as YandexBrowserMainActivity).mComponent
        authByQrLauncher =
            (component as YazekaBrowserMainActivityComponentImpl).mYazekaAppMainApplicationComponent
                .cachePassportApiFacadeJavaImpl()
                .createAuthByQrRegistrar { component }
                .register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The delegate is chosen again each time the view is built, so a changed intent or feature
        // state takes effect here.
        invalidateDelegate()
        val delegate = checkNotNull(delegateUnsafe) { "ImageSearchContainerFragmentDelegate is not initialized" }
        val view = delegate.createView(inflater, container)
        // The delegate's layout must contain a Toolbar with this id; otherwise findViewById yields
        // null and the next call fails with a NullPointerException.
        val toolbar = view.findViewById<Toolbar>(R.id.image_search_toolbar)
        toolbar.setNavigationOnClickListener { close() }
        Utf8.SafeProcessor.applyInsets(toolbar, 0)
        toolbar.setNavigationIcon(R.drawable.n21_navigate_close_white)
        // Accessibility services visit the close button before the smart camera content.
        toolbar.setAccessibilityTraversalBefore(R.id.smart_camera_screen_fragment)
        toolbar.setNavigationContentDescription(R.string.bro_n21_header_close_description)
        // Runs after the toolbar is configured, so the delegate receives it with its close
        // handling already attached.
        initialize(toolbar)
        view.fitsSystemWindows = false
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The framework saves view state by id, so an id-less root is given a generated one.
        if (view.id == View.NO_ID) {
            view.id = View.generateViewId()
        }
    }
}

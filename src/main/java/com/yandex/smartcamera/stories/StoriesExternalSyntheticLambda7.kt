/*
 * Captures the arguments of one of seven composable calls so that the call can be replayed later
 * with a Composer. Each constructor sets classId and spreads its values across shared untyped
 * fields, and each constructor uses its own slot layout. For that classId, invoke casts the fields
 * back using the same layout and calls the matching composable. The first parameter of invoke is
 * the Composer, and the second parameter is ignored. Two int values travel with every call, and
 * one of them is passed through updateChangedFlags after its lowest bit is set.
 */
package com.yandex.smartcamera.stories

import android.graphics.Bitmap
import androidx.compose.runtime.AnchoredGroupPathApp
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.room.ProfileSyncScreen
import com.yandex.browser.autofill.accessorysheet.content.ui.AccessorySheetHeader
import com.yandex.browser.profile.login.impl.internal.screen.viewmodel.common.suggest.ProfileLoginSuggestBalloonViewModel
import com.yandex.browser.profile.login.impl.internal.syncscreen.ProfileSyncScreenResultDelegate
import com.yandex.browser.profile.login.impl.internal.syncscreen.viewmodel.ProfileSyncScreenViewModel
import com.yandex.browser.profile.login.impl.internal.utils.ProfileLoginScreenResourcesProvider
import com.yandex.smartcamera.multimodal.arch.RequestPreviewFeature
import com.yandex.smartcamera.multimodal.view.RequestPreviewView
import com.yandex.smartcamera.multiplatform.feedback.ui.FeedbackSnackbar
import flex.engine.event.tracker.Event
import io.ktor.http.ProfileLoginAccountView
import ru.yandex.searchplugin.smartcamera.screenshotshare.ScreenshotShareUiConfig
import ru.yandex.searchplugin.smartcamera.screenshotshare.view.v2.ScreenshotShareView

public final /* synthetic */ class StoriesExternalSyntheticLambda7 : (Any?, Any?) -> Unit {
    /**
     * Set by the constructor and never changed: 0 is stories, 1 is the accessory sheet header, 2
     * is the login account view, 3 is the sync screen, 4 is the request preview, 5 is the feedback
     * snackbar, and any other value (6) is the screenshot share view.
     */
    private val classId: Int
    /**
     * For classId 0 and 5, this is a plain argument to the composable, and flagsArg is the value
     * run through updateChangedFlags. For every other classId, the roles swap: this value is run
     * through updateChangedFlags, and flagsArg is passed on unchanged as the last argument.
     */
    private val intArg: Int
    /**
     * Holds the Bitmap for classId 6, the State for classId 5, and a Modifier for every other
     * classId.
     */
    private val leadArg: Any?
    private val thirdArg: Any?
    private val firstArg: Any?
    private val secondArg: Any?
    private val fourthArg: Any?
    private val flagsArg: Int

    /**
     * The three callbacks are stored in thirdArg, secondArg and fourthArg, and invoke reads them
     * back in that same order, so they reach ScreenshotShareView in constructor order.
     */
    constructor(bitmap: Bitmap, config: ScreenshotShareUiConfig, function: Function0<*>,
            function1: Function0<*>, function2: Function0<*>, i: Int, i1: Int) {
        classId = 6
        leadArg = bitmap
        firstArg = config
        thirdArg = function
        secondArg = function1
        fourthArg = function2
        intArg = i
        flagsArg = i1
    }

    /**
     * Here i is an ordinary argument that goes second in the call, while i1 becomes the changed
     * flags.
     */
    constructor(modifier: Modifier, i: Int, config: StoriesConfig,
            impl: StoriesControllerImpl, function: Function0<*>, impl1: ComposableLambdaImpl, i1: Int) {
        classId = 0
        leadArg = modifier
        intArg = i
        firstArg = config
        secondArg = impl
        thirdArg = function
        fourthArg = impl1
        flagsArg = i1
    }

    constructor(factory: ViewModelProvider.Factory, modifier: Modifier,
            extras: CreationExtras, model: ProfileLoginSuggestBalloonViewModel, function: Function2<*, *, *>,
            i: Int, i1: Int) {
        classId = 2
        firstArg = factory
        leadArg = modifier
        secondArg = extras
        thirdArg = model
        fourthArg = function
        intArg = i
        flagsArg = i1
    }

    constructor(factory: ViewModelProvider.Factory,
            delegate: ProfileSyncScreenResultDelegate, provider: ProfileLoginScreenResourcesProvider,
            modifier: Modifier, model: ProfileSyncScreenViewModel, i: Int, i1: Int) {
        classId = 3
        firstArg = factory
        secondArg = delegate
        thirdArg = provider
        leadArg = modifier
        fourthArg = model
        intArg = i
        flagsArg = i1
    }

    constructor(state: RequestPreviewFeature.State, modifier: Modifier, function: Function0<*>,
            function1: Function0<*>, function2: Function0<*>, i: Int, i1: Int) {
        classId = 4
        firstArg = state
        leadArg = modifier
        thirdArg = function
        secondArg = function1
        fourthArg = function2
        intArg = i
        flagsArg = i1
    }

    /**
     * The second Modifier goes into thirdArg and not leadArg, so mixing up the two slots would
     * swap the modifiers in the header call.
     */
    constructor(s: String, painter: Painter, modifier: Modifier, modifier1: Modifier,
            function: Function3<*, *, *, *>, i: Int, i1: Int) {
        classId = 1
        firstArg = s
        secondArg = painter
        leadArg = modifier
        thirdArg = modifier1
        fourthArg = function
        intArg = i
        flagsArg = i1
    }

    /**
     * The int goes first in the snackbar call; function1 is kept in firstArg and function2 in
     * secondArg, which matches the reads in case 5.
     */
    constructor(i: Int, state: State<*>, function: Function0<*>, function1: Function0<*>,
            function2: Function0<*>, function3: Function0<*>, i1: Int) {
        classId = 5
        intArg = i
        leadArg = state
        thirdArg = function
        firstArg = function1
        secondArg = function2
        fourthArg = function3
        flagsArg = i1
    }

    // classId selects which captured composable call runs
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?, p1: Any?) {
        // Every case casts p0 to Composer, so a first argument that is not a Composer throws
        // ClassCastException; p1 is never read.
        when (this.classId) {
            0 -> {
                val modifier = this.leadArg as Modifier
                val config = this.firstArg as StoriesConfig
                val impl = this.secondArg as StoriesControllerImpl
                val function = this.thirdArg as () -> Unit
                val impl1 = this.fourthArg as ComposableLambdaImpl
                val composer = p0 as Composer
                // Or-ing with 1 turns the lowest bit on before the flags are updated; for example,
                // flagsArg 6 becomes 7, and flagsArg 7 stays 7.
                val updateChangedFlags = AnchoredGroupPathApp.updateChangedFlags(this.flagsArg or 1)
                Event.Stories(modifier, this.intArg, config, impl, function, impl1, composer, updateChangedFlags)
            }
            1 -> {
                val s = this.firstArg as String
                val painter = this.secondArg as Painter
                val modifier = this.leadArg as Modifier
                val modifier1 = this.thirdArg as Modifier
                // Generic types are erased at runtime, so this cast checks only that the value is
                // some Function3.
                val function = this.fourthArg as Function3<Any?, Any?, Any?, Unit>
                val composer = p0 as Composer
                AccessorySheetHeader(s, painter, modifier, modifier1, function, composer,
                    AnchoredGroupPathApp.updateChangedFlags(this.intArg or 1), this.flagsArg)
            }
            2 -> {
                val factory = this.firstArg as ViewModelProvider.Factory
                val modifier = this.leadArg as Modifier
                val extras = this.secondArg as CreationExtras
                val model = this.thirdArg as ProfileLoginSuggestBalloonViewModel
                val function = this.fourthArg as Function2<Any?, Any?, Unit>
                val composer = p0 as Composer
                ProfileLoginAccountView(factory, modifier, extras, model, function, composer,
                    AnchoredGroupPathApp.updateChangedFlags(this.intArg or 1), this.flagsArg)
            }
            3 -> {
                val factory = this.firstArg as ViewModelProvider.Factory
                val delegate = this.secondArg as ProfileSyncScreenResultDelegate
                val provider = this.thirdArg as ProfileLoginScreenResourcesProvider
                val modifier = this.leadArg as Modifier
                val model = this.fourthArg as ProfileSyncScreenViewModel
                val composer = p0 as Composer
                ProfileSyncScreen(factory, delegate, provider, modifier, model, composer,
                    AnchoredGroupPathApp.updateChangedFlags(this.intArg or 1), this.flagsArg)
            }
            4 -> {
                val state = this.firstArg as RequestPreviewFeature.State
                val modifier = this.leadArg as Modifier
                val function = this.thirdArg as () -> Unit
                // function is read from thirdArg and function1 from secondArg, mirroring the
                // constructor, so the callbacks reach the call in the order they were given.
                val function1 = this.secondArg as () -> Unit
                val function2 = this.fourthArg as () -> Unit
                val composer = p0 as Composer
                RequestPreviewView(state, modifier, function, function1, function2, composer,
                    AnchoredGroupPathApp.updateChangedFlags(this.intArg or 1), this.flagsArg)
            }
            5 -> {
                val state = this.leadArg as State<*>
                val function = this.thirdArg as () -> Unit
                val function1 = this.firstArg as () -> Unit
                val function2 = this.secondArg as () -> Unit
                val function3 = this.fourthArg as () -> Unit
                val composer = p0 as Composer
                val updateChangedFlags = AnchoredGroupPathApp.updateChangedFlags(this.flagsArg or 1)
                FeedbackSnackbar(this.intArg, state, function, function1, function2, function3, composer,
                    updateChangedFlags)
            }
            else -> {
                // Uses the same slot layout as classId 4, except that leadArg holds a Bitmap; any
                // classId outside 0 to 5 lands here.
                val bitmap = this.leadArg as Bitmap
                val config = this.firstArg as ScreenshotShareUiConfig
                val function = this.thirdArg as () -> Unit
                val function1 = this.secondArg as () -> Unit
                val function2 = this.fourthArg as () -> Unit
                val composer = p0 as Composer
                ScreenshotShareView(bitmap, config, function, function1, function2, composer,
                    AnchoredGroupPathApp.updateChangedFlags(this.intArg or 1), this.flagsArg)
            }
        }
    }
}

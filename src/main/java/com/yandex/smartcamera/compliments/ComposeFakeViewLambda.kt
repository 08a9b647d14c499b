/*
 * One Function2 class serves as two unrelated Compose content lambdas and picks between them by
 * classId. Its four untyped constructor slots are cast to different types in each branch. Both
 * branches skip their group when the low two bits of the changed flags equal 2 and the composer
 * reports skipping. Otherwise, branch 0 draws a bitmap through a stored composable lambda, and
 * every other classId wraps logout bottom-sheet content in PassportTheme.
 */
package com.yandex.smartcamera.compliments

import android.graphics.Bitmap
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.graphics.asImageBitmap
import androidx.core.os.isPassportInDarkMode
import com.yandex.iot.js.JsSerializers
import com.yandex.passport.common.ui.compose.theme.PassportTheme
import com.yandex.passport.internal.properties.PassportLogoutPropertiesImpl
import com.yandex.passport.internal.ui.challenge.logout.LogoutProperties
import com.yandex.passport.internal.ui.challenge.logout.bottomsheet.LogoutBottomSheetComposeActivity
import com.yandex.passport.internal.ui.challenge.logout.bottomsheet.LogoutBottomSheetComposeComponent
import com.yandex.passport.internal.ui.router.GlobalRouterActivityOnCreate7
import com.yandex.smartcamera.compliments.arch.ResultsScreenFeature

class ComposeFakeViewLambda(
    val outer: Any?,
    val sourceBitmap: Any?,
    val compliment: Any?,
    val text: Any?,
    val classId: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * composerArg must be a Composer and changedArg a Number, or the casts throw
     * ClassCastException before anything is emitted.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        when (classId) {
            0 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                val state = compliment as ResultsScreenFeature.State
                // Example: changed = 6 gives 6 and 3 = 2, so a skipping composer jumps to the
                // group end and nothing is drawn. With changed = 1 the result is 1, so the branch
                // always renders.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val escapedIdentical = (outer as JsSerializers).escapedIdentical as ComposableLambda
                    val bitmap = sourceBitmap as Bitmap
                    // flippedImage and backgroundType are read from the state on every composition
                    // that is not skipped, along with the bitmap converted to an ImageBitmap.
                    escapedIdentical.invoke(bitmap.asImageBitmap(), state.flippedImage, text as String, state.backgroundType, composer, 0)
                }
                return Unit
            }
            else -> {
                val composer = composerArg as Composer
                // This branch takes every classId other than 0, negative values included.
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Here the slots are reinterpreted: sourceBitmap is the activity, compliment
                    // is the component and text is the logout properties. The dark-mode flag comes
                    // from the theme of the LogoutProperties.
                    PassportTheme(isPassportInDarkMode((outer as LogoutProperties).theme, composer), false, composableLambda(-366852676, composer, GlobalRouterActivityOnCreate7(sourceBitmap as LogoutBottomSheetComposeActivity, compliment as LogoutBottomSheetComposeComponent, text as PassportLogoutPropertiesImpl, 2)), composer, 384, 2)
                }
                return Unit
            }
        }
    }
}

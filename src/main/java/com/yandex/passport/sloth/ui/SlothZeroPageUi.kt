/*
 * Builds a loading screen: a vertical, centred column holding a loader, an error image, an error
 * message and an optional back button. The loader, colours and background all come from
 * SlothUiSettings. Every view is created as a property when the object is built, and layout() then
 * places those same instances into the column. The error views and the button start hidden, and
 * the public properties let their visibility be changed later.
 */
package com.yandex.passport.sloth.ui

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.os.BundleCompatApp
import com.yandex.passport.internal.ui.util.ViewHelpersApp
import com.airbnb.lottie.LottieDrawable
import com.galraro.cookies.commonAnimationProgressBar
import com.galraro.visum.imageView
import com.galraro.visum.linearLayout
import com.galraro.visum.textView
import com.galraro.visum.ui.LayoutUi
import com.evraro.size.metrics
import com.galraro.visum.LayoutBuilder
import com.galraro.visum.ui.ViewBuilder
import com.yandex.passport.internal.ui.sloth.SlothStringRepositoryImpl
import com.yandex.passport.sloth.ui.dependencies.`SlothBranding$WhiteLabel`
import com.yandex.passport.sloth.ui.dependencies.SlothLoaderAnimation
import com.yandex.passport.sloth.ui.dependencies.`SlothLoaderAnimation$Lottie`
import com.yandex.passport.sloth.ui.dependencies.SlothLoaderBackground
import com.yandex.passport.sloth.ui.dependencies.SlothUiSettings
import com.yandex.passport.sloth.ui.string.SlothStringRepository
import com.yandex.yazeka.R

internal class SlothZeroPageUi(
    activity: Activity,
    repository: SlothStringRepository,
    private val slothUiSettings: SlothUiSettings,
) : LayoutUi(activity, 1) {

    /**
     * The loader depends on the type of loaderAnimation. A Lottie value gives a looping animation
     * from its resource id. Any other value falls through to the spinner, which is tinted with the
     * theme progress colour and told whether the branding is white-label.
     */
    val progress: View = run {
        val anim = slothUiSettings.loaderAnimation
        if (anim is `SlothLoaderAnimation$Lottie`) {
            lottieProgressBar {
                visibility = View.VISIBLE
                repeatCount = LottieDrawable.INFINITE
                setAnimation(anim.lottieAnimationResId)
            }
        } else {
            commonAnimationProgressBar(
                this,
                activity,
                slothUiSettings.slothBranding is `SlothBranding$WhiteLabel`,
                commonSpinner {
                    setColorResource(slothUiSettings.themeResource.fancyProgressBarColorResId)
                },
                1.0f,
                0L
            )
        }
    }

    /**
     * This is converted once and used only in layout() as the width and height of progress.
     */
    private val loaderSize = slothUiSettings.loaderSize.toSize()

    val errorImage = imageView {
        visibility = View.GONE
        setImageResource(R.drawable.passport_sloth_unexpected_error)
        scaleType = ImageView.ScaleType.FIT_CENTER
    }

    val errorMessage = textView {
        visibility = View.GONE
        textSize = 16f
        ViewHelpersApp.setTextColorResource(this, slothUiSettings.themeResource.fancyProgressBarColorResId)
        isSingleLine = false
        gravity = Gravity.CENTER
        // The top padding is 12 density-scaled units, so a density of 2.0 gives 24 pixels. The
        // other sides keep their current values.
        setPadding(
            paddingLeft,
            (12 * metrics.density).toInt(),
            paddingRight,
            paddingBottom
        )
    }

    val buttonBack: Button = ButtonViewFactory(ViewHelpersApp.wrapCtxIfNeeded(activity, 0), 0, 0).also { view ->
        // Attach to the parent when this UI itself acts as a layout builder
        if ((this as Any) is LayoutBuilder) (this as LayoutBuilder).addToParent(view)
    }.apply {
        // This cast needs the repository to be a SlothStringRepositoryImpl. Any other
        // implementation throws ClassCastException while the UI is being constructed.
        text = (repository as SlothStringRepositoryImpl).get_MX5SFvc(4)
        textSize = 16f
        ViewHelpersApp.setTextColorResource(this, slothUiSettings.themeResource.fancyProgressBarColorResId)
        isSingleLine = true
        isAllCaps = false

        setBackgroundColor(BundleCompatApp.getThemeColor(context, android.R.attr.selectableItemBackground))
        // This call and the next one each replace only one side and read the rest back. Together
        // they give 14 units at the top and bottom, which is 42 pixels at density 3.0.
        setPadding(
            paddingLeft,
            (14 * metrics.density).toInt(),
            paddingRight,
            paddingBottom
        )
        setPadding(
            paddingLeft,
            paddingTop,
            paddingRight,
            (14 * metrics.density).toInt()
        )
        visibility = View.GONE
        gravity = Gravity.CENTER
    }

    override fun layout(builder: ViewBuilder) = with(builder) {
        linearLayout {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER

            val backgroundState = slothUiSettings.loaderBackground
            // A Custom background resource takes the place of the theme's zero-page colour.
            if (backgroundState is SlothLoaderBackground.Custom) {
                setBackgroundResource(backgroundState.backgroundResId)
            } else {
                ViewHelpersApp.setBackgroundColorResource(slothUiSettings.themeResource.zeroPageBackgroundColorResId, this)
            }

            // The loader gets explicit layout params from loaderSize, unlike the other children,
            // which use LayoutParamsAction.
            invoke(progress) {
                layoutParams = this@linearLayout.generateLayoutParams(loaderSize.width, loaderSize.height)
            }
            invoke(errorImage, LayoutParamsAction(this, 0))

            invoke(errorMessage, LayoutParamsAction(this, 13))

            // When this is false, the button is still created but never added to the column.
            if (slothUiSettings.canShowBackButton) {
                invoke(buttonBack, LayoutParamsAction(this, 14))
            }
        }
    }
}

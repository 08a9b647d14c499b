/*
 * Renders a pay button inside a FrameLayout. It inflates a layout and binds its child views. It
 * reads the color scheme, corner radius and outline flag from XML attributes and hands the views
 * to a YPayAdaptiveViewConfigurator. Every real change to those properties or to locale, each
 * attach to a window and the first pre-draw after a size change all lead to setState, which writes
 * a fresh HostConfiguration into the configurator's lastState and re-renders. Measuring clamps
 * height between MIN_HEIGHT and MAX_HEIGHT and raises width to at least MIN_WIDTH.
 */
package com.yandex.pay.wigets.button

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.OneShotPreDrawListener
import androidx.viewbinding.ViewBindings
import com.yandex.pay.widgets.button.databinding.YpayViewButtonPayBinding
import com.yandex.pay.wigets.button.properties.YPayButtonColorScheme
import com.yandex.pay.wigets.button.properties.YPayButtonLocale
import com.yandex.yazeka.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlin.math.roundToInt
import com.yandex.pay.widgets.button.`R$styleable`

internal open class YPayButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * This block must stay above the binding property: initializers run in declaration order, so
     * the layout has to be inflated before bindViews looks up its children, or every lookup would
     * fail.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.ypay_view_button_pay, this)
    }

    val binding: YpayViewButtonPayBinding = bindViews()

    var configurator: YPayAdaptiveViewConfigurator = YPayAdaptiveViewConfigurator(binding)

    /**
     * Coroutines launched here run on the main thread, and one failing child does not cancel the
     * others; the whole scope is cancelled in onDetachedFromWindow.
     */
    val buttonScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    // Button color scheme
    open var buttonColorScheme: YPayButtonColorScheme =
        context.obtainStyledAttributes(attrs, `R$styleable`.YPayButton, 0, 0).let { typedArray ->
            // Attributes are read by index in the order of `R$styleable`.YPayButton: 1 is the
            // color scheme, 2 the corner radius, 3 the outline flag.
            val position = try {
                typedArray.getInt(1, 0)
            } finally {
                typedArray.recycle()
            }
            // The attribute default 0 picks the first entry, while an index past the last entry
            // throws during construction instead of falling back to a default.
            YPayButtonColorScheme.entries.getOrNull(position)
                ?: throw IllegalArgumentException("Unsupported color scheme: $position")
        }
        set(value) {
            // Equal values return early, so repeated assignments cause no re-render; the
            // initializer does not run the setter, so XML values first reach the configurator
            // through setState on attach.
            if (field == value) return
            field = value
            setState()
        }

    // Corner radius
    var cornerRadius: Float =
        context.obtainStyledAttributes(attrs, `R$styleable`.YPayButton, 0, 0).let { typedArray ->
            val defaultRadius = resources.getDimension(R.dimen.ypay_default_corner_radius)
            try {
                // Falls back to the ypay_default_corner_radius dimension when the layout does not
                // set the attribute.
                typedArray.getDimension(2, defaultRadius)
            } finally {
                typedArray.recycle()
            }
        }
        set(value) {
            if (field == value) return
            field = value
            setState()
        }

    // Border
    var hasOutlineBorder: Boolean =
        context.obtainStyledAttributes(attrs, `R$styleable`.YPayButton, 0, 0).let { typedArray ->
            try {
                // The outline is on unless the layout sets the attribute to false.
                typedArray.getBoolean(3, true)
            } finally {
                typedArray.recycle()
            }
        }
        set(value) {
            if (field == value) return
            field = value
            setState()
        }

    var locale: YPayButtonLocale = YPayButtonLocale.SYSTEM
        set(value) {
            if (field == value) return
            field = value
            setState()
        }

    /**
     * Looks up each required child by id and throws through missingView at the first one that is
     * absent, naming its resource; the found views go to the binding in its constructor order.
     */
    private fun bindViews(): YpayViewButtonPayBinding {
        val containerContent = ViewBindings.findChildViewById<FrameLayout>(this, R.id.containerContent)
            ?: missingView(R.id.containerContent)
        val containerData = ViewBindings.findChildViewById<LinearLayout>(this, R.id.containerData)
            ?: missingView(R.id.containerData)
        // The title container is only checked for presence, the binding does not keep it
        ViewBindings.findChildViewById<LinearLayout>(this, R.id.containerTitle)
            ?: missingView(R.id.containerTitle)
        val imageLogo = ViewBindings.findChildViewById<ImageView>(this, R.id.imageLogo)
            ?: missingView(R.id.imageLogo)
        val progressLoading = ViewBindings.findChildViewById<ImageView>(this, R.id.progressLoading)
            ?: missingView(R.id.progressLoading)
        val textErrorMessage = ViewBindings.findChildViewById<TextView>(this, R.id.textErrorMessage)
            ?: missingView(R.id.textErrorMessage)
        val textSubtitle = ViewBindings.findChildViewById<TextView>(this, R.id.textSubtitle)
            ?: missingView(R.id.textSubtitle)
        val textTitle = ViewBindings.findChildViewById<TextView>(this, R.id.textTitle)
            ?: missingView(R.id.textTitle)
        return YpayViewButtonPayBinding(
            this,
            containerContent,
            containerData,
            imageLogo,
            progressLoading,
            textErrorMessage,
            textSubtitle,
            textTitle
        )
    }

    /**
     * Returning Nothing lets the elvis branches in bindViews yield non-null view types.
     */
    private fun missingView(id: Int): Nothing {
        throw NullPointerException("Missing required view with ID: ${resources.getResourceName(id)}")
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Applies the attribute values read during construction, since nothing rendered them
        // before.
        setState()
    }

    /**
     * Being final, this cannot be overridden to skip cancelling buttonScope; the cancel runs
     * before the superclass detach.
     */
    final override fun onDetachedFromWindow() {
        buttonScope.cancel()
        super.onDetachedFromWindow()
    }

    final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val maxHeight = MAX_HEIGHT

        val currentHeightSpec = MeasureSpec.getSize(heightMeasureSpec)

        val finalHeightSpec = when {
            // A height that is too tall is cut to MAX_HEIGHT and keeps the parent's mode, e.g. an
            // EXACTLY 500 spec with MAX_HEIGHT 300 becomes EXACTLY 300.
            currentHeightSpec > maxHeight -> MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.getMode(heightMeasureSpec))

            currentHeightSpec < MIN_HEIGHT -> {
                // The error is posted rather than thrown here, so measuring finishes with
                // MIN_HEIGHT and the IllegalStateException is thrown later from the main thread's
                // queue.
                post {
                    error(INCORRECT_MIN_HEIGHT)
                }
                MeasureSpec.makeMeasureSpec(MIN_HEIGHT, MeasureSpec.getMode(heightMeasureSpec))
            }

            else -> heightMeasureSpec
        }

        val currentWidthSpec = MeasureSpec.getSize(widthMeasureSpec)

        // Width has no upper clamp; only a size below MIN_WIDTH is raised, with the same posted
        // error.
        val finalWidthSpec = if (currentWidthSpec < MIN_WIDTH) {
            post {
                error(INCORRECT_MIN_WIDTH)
            }
            MeasureSpec.makeMeasureSpec(MIN_WIDTH, MeasureSpec.getMode(heightMeasureSpec))
        } else {
            widthMeasureSpec
        }


        super.onMeasure(finalWidthSpec, finalHeightSpec)
    }

    final override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Defers the re-render until just before the next draw, once the new size is laid out; the
        // listener removes itself after running once.
        OneShotPreDrawListener.add(this) {
            setState()
        }
    }

    fun setState() {
        // Copies the var into a local so both render calls below use one instance.
        val configurator = configurator
        // Overwrites the host part of the shared lastState with the four current properties before
        // both renders read it.
        configurator.lastState.hostConfiguration =
            YPayButtonState.HostConfiguration(buttonColorScheme, cornerRadius, hasOutlineBorder, locale)
        configurator.renderBackground(configurator.lastState)
        configurator.renderPay(configurator.lastState)
    }

    companion object {
        val MIN_HEIGHT = 45.dpToPx
        val MAX_HEIGHT = 100.dpToPx
        val MIN_WIDTH = 100.dpToPx

        @JvmField val MEDIUM_WIDTH = 160.dpToPx
        @JvmField val MAX_WIDTH = 220.dpToPx


        /**
         * Built once when the class loads; it turns the pixel minimum back into dp with the system
         * density and rounds it.
         */
        val INCORRECT_MIN_HEIGHT =
            "YPayButton has incorrect height. Min height must be ${(MIN_HEIGHT.toFloat() / Resources.getSystem().displayMetrics.density).roundToInt()} dp"
        val INCORRECT_MIN_WIDTH =
            "YPayButton has incorrect width. Min width must be ${(MIN_WIDTH.toFloat() / Resources.getSystem().displayMetrics.density).roundToInt()} dp"
    }

}

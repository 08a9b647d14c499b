/*
 * Builds a logout bottom sheet in code: a bold title, a link-coloured text row with a trailing
 * icon, a horizontally scrolling strip, two selectable option rows each with a hint, and two
 * buttons. The constructor creates and styles every view once and keeps them as properties.
 * `layout` then puts those same instances into a vertical root with density-scaled margins. Each
 * option row keeps its selected state in a `RadioButton` child, which the companion helpers
 * `getChecked` and `setChecked` read and write. The root's bottom padding follows the system bar
 * inset.
 */
package com.yandex.passport.internal.ui.challenge.logout.bottomsheet

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.children
import com.yandex.passport.internal.ui.util.ViewHelpersApp

import com.galraro.visum.ui.LayoutUi
import com.evraro.size.metrics
import com.galraro.visum.LayoutBuilder
import com.galraro.visum.layouts.LinearLayoutBuilder
import com.galraro.visum.ui.ViewBuilder
import com.yandex.passport.R
import com.yandex.passport.common.ui.view.HorizontalScrollViewBuilder

/**
 * The views are created once per instance in `init`. `layout` only assigns their layout params and
 * builds the root around them.
 */
class LogoutNewBottomSheetUi(activity: Activity) : LayoutUi(activity, 1) {

    /**
     * Tints the radio circle with the link colour state list, so checked and unchecked circles
     * take their colours from that resource. `optionRadio` applies it to each radio.
     */
    val radioStyle: RadioButton.() -> Unit = {
        buttonTintList = ContextCompat.getColorStateList(ctx, R.color.passport_logout_link)
    }
    /**
     * Each view property below is created and styled in `init` and positioned in `layout`.
     */
    val logoutTitle: TextView
    /**
     * Gets zero height and weight 1 in `layout`, so it takes up whatever vertical space the other
     * children leave.
     */
    val headerSpacer: View
    val deleteAccountText: TextView
    /**
     * Horizontal row holding `deleteAccountText` and its trailing icon, centred. Its touch area is
     * widened to the full root width in `layout`.
     */
    val deleteAccountButton: LinearLayoutBuilder
    val avatarsView: LinearLayoutBuilder
    /**
     * Scroll container whose only child is `avatarsView`. Nothing in this class adds children to
     * `avatarsView`.
     */
    val avatarsViewContainer: HorizontalScrollViewBuilder
    val logoutOption: TextView
    val logoutHint: TextView
    val logoutAllOption: TextView
    val logoutAllHint: TextView
    /**
     * A plain vertical `LinearLayout`, not a `RadioGroup`, so keeping only one option selected
     * depends entirely on the click handlers set up in `init`.
     */
    val optionsRadioGroup: LinearLayoutBuilder
    val continueButton: TextView
    val cancelButton: TextView

    init {
        // Local style lambdas are applied by calling them on a view inside `apply`. The float
        // `textSize` values are in scaled pixels.
        val titleStyle: TextView.() -> Unit = {
            textSize = 20f
            setTypeface(typeface, Typeface.BOLD)
            gravity = Gravity.CENTER
        }
        val linkStyle: TextView.() -> Unit = {
            textSize = 16f
        }
        val optionStyle: TextView.() -> Unit = {
            textSize = 16f
        }
        val hintStyle: TextView.() -> Unit = {
            textSize = 14f
            setTextColor(ContextCompat.getColor(context, R.color.passport_logout_secondary))
        }
        val cancelStyle: TextView.() -> Unit = {
            gravity = Gravity.CENTER
            textSize = 16f
        }
        val continueStyle: TextView.() -> Unit = {
            gravity = Gravity.CENTER
            textSize = 16f
            setTypeface(typeface, Typeface.BOLD)
        }

        // Views are attached right away only when this ui is itself a layout builder.
        val parentBuilder = (this as Any) as? LayoutBuilder

        // Every view follows the same steps: create it, attach it to `parentBuilder` if there is
        // one, then apply its style.
        logoutTitle = TextView(ViewHelpersApp.wrapCtxIfNeeded(activity, 0), null, 0, 0).apply {
            parentBuilder?.addToParent(this)
            titleStyle()
        }
        headerSpacer = View(ViewHelpersApp.wrapCtxIfNeeded(activity, 0), null, 0, 0).apply {
            parentBuilder?.addToParent(this)
        }
        deleteAccountText = TextView(ViewHelpersApp.wrapCtxIfNeeded(activity, 0), null, 0, 0).apply {
            parentBuilder?.addToParent(this)
            linkStyle()
            setTextColor(ContextCompat.getColorStateList(context, R.color.passport_logout_link))
        }
        // Kept as a local rather than a property; it only becomes a child of
        // `deleteAccountButton`.
        val deleteAccountIcon = ImageView(ViewHelpersApp.wrapCtxIfNeeded(activity, 0), null, 0, 0).apply {
            parentBuilder?.addToParent(this)
            setImageDrawable(
                getTintedDrawable(context, R.drawable.passport_logout_delete_trailing, R.color.passport_logout_secondary)
            )
            imageTintList = ContextCompat.getColorStateList(context, R.color.passport_logout_link)
        }
        deleteAccountButton = LinearLayoutBuilder(ViewHelpersApp.wrapCtxIfNeeded(activity, 0), 0, 0).apply {
            parentBuilder?.addToParent(this)
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER
            addToParent(deleteAccountText)
            (generateLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                as LinearLayout.LayoutParams).apply {
                width = ViewGroup.LayoutParams.WRAP_CONTENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            // Puts a 4dp gap between the text and the icon; at density 3 that is 12px.
            deleteAccountIcon {
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                ).apply {
                    marginStart = (4 * metrics.density).toInt()
                }
            }
        }

        avatarsView = LinearLayoutBuilder(ViewHelpersApp.wrapCtxIfNeeded(activity, 0), 0, 0).apply {
            parentBuilder?.addToParent(this)
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER
            // Start and end padding are set by two calls, each keeping the other sides as they
            // were. At 24dp and density 2.5, each call gives 60px, so the first and last items
            // stay off the edges while scrolling.
            val horizontalPadding = 24f
            setPaddingRelative((metrics.density * horizontalPadding).toInt(), paddingTop, paddingEnd, paddingBottom)
            setPaddingRelative(paddingStart, paddingTop, (horizontalPadding * metrics.density).toInt(), paddingBottom)
        }
        avatarsViewContainer = HorizontalScrollViewBuilder(ViewHelpersApp.wrapCtxIfNeeded(activity, 0), 0, 0).apply {
            parentBuilder?.addToParent(this)
            // `isFillViewport` stretches `avatarsView` to at least the scroll view's width. With
            // gravity `CENTER`, a few items sit centred, and only a row wider than the screen
            // scrolls.
            isFillViewport = true
            addToParent(avatarsView)
            val params = generateLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                as FrameLayout.LayoutParams
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // Uses the same 32dp above and below the strip; at density 2 both margins are 64px.
            params.topMargin = (32 * metrics.density).toInt()
            params.bottomMargin = params.topMargin
            avatarsView.layoutParams = params
        }

        logoutOption = TextView(ViewHelpersApp.wrapCtxIfNeeded(activity, 0), null, 0, 0).apply {
            parentBuilder?.addToParent(this)
            optionStyle()
        }
        logoutHint = TextView(ViewHelpersApp.wrapCtxIfNeeded(activity, 0), null, 0, 0).apply {
            parentBuilder?.addToParent(this)
            hintStyle()
        }
        logoutAllOption = TextView(ViewHelpersApp.wrapCtxIfNeeded(activity, 0), null, 0, 0).apply {
            parentBuilder?.addToParent(this)
            optionStyle()
        }
        logoutAllHint = TextView(ViewHelpersApp.wrapCtxIfNeeded(activity, 0), null, 0, 0).apply {
            parentBuilder?.addToParent(this)
            hintStyle()
        }

        optionsRadioGroup = LinearLayoutBuilder(ViewHelpersApp.wrapCtxIfNeeded(activity, 0), 0, 0).apply {
            parentBuilder?.addToParent(this)
            orientation = LinearLayout.VERTICAL
            val group = this

            // Each row is built by `optionRadio` and then added into this column by `addToParent`.
            val thisOption = optionRadio(logoutOption, logoutHint, R.id.passport_logout_option_logout_this)
            // Only the clicked option stays checked.
            ViewHelpersApp.onClick(thisOption) {
                // `group.children` are the option rows, and `setChecked` writes to the radio
                // inside each row. Tapping the second row therefore unchecks the first row's radio
                // and checks its own.
                group.children.forEach { setChecked(it, it === thisOption) }
            }
            // The first option starts checked and the second starts unchecked, so one option is
            // selected before any tap.
            setChecked(thisOption, true)
            addToParent(thisOption)
            (generateLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                as LinearLayout.LayoutParams).apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }

            val allOption = optionRadio(logoutAllOption, logoutAllHint, R.id.passport_logout_option_logout_all)
            ViewHelpersApp.onClick(allOption) {
                group.children.forEach { setChecked(it, it === allOption) }
            }
            addToParent(allOption)
            (generateLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                as LinearLayout.LayoutParams).apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }

        // The continue and cancel buttons are both centred 16sp text; only continue is bold.
        continueButton = TextView(ViewHelpersApp.wrapCtxIfNeeded(activity, 0), null, 0, 0).apply {
            parentBuilder?.addToParent(this)
            continueStyle()
        }
        cancelButton = TextView(ViewHelpersApp.wrapCtxIfNeeded(activity, 0), null, 0, 0).apply {
            parentBuilder?.addToParent(this)
            cancelStyle()
        }
    }

    /**
     * Wraps the prebuilt views in a vertical root and returns it. The root is attached to `ui`
     * only when `ui` is a layout builder.
     */
    override fun layout(ui: ViewBuilder): View {
        val root = LinearLayoutBuilder(ViewHelpersApp.wrapCtxIfNeeded(ui.ctx, 0), 0, 0)
        if (ui is LayoutBuilder) ui.addToParent(root)
        root.apply {
            orientation = LinearLayout.VERTICAL
            // Only the top padding (44dp) is set here. The bottom padding is owned by the insets
            // listener further down.
            setPadding(paddingLeft, (44 * metrics.density).toInt(), paddingRight, paddingBottom)

            // Applies 24dp on both sides, e.g. 72px at density 3. It is reused for the title, the
            // link row, the options and both buttons.
            val sideMargins: LinearLayout.LayoutParams.() -> Unit = {
                marginStart = (24 * metrics.density).toInt()
                marginEnd = (24 * metrics.density).toInt()
            }

            logoutTitle {
                val params = root.generateLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                ) as LinearLayout.LayoutParams
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                params.gravity = Gravity.CENTER_HORIZONTAL
                params.sideMargins()
                layoutParams = params
            }

            deleteAccountButton {
                val params = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    0f,
                )
                // -1 is the value `LinearLayout` treats as "no gravity", so this full-width row
                // relies on its own `CENTER` gravity to centre the text and icon.
                params.gravity = -1
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                params.sideMargins()
                params.topMargin = (8 * metrics.density).toInt()
                layoutParams = params
                val button = this
                // Stretch the touch area of the button over the full width of the root.
                root.post {
                    val area = Rect()
                    button.getHitRect(area)
                    area.left = 0
                    area.right = root.width
                    root.touchDelegate = TouchDelegate(area, button)
                }
            }

            avatarsViewContainer {
                layoutParams = root.generateLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                )
            }

            headerSpacer {
                layoutParams = (root.generateLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)
                    as LinearLayout.LayoutParams).apply {
                    // Height 0 with weight 1 gives this spacer all the height left over, pushing
                    // the options and buttons to the bottom of the root.
                    weight = 1f
                }
            }

            optionsRadioGroup {
                val params = root.generateLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                ) as LinearLayout.LayoutParams
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                params.sideMargins()
                params.bottomMargin = (24 * metrics.density).toInt()
                layoutParams = params
            }

            // Shared full-width params for both buttons. They differ only in bottom margin: 8dp
            // under continue and 24dp under cancel.
            val buttonParams: LinearLayout.LayoutParams.() -> Unit = {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                sideMargins()
            }

            continueButton {
                val params = root.generateLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                ) as LinearLayout.LayoutParams
                params.buttonParams()
                params.bottomMargin = (8 * metrics.density).toInt()
                layoutParams = params
            }

            cancelButton {
                val params = root.generateLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                ) as LinearLayout.LayoutParams
                params.buttonParams()
                params.bottomMargin = (24 * metrics.density).toInt()
                layoutParams = params
            }
        }
        // Each time insets are dispatched, the bottom padding is replaced with the system bar
        // inset, so the cancel button sits above the navigation bar. The insets are returned
        // unchanged.
        ViewCompat.setOnApplyWindowInsetsListener(root) { _, insets ->
            val bottom = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
            root.setPadding(root.paddingLeft, root.paddingTop, root.paddingRight, bottom)
            insets
        }
        return root
    }

    /**
     * Builds one option row: a `RadioButton` at the start and a column with the option text over
     * the hint text. The row gets a generated id, and `buttonId` becomes the radio's id unless it
     * is -1. Click handlers and `setChecked`/`getChecked` act on the returned row, whose only
     * `Checkable` child is the radio.
     */
    fun optionRadio(option: TextView, hint: TextView, buttonId: Int): LinearLayoutBuilder {
        val rowId = ViewCompat.generateViewId()
        val row = LinearLayoutBuilder(ViewHelpersApp.wrapCtxIfNeeded(ctx, 0), 0, 0)
        if (rowId != -1) {
            row.id = rowId
        }
        ((this as Any) as? LayoutBuilder)?.addToParent(row)
        row.apply {
            orientation = LinearLayout.HORIZONTAL
            // Adds 10dp above and below, e.g. 30px at density 3, which makes the tappable row
            // taller.
            val verticalPadding = (10 * metrics.density).toInt()
            setPadding(0, verticalPadding, 0, verticalPadding)

            val radio = RadioButton(ViewHelpersApp.wrapCtxIfNeeded(row.ctx, 0), null, 0, 0)
            if (buttonId != -1) {
                radio.id = buttonId
            }
            addToParent(radio)
            radio.radioStyle()
            // Reuses the radio's layout params if they already carry margins, otherwise creates
            // wrap-content ones. Then it sets a 12dp gap before the texts.
            val params = radio.layoutParams as? ViewGroup.MarginLayoutParams
                ?: ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            params.marginEnd = (12 * metrics.density).toInt()
            radio.layoutParams = params
            // The whole row handles clicks, not the radio button itself.
            radio.isClickable = false
            // Focus is turned off as well, so the radio cannot take focus; the row remains the
            // only part that reacts.
            radio.isFocusable = false
            radio.isFocusableInTouchMode = false

            val texts = LinearLayoutBuilder(ViewHelpersApp.wrapCtxIfNeeded(row.ctx, 0), 0, 0)
            addToParent(texts)
            texts.apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = generateLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                )
                option {
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                    )
                }
                // The hint sits 2dp below the option text, in the same full-width column.
                hint {
                    layoutParams = (texts.generateLayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                    ) as LinearLayout.LayoutParams).apply {
                        topMargin = (2 * metrics.density).toInt()
                    }
                }
            }
        }
        return row
    }

    companion object {

        @JvmStatic
        fun getChecked(container: View): Boolean {
            if (container !is ViewGroup) return false
            val checkable = container.children.firstOrNull { it is Checkable } as? Checkable
            return checkable?.isChecked ?: false
        }

        @JvmStatic
        fun getTintedDrawable(context: Context, @DrawableRes id: Int, @ColorRes colorId: Int): Drawable? {
            return context.getDrawable(id)?.mutate()?.apply {
                setTint(ContextCompat.getColor(context, colorId))
            }
        }

        @JvmStatic
        fun setChecked(container: View, checked: Boolean) {
            if (container !is ViewGroup) return
            container.children.forEach { (it as? Checkable)?.isChecked = checked }
        }
    }
}

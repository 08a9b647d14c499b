/*
 * Shows a portrait overlay screen whose layout, text, icon and button target all come from intent
 * extras. The companion's showOverlay packs those extras and starts the activity, and
 * startActivityWithOverlay first starts another intent and then places the overlay over it.
 * onCreate reads the extras only after setContentView, because each findViewById needs the
 * inflated layout. A back press or any touch that no child view consumes closes the overlay with
 * no transition animation.
 */
package com.yandex.alice.assistant

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.yandex.browser.ComponentsUsage
import com.yandex.yazeka.R

class OverlayActivity : AppCompatActivity() {

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        ComponentsUsage.setComponentsUsed()
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // The layout id has no usable default, and showOverlay always sets it, so this extra is
        // effectively required.
        setContentView(intent.getIntExtra(ARG_LAYOUT, -1))

        // Layouts without overlay_root get no inset handling. The bottom padding is captured once,
        // so repeated inset passes don't stack: with a padding of 16 and an inset of 48, the
        // result is 64 every time, not 112.
        findViewById<ViewGroup>(R.id.overlay_root)?.let { root ->
            val paddingBottom = root.paddingBottom
            // Keeps the initial bottom padding and adds the system bar inset to it.
            ViewCompat.setOnApplyWindowInsetsListener(root) { _, insets ->
                val bottomInset = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
                root.setPadding(root.paddingLeft, root.paddingTop, root.paddingRight, paddingBottom + bottomInset)
                insets
            }
        }

        // The layout's own text stays unless a non-null text extra was put.
        intent.getStringExtra(ARG_OVERRIDE_TEXT)?.let { text ->
            val value = if (intent.getBooleanExtra(ARG_OVERRIDE_TEXT_IS_HTML, false)) {
                @Suppress("DEPRECATION")
                Html.fromHtml(text)
            } else {
                text
            }

            findViewById<TextView>(R.id.assistant_overlay_text).text = value
        }

        // A value of -1 means no icon override, matching the iconRes ?: -1 in showOverlay.
        intent.getIntExtra(ARG_OVERRIDE_ICON, -1).takeIf { it != -1 }?.let { width ->
            findViewById<ImageView>(R.id.assistant_overlay_icon)?.setImageResource(width)
        }

        // Only a set URI wires the button. SINGLE_TOP with CLEAR_TOP reuses an existing target
        // activity and clears the activities above it, and then the overlay closes.
        intent.getStringExtra(ARG_OPEN_BUTTON_URI)?.let { uri ->
            findViewById<View>(R.id.assistant_overlay_button).setOnClickListener {
                startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP),
                )
                finish()
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        intent.getBooleanExtra(ARG_RESTRICT_LANDSCAPE, false)
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun onBackPressed() {
        super.onBackPressed()
        // Zero animation resources make the overlay disappear instantly.
        overridePendingTransition(0, 0)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Every touch that reaches the activity itself dismisses it.
        finish()
        overridePendingTransition(0, 0)
        return false
    }

    internal companion object {
        const val ARG_LAYOUT = "arg_layout"
        const val ARG_OVERRIDE_TEXT = "arg_override_text"
        const val ARG_OVERRIDE_TEXT_IS_HTML = "arg_override_text_is_html"
        const val ARG_OVERRIDE_ICON = "arg_override_icon"
        const val ARG_OPEN_BUTTON_URI = "arg_open_button_uri"
        const val ARG_RESTRICT_LANDSCAPE = "arg_restrict_landscape"

        /** Starts [OverlayActivity] with [layoutRes], and the text and icon that override the layout's. */
        fun showOverlay(
            context: Context,
            layoutRes: Int,
            text: String?,
            iconRes: Int?,
            textIsHtml: Boolean,
            restrictLandscape: Boolean = false,
        ) {
            val intent = Intent(context, OverlayActivity::class.java)
                .putExtra(ARG_LAYOUT, layoutRes)
                .putExtra(ARG_OVERRIDE_TEXT, text)
                .putExtra(ARG_OVERRIDE_TEXT_IS_HTML, textIsHtml)
                .putExtra(ARG_OVERRIDE_ICON, iconRes ?: -1)
                .putExtra(ARG_RESTRICT_LANDSCAPE, restrictLandscape)
            // A non-activity context, such as a service or the application, needs NEW_TASK to
            // start an activity.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}

/** Starts [intent], then [OverlayActivity] over it with [layoutRes] and [text]. */
fun startActivityWithOverlay(context: Context, intent: Intent, layoutRes: Int, text: String?) {
    if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(intent)
    // The overlay is started second so that it lands on top of the target, with no icon and with
    // plain text.
    OverlayActivity.showOverlay(context, layoutRes, text, null, false)
}

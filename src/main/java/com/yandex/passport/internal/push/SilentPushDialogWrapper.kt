/*
 * Shows the one-time password from a silent push in a non-modal AlertDialog anchored to the top,
 * and reports user actions through the AppMetrica reporter. The init block builds the whole dialog
 * from the themed layout and wires the close and copy buttons. Both buttons and dismissRunner end
 * in dismissInternal, which cancels any queued runner, hides the dialog if it is shown and reports
 * the hide event. Every event goes through reportEvent, which adds the push id and mirrors the
 * event to the debug log.
 */
package com.yandex.passport.internal.push

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.yandex.passport.R
import com.yandex.passport.api.PassportTheme
import com.yandex.passport.common.logger.KLog
import com.yandex.passport.common.logger.LogLevel
import com.yandex.passport.internal.ui.util.toPushDialogTheme
import com.yandex.xplat.xflags.Flag
import io.appmetrica.analytics.IReporterYandex

/**
 * Wraps logic of showing push dialog silent push with OTP value.
 */
internal class SilentPushDialogWrapper(
    private val context: Context,
    private val reporter: IReporterYandex,
    theme: PassportTheme,
    private val pushId: String?,
    oneTimePassword: String,
    private val duration: Long
) {

    /**
     * Main-looper handler; dismissInternal removes any queued dismissRunner from it so the runner
     * cannot fire after another path has already closed the dialog.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val dialog: AlertDialog

    private val dismissRunner = Runnable { dismissInternal(PushEvents.dialogHide) }

    init {
        val dialogTheme = theme.toPushDialogTheme(context)
        val inflater = LayoutInflater.from(context)
        // Inflating through a clone wrapped in the dialog theme makes the layout resolve its
        // attributes against that theme instead of the caller's theme.
        val inflaterThemed = inflater.cloneInContext(ContextThemeWrapper(context, dialogTheme))
        val content =
            inflaterThemed.inflate(R.layout.passport_dialog_notification, null, false) as ViewGroup
        dialog = AlertDialog.Builder(context, dialogTheme)
            .setView(content)
            .create()
        dialog.setCanceledOnTouchOutside(false)
        val w = dialog.window
        if (w != null) {
            val attributes = w.attributes
            attributes.gravity = Gravity.TOP
            // FLAG_NOT_TOUCH_MODAL lets touches outside the dialog window reach the windows behind
            // it, so the screen underneath stays usable while the code is shown.
            w.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
            )
        }
        // A six-character code is split for reading, so "123456" becomes "123 456"; a code of any
        // other length is shown unchanged.
        val oneTimePasswordParts =
            if (oneTimePassword.length == 6) {
                oneTimePassword.substring(0, 3) + " " + oneTimePassword.substring(3)
            } else {
                oneTimePassword
            }

        content.findViewById<TextView>(R.id.passport_notification_first_line).apply {
            text = oneTimePasswordParts
            // replace("", " ") puts a space around every character, so "123 456" becomes " 1 2 3
            // 4 5 6 " and a screen reader speaks the digits one at a time.
            contentDescription =
                context.getString(R.string.passport_dialog_notification_otp) + " " +
                    oneTimePasswordParts.replace("", " ")
        }

        content.findViewById<View>(R.id.passport_notification_close).apply {
            background = getCircularRipple(R.attr.passportNotificationRipple, dialogTheme)
            setOnClickListener {
                // Closing reports dialogClose here and dialogHide inside dismissInternal, so one
                // tap produces two events.
                reportEvent(PushEvents.dialogClose, mapOf())
                dismissInternal(PushEvents.dialogHide)
            }
        }

        content.findViewById<View>(R.id.passport_notification_copy).apply {
            background = getCircularRipple(R.attr.passportNotificationRipple, dialogTheme)
            setOnClickListener {
                // The clip label is the spaced form and the clip text is the raw password. If the
                // clipboard service is null nothing is copied, but the copy event is still
                // reported and the dialog is still dismissed.
                val parent = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                parent?.setPrimaryClip(
                    ClipData.newPlainText(oneTimePasswordParts, oneTimePassword)
                )
                reportEvent(PushEvents.dialogCopy, mapOf())
                dismissInternal(PushEvents.dialogHide)
            }
        }
    }

    /**
     * Reports the event even when the dialog is not showing, with has_dialog "false", so each
     * repeated call reports once more.
     */
    fun dismissInternal(event: Flag) {
        handler.removeCallbacks(dismissRunner)
        val isShowing = dialog.isShowing
        if (isShowing) {
            dialog.dismiss()
        }
        reportEvent(event, mapOf("has_dialog" to isShowing.toString()))
    }

    /**
     * Builds a ripple confined to a rounded rectangle. The eight radii are the x and y values for
     * the four corners, at 36 pixels each, and the black mask shape only bounds where the ripple
     * is drawn.
     */
    private fun getCircularRipple(attrResId: Int, themeResId: Int): RippleDrawable {
        val shapeRadius = 36f
        val radius = floatArrayOf(shapeRadius, shapeRadius, shapeRadius, shapeRadius,
            shapeRadius, shapeRadius, shapeRadius, shapeRadius)
        val theme = context.resources.newTheme()
        theme.applyStyle(themeResId, true)
        val typedValue = TypedValue()
        theme.resolveAttribute(attrResId, typedValue, true)

        val rippleColorId = typedValue.resourceId
        // The attribute is resolved on a fresh theme built from themeResId. A resource reference
        // is loaded as a color; otherwise the inline data is used as the color value.
        val rippleColor = if (rippleColorId != 0) {
            ColorStateList.valueOf(ContextCompat.getColor(context, rippleColorId))
        } else {
            ColorStateList.valueOf(typedValue.data)
        }

        val shape = ShapeDrawable(RoundRectShape(radius, null, null)).apply {
            paint.color = Color.BLACK
        }

        return RippleDrawable(rippleColor, null, shape)
    }

    private fun reportEvent(microOperationFlag: Flag, params: Map<String, String>) {
        // push_id is always added, as an empty string when pushId is null, and it overrides any
        // push_id passed in params.
        val eventParams = params + mapOf("push_id" to (pushId ?: ""))
        reporter.reportEvent(
            microOperationFlag.toString(),
            eventParams
        )
        // The debug copy is printed only when the KLog delegate is enabled.
        if (KLog.delegate.isEnabled()) {
            KLog.print(LogLevel.DEBUG, "[METRICA EVENT]", "$microOperationFlag: $eventParams")
        }
    }
}

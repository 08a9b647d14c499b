/*
 * Shows a payment error code as a list row and lets the user report it by email. The delegate
 * inflates the row binding, wraps it in a view holder, then on bind fills in the code and sets a
 * click handler. On click, the handler disables the row and opens an email chooser prefilled with
 * the session ID and build details.
 */
package com.yandex.pay.token.presentation.features.paymentflow.result

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.yandex.pay.base.BuildConfig
import com.yandex.pay.base.databinding.ErrorPaymentResultBinding
import com.yandex.pay.core.adapterdelegates.BaseAdapterDelegate
import com.yandex.pay.core.adapterdelegates.BaseDelegateViewHolder
import com.yandex.yazeka.R

/**
 * Handles only ErrorCode items out of the PaymentResultListItem list.
 */
internal class PaymentResultErrorAdapter :
    BaseAdapterDelegate<PaymentResultErrorAdapter.ErrorCode, PaymentResultListItem, ErrorPaymentResultBinding>() {

    override fun binding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ErrorPaymentResultBinding {
        // Passes false so the inflater does not attach the row to the parent, because the
        // RecyclerView attaches rows itself.
        return ErrorPaymentResultBinding.inflate(inflater, parent, false)
    }

    override fun createViewHolder(
        parent: ViewGroup
    ): BaseDelegateViewHolder<ErrorCode, ErrorPaymentResultBinding> {
        return BaseDelegateViewHolder(binding(LayoutInflater.from(parent.context), parent))
    }

    override fun ErrorPaymentResultBinding.onBind(item: ErrorCode, position: Int) {
        ypayErrorPaymentResultReportTextview.text =
            root.context.getString(R.string.ypay_payment_result_error_info_code, item.error)

        // A rebind sets a new listener, which makes the view clickable again even after an earlier
        // report was sent.
        ypayErrorPaymentResultReportTextview.setOnClickListener {
            val context = root.context
            ypayErrorPaymentResultReportTextview.text =
                context.getString(R.string.ypay_error_payment_result_report_sended)
            // Clicks are turned off after the first one, so the view can open only one chooser
            // until it is bound again.
            ypayErrorPaymentResultReportTextview.isClickable = false

            // ACTION_SENDTO with a "mailto:" URI is meant to limit the handlers to email apps.
            val intent = Intent(Intent.ACTION_SENDTO).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                data = Uri.parse("mailto:")
                type = "text/plain"
                putExtra(Intent.EXTRA_EMAIL, arrayOf("sdk-support@mail.example"))
                putExtra(
                    Intent.EXTRA_SUBJECT,
                    context.getString(
                        R.string.ypay_error_payment_result_mail_subject_template_none,
                        BuildConfig.VERSION_NAME.substringBefore("-rc")
                    )
                )
                val session = "Session ID: ${item.error}"
                val text = "App: ${context.packageName}"
                val build = "Build: ${BuildConfig.VERSION_CODE}"
                val version = "Version: ${BuildConfig.VERSION_NAME}"
                val message = "Message: <tap and type what happened here>\n\n"
                // The body starts with the placeholder and blank lines, then one line each for
                // session, package, build code and full version name.
                putExtra(Intent.EXTRA_TEXT, "$message\n\n$session\n$text\n$build\n$version")
            }
            val chooserIntent = Intent.createChooser(
                intent, context.getString(R.string.ypay_error_payment_result_mail_chooser_title)
            )
            // No options bundle is passed, so the chooser starts with the default transition.
            ContextCompat.startActivity(context, chooserIntent, null)
        }
    }

    /**
     * The error text is shown to the user and also sent as the Session ID in the report.
     */
    data class ErrorCode(val error: String) : PaymentResultListItem
}

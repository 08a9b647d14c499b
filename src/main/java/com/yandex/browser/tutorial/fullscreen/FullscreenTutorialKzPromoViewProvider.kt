/*
 * Builds the content of a fullscreen promo screen, choosing the layout by index: 0 inflates the KZ
 * promo layout and any other value the sports promo layout. Each branch wires the same three
 * controls: a close button that reports and finishes with code 1, a continue button that hands a
 * fixed link to the URL opener, reports the tap and finishes with 1, and a license text rendered
 * from an HTML string resource whose click reports and shows the external license agreement.
 */
package com.yandex.browser.tutorial.fullscreen

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.yandex.browser.base.utils.viewprovider.BaseViewProvider
import com.yandex.browser.tutorial.TutorialFinalizer
import com.yandex.browser.tutorial.reporter.TutorialReporter
import com.yandex.yazeka.R
import ru.yandex.searchplugin.morda.standalone.welcome.ExternalBrowserLicenseAgreement
import ru.yandex.searchplugin.morda.standalone.welcome.SearchAppTutorialUrlOpener
import ru.yandex.searchplugin.morda.standalone.welcome.TutorialFragmentFactoryDelegate
import ru.yandex.searchplugin.morda.standalone.welcome.TutorialLicenseAgreementFactory

internal class FullscreenTutorialKzPromoViewProvider(
    private val context: Context,
    private val tutorialReporter: TutorialReporter,
    private val finalizer: TutorialFinalizer,
    private val tutorialUrlOpener: SearchAppTutorialUrlOpener,
    private val licenseAgreementFactory: TutorialLicenseAgreementFactory,
    val index: Int
) : BaseViewProvider() {
    override fun doCreate(): View {
        when(index) {
            0 -> {
                // Inflating with a null parent leaves the root unattached and drops the layout_
                // attributes on its root element; this view is what doCreate returns.
                val contentView = LayoutInflater.from(context)
                    .inflate(R.layout.tutorial_kz_promo_layout, null)
                contentView.findViewById<View>(R.id.kz_promo_close_button)
                    .setOnClickListener {
                        // The close report names this screen tutorial_kz_promo, while the other
                        // branch reports FullscreenTutorialFragment.
                        tutorialReporter.onCloseButtonClicked("tutorial_kz_promo")
                        finalizer.finish(1)
                    }
                contentView.findViewById<View>(R.id.kz_promo_continue_button)
                    .setOnClickListener {
                        val redirectUrl = "http://promo-kz.example/bonus/x/mobile1000_activation_sa"
                        // The link is requested before finish is called, and the same string goes
                        // to the report, so both name one link.
                        tutorialUrlOpener.openUrlAfterPermissions(redirectUrl)
                        TutorialReporter.onActionButtonTap("tutorial_kz_promo", redirectUrl, null)
                        finalizer.finish(1)
                    }
                val licenseAgreement = contentView.findViewById<TextView>(R.id.kz_promo_license_text)
                // The string resource is parsed as HTML, so its markup becomes styled spans in the
                // text view.
                licenseAgreement.text = Html.fromHtml(contentView.context.getString(R.string.tutorial_kz_promo_license), Html.FROM_HTML_MODE_LEGACY)
                // The agreement is fetched from the factory delegate on each click, not at
                // creation, and cast to ExternalBrowserLicenseAgreement, which throws if the
                // delegate supplies another kind.
                licenseAgreement.setOnClickListener {
                    tutorialReporter.onLicenseAgreementClicked()
                    // the view is read before the agreement is shown
                    view
                    (licenseAgreementFactory.factoryDelegate.licenseAgreement
                        .get() as ExternalBrowserLicenseAgreement).showLicenseAgreement()
                }
                return contentView
            }

            else -> {
                // Every index other than 0, negatives included, builds the sports promo; its view
                // IDs, link and report names all differ from the first branch.
                val contentView = LayoutInflater.from(context)
                    .inflate(R.layout.tutorial_turkey_sports_promo_layout, null)
                contentView.findViewById<View>(R.id.sports_promo_close_button)
                    .setOnClickListener {
                        tutorialReporter.onCloseButtonClicked("FullscreenTutorialFragment")
                        finalizer.finish(1)
                    }
                contentView.findViewById<View>(R.id.sports_promo_continue_button)
                    .setOnClickListener {
                        val redirectUrl = "https://promo-tr.example/bonus/x/tod_3months_activation"
                        tutorialUrlOpener.openUrlAfterPermissions(redirectUrl)
                        TutorialReporter.onActionButtonTap("tutorial_turkey_sports_promo", redirectUrl, null)
                        finalizer.finish(1)
                    }
                val licenseAgreement = contentView.findViewById<TextView>(R.id.sports_promo_license_text)
                licenseAgreement.text = Html.fromHtml(contentView.context.getString(R.string.tutorial_turkey_sports_promo_license), Html.FROM_HTML_MODE_LEGACY)
                licenseAgreement.setOnClickListener {
                    tutorialReporter.onLicenseAgreementClicked()
                    // the view is read before the agreement is shown
                    view
                    (licenseAgreementFactory.factoryDelegate.licenseAgreement
                        .get() as ExternalBrowserLicenseAgreement).showLicenseAgreement()
                }
                return contentView
            }

        }
    }
}

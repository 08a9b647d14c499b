/*
 * Shows the promotion screen inside BroAliceActivity. onCreateView gets the activity component
 * from AliceActivityModel and tries to create a promo component. When that succeeds, it builds the
 * view model and takes the banner holder and the paywall variables controller from that component.
 * Once the view exists, showPromo runs in the view lifecycle scope, and each orientation change is
 * pushed to div as the is_portrait variable.
 */
package com.yandex.alice.promo.fragment

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.pdf.SandboxedPdfLoader
import com.google.mlkit.vision.barcode.internal.zza
import com.yandex.alice.AliceActivityModel
import com.yandex.alice.CompositeLifecycle
import com.yandex.alice.CompositeLifecycleOwner
import com.yandex.alice.ReturnIntentProvider
import com.yandex.alice.promo.viewmodel.AliceV2PromotionViewModel
import com.yandex.browser.speech.alice.BroAliceActivity
import com.yandex.div.core.Div2Context
import com.yandex.div.data.Variable.BooleanVariable
import com.yandex.yazeka.R
import kotlinx.coroutines.launch

class AliceV2PromotionFragment : Fragment(), CompositeLifecycleOwner, CompositeLifecycle.Listener,
    ReturnIntentProvider {
    private val lifecycleComposite = CompositeLifecycle(this, this)

    override fun getCompositeLifecycle() = lifecycleComposite

    /**
     * Stays null until onCreateView obtains a promo component, and stays null if none is created.
     */
    var paywallVariablesController: zza? = null
    var promoHolder: SandboxedPdfLoader? = null
    /**
     * Assigned only when the promo component exists.
     */
    lateinit var viewModel: AliceV2PromotionViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The cast throws if the fragment is hosted by any other activity.
        val activity = requireActivity() as BroAliceActivity
        val activityModel = ViewModelProvider(activity)[AliceActivityModel::class.java]
        // Throws IllegalStateException with this message if the component was not set before the
        // view is created.
        val activityComponent = checkNotNull(activityModel._component) { "Activity component is not set yet." }

        // The promo component exists only when the div paywall is enabled
        val component = activityComponent.aliceV2PromoFragmentComponentFactory().value?.create(this)
        val view = inflater.inflate(R.layout.fragment_alice_v2_promotion, container, false)
        // Without a component, the plain layout is returned and none of the three fields is
        // assigned.
        if (component == null) return view

        // The view model is scoped to this fragment but built by the promo component's factory.
        viewModel = ViewModelProvider(
            this,
            component.aliceV2PromoViewModelFactory(),
        )[AliceV2PromotionViewModel::class.java]

        promoHolder = component.systemBannerHolder()
        paywallVariablesController = component.divPaywallVariablesController()
        return view
    }

    override fun onActivated() {}

    override fun onDeactivated() {}

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Runs only when the controller was obtained.
        paywallVariablesController?.run {
            // Any value other than ORIENTATION_PORTRAIT, such as landscape, gives false.
            val isPortrait = newConfig.orientation == Configuration.ORIENTATION_PORTRAIT
            val div2Context = (zza as Div2Context)
            val isPortraitVariable = BooleanVariable("is_portrait", isPortrait)
            // putOrUpdate overwrites the same is_portrait variable on each rotation instead of
            // adding another.
            div2Context.div2Component.divVariableController.putOrUpdate(isPortraitVariable)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // lifecycleScope cancels showPromo when the fragment's view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.showPromo(view)
        }
    }

    override fun getReturnIntent(): Intent {
        val activity = requireActivity() as BroAliceActivity
        // Targets the host activity's own runtime class.
        return Intent(activity, activity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
            action = "PROMO_FRAGMENT.RETURN_TO_PAYWALL"
            flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
            // Leaves the intent with an empty extras bundle.
            replaceExtras(Bundle())
        }
    }
}

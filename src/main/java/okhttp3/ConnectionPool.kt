/*
 * Routes callbacks from many unrelated components through one class: each constructor fixes a
 * classId and a delegate, and each method casts the delegate to the type it needs and forwards to
 * it. A method called on an instance built with the wrong delegate fails at that cast. Most
 * interface methods ignore classId, while onSuccess and onFailure branch on it to decide what the
 * result and the delegate are. Beyond forwarding, the class builds a view with screen variables declared
 * and parses polynomial coefficients from JSON. The SBP callback role (PaymentProcessingSbpCallback)
 * and the flex NTP fragment factory role (FlexNtpSecondaryDocumentFragmentFactory) moved out.
 */
package okhttp3

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.yandex.div.core.Div2Context
import com.yandex.div.core.view2.Div2View
import com.yandex.div.data.Variable
import com.yandex.onboarding.PopupReset
import com.yandex.payment.common.select.ExternalViewState
import com.yandex.payment.common.select.SelectScreenState
import com.yandex.payment.common.select.`SelectScreenState$SuccessPay`
import com.yandex.payment.common.select.`SelectScreenState$Error`
import com.yandex.payment.sdk.core.data.AdditionalPaymentAction
import com.yandex.payment.sdk.core.data.PaymentKitError
import com.yandex.payment.sdk.core.impl.PaymentApiImpl
import com.yandex.payment.sdk.core.utils.Result
import com.yandex.payment.sdk.datasource.bind.interfaces.BindApi
import com.yandex.payment.sdk.datasource.bind.interfaces.CardScreen
import com.yandex.payment.sdk.datasource.bind.interfaces.WebView3ds
import com.yandex.payment.sdk.datasource.bind.interfaces.`WebView3ds$State`
import com.yandex.payment.sdk.datasource.payment.NewCardPaymentMediatorLive
import com.yandex.payment.sdk.ui.newbind.NewBindViewModel
import com.yandex.payment.sdk.ui.payment.select.SelectViewModel
import com.yandex.pulse.mvi.MobileVelocityIndexScreenSpecificTracker
import com.yandex.pulse.mvi.`TotalScoreCalculator$ResultCallback`
import com.yandex.smartcam.screen.SmartCameraScreenViewHolder
import com.yandex.smartcam.tracking.AnchorListener
import com.yandex.smartcam.tracking.TrackerAnchorsLogger
import com.yandex.smartcam.view.RoundCornersWindowDrawable
import com.yandex.smartcam.view.ScalableLayout
import com.yandex.smartcamera.search.SearchCameraModeFacade
import com.yandex.smartcamera.search2.freeze.view.PreviewViewController
import com.yandex.xplat.payment.sdk.ChallengeCvv
import com.yandex.xplat.payment.sdk.ChallengeWeb
import com.yandex.yazeka.R

import core.divkit.wrap.factory.AttachStateListener
import core.divkit.wrap.factory.Div2ViewRef
import core.divkit.wrap.factory.DivVariablesConfigurator

import flex.network.cache.repository.TypedStorage

import org.json.JSONException
import org.json.JSONObject

import ru.rustore.sdk.pushclient.util.SharedStateHolder
import ru.yandex.mt.image_recognizer.ImageRecognizerResult

import yads.ln

/**
 * Multi-purpose callback adapter: [classId] selects which behaviour applies and [delegate] holds
 * the object the calls are forwarded to.
 */
class ConnectionPoolApp(@JvmField var delegate: Any?, @JvmField val classId: Int) : Result<Any, Any>, WebView3ds, BindApi, `TotalScoreCalculator$ResultCallback`, AnchorListener, ScalableLayout.DragListener {
  
  /**
   * The delegate is a rounded-corner drawable made from the viewfinder container's context, and
   * the id is 18.
   */
  constructor(holder: SmartCameraScreenViewHolder) : this(RoundCornersWindowDrawable(holder.viewfinderContainer.context), 18)
  
  /**
   * Leaves delegate null, so every method that casts it fails until delegate, a var, is assigned;
   * the Boolean only makes this signature differ from the constructor taking just classId.
   */
  constructor(classId: Int, unused: Boolean) : this(null, classId)
  
  /**
   * The delegate is the storage's key-value cache (as DelegateHolder's), and the id is 28.
   */
  constructor(delegateImpl: TypedStorage) : this(SharedStateHolder(delegateImpl), 28)
  
  // The single-id constructor (a connection pool state, or a range map for id 29), evictAll and
  // add(range) were cut: no file creates this class with only an id.
  
  companion object {
    @JvmStatic
    fun create(pool: ConnectionPoolApp, context: Div2Context, params: ViewGroup.LayoutParams): Div2View {
      // Variables are declared on the controller held by the context's component, not on the new
      // view.
      val divVariableController = context.div2Component.mDivVariableController
      val k = DivVariablesConfigurator(divVariableController)
      val view = Div2View(context, null)
      view.layoutParams = params
      val callback = Div2ViewRef(view)
      // This first listener, built with id 0, is registered before any screen-variable work, so it
      // is in place before the first attach.
      view.addOnAttachStateChangeListener(AttachStateListener(0, pool, callback))
      // Placeholder values: zero for every size and safe-area inset, 1.0 for density and false for
      // is_tablet.
      val variables: List<Variable> = listOf(
        Variable.DoubleVariable("flex.document_width", 0.0),
        Variable.DoubleVariable("flex.document_height", 0.0),
        Variable.DoubleVariable("flex.window_width", 0.0),
        Variable.DoubleVariable("flex.window_height", 0.0),
        Variable.DoubleVariable("flex.statusbar_height", 0.0),
        Variable.DoubleVariable("flex.navigationbar_height", 0.0),
        Variable.DoubleVariable("flex.screen_width", 0.0),
        Variable.DoubleVariable("flex.screen_height", 0.0),
        Variable.DoubleVariable("flex.density", 1.0),
        Variable.BooleanVariable("flex.is_tablet", false),
        Variable.DoubleVariable("flex.safe_area_top", 0.0),
        Variable.DoubleVariable("flex.safe_area_bottom", 0.0),
        Variable.DoubleVariable("flex.safe_area_left", 0.0),
        Variable.DoubleVariable("flex.safe_area_right", 0.0),
      )
      for (variable in variables) {
        // Only undeclared names are declared, so a variable declared earlier keeps its current
        // value when another view is created.
        if (!divVariableController.isDeclared(variable.name)) {
          divVariableController.declare(variable)
        }
      }
      // An already attached view gets its variables at once; otherwise a second listener, built
      // with id 15, handles it on attach.
      if (view.isAttachedToWindow) {
        val container: View = DivVariablesConfigurator.findContainer(view)
        // When the container's tag is true, the variables are not set again and the view is
        // returned as it is.
        if (container.getTag(R.id.screenVariablesAttachedTag) == true) {
          return view
        }
        k.setFlexVariablesInternal(view.context, container)
        return view
      }
      // Screen variables are set once the view gets attached.
      view.addOnAttachStateChangeListener(AttachStateListener(15, view, k))
      return view
    }
    
    @JvmStatic
    @Throws(JSONException::class)
    fun parseResultPolyCoefs(json: JSONObject): ImageRecognizerResult.PolyCoefs {
      // Every key is required, so a missing key or a value of the wrong type throws JSONException;
      // doubles are narrowed to Float, which drops precision beyond Float.
      return ImageRecognizerResult.PolyCoefs(
        json.getDouble("a0").toFloat(),
        json.getDouble("a1").toFloat(),
        json.getDouble("a2").toFloat(),
        json.getDouble("a3").toFloat(),
        json.getDouble("hh").toFloat(),
        json.getBoolean("fromXtoY"),
      )
    }
  }
  
  override fun onHotResult(score: Double, streamMetadata: Map<*, *>?) {
    val tracker = delegate as MobileVelocityIndexScreenSpecificTracker
    // All four results go to the tracker's reporter with an empty second argument; hot, cold and
    // warm use the startup-specific call tagged with their phase name.
    tracker.mMetricsReporter.reportTotalScoreStartupSpecific(tracker.mScreen, "", score, streamMetadata as Map<String, Any?>?, "hot")
  }
  
  override fun onColdResult(score: Double, streamMetadata: Map<*, *>?) {
    val tracker = delegate as MobileVelocityIndexScreenSpecificTracker
    tracker.mMetricsReporter.reportTotalScoreStartupSpecific(tracker.mScreen, "", score, streamMetadata as Map<String, Any?>?, "cold")
  }
  
  override fun onWarmResult(score: Double, streamMetadata: Map<*, *>?) {
    val tracker = delegate as MobileVelocityIndexScreenSpecificTracker
    tracker.mMetricsReporter.reportTotalScoreStartupSpecific(tracker.mScreen, "", score, streamMetadata as Map<String, Any?>?, "warm")
  }
  
  override fun onTotalResult(score: Double, streamMetadata: Map<*, *>?) {
    val tracker = delegate as MobileVelocityIndexScreenSpecificTracker
    // Unlike the three phase callbacks, the total uses the plain total-score call and has no phase
    // tag.
    tracker.mMetricsReporter.reportTotalScore(tracker.mScreen, "", score, streamMetadata as Map<String, Any?>?)
  }
  
  override fun onSuccess(result: Any) {
    // The result's type follows classId: an additional payment action for every id created here.
    // Cut: kinds 3 (select view model), 2 (bind-card view model) and 9 (Google Pay activity) of the
    // payment kit's UI; no file creates them, and their classes are in no file (the billing
    // service's client). Kind 6 moved to BindCardMediatorCallback.
    when (classId) {
      else -> {
        val additionalAction = result as AdditionalPaymentAction
        val viewModel = delegate as SelectViewModel
        // Once the user has cancelled the payment, later actions are dropped and no state changes.
        if (!viewModel.userCancelPayment) {
          val externalViewStateLiveData = viewModel.externalViewStateLiveData
          when (additionalAction) {
            is AdditionalPaymentAction.NONE -> viewModel.screenStateLiveData.value =
              `SelectScreenState$SuccessPay`(R.string.paymentsdk_success_title)
            
            is AdditionalPaymentAction.SHOW_3DS_TRUSTED_URLS -> externalViewStateLiveData.value =
              ExternalViewState.Show3DSWithTrustedUrls(additionalAction.url, additionalAction.trustedUrls)
            
            is AdditionalPaymentAction.HIDE_3DS -> externalViewStateLiveData.value = ExternalViewState.Hide3DS
            is AdditionalPaymentAction.SHOW_SBP_OR_WEB_BANK -> {
              // This screen does not handle this action, so reaching it throws.
              throw IllegalStateException("Sbp has its own fragment")
            }
            
            is AdditionalPaymentAction.HIDE_CHALLENGE -> {
              // Only a cvv challenge is hidden, and then both the cvv view and the 3DS view are
              // hidden, cvv first; other challenge types change nothing.
              if (additionalAction.challengeType == "cvv") {
                externalViewStateLiveData.value = ExternalViewState.HideCvv
                externalViewStateLiveData.value = ExternalViewState.Hide3DS
              }
            }
            
            is AdditionalPaymentAction.SHOW_CHALLENGE -> {
              val challenge = additionalAction.challengeInfo
              // Challenge types other than cvv and web change nothing, and OPEN_IN_BROWSER below
              // is ignored as well.
              when (challenge) {
                is ChallengeCvv -> externalViewStateLiveData.value = ExternalViewState.ShowCvv(
                  challenge.digits,
                  challenge.cardSystem,
                  challenge.cardSuffix,
                )
                
                is ChallengeWeb -> externalViewStateLiveData.value =
                  ExternalViewState.Show3DSWithTrustedUrls(challenge.web_url, challenge.trustedUrls as List<String>)
                
                else -> {}
              }
            }
            
            is AdditionalPaymentAction.OPEN_IN_BROWSER -> {}
          }
        }
      }
    }
  }
  
  override fun onFailure(result: Any) {
    // Every id expects a PaymentKitError, and the delegate follows the same id mapping as in
    // onSuccess (kinds 3, 2 and 9 cut there and here; kind 6 moved to BindCardMediatorCallback).
    when (classId) {
      else -> {
        val error = result as PaymentKitError
        val viewModel = delegate as SelectViewModel
        // As on success, an error that arrives after the user cancelled is dropped.
        if (!viewModel.userCancelPayment) {
          viewModel.screenStateLiveData.value = `SelectScreenState$Error`(error)
        }
      }
    }
  }
  
  fun create(context: Context): TrackerAnchorsLogger? {
    val settings = delegate as ln
    // The anchors logger is built only when flag a of the delegate is true; otherwise the result is null.
    return if (settings.a) {
      TrackerAnchorsLogger(PopupReset(context, 26))
    } else {
      null
    }
  }
  
  override fun setState(state: `WebView3ds$State`) {
    (delegate as NewCardPaymentMediatorLive).webViewState.value = state
  }
  
  // The reducer-wrapper role (kind 19: run(state, action) and combine(other)) is now the
  // project's own com.yandex.smartcamera.multiplatform.arch.Reducer; no file calls it here.
  
  /**
   * Any anchor update invalidates the controller's tracking results.
   */
  override fun onAnchorUpdated() {
    (delegate as SearchCameraModeFacade).trackingResultsController.invalidate()
  }
  
  /**
   * A drag turns tap handling off on the freeze preview's touch layout, and nothing here turns it
   * back on.
   */
  override fun onDrag() {
    (delegate as PreviewViewController).freezePreviewViewHolder.touchHelperLayout.canHandleTap =
      false
  }
  
  /**
   * Requires the view model's paymentApi to be a PaymentApiImpl, whose bind API receives the map
   * through bindCardWithVerify.
   */
  override fun bindCard(map: Result<*, *>) {
    @Suppress("UNCHECKED_CAST")
    ((delegate as NewBindViewModel).paymentApi as PaymentApiImpl).bindApiImpl.bindCardWithVerify(map as Result<*, PaymentKitError>)
  }
}

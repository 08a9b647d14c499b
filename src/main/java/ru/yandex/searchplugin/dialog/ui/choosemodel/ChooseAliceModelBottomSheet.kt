/*
 * Presents a bottom sheet for choosing between the base and pro dialog models. onCreate reads the
 * current model id, subscription flag and trial counts from the arguments; onViewCreated fills the
 * pro description and disclaimer, wires the two option rows through AliceFeatures, paints a radial
 * gradient on the pro label and moves accessibility focus. The dismiss listener set last decides
 * which model reaches the parent AliceFragment's changeModelType: the original model by default,
 * or the tapped type once the option callback replaces that listener. The sheet also dismisses
 * itself on pause.
 */
package ru.yandex.searchplugin.dialog.ui.choosemodel

import android.app.Dialog
import android.graphics.RadialGradient
import android.graphics.Shader
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.room.util.DBUtilApp

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.yandex.alice.AliceAccountInfoProvider
import com.yandex.alice.DialogModelType
import com.yandex.alice.experiments.Alice2Flags
import com.yandex.alicekit.core.accessibility.AccessibilityUtils
import com.yandex.yazeka.R

import ru.yandex.searchplugin.dialog.AliceFeatures
import ru.yandex.searchplugin.dialog.AliceFragment
import ru.yandex.searchplugin.dialog.AliceLib

class ChooseAliceModelBottomSheet : BottomSheetDialogFragment(R.layout.alice_choose_model_bottom_sheet) {

    private var modelType: DialogModelType = DialogModelType.UNDEFINED
    private var hasProSubscription = false
    /**
     * Stay null when the user has a pro subscription, because onCreate reads them only otherwise.
     */
    private var trialsLeft: Int? = null
    private var trialsLimit: Int? = null

    /**
     * Raw id the sheet opened with; onViewCreated focuses the pro row when it is 2 and the base
     * row for any other value.
     */
    var pickedModelTypeId: Int? = null

    /**
     * Pairs an option's clickable row with the view whose background shows whether that option is
     * checked.
     */
    data class ViewControl(
            val clickableContainer: ViewGroup,
            val stateHolderView: View
    )

    override fun getTheme(): Int {
        return R.style.ModelChooserSheetDialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val args = requireArguments()
        val modelTypeId = args.getInt("current_model", 0)
        pickedModelTypeId = modelTypeId
        // An id that matches no DialogModelType falls back to UNDEFINED.
        modelType = DialogModelType.values()
                .firstOrNull { it.id == modelTypeId }
                ?: run {
                    DBUtilApp.assertsAreIgnored()
                    DialogModelType.UNDEFINED
                }
        hasProSubscription = args.getBoolean("pro_subscription", false)
        // With a subscription the trial counts are left null.
        if (!hasProSubscription) {
            trialsLeft = args.getInt("trial_request_left", 0)
            trialsLimit = args.getInt("trial_request_limit", 0)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Opens fully expanded instead of in the collapsed peek state.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        val window = dialog.window

        if (window != null) {
            dialog.setTitle(R.string.alice_dialog_window_content_description)
        }
        return dialog
    }

    override fun onPause() {
        super.onPause()
        // The state-loss variant does not throw if the fragment state has already been saved.
        dismissAllowingStateLoss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Non-breaking spaces keep the experiment-provided pro model name from being split across
        // lines in the description.
        view.findViewById<TextView>(R.id.alice_pro_desc).text = view.resources.getString(R.string.alice_model_chooser_pro_desk,
                AliceLib.getInstance(requireContext()).mConfiguration.mExperimentConfig
                        .getStringValue(Alice2Flags.PRO_MODEL_NAME).replace(" ", "\u00A0"))

        view.findViewById<TextView>(R.id.alice_pro_disclaimer).apply {
            // The disclaimer shows only when there is no subscription and account info is
            // non-null; otherwise it is removed from layout.
            if (!hasProSubscription && (AliceLib.getInstance(requireContext()).mConfiguration.mAccountInfoProvider
                            as AliceAccountInfoProvider).accountInfo != null) {
                // trialsLeft is non-null here because onCreate sets it whenever hasProSubscription
                // is false; with trials left the text is formatted with the limit, e.g. a limit of
                // 5 gives the disclaimer with 5, and at zero the limited-requests text is shown.
                text = if (trialsLeft != 0) {
                    view.resources.getString(R.string.alice_model_chooser_pro_disclaimer, trialsLimit)
                } else {
                    view.resources.getString(R.string.alice_trial_requests_limited_disclaimer_info)
                }
            } else {
                visibility = View.GONE
            }
        }

        // Receives the current model, both option rows, the disabled and enabled check drawables
        // and the experiment config; its callback gets the chosen type.
        AliceFeatures(
                modelType,
                mapOf(
                        DialogModelType.BASE to ViewControl(
                                view.findViewById(R.id.base_container),
                                view.findViewById(R.id.check_radio_base)
                        ),
                        DialogModelType.PRO to ViewControl(
                                view.findViewById(R.id.pro_container),
                                view.findViewById(R.id.check_radio_pro)
                        )
                ),

                requireContext().getDrawable(R.drawable.alice_model_chooser_checkradio_disabled)!!,
                requireContext().getDrawable(R.drawable.alice_model_chooser_checkradio_enabled)!!,
                AliceLib.getInstance(requireContext()).mConfiguration.mExperimentConfig
        ) { type ->
            dialog?.setOnDismissListener {
                (parentFragment as? AliceFragment)?.changeModelType(type)
            }
            // Dismissing after installing that listener makes the parent receive the tapped type
            // instead of the original model.
            this@ChooseAliceModelBottomSheet.dismiss()
        }

        val aliceLabel: TextView = view.findViewById(R.id.alice_pro_label)

        val colors = aliceLabel.resources.getIntArray(R.array.alice_pro_gradient)
        // Stops are stored as integer percentages, e.g. 50 becomes 0.5f.
        val stops = aliceLabel.resources.getIntArray(R.array.alice_pro_gradient_stops)
                .map { it / 100f }.toFloatArray()

        aliceLabel.apply {
            // The gradient centre sits at the text's right end (x = measured width, y = 0) with
            // radius equal to that width, e.g. text 120 px wide gives centre (120, 0) and radius
            // 120, so the last colour reaches the left edge.
            val w = this.paint.measureText(this.text.toString())
            val shader = RadialGradient(w, 0f, w, colors, stops, Shader.TileMode.CLAMP)
            paint.shader = shader
            invalidate()
        }
        // Default listener: closing without a choice reports the model the sheet opened with.
        dialog?.setOnDismissListener {
            (parentFragment as? AliceFragment)?.changeModelType(modelType)
        }
        // Move accessibility focus to the option of the picked model
        when (pickedModelTypeId) {
            2 -> this.view?.findViewById<View>(R.id.pro_container)
            else -> this.view?.findViewById<View>(R.id.base_container)
        }?.apply {
            AccessibilityUtils.gainAccessibilityFocusWhenAttached(this)
        }
    }
}

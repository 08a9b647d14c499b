/*
 * Runs the NFC card-scanning screen, shown either inside a bottom sheet or full screen, and hands
 * a read card number on to the add-card flow. onCreate picks the router, starts NFC reader mode
 * once, and listens for cards. onViewCreated wires the buttons and draws the layout for each scan
 * state from the controller. Every exit path (system back, the back button, "enter manually")
 * sends a metrica event and calls router.goBack, so the router must be set in onCreate before any
 * of these can run.
 */
package com.yandex.pay.feature.nfc.impl.internal.presentation

import com.yandex.pay.feature.nfc.impl.internal.metrica.`EventNfcReaderFeature$CancelScanByButton`
import com.yandex.pay.feature.nfc.impl.internal.metrica.`EventNfcReaderFeature$CancelScanByNavigation`
import com.yandex.pay.feature.nfc.impl.internal.metrica.`EventNfcReaderFeature$CardDetected`
import com.yandex.pay.feature.nfc.impl.internal.metrica.`EventNfcReaderFeature$LeaveToSettings`
import android.content.Context
import android.content.Intent
import android.nfc.NfcAdapter
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.addCallback
import com.yandex.pay.core.navigation.extensions.bottomSheetContainerHolder
import androidx.core.os.bundleOf
import com.yandex.pay.core.navigation.extensions.maximizeBottomSheetFragmentHeight
import com.yandex.pay.core.navigation.extensions.setAnimationSharedElement
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.yandex.pay.core.navigation.ScreenParams
import com.yandex.pay.core.navigation.extensions.BottomSheetFragment
import com.yandex.pay.feature.bdui.impl.internal.presentation.featureViewModel
import com.yandex.pay.feature.nfc.impl.databinding.YpayFragmentNfcScanBinding
import com.yandex.pay.feature.nfc.impl.internal.tools.NfcScanState
import com.yandex.yazeka.R
import com.yandex.pay.core.mvi.viewmodel.viewBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class NfcScannerFragment : Fragment(), BottomSheetFragment, OnApplyWindowInsetsListener {

    val viewModel by featureViewModel<NfcScannerFeature, NfcScannerViewModel>()

    val binding: YpayFragmentNfcScanBinding by viewBinding(YpayFragmentNfcScanBinding::bind)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Passing this as the lifecycle owner means the callback is removed when the fragment is
        // destroyed. It also takes priority over the activity's default back handling while the
        // fragment is at least started.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            viewModel.metrica.send(`EventNfcReaderFeature$CancelScanByButton`.INSTANCE)
            viewModel.router.goBack()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The container holder getter throws IllegalStateException when no bottom sheet hosts this
        // fragment. The throw is turned into null, so any non-null result means the fragment is
        // inside a bottom sheet.
        val isBottomSheet = (try {
            bottomSheetContainerHolder
        } catch (e: IllegalStateException) {
            null
        }) != null
        viewModel.router = viewModel.featureRouterProvider.run {
            if (isBottomSheet) bottomSheetRouter.get() else fullscreenRouter.get()
        }
        val nfcController = viewModel.nfcController
        // Reader mode is enabled only once per controller
        if (!nfcController.isNfcSessionRequested) {
            nfcController.isNfcSessionRequested = true
            nfcController.nfcAdapter?.enableReaderMode(
                nfcController.activity,
                nfcController.callback,
                NfcAdapter.FLAG_READER_NFC_A or NfcAdapter.FLAG_READER_NFC_B or NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK,
                bundleOf(),
            )
        }
        // This scope belongs to the fragment, not its view, so collection lasts until onDestroy.
        // Each card collected on Default is handed to the router on Main, where navigation must
        // run. It replaces this screen with add-card, prefilled with card.number.
        lifecycle.coroutineScope.launch(Dispatchers.Default) {
            viewModel.nfcController.newCardIncome.collect { card ->
                withContext(Dispatchers.Main) {
                    viewModel.router.replace(ScreenParams.Feature.AddCard.Main(fillCardNumber = card.number))
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.ypay_fragment_nfc_scan, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val isBottomSheet = (try {
            bottomSheetContainerHolder
        } catch (e: IllegalStateException) {
            null
        }) != null
        // The same bottom-sheet check is repeated here; the height is maximized only inside a
        // bottom sheet.
        if (isBottomSheet) {
            maximizeBottomSheetFragmentHeight(view)
        }

        // Window insets for the root view are passed to this fragment's onApplyWindowInsets.
        ViewCompat.setOnApplyWindowInsetsListener(view, this)

        binding.ypayBackButton.setOnClickListener {
            viewModel.router.goBack()
            viewModel.metrica.send(`EventNfcReaderFeature$CancelScanByNavigation`.INSTANCE)
        }

        binding.ypayDisabledLayout.ypayButton.updateState(1)

        // create can return null, so start is a safe call. The spinner stays invisible until the
        // Scanning state shows it.
        val drawable = AnimatedVectorDrawableCompat.create(requireContext(), R.drawable.ypay_ic_nfc_spinner)
        (binding.ypayEnabledLayout.ypayNfcIcon as ImageView).setImageDrawable(drawable)
        drawable?.start()

        binding.ypayDisabledLayout.ypayButton.setOnClickListener {
            viewModel.metrica.send(`EventNfcReaderFeature$LeaveToSettings`.INSTANCE)
            // Any Throwable from startActivity is swallowed, for example when no activity handles
            // ACTION_NFC_SETTINGS. The LeaveToSettings event is still sent, because it goes out
            // before the attempt.
            try {
                startActivity(Intent(Settings.ACTION_NFC_SETTINGS))
            } catch (_: Throwable) {
                // ignored: the NFC settings screen could not be opened
            }
        }

        binding.ypayEnterManually.setOnClickListener {
            viewModel.metrica.send(`EventNfcReaderFeature$CancelScanByButton`.INSTANCE)
            viewModel.router.goBack()
        }

        // Collection runs in the view's lifecycle scope, so it stops when the view is destroyed
        // and binding is never touched without a view. INVISIBLE keeps the hidden layout's space,
        // so switching states does not shift the screen.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            viewModel.nfcController.state.collect {
                when (it) {
                    NfcScanState.Disabled -> {
                        binding.ypayDisabledLayout.root.visibility = View.VISIBLE
                        binding.ypayEnabledLayout.root.visibility = View.INVISIBLE
                        // Only the Disabled and Enabled states report to the view model; Idle and
                        // Scanning leave the enable state as it was.
                        viewModel.onUpdateEnableState(false)
                    }
                    NfcScanState.Enabled -> {
                        binding.ypayDisabledLayout.root.visibility = View.INVISIBLE
                        binding.ypayEnabledLayout.root.visibility = View.VISIBLE
                        (binding.ypayEnabledLayout.ypayCardBindingLayout as TextView).setText(R.string.ypay_addcard_nfc_enable_title)
                        (binding.ypayEnabledLayout.ypayNfcIcon as ImageView).visibility = View.INVISIBLE
                        viewModel.onUpdateEnableState(true)
                    }
                    NfcScanState.Idle -> {
                        binding.ypayDisabledLayout.root.visibility = View.INVISIBLE
                        binding.ypayEnabledLayout.root.visibility = View.INVISIBLE
                    }
                    NfcScanState.Scanning -> {
                        binding.ypayDisabledLayout.root.visibility = View.INVISIBLE
                        binding.ypayEnabledLayout.root.visibility = View.VISIBLE
                        (binding.ypayEnabledLayout.ypayCardBindingLayout as TextView).setText(R.string.ypay_addcard_nfc_scan_in_progress_title)
                        (binding.ypayEnabledLayout.ypayNfcIcon as ImageView).visibility = View.VISIBLE

                        // The event is sent each time Scanning is emitted. If the state goes
                        // Scanning, Enabled, then Scanning again, CardDetected is sent twice.
                        viewModel.metrica.send(`EventNfcReaderFeature$CardDetected`.INSTANCE)
                    }
                }
            }
        }
        // The shared-element animation is set up only when the fragment sits in a bottom sheet.
        val isInBottomSheet = (try {
            bottomSheetContainerHolder
        } catch (e: IllegalStateException) {
            null
        }) != null
        if (isInBottomSheet) {
            setAnimationSharedElement(this)
        }
    }
}

/*
 * Shows a PDF in a Compose UI hosted by a fragment. onAttach builds a CameraApi component from the
 * application, the activity and the "ARG_PDF_URL" argument. The view model is created lazily
 * through PdfViewerFragmentDispatch with id 0, which reads that component, so viewModel must not
 * be touched before onAttach has run. onCreateView returns a ComposeView that renders PdfViewer
 * with that view model.
 */
package com.yandex.browser.pdf.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.yandex.browser.config.Config
import com.yandex.browser.pdf.domain.model.PdfUrlHolder
import com.yandex.camera.CameraApi
import kotlinx.coroutines.flow.MutableStateFlow

class PdfViewerFragment : Fragment() {

    lateinit var component: CameraApi
    val allowComposition = MutableStateFlow(value = false)
    internal val viewModel: PdfViewerViewModel by viewModels {
        PdfViewerFragmentDispatch(this, 0).invoke() as ViewModelProvider.Factory
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A new component is built on every attach; a missing arguments bundle or key gives
        // PdfUrlHolder a null URL.
        component = CameraApi(
            requireActivity().application,
            requireActivity(),
            PdfUrlHolder(arguments?.getString("ARG_PDF_URL"))
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Config.isBrowser()
        return ComposeView(requireContext()).apply {
            // Disposal follows the view tree's lifecycle, so the composition is torn down with the
            // fragment's view rather than with the fragment itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { PdfViewer(viewModel = viewModel) }
        }
    }
}

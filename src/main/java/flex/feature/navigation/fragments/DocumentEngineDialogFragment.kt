package flex.feature.navigation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import com.yandex.browser.lib.slidepanel.details.flex.document.bottomsheetfragment.isFragmentDestroying
import flex.engine.DocumentEngine
import flex.feature.document.fragment.clearArgumentsDocument
import flex.feature.document.fragment.loadArgumentsDocument
import flex.feature.navigation.storage.DocumentEngineCreatorStorage
import javax.inject.Provider

/**
 * The dialog a route handler overlays a document in. The arguments carry the query and stored
 * document as DocumentFragment reads them, the engine's provider under "dependencies_label"
 * (DocumentEngineCreatorStorage) and the "fullscreen" flag.
 */
class DocumentEngineDialogFragment : DialogFragment() {

    /** Created once per fragment instance; null when no provider is stored under the label. */
    private val engine: DocumentEngine? by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getString("dependencies_label")
            ?.let { (DocumentEngineCreatorStorage.INSTANCE[it] as Provider<*>?)?.get() as DocumentEngine? }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        engine?.let { loadArgumentsDocument(it, arguments) }
    }

    /** The dialog's content is a container the engine renders into; empty without an engine. */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val contentView = FrameLayout(inflater.context)
        engine?.attachToContainer(contentView, viewLifecycleOwner)
        return contentView
    }

    override fun onStart() {
        super.onStart()
        // A fullscreen overlay fills the window; otherwise the dialog keeps its default size.
        if (arguments?.getBoolean("fullscreen") == true) {
            dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        engine?.destroy()
        if (isFragmentDestroying(this)) {
            clearArgumentsDocument(arguments)
            arguments?.getString("dependencies_label")?.let { DocumentEngineCreatorStorage.INSTANCE.clear(it) }
        }
    }
}

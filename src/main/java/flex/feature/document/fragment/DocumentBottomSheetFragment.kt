package flex.feature.document.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.yandex.browser.lib.slidepanel.details.flex.document.bottomsheetfragment.isFragmentDestroying
import flex.engine.DocumentEngine

/**
 * A bottom sheet showing one document of the flex engine that its subclass creates; it reads the
 * same arguments as [DocumentFragment] ("query" and "document_label").
 */
abstract class DocumentBottomSheetFragment : BottomSheetDialogFragment() {

    /** Created once per fragment instance; null when the subclass has none. */
    val engine: DocumentEngine? by lazy(LazyThreadSafetyMode.NONE) { createDocumentEngine() }

    abstract fun createDocumentEngine(): DocumentEngine?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        engine?.let { loadArgumentsDocument(it, arguments) }
    }

    /** The sheet's content is a container the engine renders into; empty without an engine. */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val contentView = FrameLayout(inflater.context)
        engine?.attachToContainer(contentView, viewLifecycleOwner)
        return contentView
    }

    override fun onDestroy() {
        super.onDestroy()
        engine?.destroy()
        if (isFragmentDestroying(this)) clearArgumentsDocument(arguments)
    }
}

/*
 * Hosts a flex document fragment whose SovetnikFragmentComponent is built in onCreateView from the
 * context and document id arguments plus dependencies tagged on the activity's details root view.
 * If any of these is missing, an empty FrameLayout is shown and onViewCreated does nothing.
 * Otherwise onViewCreated adds a SovetnikDocumentRootFragment and feeds it to the component. The
 * component's cached document engine is detached when the view is destroyed, and destroyed when
 * the fragment is destroyed or a new component is built.
 */
package com.yandex.browser.lib.slidepanel.details.flex.view.document

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.Fragment

import com.yandex.browser.lib.slidepanel.state.ContentContext
import com.yandex.yazeka.R

internal class SovetnikFlexDocumentFragment : Fragment() {
    internal var component: SovetnikFragmentComponent? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Destroys the engine of any earlier component before that component is replaced below.
        component?.buffer?.cacheDocumentEngine()?.destroy()
        // A missing context argument leaves context null, which in turn skips the id and
        // dependency lookups.
        val context = arguments?.getString(ARG_CONTEXT)
            ?.let { ContentContext.fromStringOrDefault(it, ContentContext.Empty) }
        val id = context?.let { arguments?.getString(ARG_DOCUMENT_ID) }
        val deps = id?.let {
            // A missing root view, a missing tag or a tag of another type all give null
            // dependencies.
            activity?.findViewById<View>(R.id.bro_sovetnik_flex_details_root)?.getTag(R.id.sovetnik_fragment_deps) as? SovetnikFragmentDependencies
        }
        this.component = if (context != null && id != null && deps != null) {
            SovetnikFragmentComponent(context, id, this, deps)
        } else {
            null
        }
        val component = this.component
        // Without arguments or dependencies there is nothing to show, so an empty container is used.
        if (component == null) {
            return FrameLayout(requireContext())
        }
        val view = inflater.inflate(R.layout.details_fragment_root, container, /* attachToRoot = */ false)
        view.setTag(R.id.bro_sovetnik_fragment_details_root, component.layoutNode as String)
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        this.component?.buffer?.cacheDocumentEngine()?.destroy()
        // The fragment removes itself; commitAllowingStateLoss lets this run even after state has
        // been saved.
        this.parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        this.component = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only detaches the engine, leaving it for the next onCreateView or onDestroy to destroy.
        component?.buffer?.cacheDocumentEngine()?.detachFromContainer()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val component = component ?: return
        val content = SovetnikDocumentRootFragment()
        // Each change of the content fragment's view lifecycle owner calls feedWhenOwnerIsResumed;
        // the observation is bound to the inner coordinator's view lifecycle.
        content.viewLifecycleOwnerLiveData.observe(component.innerCoordinator.viewLifecycleOwner) {
            component.feedWhenOwnerIsResumed(content)
        }
        // The content goes into component.current.text's child fragment manager, not this
        // fragment's own.
        component.current.text.childFragmentManager.beginTransaction()
            .add(R.id.bro_sovetnik_fragment_details_root, content).commitAllowingStateLoss()
    }

    companion object {
        private const val ARG_CONTEXT = "contextAsString"
        private const val ARG_DOCUMENT_ID = "documentId"
    }
}

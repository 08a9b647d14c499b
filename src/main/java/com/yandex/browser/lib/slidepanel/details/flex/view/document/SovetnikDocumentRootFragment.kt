/*
 * Supplies the details_document_root layout as the view of a plain content fragment.
 */
package com.yandex.browser.lib.slidepanel.details.flex.view.document

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.yandex.yazeka.R

class SovetnikDocumentRootFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.details_document_root, container, /* attachToRoot = */ false)
    }
}

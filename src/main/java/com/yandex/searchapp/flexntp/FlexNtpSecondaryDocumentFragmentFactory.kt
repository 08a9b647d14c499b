package com.yandex.searchapp.flexntp

import android.os.Bundle

import androidx.core.os.BundleCompatApp
import androidx.fragment.app.Fragment

import com.galraro.slab.SlabHooks
import com.yandex.iot.qr.core.pack
import com.yandex.searchapp.flexntp.secondary_document.FlexNtpSecondaryDocumentFragment

import flex.core.model.Document
import flex.core.query.DocumentQuery
import flex.feature.de.fault.navigation.`DefaultRouteHandler$FragmentFactory`
import flex.feature.document.fragment.DocumentStorage

import javax.inject.Provider

/**
 * Builds the secondary document fragments of the flex NTP when enhanced secondary document
 * fragments are on. Moved out of okhttp3's merged ConnectionPoolApp (its id 16), whose untyped
 * delegate held [engineProvider].
 */
class FlexNtpSecondaryDocumentFragmentFactory(
    private val engineProvider: Provider<*>,
) : `DefaultRouteHandler$FragmentFactory` {

  override fun create(
    query: DocumentQuery?,
    source: Document?,
    props: Map<String, Any?>?,
  ): Fragment {
    // The delegate is the engine provider the route handler provider built this factory with.
    val searchAppFlexEngineCreator = engineProvider
    return FlexNtpSecondaryDocumentFragment().apply {
      // A null query or source leaves its key out, while the custom props and the persisted
      // creator label are always added.
      val bundle = Bundle(2).apply {
        query?.let { putBundle("query", pack(it)) }
        source?.let { putString("document_label", DocumentStorage.INSTANCE.persist(it)) }
        SlabHooks.putCustomProps(this, props)
        putString(
          "dependencies_label",
          FlexNtpDocumentEngineCreatorStorage.INSTANCE.persist(searchAppFlexEngineCreator),
        )
      }

      // Any failure converting props is swallowed, leaving propsBundle null.
      val propsBundle: Bundle? = try {
        BundleCompatApp.toBundle(props)
      } catch (ex: Throwable) {
        null
      }

      // propsBundle is added after bundle, so a key present in both takes its value from
      // propsBundle.
      arguments = Bundle().apply {
        putAll(bundle)
        putAll(propsBundle)
      }
    }
  }
}

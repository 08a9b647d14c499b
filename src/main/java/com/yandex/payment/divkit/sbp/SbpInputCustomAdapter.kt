/*
 * Serves DivKit custom blocks in one of two modes, chosen by which public constructor sets
 * classId. In mode 0, createView wraps a search-bank layout in a FrameLayout for the
 * "search_field" type, and bindView later finds that child and hands it to the ready listener, so
 * bindView relies on a view built by createView. In the other mode, viewObserver holds an ordered
 * list of providers, and each call goes to the first provider whose adapter reports support for
 * the custom type. viewObserver is shared by both modes and is cast to the mode's type inside
 * every method.
 */
package com.yandex.payment.divkit.sbp

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.yandex.browser.pilot.impl.di.`Yatagan$PilotServiceComponent$ProviderImpl`
import com.yandex.div.core.DivCustomContainerViewAdapter
import com.yandex.div.core.DivPreloader
import com.yandex.div.core.state.DivStatePath
import com.yandex.div.core.view2.Div2View
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div2.DivCustom
import com.yandex.payment.divkit.di.ViewReadySubject
import com.yandex.yatagan.Optional
import javax.inject.Provider

/**
 * With [classId] 0 this creates the SBP bank search field and reports it to a [ViewReadySubject];
 * otherwise it delegates every call to the first registered adapter that supports the custom type.
 */
@Suppress("UNCHECKED_CAST")
internal class SbpInputCustomAdapter private constructor(
    private val classId: Int,
    private val viewObserver: Any,
) : DivCustomContainerViewAdapter {

    /**
     * Builds mode 0 and keeps the subject as viewObserver so bindView can cast it back.
     */
    constructor(
        viewObserver: ViewReadySubject,
    ) : this(0, viewObserver)

    /**
     * Builds the delegating mode. listOfNotNull keeps the three required providers and drops each
     * optional one whose value is null, so the argument order is the lookup priority: if the
     * country combo adapter and a later adapter both support a type, the country combo one wins.
     */
    constructor(
        registeredAdapters_divKitBaseAdapter: `Yatagan$PilotServiceComponent$ProviderImpl`,
        registeredAdapters_divKitCountryComboAdapter: `Yatagan$PilotServiceComponent$ProviderImpl`,
        registeredAdapters_divKitPlusAdapter: `Yatagan$PilotServiceComponent$ProviderImpl`,
        registeredAdapters_divKitPlusPhoneInputAdapter: Optional<Provider<DivCustomContainerViewAdapter>>,
        registeredAdapters_divKitPlusFilteredPopupInputAdapter: Optional<Provider<DivCustomContainerViewAdapter>>,
        registeredAdapters_divKitPlusPhoneInputWithInfoAdapter: Optional<Provider<DivCustomContainerViewAdapter>>,
        registeredAdapters_divKitAutocompleteFillAdapter: Optional<Provider<DivCustomContainerViewAdapter>>,
        registeredAdapters_divKitSberSearchBankPopupWrapperAdapter: Optional<Provider<DivCustomContainerViewAdapter>>,
        registeredAdapters_divKitSberSearchBankPopupCloseButtonAdapter: Optional<Provider<DivCustomContainerViewAdapter>>,
    ) : this(
        1,
        listOfNotNull<Provider<*>>(
            registeredAdapters_divKitBaseAdapter,
            registeredAdapters_divKitCountryComboAdapter,
            registeredAdapters_divKitPlusAdapter,
            registeredAdapters_divKitPlusPhoneInputAdapter.value,
            registeredAdapters_divKitPlusFilteredPopupInputAdapter.value,
            registeredAdapters_divKitPlusPhoneInputWithInfoAdapter.value,
            registeredAdapters_divKitAutocompleteFillAdapter.value,
            registeredAdapters_divKitSberSearchBankPopupWrapperAdapter.value,
            registeredAdapters_divKitSberSearchBankPopupCloseButtonAdapter.value
        )
    )

    /**
     * In delegating mode, get() is called on the matched provider once during the search and again
     * to bind, and a type no adapter supports is skipped without error.
     */
    override fun bindView(
        view: View,
        custom: DivCustom,
        divView: Div2View,
        resolver: ExpressionResolver,
        path: DivStatePath,
    ) {
        when (classId) {
            0 -> {
                // Expects the ViewGroup wrapper from createView; only its direct children are
                // checked, not deeper descendants.
                val group = view as ViewGroup
                for (i in 0 until group.childCount) {
                    val child = group.getChildAt(i)
                    // Each matching child causes one listener call; for a type other than
                    // search_field the wrapper is empty and nothing is reported.
                    if (child is DKSbpSearchBankLayout) {
                        (viewObserver as ViewReadySubject).readyListener.invoke(child)
                    }
                }
            }

            else -> (viewObserver as List<Provider<*>>).firstOrNull {
                (it.get() as DivCustomContainerViewAdapter).isCustomTypeSupported(custom.customType)
            }?.apply {
                (get() as DivCustomContainerViewAdapter?)?.bindView(view, custom, divView, resolver, path)
            }
        }
    }

    /**
     * With classId other than 0, first throws NoSuchElementException when no adapter supports the
     * type. The other delegating methods do nothing or return the empty reference there.
     */
    override fun createView(
        custom: DivCustom,
        divView: Div2View,
        resolver: ExpressionResolver,
        path: DivStatePath,
    ): View = when (classId) {
        0 -> {
            val wrapper = FrameLayout(divView.context)
            // Any other type leaves the wrapper empty, even though isCustomTypeSupported accepts
            // only search_field.
            when (custom.customType) {
                "search_field" -> {
                    wrapper.addView(
                        DKSbpSearchBankLayout(divView.context).apply {
                            // The inner layout fills the wrapper, and the wrapper fills its parent
                            // through the params set below.
                            layoutParams = ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                            )
                        }
                    )
                }
            }
            wrapper.apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
        }

        else -> ((viewObserver as List<Provider<*>>).first {
            (it.get() as DivCustomContainerViewAdapter).isCustomTypeSupported(custom.customType)
        }.get() as DivCustomContainerViewAdapter).createView(
            custom,
            divView,
            resolver,
            path
        )
    }

    /**
     * In delegating mode, this returns true when any listed adapter accepts the type. That is the
     * same test the other methods use to pick a delegate, so true here means createView will find
     * one.
     */
    override fun isCustomTypeSupported(
        type: String,
    ): Boolean = when (classId) {
        // The same literal that createView checks; keep the two in step so the supported type
        // matches what createView builds.
        0 -> type == "search_field"
        else -> (viewObserver as List<Provider<*>>).any {
            (it.get() as DivCustomContainerViewAdapter).isCustomTypeSupported(type)
        }
    }

    override fun preload(
        custom: DivCustom,
        callback: DivPreloader.Callback,
    ): DivPreloader.PreloadReference = when (classId) {
        // Mode 0 has nothing to preload. In delegating mode, EMPTY is also returned when no
        // adapter matches or when the matched provider's get() yields null.
        0 -> DivPreloader.PreloadReference.EMPTY
        else -> ((viewObserver as List<Provider<*>>).firstOrNull {
            (it.get() as DivCustomContainerViewAdapter).isCustomTypeSupported(custom.customType)
        }?.get() as DivCustomContainerViewAdapter?)?.preload(custom, callback)
            ?: DivPreloader.PreloadReference.EMPTY
    }

    override fun release(
        view: View,
        custom: DivCustom,
    ) {
        when (classId) {
            // Mode 0 takes no release step, and the ready listener gets no notice that the view
            // has gone.
            0 -> {
                // do nothing
            }

            else -> (viewObserver as List<Provider<*>>).firstOrNull {
                (it.get() as DivCustomContainerViewAdapter).isCustomTypeSupported(custom.customType)
            }?.apply {
                (get() as DivCustomContainerViewAdapter?)?.release(view, custom)
            }
        }
    }
}

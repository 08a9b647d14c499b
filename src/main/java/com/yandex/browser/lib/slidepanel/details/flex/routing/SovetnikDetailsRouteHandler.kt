/*
 * Handles forward and backward navigation between detail screens inside the child fragment manager
 * of the navigation controller's document fragment. Forward builds a fragment, hides the current
 * top one and adds the new one on the back stack. Backward shows the fragment beneath the top and
 * pops the back stack. Both do nothing until the controller reports its root as created, and both
 * return true in every case.
 */
package com.yandex.browser.lib.slidepanel.details.flex.routing

import com.yandex.android.geo.CityRequestRunner
import com.yandex.browser.accessibility.LastFocusHolder
import com.yandex.browser.lib.slidepanel.details.flex.view.document.SovetnikFlexDocumentFragment
import com.yandex.yazeka.R

import flex.core.model.Document
import flex.core.query.DocumentQuery

import org.commonmark.node.FlexOverlayRegistry

import com.yandex.browser.lib.slidepanel.details.flex.view.document.SovetnikNavigationController

import java.util.LinkedHashMap

import org.commonmark.node.NodeApp as Node

/**
 * The base receives the container's child fragment manager and gets routeCallback wired to two
 * separate callbacks.
 */
internal class SovetnikDetailsRouteHandler(
    routeCallback: () -> Unit,
    lastFocusHolder: LastFocusHolder,
    routeHandlerCallback: FlexOverlayRegistry,
    val fragmentFactory: CityRequestRunner,
    val navigationController: SovetnikNavigationController) :
    Node(
        (navigationController.text as SovetnikFlexDocumentFragment).childFragmentManager,
        { routeCallback() },
        { routeCallback() },
        lastFocusHolder,
        routeHandlerCallback
    ) {
    override fun forward(
        card: DocumentQuery,
        cardGroup: Document,
        isAnimated: Boolean,
        params: Map<String, String?>?
    ): Boolean {
        // The factory runs before the root check, so a fragment is created even when it is never
        // shown.
        val fragment = fragmentFactory.create(card, cardGroup, params)
        val fragmentContainer = navigationController.text as SovetnikFlexDocumentFragment

        if (!navigationController.isRootCreated())
            return true

        val transaction = fragmentContainer.childFragmentManager.beginTransaction()
        // This needs at least one fragment in the manager, because last() throws on an empty list.
        transaction.hide(fragmentContainer.childFragmentManager.fragments.last())
        navigationController.setFragmentAnimationsIfNeeded(transaction,
            isAnimated,
            0,
            navigationController.position)
        transaction.add(R.id.bro_sovetnik_fragment_details_root, fragment)
        // Recording this transaction lets popBackStack in backward undo both the add and the hide.
        transaction.addToBackStack(null)
        transaction.commitAllowingStateLoss()

        return true
    }

    override fun backward(params: LinkedHashMap<String, Any?>?, isAnimated: Boolean): Boolean {
        val fragmentContainer = navigationController.text as SovetnikFlexDocumentFragment
        // At the root there is no fragment beneath the top one to reveal.
        if (navigationController.isRoot() || !navigationController.isRootCreated())
            return true

        val transaction = fragmentContainer.childFragmentManager.beginTransaction()
        navigationController.setFragmentAnimationsIfNeeded(transaction, isAnimated,
            navigationController.position)
        // With fragments [A, B, C], lastIndex - 1 is 1, so B is shown.
        val fragments = fragmentContainer.childFragmentManager.fragments
        // Показываем фрагмент, лежащий под текущим верхним.
        transaction.show(fragments[fragments.lastIndex - 1])
        transaction.commitAllowingStateLoss()

        // Popping reverses the most recent back-stack transaction, which removes the fragment
        // added by forward.
        fragmentContainer.childFragmentManager.popBackStack()

        return true
    }
}

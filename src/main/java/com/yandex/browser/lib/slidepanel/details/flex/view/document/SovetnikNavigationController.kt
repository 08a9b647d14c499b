package com.yandex.browser.lib.slidepanel.details.flex.view.document

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.yandex.yazeka.R

/**
 * Child-fragment navigation of the Sovetnik details: [text] holds the container fragment, [count]
 * the default exit animation and [position] an animation resource.
 */
class SovetnikNavigationController(@JvmField var text: Any?, @JvmField var count: Int, @JvmField var position: Int) {
    fun isRoot(): Boolean {
        val childFragmentManager = (text as SovetnikFlexDocumentFragment).childFragmentManager
        return childFragmentManager.fragments.size == 1
    }

    fun isRootCreated(): Boolean {
        return (text as SovetnikFlexDocumentFragment).childFragmentManager.fragments.isNotEmpty()
    }

    fun tryGoRoot() {
        val fragment: Fragment = text as SovetnikFlexDocumentFragment
        // Only runs when more than one child fragment exists. It pops back to one, then shows the
        // last fragment left.
        if (!isRoot() && isRootCreated()) {
            while (!isRoot()) {
                fragment.childFragmentManager.popBackStackImmediate()
            }
            val transaction = fragment.childFragmentManager.beginTransaction()
            transaction.show(fragment.childFragmentManager.fragments.last())
            transaction.commitAllowingStateLoss()
        }
    }

    /**
     * Sets custom animations on [record] only when [transit] is true.
     */
    fun setFragmentAnimationsIfNeeded(record: FragmentTransaction, transit: Boolean, enter: Int = R.anim.static_animation, popEnter: Int = 0, exit: Int = count, popExit: Int = 0) {
        if (transit) {
            // Nothing happens when transit is false. The default exit comes from count and goes in
            // the first argument slot.
            record.setCustomAnimations(exit, enter, popExit, popEnter)
        }
    }
}

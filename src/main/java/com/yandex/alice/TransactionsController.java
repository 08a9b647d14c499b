/*
 * Runs a two-container fragment stack through FragmentViewSwitcher. createAddFragmentTransaction
 * builds an uncommitted transaction that puts a fragment into the inactive container, hides the
 * current one and records a back-stack entry. commitTransactionSafe runs that transaction at once
 * and then calls notifyZOrderChanged. notifyZOrderChanged updates visibility and in-front state
 * for both sides. popBackStack undoes an add in the same way.
 */
package com.yandex.alice;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.yandex.bricks.HideableContainer;
import androidx.fragment.app.FragmentActivity;
import com.yandex.yazeka.R;

public final class TransactionsController {

    public final FragmentActivity mActivity;
    public final FragmentViewSwitcher mViewSwitcher;

    public TransactionsController(
            final FragmentActivity activity,
            final FragmentViewSwitcher viewSwitcher,
            final int mode) {
        mActivity = activity;
        mViewSwitcher = viewSwitcher;
        // Any mode other than 1 syncs the z-order state right away.
        if (mode != 1) {
            notifyZOrderChanged();
        }
    }

    /**
     * A null transaction or a destroyed fragment manager makes this a no-op.
     * commitAllowingStateLoss permits committing after state is saved. executePendingTransactions
     * runs the transaction now, so the switcher reports the new fragments before they are
     * resynced.
     */
    public void commitTransactionSafe(@Nullable final FragmentTransaction transaction) {
        if (transaction == null) {
            return;
        }
        FragmentManager fragmentManager = mActivity.getSupportFragmentManager();
        if (fragmentManager.isDestroyed()) {
            return;
        }
        transaction.commitAllowingStateLoss();
        fragmentManager.executePendingTransactions();
        notifyZOrderChanged();
    }

    @NonNull
    public FragmentTransaction createAddFragmentTransaction(
        final Fragment fragment,
        final String tag,
        final DialogId id,
        final boolean isAnimated
    ) {
        FragmentManager fragmentManager = mActivity.getSupportFragmentManager();
        // Flag 1 is POP_BACK_STACK_INCLUSIVE, so the entry named id.type and everything above it
        // are removed first.
        if (id.type != null) {
            fragmentManager.popBackStackImmediate((String) id.type, 1);
        }
        FragmentViewSwitcher viewSwitcher = mViewSwitcher;
        // The container and the current fragment are captured before bringToFront(2) changes the
        // switcher's order.
        ViewGroup toHide = viewSwitcher.getInactiveContainer();
        Fragment currentFragment = viewSwitcher.getActiveFragment();
        viewSwitcher.bringToFront(2);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // When a fragment is already shown, the new one slides in from the right. When none is
        // shown, the enter animation is 0. Popping slides out to the right in both cases.
        if (isAnimated) {
            if (currentFragment != null) {
                transaction.setCustomAnimations(
                    R.anim.slide_in_right,
                    R.anim.no_anim,
                    R.anim.no_anim,
                    R.anim.slide_out_right);
            } else {
                transaction.setCustomAnimations(
                    0,
                    R.anim.no_anim,
                    R.anim.no_anim,
                    R.anim.slide_out_right);
            }
        } else {
            transaction.setCustomAnimations(
                R.anim.no_anim,
                R.anim.no_anim,
                R.anim.no_anim,
                R.anim.no_anim);
        }
        // The current fragment is hidden, not removed, so popping this entry shows it again.
        transaction.replace(toHide.getId(), fragment, tag);
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        // Naming the entry id.id lets a later add, whose id.type matches it, pop back to it.
        transaction.addToBackStack((String) id.id);

        // The transaction is not committed here; the caller is expected to pass it to
        // commitTransactionSafe.
        return transaction;
    }

    /**
     * The inactive side is updated first, marked hidden and not in front. Only then is the active
     * side marked in front and visible.
     */
    public void notifyZOrderChanged() {
        final FragmentViewSwitcher viewSwitcher = mViewSwitcher;

        final ViewGroup viewGroup = viewSwitcher.getInactiveContainer();
        final Fragment fragment = viewSwitcher.getInactiveFragment();
        if (viewGroup instanceof HideableContainer) {
            ((HideableContainer) viewGroup).setVisibleToUser(false);
        }
        if (fragment instanceof CompositeLifecycleOwner) {
            CompositeLifecycle compositeLifecycle = ((CompositeLifecycleOwner) fragment).getCompositeLifecycle();
            compositeLifecycle.mInFront = false;
            compositeLifecycle.onStateChanged();
        }

        Fragment fragment2 = viewSwitcher.getActiveFragment();
        if (fragment2 instanceof CompositeLifecycleOwner) {
            CompositeLifecycle compositeLifecycle2 = ((CompositeLifecycleOwner) fragment2).getCompositeLifecycle();
            compositeLifecycle2.mInFront = true;
            compositeLifecycle2.onStateChanged();
        }

        ViewGroup container = viewSwitcher.getActiveContainer();
        if (container instanceof HideableContainer) {
            ((HideableContainer) container).setVisibleToUser(true);
        }
    }

    public boolean popBackStack() {
        FragmentManager fm = mActivity.getSupportFragmentManager();
        // popBackStackImmediate throws IllegalStateException once state is saved. The method
        // therefore reports the back press as handled without popping.
        if (fm.isStateSaved()) {
            return true;
        }
        FragmentViewSwitcher viewSwitcher = mViewSwitcher;
        Fragment foreground = viewSwitcher.getActiveFragment();
        Fragment background = viewSwitcher.getInactiveFragment();
        // It returns false when at most one entry remains and no added background fragment exists,
        // leaving the back press to the caller.
        if (!(fm.getBackStackEntryCount() > 1 || background != null && background.isAdded())) {
            return false;
        }
        // A background hidden by createAddFragmentTransaction must be shown again before it comes
        // forward.
        if (background != null && background.isHidden()) {
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.show(background);
            commitTransactionSafe(transaction);
        }

        viewSwitcher.bringToFront(1);

        // background становится foreground.
        if (background != mViewSwitcher.getActiveFragment()) {
            ViewGroup fromContainer = mViewSwitcher.getActiveContainer();
            if (fromContainer instanceof HideableContainer) {
                ((HideableContainer) fromContainer).setVisibleToUser(false);
            }
        }

        // This pops the top entry, which reverses its replace and hide.
        fm.popBackStackImmediate();

        notifyZOrderChanged();
        return true;
    }
}

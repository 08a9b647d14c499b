/*
 * Switches the header into a search field and back. Clicking the header search button shows the
 * search container and runs a fade over shortAnimTime. When the fade ends, is cancelled or pauses,
 * showSearch focuses the edit field and hides the header; onBackPressed reverses this and empties
 * the field. The header, search root, edit field, clear button and header search button are found
 * on activity through StandaloneLazyProvider lambdas, so those ids must resolve in its layout
 * whenever a provider is read. attachToHeader wires the watcher, buttons, focus listener and
 * fragment callbacks; detachFromHeader undoes them and notifies each SearchListener.
 */
package com.yandex.browser.preferences.search;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.core.animation.AnimatorKt;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.pdf.find.FindInFileTextWatcher;

import com.yandex.browser.base.lazy.StandaloneLazyProvider;
import com.yandex.browser.firstscreen.FirstScreenCallbacks;
import com.yandex.browser.popup.PopupWindow$$ExternalSyntheticLambda0;
import com.yandex.browser.preferences.SearchListener;
import com.yandex.browser.preferences.SearchNotifier;
import com.yandex.browser.singletab.DispatchingFunction;
import com.yandex.browser.tabs.search2bro.N21EditText;
import com.yandex.browser.tabs.search2bro.SearchAppOmniboxView;
import com.yandex.yazeka.R;

import coil.util._Collections;

import java.util.Iterator;
import java.util.function.Supplier;

import kotlin.jvm.functions.Function1;

import org.chromium.base.ObserverList;
import org.chromium.ui.base.WindowAndroid$$ExternalSyntheticLambda3;

public final class N21SearchController {
    public final Activity activity;
    public final StandaloneLazyProvider clearSearchViewLazy;
    public final StandaloneLazyProvider headerViewLazy;
    public final SearchNotifier searchNotifier;
    public final StandaloneLazyProvider searchViewLazy;
    public final StandaloneLazyProvider searchViewContainerLazy;
    public final FindInFileTextWatcher textChangedListener;
    public final FirstScreenCallbacks
            fragmentCallbacks;
    /**
     * The platform's short animation duration in milliseconds, read once here and used as the
     * length of the search fade.
     */
    public final int shortAnimTime;
    public final StandaloneLazyProvider headerSearchButtonLazy;
    public final PopupWindow$$ExternalSyntheticLambda0 backPressedListener;
    public boolean isSearchButtonEnabled;

    public N21SearchController(Activity activity) {
        // Each view lookup is wrapped in a lambda held by a StandaloneLazyProvider instead of
        // being run directly in the constructor.
        clearSearchViewLazy = new StandaloneLazyProvider((Supplier<Object>) () -> (ImageView) activity.findViewById(R.id.n21_search_clear), 0);

        this.headerViewLazy = new StandaloneLazyProvider((Supplier<Object>) () -> (SearchAppOmniboxView) activity.findViewById(R.id.n21_header_root), 0);

        searchNotifier = new SearchNotifier(0);

        searchViewLazy = new StandaloneLazyProvider((Supplier<Object>) () -> (N21EditText) activity.findViewById(R.id.n21_search_view), 0);
        this.textChangedListener = new FindInFileTextWatcher(this, 10);

        Resources resources = activity.getResources();
        shortAnimTime = resources.getInteger(android.R.integer.config_shortAnimTime);

        searchViewContainerLazy = new StandaloneLazyProvider((Supplier<Object>) () -> (FrameLayout) activity.findViewById(R.id.n21_search_root), 0);

        // Reading this provider configures the button as well as finding it: it sets the search
        // icon, a content description, and a click handler that starts the fade into search.
        this.headerSearchButtonLazy = new StandaloneLazyProvider((Supplier<Object>) () -> {
            ImageButton button =
                    (ImageButton) activity.findViewById(R.id.n21_header_button_end_first);
            button.setImageResource(R.drawable.n21_search);
            _Collections.setContentDescription(
                    R.string.bro_n21_header_search_description, button);
            button.setOnClickListener(v -> {
                        // Fades from 0 to 1 over shortAnimTime. The container is made visible
                        // before the start so that it is on screen during the fade.
                        ValueAnimator alphaAnimator =
                                ValueAnimator.ofFloat(0.0F, 1.0F);
                        alphaAnimator.setDuration(shortAnimTime);

                        final FrameLayout searchViewContainer = getSearchViewContainer();
                        searchViewContainer.setVisibility(View.VISIBLE);
                        alphaAnimator.addUpdateListener(new N21SearchController$AlphaUpdateListener(this));

                        // However the fade stops, whether it ends, is cancelled or pauses,
                        // showSearch runs. On a cancel, Android also calls onAnimationEnd, so
                        // showSearch runs twice; it only sets view state, so repeating it gives
                        // the same result.
                        alphaAnimator.addListener(new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationCancel(Animator animation) {
                                }

                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    showSearch();
                                }

                                @Override
                                public void onAnimationRepeat(Animator animation) {
                                }

                                @Override
                                public void onAnimationStart(Animator animation) {
                                }
                            });

                        alphaAnimator.addListener(new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationCancel(Animator animation) {
                                    showSearch();
                                }

                                @Override
                                public void onAnimationEnd(Animator animation) {
                                }

                                @Override
                                public void onAnimationRepeat(Animator animation) {
                                }

                                @Override
                                public void onAnimationStart(Animator animation) {
                                }
                            });

                        // Shows the search when the animation pauses; a resume does nothing.
                        AnimatorKt.doOnPause(alphaAnimator,
                                (Function1) new DispatchingFunction(this, 2));

                        alphaAnimator.start();
                    });
            return button;
        }, 0);

        backPressedListener = new PopupWindow$$ExternalSyntheticLambda0(this, 22);
        fragmentCallbacks = new FirstScreenCallbacks(this, 8);

        this.activity = activity;
        isSearchButtonEnabled = true;
    }

    /**
     * Prepares the search field and its controls. A max width of Integer.MAX_VALUE removes the
     * width cap. The field stays unfocusable until showSearch enables it, so it cannot take focus
     * while hidden. Empty text set by the clear button also reaches the attached watcher, and the
     * back button goes through onBackPressed, whose result is dropped here.
     */
    public final void attachToHeader() {

        getSearchView().setMaxWidth(Integer.MAX_VALUE);
        getSearchView().setFocusable(false);
        getSearchView().addTextChangedListener(this.textChangedListener);

        ImageView clearButton = (ImageView) this.clearSearchViewLazy.get();
        clearButton.setOnClickListener(view -> getSearchView().setText(""));

        getSearchView().setOnFocusChangeListener(new WindowAndroid$$ExternalSyntheticLambda3(this, 5));

        ImageButton backButton = getSearchViewContainer().findViewById(R.id.n21_search_navigate_back);
        backButton.setOnClickListener(v -> onBackPressed());

        // The callbacks are registered non-recursively, so only fragments of the activity's own
        // support FragmentManager are reported, and a plain Activity gets none. detachFromHeader
        // unregisters the same object.
        if (activity instanceof FragmentActivity) {
            FragmentManager mgr = ((FragmentActivity) activity).getSupportFragmentManager();
            mgr.registerFragmentLifecycleCallbacks(fragmentCallbacks, false);
        }
    }

    /**
     * Reverses attachToHeader and hides the header search button. The watcher is removed before
     * the text is cleared, so this clearing does not reach it.
     */
    public final void detachFromHeader() {
        getSearchView().clearFocus();
        getSearchView().removeTextChangedListener(this.textChangedListener);
        getSearchView().setText("");
        ImageButton searchButton = (ImageButton) headerSearchButtonLazy.get();
        searchButton.setVisibility(View.GONE);

        // Each registered SearchListener is told that search is disabled.
        Iterator searchObservers = ((ObserverList) searchNotifier.observers).iterator();

        while (searchObservers.hasNext()) {
            SearchListener listener = (SearchListener) searchObservers.next();
            listener.onDisabled();
        }

        if (activity instanceof FragmentActivity) {
            ((FragmentActivity) activity).getSupportFragmentManager()
                    .unregisterFragmentLifecycleCallbacks(fragmentCallbacks);
        }
    }

    public final N21EditText getSearchView() {
        return (N21EditText) searchViewLazy.get();
    }

    public final FrameLayout getSearchViewContainer() {
        return (FrameLayout) searchViewContainerLazy.get();
    }

    /**
     * Closes the search only when its container is visible and then returns true, so on false a
     * caller can handle back itself. Focus is cleared before hiding, the header is shown again at
     * full alpha as the inverse of showSearch, and the text is emptied last.
     */
    public final boolean onBackPressed() {
        FrameLayout searchViewContainer = getSearchViewContainer();
        if (searchViewContainer.getVisibility() == View.VISIBLE) {
            getSearchView().clearFocus();
            getSearchViewContainer().setVisibility(View.GONE);
            SearchAppOmniboxView headerViewLazy = (SearchAppOmniboxView) this.headerViewLazy.get();
            headerViewLazy.setAlpha(1.0F);
            headerViewLazy.setVisibility(View.VISIBLE);
            getSearchView().setText("");
            return true;
        } else {
            return false;
        }
    }

    /**
     * Sets isSearchButtonEnabled back to true and closes the search if it is open; whether
     * anything was closed is not reported.
     */
    public final void resetSearch() {
        this.isSearchButtonEnabled = true;

        this.onBackPressed();
    }

    /**
     * Alpha is forced to 1 because this also runs when the fade is cancelled or paused before
     * reaching 1. The field must also be focusable in touch mode, since in touch mode requestFocus
     * fails on a view that is focusable only by keys.
     */
    public final void showSearch() {
        getSearchViewContainer().setVisibility(View.VISIBLE);
        getSearchViewContainer().setAlpha(1.0F);

        getSearchView().setFocusable(true);
        getSearchView().setFocusableInTouchMode(true);
        getSearchView().requestFocus();
        ((SearchAppOmniboxView) this.headerViewLazy.get()).setVisibility(View.GONE);
    }
}

/*
 * Builds one row of a settings screen and keeps it in step with a PreferenceViewModel that holds
 * the title, summary, data text, button, enabled, visible and locked state. Setters write the
 * model and call updateUI, which copies the model into the last row built by getView. That row is
 * held only by a weak reference, so before getView runs, or after the row is collected, updates
 * change the model alone. getView also wires row taps to click(), which runs the click listeners
 * and then the onViewClick hook. It registers a change adapter with the PreferenceHolder, and
 * onDestroy removes it after destroying the children.
 */
package com.yandex.browser.preferences.views;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.yandex.browser.accessibility.utils.AccessibilityUtils;
import com.yandex.browser.passman.settings.PreferenceClickDispatcher;
import com.yandex.browser.preferences.PreferenceHolder;
import com.yandex.browser.preferences.viewmodels.PreferenceViewModel;
import com.yandex.browser.tabs.PreferenceChangeAdapter;
import com.yandex.browser.utils.viewvisibility.AbstractVisibilityChangeStrategy;
import com.yandex.browser.utils.viewvisibility.AbstractVisibilityChangeStrategy$OnVisibilityChangedListener;
import com.yandex.browser.utils.viewvisibility.SimpleHidingStrategy;
import com.yandex.yazeka.R;


import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/** 
 * Preference view.
 */
public class Preference extends BasePreference {

    /**
     * Created in getView the first time a holder is present and removed from the holder in
     * onDestroy; null means nothing is registered.
     */
    public PreferenceChangeAdapter mChangeListener;
    /**
     * Stays null until the first addOnClickListener, so every reader checks for null first.
     */
    public ArrayList mClickListeners;
    public final Context mAppContext;
    public AbstractVisibilityChangeStrategy mHidingStrategy;
    public AbstractVisibilityChangeStrategy mShowingStrategy;
    public PreferenceHolder mPreferenceHolder;
    public int mWidgetId;
    /**
     * Starts as an empty reference, so getPreparedView returns null and updateUI skips all view
     * work until getView has run.
     */
    public WeakReference mWeakView;
    public final ArrayList mVisibilityChangeListeners;
    public final PreferenceViewModel mViewModel;

    /**
     * @param context Context
     */
    public Preference(Context context) {
        // Model defaults: enabled, visible, unlocked, id -1, and title color -1, which updateUI
        // reads as "keep the layout's own color".
        PreferenceViewModel preferenceViewModel = new PreferenceViewModel();
        preferenceViewModel.mId = -1;
        preferenceViewModel.mIsEnabled = true;
        preferenceViewModel.mIsVisible = true;
        preferenceViewModel.mTitle = "";
        preferenceViewModel.mTitleDescr = "";
        preferenceViewModel.mTitleColor = -1;
        preferenceViewModel.mIsLocked = false;
        mViewModel = preferenceViewModel;
        mVisibilityChangeListeners = new ArrayList<>();
        mWidgetId = -1;
        mWeakView = new WeakReference<>(null);
        mHidingStrategy = new SimpleHidingStrategy(0);
        mShowingStrategy = new SimpleHidingStrategy(1);
        // Only the application context is kept, so the passed context is not retained by this
        // object; setTitle uses it to look up resource strings.
        mAppContext = context.getApplicationContext();
    }

    /**
     * Sets the flag on the view and then on every descendant, depth first, so each inner widget
     * shows the same enabled state as the row.
     */
    public static void setEnabledRecursive(View view, boolean enabled) {
        view.setEnabled(enabled);
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                setEnabledRecursive(viewGroup.getChildAt(i), enabled);
            }
        }
    }

    @Override
    public final void addOnClickListener(BasePreference$OnPreferenceClickListener onPreferenceClickListener) {
        if (mClickListeners == null) {
            mClickListeners = new ArrayList<>(1);
        }
        mClickListeners.add(onPreferenceClickListener);
    }

    @Override
    public final void addOnVisibilityChangeListener(BasePreference$OnVisibilityChangeListener onVisibilityChangeListener) {
        mVisibilityChangeListeners.add(onVisibilityChangeListener);
    }

    /**
     * A disabled preference ignores the click completely. Otherwise listeners run in the order
     * they were added, then onViewClick runs. The size is read once, so a listener added during
     * dispatch is not called in this round.
     */
    public final void click() {
        if (mViewModel.isEnabled()) {
            if (mClickListeners != null) {
                int size = mClickListeners.size();
                for (int i = 0; i < size; i++) {
                    ((BasePreference$OnPreferenceClickListener) mClickListeners.get(i)).onPreferenceClick(this);
                }
            }
            onViewClick();
        }
    }

    @Override
    public final View getPreparedView() {
        return (View) mWeakView.get();
    }

    @Override
    public CharSequence getTitle() {
        return mViewModel.mTitle;
    }

    @Override
    public final CharSequence getTitleDescription() {
        return mViewModel.mTitleDescr;
    }

    @Override
    public View getView(ViewGroup container) {
        // Inflated with attachToRoot false, so the caller adds the row to the container. Each call
        // replaces the weak reference, so later updates reach only the newest row.
        ViewGroup inflate = (ViewGroup) LayoutInflater.from(container.getContext()).inflate(getViewResId(), container, false);
        mWeakView = new WeakReference<>(inflate);
        inflate.setClickable(true);
        PreferenceViewModel preferenceViewModel = mViewModel;
        inflate.setId(preferenceViewModel.mId);
        // Taps go through click(), so they get the same enabled check and listener order as
        // programmatic clicks.
        inflate.setOnClickListener(v -> click());
        // The null check on mChangeListener makes sure repeated getView calls register the adapter
        // with the holder at most once.
        if (mPreferenceHolder != null && mChangeListener == null) {
            mChangeListener = new PreferenceChangeAdapter(this, 18);
            mPreferenceHolder.addChangeListener(mChangeListener);
        }
        inflate.setContentDescription(preferenceViewModel.mTitleDescr);
        // Subclass hook; a non-null widget is placed inside widget_frame.
        View widget = getWidget(inflate);
        if (widget != null) {
            ((ViewGroup) inflate.findViewById(R.id.widget_frame)).addView(widget);
        }
        // Copies the current model into the new row, because setters called before inflation had
        // no view to update.
        updateUI();
        return inflate;
    }

    public int getViewResId() {
        return R.layout.bro_settings_item;
    }

    /**
     * The default adds no widget, so widget_frame stays empty.
     */
    public View getWidget(ViewGroup container) {
        return null;
    }

    @Override
    public final boolean isVisible() {
        return mViewModel.mIsVisible;
    }

    /**
     * @see BasePreference#onDestroy()
     */
    @Override
    public void onDestroy() {
        // Children from getChildren are destroyed before this preference removes its own change
        // listener.
        for (BasePreference basePreference : (List<BasePreference>) getChildren()) {
            basePreference.onDestroy();
        }
        if (mPreferenceHolder != null && mChangeListener != null) {
            mPreferenceHolder.removeChangeListener(mChangeListener);
        }
    }

    /**
     * Runs after the click listeners, and only when the preference is enabled; it is empty here.
     */
    public void onViewClick() {
    }

    @Override
    public final void removeOnClickListener(PreferenceClickDispatcher prefsFactory) {
        if (mClickListeners != null) {
            mClickListeners.remove(prefsFactory);
        }
    }

    @Override
    public final void removeOnVisibilityChangeListener(BasePreference$OnVisibilityChangeListener baseSettingsFragment) {
        mVisibilityChangeListeners.remove(baseSettingsFragment);
    }

    public final void setData(String str) {
        mViewModel.mData = str;
        updateUI();
    }

    public final void setEnabled(boolean z) {
        mViewModel.mIsEnabled = z;
        updateUI();
    }

    public final void setSummary(String str) {
        mViewModel.mSummary = str;
        updateUI();
    }

    /**
     * getString drops any styling from the resource, while the two-argument form keeps it.
     */
    public final void setTitle(int i) {
        setTitle(mAppContext.getString(i));
    }

    /**
     * The first resource is read with getText, so styled spans in the title survive; the second
     * becomes the description that getView uses as the content description.
     */
    public final void setTitle(int i, int i2) {
        CharSequence text = mAppContext.getText(i);
        String string = mAppContext.getString(i2);
        PreferenceViewModel preferenceViewModel = mViewModel;
        preferenceViewModel.mTitle = text;
        preferenceViewModel.mTitleDescr = string;
        updateUI();
    }

    /**
     * A plain-string title also clears any description set earlier.
     */
    public final void setTitle(String str) {
        PreferenceViewModel preferenceViewModel = mViewModel;
        preferenceViewModel.mTitle = str;
        preferenceViewModel.mTitleDescr = "";
        updateUI();
    }

    public final void setVisible(boolean z) {
        // Once the change is done, the new visibility is stored and the listeners are told.
        AbstractVisibilityChangeStrategy$OnVisibilityChangedListener onChanged = () -> {
            mViewModel.mIsVisible = z;
            for (Object listener : mVisibilityChangeListeners) {
                ((BasePreference$OnVisibilityChangeListener) listener).onVisibilityChanged(this);
            }
        };
        // With no row, the new visibility is stored and listeners are told at once. Otherwise the
        // showing or hiding strategy runs on the row and calls onChanged itself, so isVisible
        // reports the old value until then. This method does not call updateUI.
        View prepared = getPreparedView();
        if (prepared == null) {
            onChanged.onChanged();
            return;
        }
        AbstractVisibilityChangeStrategy strategy = z ? mShowingStrategy : mHidingStrategy;
        strategy.apply(prepared, onChanged);
    }

    /**
     * Works in two passes on the same row, first enabled and visibility, then the texts; each pass
     * does nothing when there is no row.
     */
    public void updateUI() {
        View prepared = getPreparedView();
        if (prepared != null) {
            // From API level 31 the row is told not to accept clicks while disabled.
            if (Build.VERSION.SDK_INT >= 31) {
                prepared.setAllowClickWhenDisabled(false);
            }
            boolean isEnabled = mViewModel.isEnabled();
            // The tree is walked only when the root's flag differs from the model's.
            if (prepared.isEnabled() != isEnabled) {
                setEnabledRecursive(prepared, isEnabled);
            }
            // 0 is View.VISIBLE and 8 is View.GONE, so a hidden row takes no space in the layout.
            prepared.setVisibility(mViewModel.mIsVisible ? 0 : 8);
        }
        View prepared2 = getPreparedView();
        if (prepared2 != null) {
            TextView textView = (TextView) prepared2.findViewById(R.id.title);
            Object title = mViewModel.mTitle;

            textView.setText((CharSequence) title);
            int mTitleColor = this.mViewModel.mTitleColor;
            // The -1 sentinel leaves the title color from the layout unchanged.
            if (mTitleColor != -1) {
                Context context = textView.getContext();
                textView.setTextColor(ContextCompat.getColor(context, mTitleColor));
            }
            // A locked preference shows the lock drawable on the right of the title and disables
            // the title text; unlocking removes the drawable and re-enables the text.
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, this.mViewModel.mIsLocked ? R.drawable.bro_preference_lock : 0, 0);
            textView.setEnabled(!this.mViewModel.mIsLocked);
            TextView textView2 = (TextView) prepared2.findViewById(R.id.summary);
            Context context2 = textView2.getContext();
            textView2.setTextColor(ContextCompat.getColor(context2, R.color.bro_preference_summary_text_color));
            textView2.setText(this.mViewModel.mSummary);
            // A null summary hides the view with GONE; data and button text below follow the same
            // rule.
            textView2.setVisibility(this.mViewModel.mSummary != null ? 0 : 8);
            TextView textView3 = (TextView) prepared2.findViewById(R.id.data);
            textView3.setText(this.mViewModel.mData);
            textView3.setVisibility(this.mViewModel.mData != null ? 0 : 8);
            TextView textView4 = (TextView) prepared2.findViewById(R.id.data_button);
            AccessibilityUtils.setAccessibilityDelegateButtonClassName(textView4, false);
            textView4.setText(this.mViewModel.mButtonText);
            textView4.setVisibility(this.mViewModel.mButtonText != null ? 0 : 8);
            textView4.setOnClickListener(this.mViewModel.mButtonClickListener);
        }
    }
}

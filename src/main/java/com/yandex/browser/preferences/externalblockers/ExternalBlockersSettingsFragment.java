/*
 * Shows the content-filter settings screen as a RecyclerView list of preference items. onCreate
 * creates the reporter and sets the corporate-policies Optional to Empty. onCreateView inflates
 * the layout. onActivityCreated then builds the list: adapter, group decoration, and view-holder
 * providers registered per item class. After that it starts the loader and applies corporate
 * policies only when the Optional holds a value. This order matters because onActivityCreated
 * reads both the inflated view and the Optional set in onCreate. onDestroy runs a dispose action
 * on the Optional if it holds a value.
 */
package com.yandex.browser.preferences.externalblockers;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.app.lib.preferences.AppSettingsActivity;
import com.yandex.app.lib.preferences.TitleProvider;
import com.yandex.browser.personalinfo.list.InfoListAdapter;
import com.yandex.browser.pip.PipVideoOverlayHolderImpl$1;
import com.yandex.browser.preferences.dynamic.SimpleDecorator;
import com.yandex.browser.preferences.dynamic.SwitchPreferenceViewHolderProvider;
import com.yandex.browser.preferences.dynamic.TextPreferenceItem;
import com.yandex.browser.preferences.dynamic.TextPreferenceViewHolderProvider;
import com.yandex.browser.rating.TabGridViewHolderFactory;
import com.yandex.browser.report.realtime.internal.FragmentDisposeAction;
import com.yandex.browser.root.ExternalBlockerReporter;
import com.yandex.browser.rtm.android.JvmNetwork;
import com.yandex.browser.subresourcefilter.ExternalProvidersHelper;
import com.yandex.chatlist.UtilsKt;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

import yads.CorporatePoliciesHelper;

public class ExternalBlockersSettingsFragment extends Fragment implements TitleProvider {

    @Override
    public final String getSettingTitle() {
        // Resolved through the hosting activity, so this throws if the fragment is not attached.
        return requireActivity().getString(R.string.bro_settings_content_filter_title_v2);
    }

    public final ExternalProvidersHelper mExternalProvidersHelper;

    /**
     * Built with this fragment and passed to initLoader in onActivityCreated; it receives the
     * loader's lifecycle events.
     */
    public final JvmNetwork mLoaderCallbacks = new JvmNetwork(this);

    public ExternalBlockerReporter mExternalBlockerReporter;
    /**
     * Constructed with classId 0, which makes FragmentSwitchItem read and write
     * mExternalProvidersHelper on this fragment.
     */
    public FragmentSwitchItem mExternalProviderDisableSwitch;
    public TextPreferenceItem mSettingsScreenDescription;

    public RecyclerView mRecyclerView;
    public InfoListAdapter mPreferenceItemAdapter;
    public SimpleDecorator mSimpleDecorator;

    /**
     * Set as the checked-change listener on the single switch provider, so it receives toggles
     * from both switch item types.
     */
    public final PipVideoOverlayHolderImpl$1 mBooleanPreferenceChangedListener =
            new PipVideoOverlayHolderImpl$1(this);

    /**
     * Maps item classes to view-holder providers; the adapter is built over this factory, and the
     * providers are registered on it afterwards in onActivityCreated.
     */
    public final TabGridViewHolderFactory mViewHolderProviderFactory =
            new TabGridViewHolderFactory(3);
    public Optional mCorporatePoliciesApiFacade;

    public ExternalBlockersSettingsFragment() {
        // getInstance can yield null; the assertion below turns that into an immediate failure
        // instead of a later null dereference.
        mExternalProvidersHelper = ExternalProvidersHelper.getInstance();
        UtilsKt.assertNotNull(mExternalProvidersHelper,
                "This fragment shouldn't be created if external rules are not supported");
    }

    @Override
    public final void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // getView is non-null here because onCreateView already returned the inflated layout,
        // which must contain this id.
        mRecyclerView = getView().findViewById(R.id.bro_externalblockers_list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mPreferenceItemAdapter = new InfoListAdapter(mViewHolderProviderFactory);
        Drawable groupBackground = getActivity().getDrawable(
                R.drawable.bro_settings_group_background);
        int groupMargin = getResources().getDimensionPixelSize(
                R.dimen.bro_settings_group_margin_side);
        mSimpleDecorator = new SimpleDecorator(groupBackground, groupMargin);
        mRecyclerView.addItemDecoration(mSimpleDecorator);
        // With no item animator, item changes show at once without change animations.
        mRecyclerView.setItemAnimator(null);
        mRecyclerView.setAdapter(mPreferenceItemAdapter);

        SwitchPreferenceViewHolderProvider switchProvider =
                new SwitchPreferenceViewHolderProvider(1);
        // Only this listener is attached; the text provider gets none, so description items report
        // no toggles.
        switchProvider.mOnCheckedChangedListener = mBooleanPreferenceChangedListener;
        TextPreferenceViewHolderProvider textPreferenceProvider = new TextPreferenceViewHolderProvider(0);

        // classId 0 selects the external-blocker branch in every FragmentSwitchItem method.
        mExternalProviderDisableSwitch = new FragmentSwitchItem(this, 0);
        mSettingsScreenDescription = new TextPreferenceItem();
        mSettingsScreenDescription.mTitle = getString(
                R.string.alias_settings_content_filter_screen_description);

        mViewHolderProviderFactory.registerProvider(
                FragmentSwitchItem.class, switchProvider);

        // Provider rows and the global disable switch share one provider, so both render as
        // switches and report through the same listener.
        mViewHolderProviderFactory.registerProvider(RulesProviderPreferenceItem.class,
                switchProvider);
        mViewHolderProviderFactory.registerProvider(
                TextPreferenceItem.class, textPreferenceProvider);

        getLoaderManager().initLoader(mLoaderCallbacks);

        // Non-null here because onCreate, which always runs earlier, assigns it; policies are
        // applied only when it holds a value.
        if (mCorporatePoliciesApiFacade.value == null) {
            return;
        }

        CorporatePoliciesHelper.applyPolicies();
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mExternalBlockerReporter = new ExternalBlockerReporter();
        ((AppSettingsActivity) requireActivity()).getBaseSettingsActivityComponent();
        // Starts empty, so the policy step in onActivityCreated and the dispose step in onDestroy
        // do nothing unless something replaces this value in between.
        mCorporatePoliciesApiFacade = Optional.Empty;
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                                   final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.bro_settings_fragment_externalblockers, container, false);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // ifPresent runs the dispose action only when a value is present.
        mCorporatePoliciesApiFacade.ifPresent(new FragmentDisposeAction(this, 6));
    }
}

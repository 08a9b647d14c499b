/*
 * Sets up the import screen once the activity is created with native code ready. It reduces the
 * header to a single start button showing a close icon, renders the policy text from HTML, formats
 * the body text with the app name and adds a scroll listener to the scroll view. updateViews
 * copies the view model's four copy flags into the checkboxes and disables every input while the
 * binder reports an import in progress. The controller then observes the binder's state LiveData
 * for the activity's lifecycle and wires the import button last. Click and change handlers are
 * lambda objects picked by an integer index, each bound to this controller.
 */
package com.yandex.browser.lib.dataimport.ui;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LiveData;

import coil.util._Collections;

import com.google.android.material.slider.BaseSlider$$ExternalSyntheticLambda2;
import com.yandex.browser.AppActivityIntentsProvider;
import com.yandex.browser.download.manager.UtilsKt$sam$i$androidx_lifecycle_Observer$0;
import com.yandex.browser.lib.dataimport.ImportGoogleDataActivity$ImportState;
import com.yandex.browser.base.lifecycle.ActivityCreateWithNative;
import com.yandex.browser.iot.view.IotFragmentUi$$ExternalSyntheticLambda0;
import com.yandex.browser.lib.dataimport.ImportGoogleDataActivity;
import com.yandex.browser.lib.dataimport.data.ImportGoogleDataBinder;
import com.yandex.browser.lib.net.BrowserNetworkChangeNotifier;
import com.yandex.browser.portal.auth.impl.PortalUrlsProviderImpl;
import com.yandex.browser.tabs.search2bro.SearchAppOmniboxView;
import com.yandex.promopopup.pages.PromoPopupAdapter$$ExternalSyntheticLambda1;
import com.yandex.smartcamera.search2.analytics.SearchV2Analytics$$ExternalSyntheticLambda6;
import com.yandex.yazeka.R;

import kotlin.Lazy;

/**
 * The constructor only stores its collaborators; no view is touched until
 * onActivityCreateWithNative runs, since every view comes from one of the provider's lazy values.
 */
public final class ImportGoogleDataViewController implements ActivityCreateWithNative {
    public final ImportGoogleDataActivity activity;
    public final ImportGoogleDataViewProvider viewProvider;
    public final ImportGoogleDataViewModel viewModel;
    public final ImportGoogleDataBinder dataBinder;
    public final AppActivityIntentsProvider intentsProvider;
    public final PortalUrlsProviderImpl portalUrlsProvider;
    public final BrowserNetworkChangeNotifier browserNetworkChangeNotifier;

    public ImportGoogleDataViewController(ImportGoogleDataActivity activity,
            ImportGoogleDataViewProvider viewProvider,
            ImportGoogleDataViewModel viewModel,
            ImportGoogleDataBinder dataBinder,
            AppActivityIntentsProvider intentsProvider,
            PortalUrlsProviderImpl portalUrlsProvider,
            BrowserNetworkChangeNotifier browserNetworkChangeNotifier,
            ImportGoogleDataActivity$ImportState popupState) {
        super();

        this.activity = activity;
        this.viewProvider = viewProvider;
        this.viewModel = viewModel;
        this.dataBinder = dataBinder;
        this.intentsProvider = intentsProvider;
        this.portalUrlsProvider = portalUrlsProvider;
        this.browserNetworkChangeNotifier = browserNetworkChangeNotifier;
    }

    /**
     * One-time setup. The header and texts are configured first, then updateViews runs, so the
     * checkboxes already reflect the view model before the state observer is attached.
     */
    @Override
    public void onActivityCreateWithNative(Bundle bundle) {
        ImportGoogleDataViewProvider viewProvider = this.viewProvider;
        // Resolving the lazy value yields the header view. Every control below is looked up inside
        // it, so the header layout must contain all seven ids.
        View headerView = (SearchAppOmniboxView) ((Lazy) viewProvider.header).getValue();
        IotFragmentUi$$ExternalSyntheticLambda0 backAction = new IotFragmentUi$$ExternalSyntheticLambda0(this, 15);
        TextView titleView = (TextView) headerView.findViewById(R.id.n21_header);
        ImageButton backButton = (ImageButton) headerView.findViewById(R.id.n21_header_button_start);
        ImageButton endFirstButton = (ImageButton) headerView.findViewById(R.id.n21_header_button_end_first);
        ImageButton endSecondButton = (ImageButton) headerView.findViewById(R.id.n21_header_button_end_second);
        TextView textStartView = (TextView) headerView.findViewById(R.id.n21_text_button_start);
        TextView textEndView = (TextView) headerView.findViewById(R.id.n21_text_button_end);
        ImageButton menuButton = (ImageButton) headerView.findViewById(R.id.n21_header_menu_button);
        // Every header control is hidden first, so only the start button, made visible again
        // below, remains on screen.
        backButton.setVisibility(View.GONE);
        endFirstButton.setVisibility(View.GONE);
        endSecondButton.setVisibility(View.GONE);
        textStartView.setVisibility(View.GONE);
        textEndView.setVisibility(View.GONE);
        menuButton.setVisibility(View.GONE);
        titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        backButton.setImageResource(R.drawable.n21_navigate_back);
        _Collections.setContentDescription(R.string.bro_n21_header_back_description, backButton);
        // backAction, bound to this controller with index 15, is wrapped into the click listener
        // created with index 6.
        backButton.setOnClickListener(new PromoPopupAdapter$$ExternalSyntheticLambda1(backAction, 6));
        backButton.setVisibility(View.VISIBLE);
        // Allocated here and filled with the app name just before the body text is formatted, so
        // bro_import_google_text receives the app name as its first argument.
        Object[] formatArgs = new Object[1];
        ImportGoogleDataActivity activity = this.activity;
        titleView.setText(activity.getText(R.string.bro_import_google_title));
        ViewCompat.setAccessibilityHeading(titleView, true);
        // Replaces the back icon set above, so the start button ends up showing the close icon.
        backButton.setImageResource(R.drawable.n21_navigate_close);
        TextView policyTextView = (TextView) ((Lazy) viewProvider.policyText).getValue();
        // Flag 0 is the legacy HTML mode. No link movement method is set, so links in the text are
        // not clickable on their own; the whole view gets one click handler instead.
        policyTextView.setText(Html.fromHtml(activity.getResources().getString(R.string.bro_import_google_policy), 0));
        policyTextView.setOnClickListener(new ImportGoogleDataViewController$$ExternalSyntheticLambda1(this, 0));
        TextView textView = (TextView) ((Lazy) viewProvider.text).getValue();
        formatArgs[0] = activity.getString(R.string.app_name);
        textView.setText(activity.getString(R.string.bro_import_google_text, formatArgs));
        ((NestedScrollView) ((Lazy) viewProvider.scrollView).getValue()).getViewTreeObserver().addOnScrollChangedListener(new BaseSlider$$ExternalSyntheticLambda2(this, 2));
        updateViews();
        ImportGoogleDataBinder dataBinder = this.dataBinder;
        // Reads the state once. A null value, or any state other than Requested, gives false. The
        // observer captures this snapshot, so it reflects the state at creation, not at each later
        // update.
        boolean isImportRequested = dataBinder.getState().getValue() instanceof ImportGoogleDataBinder.State.Requested;
        LiveData liveData = dataBinder.getState();
        SearchV2Analytics$$ExternalSyntheticLambda6 observer = new SearchV2Analytics$$ExternalSyntheticLambda6(isImportRequested, this, 2);
        // The activity is the lifecycle owner, so updates are delivered only while it is started
        // and stop when it is destroyed.
        liveData.observe(activity, new UtilsKt$sam$i$androidx_lifecycle_Observer$0(observer, 26));
        Button button = (Button) ((Lazy) viewProvider.importButton).getValue();
        button.setOnClickListener(new ImportGoogleDataViewController$$ExternalSyntheticLambda1(this, 3));
    }

    /**
     * Reapplies the same pattern to the four rows. Each row is enabled only while the binder
     * reports no import in progress and is checked from the matching view-model flag; it then gets
     * a checkbox listener and a row click listener. On the first call no checkbox listener exists
     * yet when setChecked runs, so setting the initial values triggers none.
     */
    public final void updateViews() {
        ImportGoogleDataViewProvider viewProvider = this.viewProvider;
        CheckBox copyPasswordsCheckBox = (CheckBox) ((Lazy) viewProvider.passwordsCheckBox).getValue();
        ImportGoogleDataBinder dataBinder = this.dataBinder;
        copyPasswordsCheckBox.setEnabled(!dataBinder.getInProgress());
        ImportGoogleDataViewModel viewModel = this.viewModel;
        copyPasswordsCheckBox.setChecked(viewModel.copyPasswords);
        // The checkbox and its row get separate handlers (checkbox index 0, row index 4), so taps
        // on the row outside the box are handled as well.
        copyPasswordsCheckBox.setOnCheckedChangeListener(new ImportGoogleDataViewController$$ExternalSyntheticLambda6(this, 0));
        ((ViewGroup) ((Lazy) viewProvider.passwordsItem).getValue()).setOnClickListener(new ImportGoogleDataViewController$$ExternalSyntheticLambda1(this, 4));
        CheckBox copyAutocompleteCheckBox = (CheckBox) ((Lazy) viewProvider.autocompleteCheckBox).getValue();
        copyAutocompleteCheckBox.setEnabled(!dataBinder.getInProgress());
        copyAutocompleteCheckBox.setChecked(viewModel.copyAutocomplete);
        copyAutocompleteCheckBox.setOnCheckedChangeListener(new ImportGoogleDataViewController$$ExternalSyntheticLambda6(this, 3));
        ((ViewGroup) ((Lazy) viewProvider.autocompleteItem).getValue()).setOnClickListener(new ImportGoogleDataViewController$$ExternalSyntheticLambda1(this, 5));
        CheckBox copyBookmarksCheckBox = (CheckBox) ((Lazy) viewProvider.bookmarksCheckBox).getValue();
        copyBookmarksCheckBox.setEnabled(!dataBinder.getInProgress());
        copyBookmarksCheckBox.setChecked(viewModel.copyBookmark);
        copyBookmarksCheckBox.setOnCheckedChangeListener(new ImportGoogleDataViewController$$ExternalSyntheticLambda6(this, 1));
        ((ViewGroup) ((Lazy) viewProvider.bookmarksItem).getValue()).setOnClickListener(new ImportGoogleDataViewController$$ExternalSyntheticLambda1(this, 1));
        // History is the last row; after it, the import button is disabled under the same
        // in-progress rule as the checkboxes.
        CheckBox copyHistoryCheckBox = (CheckBox) ((Lazy) viewProvider.historyCheckBox).getValue();
        copyHistoryCheckBox.setEnabled(!dataBinder.getInProgress());
        copyHistoryCheckBox.setChecked(viewModel.copyHistory);
        copyHistoryCheckBox.setOnCheckedChangeListener(new ImportGoogleDataViewController$$ExternalSyntheticLambda6(this, 2));
        ((ViewGroup) ((Lazy) viewProvider.historyItem).getValue()).setOnClickListener(new ImportGoogleDataViewController$$ExternalSyntheticLambda1(this, 2));
        ((Button) ((Lazy) viewProvider.importButton).getValue()).setEnabled(!dataBinder.getInProgress());
    }
}

/*
 * Builds a city search screen in which text typed into an edit field filters a list of cities
 * fetched through a city request executor and shown by a cursor adapter. Each text change runs the
 * adapter's filter, which calls runQuery and then queryByPrefix on the filter's worker thread,
 * then refreshes the list and scrolls it to the top when the filter completes. Subclasses supply
 * the starting text, apply the chosen city and close the screen. A timestamp field throttles the
 * offline warning shown when typing starts in an empty field.
 */
package com.yandex.browser.preferences.fragments;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.FilterQueryProvider;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.yandex.android.geo.CityManager;
import com.yandex.android.geo.CityRequestRunner;
import com.yandex.android.geo.CityRequestRunner$1;
import com.yandex.android.geo.CityResponse;
import com.yandex.android.utils.UiUtils$2;
import com.yandex.app.lib.preferences.city.CityCursorWrapper;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$RegionSettingsActivityComponentImpl;
import com.yandex.browser.lib.ProductSpecificBindingsModule$$ExternalSyntheticLambda0;
import com.yandex.browser.popup.ProgressDialog$$ExternalSyntheticLambda1;
import com.yandex.browser.preferences.activities.RegionSettingsActivityBase;
import com.yandex.browser.preferences.geo.SearchAppCityRequestExecutor;
import com.yandex.imagesearch.ControlsViewHolder$$ExternalSyntheticLambda0;
import com.yandex.payment.sdk.ui.view.card.CvnInput$$ExternalSyntheticLambda4;
import com.yandex.yazeka.R;

import flex.utils.kotlin.CoroutinesDispatchers;

import java.io.IOException;

import ru.rustore.sdk.pushclient.app.b;

public abstract class AbstractCitySelectionFragment extends Fragment {
    /**
     * Time in milliseconds of the last connectivity check. The starting value of -1 makes the
     * first difference with the current time far above 3000, so the first check always runs.
     */
    public long mNetworkLastCheckAt = -1;

    /**
     * Text placed in the search field when the view is built. Null or empty leaves the field blank
     * and skips the ARG_SELECT_INPUT handling.
     */
    public abstract String preselectedCity();

    public abstract void onSetNewCity(int requestId, String cityName);

    public abstract void closeFragment();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_city_settings, container, false);
        final ListView cityList = (ListView) root.findViewById(R.id.city_list_view);
        final CitiesCursorAdapter adapter = new CitiesCursorAdapter(getActivity(), null, 2);
        RegionSettingsActivityBase activity = (RegionSettingsActivityBase) requireActivity();
        Yatagan$YazekaAppMainApplicationComponent$RegionSettingsActivityComponentImpl component = activity.getComponent();
        // The fields of this object are read back in queryByPrefix: default_ is cast to
        // Application and main is used to get the city manager.
        final CoroutinesDispatchers dispatchers = new CoroutinesDispatchers(23,
            component.mYazekaAppMainApplicationComponent.cacheSimCityManagerProvider(),
            component.mYazekaAppMainApplicationComponent.mApplication);
        b config = new b();
        adapter.setFilterQueryProvider(new FilterQueryProvider() {
            // Runs off the main thread under the adapter's filter and blocks on the city request.
            // An IOException leaves the response null, and a wrapper is still returned for it.
            public final CityCursorWrapper queryByPrefix(String str) throws InterruptedException {
                TextUtils.isEmpty(str);
                ProductSpecificBindingsModule$$ExternalSyntheticLambda0 main =
                    (ProductSpecificBindingsModule$$ExternalSyntheticLambda0) dispatchers.main;
                CityManager cityManager = CityManager.getInstance((Application) dispatchers.default_, main.f$0);
                CityRequestRunner requestRunner = cityManager.mCityRequestRunner;
                String language = cityManager.mLanguage;
                // Queries longer than 1024 characters are truncated
                String query = str.length() > 1024 ? str.substring(0, 1024) : str;
                CityResponse response;
                try {
                    response = ((SearchAppCityRequestExecutor) requestRunner.mCityRequestExecutorProvider.get())
                        .requestCities(language, query);
                } catch (IOException e) {
                    e.toString();
                    response = null;
                }
                return new CityCursorWrapper(new CityRequestRunner$1(response));
            }

            @Override // android.widget.FilterQueryProvider
            public final Cursor runQuery(CharSequence charSequence) {
                try {
                    return queryByPrefix(charSequence == null ? "" : charSequence.toString());
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return null;
                }
            }
        });
        // Starts an empty-prefix query so the list fills before the user types anything.
        adapter.getFilter().filter("");
        adapter.notifyDataSetChanged();
        cityList.setAdapter(adapter);
        cityList.setOnItemClickListener(new UiUtils$2(new CityItemClickListener(this)));
        cityList.setOnTouchListener(new ControlsViewHolder$$ExternalSyntheticLambda0(this, 8));
        final EditText editText = (EditText) root.findViewById(R.id.city_edit_text_view);
        editText.setOnClickListener(new ProgressDialog$$ExternalSyntheticLambda1(cityList, 19));
        editText.setOnEditorActionListener(new CvnInput$$ExternalSyntheticLambda4(this, 1));
        editText.addTextChangedListener(new TextWatcher() {
            @Override // android.text.TextWatcher
            public final void afterTextChanged(Editable editable) {
            }

            @Override // android.text.TextWatcher
            public final void beforeTextChanged(CharSequence charSequence, int start, int before, int after) {
                // This receives the text before the edit, so empty means the first character is
                // going into a blank field. The setText of a preselected city below also passes
                // through here.
                if (TextUtils.isEmpty(charSequence)) {
                    showNetworkErrorToastIfNeeded();
                }
            }

            @Override // android.text.TextWatcher
            public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Each change re-runs the query with the new text. When the results arrive, the
                // list is refreshed and moved back to its first row.
                adapter.getFilter().filter(charSequence, new Filter.FilterListener() {
                    @Override // android.widget.Filter.FilterListener
                    public final void onFilterComplete(int count2) {
                        adapter.notifyDataSetChanged();
                        cityList.setSelectionAfterHeaderView();
                    }
                });
            }
        });
        String preselected = preselectedCity();
        if (!TextUtils.isEmpty(preselected)) {
            // Setting the text fires the watcher, so the list is filtered by the preselected city
            // at once.
            editText.setText(preselected);
            Bundle arguments = getArguments();
            boolean booleanValue = false;
            if (arguments != null) {
                booleanValue = arguments.getBoolean("ARG_SELECT_INPUT", false);
            }
            // With ARG_SELECT_INPUT set, the whole preselected text is selected, so the first
            // keystroke replaces it.
            if (booleanValue) {
                editText.selectAll();
            }
        }
        return root;
    }

    @Override
    public final void onPause() {
        // Hides the keyboard before the pause completes. This uses getView, so the view must still
        // exist.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService("input_method");
        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // On every resume, focus moves back to the search field and the keyboard is requested for
        // it.
        View editText = getView().findViewById(R.id.city_edit_text_view);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService("input_method");
        imm.showSoftInput(editText, 0);
    }

    public final void showNetworkErrorToastIfNeeded() {
        // Example: a last check at 10000 ms and a current time of 12000 ms give 2000, so nothing
        // happens; at 13000 ms the check runs.
        if ((System.currentTimeMillis() - this.mNetworkLastCheckAt) >= 3000) {
            // The timestamp is updated before the lookup, so a failing lookup is also not retried
            // within 3 seconds.
            this.mNetworkLastCheckAt = System.currentTimeMillis();
            Context context = requireContext();
            Boolean isConnected = null;
            try {
                NetworkInfo networkInfo = ((ConnectivityManager) context.getApplicationContext().getSystemService("connectivity")).getActiveNetworkInfo();
                isConnected = Boolean.valueOf(networkInfo != null && networkInfo.isConnected());
            } catch (SecurityException unused) {
            }
            // The toast appears only when the device is known to be disconnected. A duration of 0
            // is Toast.LENGTH_SHORT.
            if (isConnected != null && !isConnected.booleanValue()) {
                Toast.makeText(getContext(), R.string.alias_city_settings_toast_network, 0).show();
            }
        }
    }
}

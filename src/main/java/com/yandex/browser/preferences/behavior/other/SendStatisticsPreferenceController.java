/*
 * Backs the on/off switch for sending usage statistics: the current value is read from the holder,
 * turning it on stores true at once, and turning it off only opens a confirmation dialog. The
 * listener built in onPreferenceValueChanged copies each stored value to the report manager's
 * static flag and to two local prefs, logs the change, then passes it to the caller's consumer.
 * The constructor subscribes the controller to the lifecycle, so the listener is added to the
 * holder on resume and removed on pause. onPreferenceValueChanged has to be called before the next
 * resume, or the no-op default listener is the one that gets registered.
 */
package com.yandex.browser.preferences.behavior.other;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.util.Consumer;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.yandex.app.lib.preferences.behavior.OnDisabledClickListener;
import com.yandex.app.lib.preferences.behavior.TypedPreferenceController;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.books.tts.PlayerSpeed$EnumUnboxingLocalUtility;
import com.yandex.browser.preferences.PreferenceHolder;
import com.yandex.browser.preferences.PreferenceHolder$ChangeListener;
import com.yandex.browser.preferences.SendStatisticPreference$SwitchPreferenceConfirmationDialog;
import com.yandex.report.ReportManager;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

import flex.utils.android.DimensionKt;

import org.chromium.components.prefs.PrefService;

public final class SendStatisticsPreferenceController implements TypedPreferenceController,
        DefaultLifecycleObserver {

    public final PreferenceHolder mHolder;
    public final FragmentManager mFragmentManager;
    /**
     * Always Optional.Empty from the constructor, so getOnDisabledClickListener takes its null
     * branch.
     */
    public final Optional mCorporateSnackbarsPresenter;
    public final Lazy mLocalPrefService;

    /**
     * onResume and onPause add and remove whichever instance is stored at that moment, so
     * replacing it while resumed leaves the old instance registered.
     */
    public PreferenceHolder$ChangeListener mChangeListener = (v) -> {
    };

    public SendStatisticsPreferenceController(
            PreferenceHolder holder,
            Lifecycle lifecycle,
            AppCompatActivity activity,
            Lazy localPrefService) {
        mHolder = holder;
        mFragmentManager = activity.getSupportFragmentManager();
        mCorporateSnackbarsPresenter = Optional.Empty;
        mLocalPrefService = localPrefService;
        // This ties listener registration to the given lifecycle, so holder changes are only
        // handled between resume and pause.
        lifecycle.addObserver(this);
    }

    @Override
    public OnDisabledClickListener getOnDisabledClickListener() {
        if (mCorporateSnackbarsPresenter.isPresent()) {
            throw PlayerSpeed$EnumUnboxingLocalUtility.optionalCastError(mCorporateSnackbarsPresenter);
        } else {
            return null;
        }
    }

    @Override
    public Object getPreferenceValue() {
        // Assumes the holder stores a Boolean.
        return (Boolean) mHolder.retrieve();
    }

    @Override
    public void onPreferenceValueChanged(Consumer valueConsumer) {
        mChangeListener = v -> {
            Boolean stats = (Boolean) v;
            // Both local pref keys and the static flag receive the same value, so they stay in
            // step with the holder whenever the listener runs.
            ReportManager.sStatEnabled = stats;
            ((PrefService) mLocalPrefService.get()).setBoolean("ya.statistics.enabled", stats);
            ((PrefService) mLocalPrefService.get()).setBoolean("user_experience_metrics.reporting_enabled", stats);
            DimensionKt.logSettingsParamChanged("settings stat", "value", stats);
            // The consumer is called after all side effects, so it sees the value already applied.
            valueConsumer.accept(stats);
        };
    }

    @Override
    public void updatePreferenceValue(final Object value) {
        // Unboxing throws on null or on any value that is not a Boolean.
        boolean preferenceValue = (boolean) value;
        // Only true is written here; for false nothing is stored in this method, so the listener
        // does not fire from this call.
        if (preferenceValue) {
            mHolder.store(value);
        } else {
            final SendStatisticPreference$SwitchPreferenceConfirmationDialog dialog =
                    new SendStatisticPreference$SwitchPreferenceConfirmationDialog();
            final Bundle arguments = new Bundle();

            // Resource ids are passed rather than resolved strings.
            arguments.putInt("ARG_KEY_MESSAGE_ID",
                    R.string.bro_settings_send_statistics_dialog_title);
            arguments.putInt("ARG_KEY_POSITIVE_TEXT_ID",
                    R.string.bro_settings_send_statistics_dialog_confirm_button);
            arguments.putInt("ARG_KEY_NEGATIVE_TEXT_ID",
                    R.string.bro_settings_send_statistics_dialog_cancel_button);
            dialog.setArguments(arguments);
            dialog.show(mFragmentManager, "preference_confirmation_dialog");
        }
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        mHolder.addChangeListener(mChangeListener);
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        mHolder.removeChangeListener(mChangeListener);
    }
}

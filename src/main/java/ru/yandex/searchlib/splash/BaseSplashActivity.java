/*
 * Base splash activity that offers the bar and widget components, and whose lifecycle hooks change
 * behaviour by the classId passed to the constructor. With 2, attachBaseContext applies a locale
 * and theme override; with 1, onCreate answers shortcut-creation requests. With 0 it adds
 * back-press reporting, an unanimated finish and clearing of the presenter's view on destroy.
 * Subclasses supply the presenter, preview renderer, component flags and shortcut. initUi then
 * renders the preview, inflates one of three button layouts into a ViewStub and picks the head and
 * sub texts, and button clicks go through BaseSplashActivity$1 to the presenter's
 * SplashActionController.
 */
package ru.yandex.searchlib.splash;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;
import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.yandex.alice.shortcut.Shortcut;
import com.yandex.pay.base.api.YPay;
import com.yandex.pay.base.mappers.YPayThemeColorSchemeMapperKt;
import com.yandex.pay.core.strings.LanguageCode;
import com.yandex.yazeka.R;

import java.util.Locale;

import ru.rustore.sdk.pushclient.handler.PushHandler;
import ru.yandex.searchlib.BackgroundLoggerWrapper;
import ru.yandex.searchlib.SearchLibCommon;
import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.UiConfig;
import ru.yandex.searchlib.util.Uris;

import yads.ErrorReporter;
import yads.FatalErrorReporter;

public abstract class BaseSplashActivity extends AppCompatActivity {

    public BaseSplashActivity(int classId) {
        super();
        this.classId = classId;
    }

    /**
     * Read by each overridden lifecycle method; any value not matched in a switch falls back to
     * plain superclass behaviour.
     */
    public final int classId;

    @Override
    public void attachBaseContext(Context newBase) {
        switch (classId) {
            case 2:
            {
                // Only a present locale_overlay extra overwrites the static YPay.locale. Without
                // it, the language below comes from whatever value YPay.locale already holds.
                final Intent intent = getIntent();
                if (intent != null) {
                    final String localeOverlayString = intent.getStringExtra("locale_overlay");
                    if (localeOverlayString != null) {
                        int localeValue;
                        if (localeOverlayString != null) {
                            // Maps the extra to 1, 2 or 3, so "EN" stores 3; any other text is
                            // reported and stored as 0.
                            if (localeOverlayString.equals("SYSTEM")) {
                                localeValue = 1;
                            } else if (localeOverlayString.equals("RU")) {
                                localeValue = 2;
                            } else if (localeOverlayString.equals("EN")) {
                                localeValue = 3;
                            } else {
                                ErrorReporter.report("No enum constant com.yandex.pay.base.api.Locale."
                                        .concat(localeOverlayString));
                                localeValue = 0;
                            }
                        } else {
                            FatalErrorReporter.reportNull("Name is null");
                            localeValue = 0;
                        }
                        // YPay.locale is static, so this value outlives the activity and is seen
                        // by every later reader.
                        YPay.locale = localeValue;
                    }
                }
                final LanguageCode language;
                // The ordinal of the stored value picks the language. Its case 0 leaves language
                // null, so no locale is forced and only the theme is applied.
                switch (ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(YPay.locale)) {
                    case 0:
                        language = null;
                        break;
                    case 1:
                        language = LanguageCode.RU;
                        break;
                    case 2:
                        language = LanguageCode.EN;
                        break;
                    default:
                        ErrorReporter.unreachable();
                        return;
                }
                final int themeMode = YPayThemeColorSchemeMapperKt.toAppCompatDelegateEnum(YPay.theme);
                final Configuration overrideConfiguration = newBase.getResources().getConfiguration();
                if (language != null) {
                    final Locale locale = new Locale(language.code);
                    // Changes the process-wide default locale as well as the configuration used
                    // for the new context.
                    Locale.setDefault(locale);
                    overrideConfiguration.setLocale(locale);
                }
                getDelegate().setLocalNightMode(themeMode);
                // The activity runs on a context created from the adjusted configuration, so its
                // resources resolve with the chosen locale.
                super.attachBaseContext(newBase.createConfigurationContext(overrideConfiguration));
                break;
            }
            default:
                super.attachBaseContext(newBase);
                break;
        }
    }

    public abstract BaseSplashActivity$Presenter getPresenter();

    public abstract SplashPreviewRenderer getPreviewRenderer();

    public abstract boolean isBarNeeded();

    public abstract boolean isWidgetNeeded();

    public abstract Shortcut getShortcut();

    /**
     * Opt-in mode needs the intent extra opt_in_mode to be true and the stored install type not to
     * be "optout". For example, type "optout" with the extra true gives false, while no stored
     * type with the extra true gives true.
     */
    public boolean isOptInMode() {
        final BackgroundLoggerWrapper backgroundLogger = SearchLibInternalCommon.BACKGROUND_LOGGER_WRAPPER;
        final String installType = ((SharedPreferences) SearchLibCommon.impl().mLocalPreferencesHelper.openPreferences().debugger)
                .getString("key_install_type", null);
        final boolean isOptOutMode = "optout".equals(installType);
        return !isOptOutMode && getIntent().getBooleanExtra("opt_in_mode", false);
    }

    @Override
    public void finish() {
        switch (classId) {
            case 0:
                super.finish();
                // Called after super.finish() so the closing transition runs with no enter or exit
                // animation.
                overridePendingTransition(0, 0);
                break;
            default:
                super.finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        switch (classId) {
            case 0:
            {
                // The controller records and reports the back press before the superclass closes
                // the screen; with no presenter the screen closes unreported.
                final BaseSplashActivity$Presenter presenter = getPresenter();
                if (presenter != null) {
                    final SplashActionController actionController = (SplashActionController) presenter.plugins;
                    actionController.backPressed();
                    actionController.reportSplashBack();
                }
                super.onBackPressed();
                break;
            }
            default:
                super.onBackPressed();
                break;
        }
    }

    /**
     * Expects the current layout to contain preview_container, the opt_mode_buttons ViewStub,
     * head_text and sub_text, and expects handler.target to be a UiConfig. A ViewStub can be
     * inflated only once, so this must run once per view hierarchy, as onPostCreate does.
     */
    public void initUi(final boolean optInMode, final PushHandler handler) {
        final UiConfig uiConfig = (UiConfig) handler.target;
        final SplashPreviewRenderer previewRenderer = getPreviewRenderer();
        // Without a renderer the preview container is left empty.
        if (previewRenderer != null) {
            final View previewView = findViewById(R.id.preview_container);
            Uris.nonNullView(previewView);
            final ViewGroup previewContainer = (ViewGroup) previewView;
            final BackgroundLoggerWrapper backgroundLogger = SearchLibInternalCommon.BACKGROUND_LOGGER_WRAPPER;
            // init preview
            previewRenderer.renderSplashPreview(this, previewContainer,
                    SearchLibCommon.impl().mInformersConfig, SearchLibCommon.impl().mBarTrendSettings,
                    new PreviewInformersData(this, SearchLibCommon.impl().mSideInformersProviders).getInformersData(),
                    handler, SearchLibCommon.impl().mIsImageSearchAvailable);
        }

        // init buttons
        final View buttonRootView = findViewById(R.id.opt_mode_buttons);
        Uris.nonNullView(buttonRootView);
        final ViewStub buttonRootStub = (ViewStub) buttonRootView;

        final View buttonRoot;
        // Opt-in wires the positive button to the yes listener (id 2) and the not-interested
        // button to the no listener (id 3), then sets their opt-in labels.
        if(optInMode) {
            buttonRootStub.setLayoutResource(getOptInLayoutId());
            buttonRoot = buttonRootStub.inflate();

            final View positiveButton = buttonRoot.findViewById(R.id.button_positive);
            Uris.nonNullView(positiveButton);
            positiveButton.setOnClickListener(new BaseSplashActivity$1(this, 2));

            final View notInterestedButton = buttonRoot.findViewById(R.id.button_not_interested);
            Uris.nonNullView(notInterestedButton);
            notInterestedButton.setOnClickListener(new BaseSplashActivity$1(this, 3));

            final View positiveButtonLabel = buttonRoot.findViewById(R.id.button_positive);
            Uris.nonNullView(positiveButtonLabel);
            ((Button) positiveButtonLabel).setText(R.string.searchlib_splashscreen_opt_in_btn_positive);
            final View notInterestedButtonLabel = buttonRoot.findViewById(R.id.button_not_interested);
            Uris.nonNullView(notInterestedButtonLabel);
            ((Button) notInterestedButtonLabel)
                    .setText(R.string.searchlib_splashscreen_opt_in_btn_negative);
        } else if (isBarNeeded() && uiConfig.showPrefsButtonOnSplashScreen()) {
            // Taken only when not in opt-in, the bar is needed and the UI config asks for a prefs
            // button. The button found by the button_not_interested id opens settings (id 1),
            // while the positive button acts as OK (id 0).
            buttonRootStub.setLayoutResource(getOptOutWithPrefsLayoutId());
            buttonRoot = buttonRootStub.inflate();

            final View positiveView = buttonRoot.findViewById(R.id.button_positive);
            Uris.nonNullView(positiveView);
            final Button positiveButton = (Button) positiveView;
            positiveButton.setOnClickListener(new BaseSplashActivity$1(this, 0));

            final View settingsView = buttonRoot.findViewById(R.id.button_not_interested);
            Uris.nonNullView(settingsView);
            final Button settingsButton = (Button) settingsView;
            settingsButton.setOnClickListener(new BaseSplashActivity$1(this, 1));

            positiveButton.setText(R.string.searchlib_splashscreen_opt_out_settings_btn_positive);
            settingsButton.setText(R.string.searchlib_splashscreen_opt_out_btn_settings);
        } else {
            // Fallback single-button layout; id 4 lands in the listener's default branch, which
            // acts like OK.
            buttonRootStub.setLayoutResource(getOptOutLayoutId());
            buttonRoot = buttonRootStub.inflate();

            final View okButton = buttonRoot.findViewById(R.id.button_ok);
            Uris.nonNullView(okButton);
            okButton.setOnClickListener(new BaseSplashActivity$1(this, 4));
            final View okButtonLabel = buttonRoot.findViewById(R.id.button_ok);
            Uris.nonNullView(okButtonLabel);
            ((Button) okButtonLabel).setText(R.string.searchlib_splashscreen_opt_out_btn_positive);
        }

        // init text
        final View headTextView = findViewById(R.id.head_text);
        Uris.nonNullView(headTextView);
        final TextView headView = (TextView) headTextView;
        final View subTextView = findViewById(R.id.sub_text);
        Uris.nonNullView(subTextView);
        final TextView subView = (TextView) subTextView;
        final boolean isBarNeeded = isBarNeeded(), isWidgetNeeded = isWidgetNeeded();

        int headResId, subTextResId;
        // Texts follow the same precedence as the buttons: opt-in first, then the prefs variant,
        // then by which components are needed.
        if(optInMode) {
            // In opt-in, bar only gives the opt_in strings and widget only gives the widget
            // strings, while both or neither give the bar_and_widget opt-in strings. For example,
            // bar true with widget false reaches the first inner branch.
            if(!isBarNeeded || !isWidgetNeeded) {
                if (isBarNeeded) {
                    headResId = R.string.searchlib_splashscreen_opt_in_head;
                    subTextResId = R.string.searchlib_splashscreen_opt_in_description;
                } else if (isWidgetNeeded) {
                    headResId = R.string.searchlib_splashscreen_widget_opt_in_head;
                    subTextResId = R.string.searchlib_splashscreen_widget_opt_in_description;
                } else {
                    headResId = R.string.searchlib_splashscreen_bar_and_widget_opt_in_head;
                    subTextResId = R.string.searchlib_splashscreen_bar_and_widget_opt_in_description;
                }
            } else {
                headResId = R.string.searchlib_splashscreen_bar_and_widget_opt_in_head;
                subTextResId = R.string.searchlib_splashscreen_bar_and_widget_opt_in_description;
            }
        } else if(isBarNeeded && uiConfig.showPrefsButtonOnSplashScreen()) {
            // Whenever the bar is needed and prefs are shown, this wins over the bar and widget
            // combinations below.
            headResId = R.string.searchlib_splashscreen_opt_out_settings_head;
            subTextResId = R.string.searchlib_splashscreen_opt_out_settings_description;
        } else if(isBarNeeded) {
            if(isWidgetNeeded) {
                headResId = R.string.searchlib_splashscreen_bar_and_widget_opt_out_head;
                subTextResId = R.string.searchlib_splashscreen_bar_and_widget_opt_out_description;
            } else {
                headResId = R.string.searchlib_splashscreen_opt_out_head;
                subTextResId = R.string.searchlib_splashscreen_opt_out_description;
            }
        } else {
            if(isWidgetNeeded) {
                headResId = R.string.searchlib_splashscreen_widget_opt_out_head;
                subTextResId = R.string.searchlib_splashscreen_widget_opt_out_description;
            } else {
                // Neither component needed: the texts are the bar_and_widget opt-in ones, the same
                // as the opt-in fallback.
                headResId = R.string.searchlib_splashscreen_bar_and_widget_opt_in_head;
                subTextResId = R.string.searchlib_splashscreen_bar_and_widget_opt_in_description;
            }

        }

        headView.setText(headResId);
        subView.setText(subTextResId);
    }

    /**
     * Overridable layout hooks; each layout must hold the button ids that initUi looks up for its
     * branch.
     */
    public int getOptInLayoutId() {
        return R.layout.searchlib_splashscreen_opt_in_buttons;
    }

    public int getOptOutLayoutId() {
        return R.layout.searchlib_splashscreen_opt_out_buttons;
    }

    public int getOptOutWithPrefsLayoutId() {
        // Returns the same resource as getOptInLayoutId, whose button_positive and
        // button_not_interested ids the prefs branch reuses.
        return R.layout.searchlib_splashscreen_opt_in_buttons;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        switch (classId) {
            case 1:
            {
                super.onCreate(savedInstanceState);

                // For classId 1, a shortcut-creation request is answered with a shortcut and the
                // activity finishes; any other intent gets nothing more here.
                final Intent intent = getIntent();
                if (intent != null && Intent.ACTION_CREATE_SHORTCUT.equals(intent.getAction())) {
                    final Shortcut shortcut = getShortcut();
                    final int titleRes = shortcut.titleRes;
                    // Both labels are resolved through the shortcut's own context, not through
                    // this activity.
                    final Context context = (Context) shortcut.context;
                    // The shortcut opens the app's launcher activity, with its action and extras
                    // taken from the shortcut and the widget shortcut type added.
                    final Intent appIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());
                    if (appIntent != null) {
                        appIntent.setAction(shortcut.getOpenAction());
                        appIntent.putExtras((Bundle) shortcut.extras);
                        appIntent.putExtra("alicenger/shortcut_type", "alicenger/shortcut_type/widget");
                        // build() rejects an empty label or a missing intent
                        final ShortcutInfoCompat.Builder builder = new ShortcutInfoCompat.Builder(this, (String) shortcut.id)
                                .setIcon(IconCompat.createWithResource(this, shortcut.iconRes))
                                .setLongLabel(context.getString(titleRes))
                                .setShortLabel(context.getString(titleRes))
                                .setIntent(appIntent);
                        final ShortcutInfoCompat shortcutInfo = builder.build();

                        // The result intent carries the built shortcut back to the caller that
                        // requested it.
                        setResult(RESULT_OK, ShortcutManagerCompat.createShortcutResultIntent(this, shortcutInfo));
                        finish();
                    } else {
                        // With no launcher activity, no result is set and the activity is not
                        // finished here.
                        FatalErrorReporter.reportFatal("App host must have a launcher activity");
                    }

                }
                break;
            }
            default:
                super.onCreate(savedInstanceState);
                break;
        }
    }

    @Override
    public void onDestroy() {
        switch (classId) {
            case 0:
            {
                // Clears the presenter's view slot so later callbacks stop reaching this destroyed
                // activity; the click listener checks that slot for null.
                final BaseSplashActivity$Presenter presenter = getPresenter();
                if (presenter != null) {
                    presenter.pluginPayloadsContainerPool = null;
                }
                super.onDestroy();
                break;
            }
            default:
                super.onDestroy();
                break;
        }
    }
}

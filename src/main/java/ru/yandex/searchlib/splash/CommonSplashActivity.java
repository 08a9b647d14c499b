/*
 * Concrete base for splash activities that decides in onCreate which components to offer, then
 * builds the matching preview renderer and action controller. The intent extras request bar and
 * widget, but a widget is offered only if some widget component is installable. When none is, the
 * components are rebuilt without the widget, and bar and widget controllers are combined when both
 * apply. If nothing is left to offer, the activity finishes before any layout or presenter exists,
 * so onPostCreate does nothing. Otherwise onPostCreate attaches this activity as the presenter's
 * view and runs initUi, and as the SplashView it opens settings by finishing and starting the
 * prefs intent.
 */
package ru.yandex.searchlib.splash;

import android.content.Intent;
import android.os.Bundle;

import androidx.core.util.Pair;

import com.yandex.imagesearch.QrRecognizerFactoryImpl;

import java.util.List;

import ru.rustore.sdk.pushclient.handler.PushHandler;
import ru.yandex.searchlib.BackgroundLoggerWrapper;
import ru.yandex.searchlib.ComponentInstaller;
import ru.yandex.searchlib.SearchLibCommon;
import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.UiConfig;
import ru.yandex.searchlib.notification.NotificationPreferences;
import ru.yandex.searchlib.preferences.LocalPreferencesHelper;
import ru.yandex.searchlib.splash.renderer.SquaredNotificationPreviewRenderer;
import ru.yandex.searchlib.stat.MetricaLogger;
import ru.yandex.searchlib.util.Uris;
import ru.yandex.searchlib.widget.SimpleWidgetComponent;

public abstract class CommonSplashActivity extends BaseSplashActivity implements SplashView{
    /**
     * Set in onCreate and possibly replaced there; isBarNeeded and isWidgetNeeded read it, so they
     * work only after onCreate has assigned it.
     */
    public SplashComponents mSplashComponents;
    /**
     * Stays null when onCreate finishes early, and every presenter user checks for that.
     */
    public BaseSplashActivity$Presenter mPresenter;
    public SplashPreviewRenderer mPreviewRenderer;
    public MetricaLogger mMetricaLogger;


    public CommonSplashActivity(int classId) {
        super(classId);
    }

    @Override
    public final BaseSplashActivity$Presenter getPresenter() {
        return mPresenter;
    }

    @Override
    public final SplashPreviewRenderer getPreviewRenderer() {
        return mPreviewRenderer;
    }

    @Override
    public final boolean isBarNeeded() {
        return mSplashComponents.isBarNeeded();
    }

    @Override
    public final boolean isWidgetNeeded() {
        return mSplashComponents.isWidgetNeeded();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final BackgroundLoggerWrapper backgroundLogger = SearchLibInternalCommon.BACKGROUND_LOGGER_WRAPPER;
        mMetricaLogger = SearchLibCommon.impl().mMetricaLogger;

        final NotificationPreferences notificationPreferences = SearchLibCommon.impl().mNotificationPreferences;
        final LocalPreferencesHelper localPreferencesHelper = SearchLibCommon.impl().mLocalPreferencesHelper;

        final Intent intent = getIntent();
        final Bundle extras = intent != null ? intent.getExtras() : null;
        // A missing intent or missing extras count as false for both components.
        final boolean isBarNeeded = extras != null && extras.getBoolean("splash_components.bar", false);
        final boolean isWidgetNeeded = extras != null && extras.getBoolean("splash_components.widget", false);

        mSplashComponents = new SplashComponents(this, notificationPreferences, localPreferencesHelper, isBarNeeded, isWidgetNeeded);
        // Nothing requested: the activity finishes at once and the presenter stays null.
        if(!mSplashComponents.isBarNeeded() && !mSplashComponents.isWidgetNeeded()) {
            finish();
            return;
        }

        final SimpleWidgetComponent simpleWidget;
        final boolean isOptInMode = isOptInMode();

        // first installable widget component, if a widget is needed
        SimpleWidgetComponent tmp = null;
        // Only the first installable widget component, in list order, is used.
        if (mSplashComponents.isWidgetNeeded()) {
            final List<SimpleWidgetComponent> widgetComponents = SearchLibCommon.impl().mWidgetComponents;
            if (widgetComponents != null) {
                for (SimpleWidgetComponent wComponent : widgetComponents) {
                    if (wComponent.isInstallable()) {
                        tmp = wComponent;
                        break;
                    }
                }
            }
        }
        simpleWidget = tmp;

        Pair<SplashPreviewRenderer, SplashActionController> pair = null;
        if (simpleWidget != null || mSplashComponents.isBarNeeded()) {
            SplashPreviewRenderer previewRenderer;
            SplashActionController splashActionController;
            if (simpleWidget != null) {
                previewRenderer = simpleWidget.getWidgetInfoProvider().getSplashPreviewRenderer();

                final ComponentInstaller installer = simpleWidget.createInstaller(this, SearchLibCommon.impl().mNotificationPreferences, SearchLibCommon.impl().mLocalPreferencesHelper, mMetricaLogger);
                splashActionController = new WidgetSplashActionController(SearchLibCommon.impl().mNotificationPreferences, isOptInMode, installer, mMetricaLogger);
            } else {
                // Widget requested but none installable: the components are rebuilt with the
                // widget flag false, so later text selection treats the screen as bar-only or
                // empty.
                mSplashComponents = new SplashComponents(mSplashComponents.mAppContext.getApplicationContext(), mSplashComponents.mNotificationPreferences, mSplashComponents.mLocalPreferencesHelper, mSplashComponents.isBarNeeded(), false);
                previewRenderer = null;
                splashActionController = null;
            }
            SplashActionController barActionController = null;
            if (mSplashComponents.isBarNeeded()) {
                if (previewRenderer == null) {
                    final BackgroundLoggerWrapper barLogger = SearchLibInternalCommon.BACKGROUND_LOGGER_WRAPPER;
                    Uris.getCompatibleBarStyle(SearchLibCommon.impl().mNotificationConfig.getBarStyle());
                    // The squared notification renderer is used only when no widget supplied its
                    // own renderer.
                    previewRenderer = new SquaredNotificationPreviewRenderer();
                }
                barActionController = new BarSplashActionController(SearchLibCommon.impl().mClidManager,
                        SearchLibCommon.impl().mNotificationPreferences,
                        new QrRecognizerFactoryImpl(this),
                        mMetricaLogger,
                        SearchLibCommon.impl().mStatCounterSender,
                        isOptInMode
                );
            }
            // When both exist they are wrapped, widget first and bar second, into one
            // WidgetSplashActionController.
            if (splashActionController != null && barActionController != null) {
                splashActionController = new WidgetSplashActionController(mMetricaLogger, isOptInMode,
                        new SplashActionController[]{splashActionController, barActionController});
            } else if (splashActionController == null) {
                splashActionController = barActionController;
            }
            pair = new Pair<>(previewRenderer, splashActionController);
        }

        // Null only when no installable widget was found and the bar is not needed, for example
        // extras asking for the widget alone with no installable widget.
        if (pair == null) {
            finish();
            return;
        }
        // The content is set before the presenter exists; initUi runs later in onPostCreate
        // against this layout.
        setContentView(getLayoutId());

        mPreviewRenderer = (SplashPreviewRenderer) pair.first;
        mPresenter = new BaseSplashActivity$Presenter(SearchLibCommon.impl().mUiConfig, (SplashActionController) pair.second, isOptInMode);
    }

    /**
     * The layout must hold the views initUi looks up: preview_container, the opt_mode_buttons
     * ViewStub, head_text and sub_text.
     */
    public abstract int getLayoutId();

    @Override
    public final void onPostCreate(final Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        final BaseSplashActivity$Presenter presenter = getPresenter();
        if (presenter != null) {
            // Saved state means the activity is being recreated, so viewAttached runs every time
            // but the shown event is reported only on first creation.
            final boolean configChange = savedInstanceState != null;
            // Points the presenter's view slot at this instance; for classId 0, onDestroy clears
            // it again.
            presenter.pluginPayloadsContainerPool = this;
            final SplashActionController actionController = (SplashActionController) presenter.plugins;
            actionController.viewAttached();
            if (!configChange) {
                actionController.reportSplashShown();
            }
            ((SplashView) presenter.pluginPayloadsContainerPool).initUi(presenter.applyPlugins, (PushHandler) presenter.itemAdapterManager);
        }
    }

    @Override
    public final void showSettings(final PushHandler handler) {
        // The splash closes before the prefs screen starts, and the intent comes from the UiConfig
        // held in handler.target.
        finish();
        final Intent intent = ((UiConfig) handler.target).createSplashPrefsIntent(this);
        startActivity(intent);
    }

}

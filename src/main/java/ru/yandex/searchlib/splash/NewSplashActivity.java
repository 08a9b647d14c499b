/*
 * Bar-only splash screen that builds a BarSplashActionController and a presenter from
 * SearchLibCommon.impl() services. It drives a preview animation through the SplashAnimationHolder
 * returned by mSplashAnimationController. onCreate sets the layout, shares one opt-in flag across
 * controller, presenter and UI, and registers the activity with the presenter. It reports the
 * splash only on a fresh start. The animation restarts from a reset state whenever the window
 * gains focus and is cancelled on pause or focus loss.
 */
package ru.yandex.searchlib.splash;

import android.os.Bundle;

import com.yandex.browser.ComponentsUsage;
import com.yandex.imagesearch.QrRecognizerFactoryImpl;
import com.yandex.yazeka.R;

import ru.rustore.sdk.pushclient.handler.PushHandler;
import ru.rustore.sdk.pushclient.app.DelegateHolder;
import ru.yandex.searchlib.BackgroundLoggerWrapper;
import ru.yandex.searchlib.SearchLibCommon;
import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.UiConfig;
import ru.yandex.searchlib.splash.renderer.SquaredNotificationPreviewRenderer;
import ru.yandex.searchlib.util.Uris;

public class NewSplashActivity extends BaseSplashActivity implements SplashView {

    public BaseSplashActivity$Presenter mPresenter;
    public DelegateHolder mSplashAnimationController;
    public SquaredNotificationPreviewRenderer mPreviewRenderer;

    public NewSplashActivity() {
        super(0);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        ComponentsUsage.setComponentsUsed();
        super.onCreate(savedInstanceState);
        Uris.preventLandscapeOnPhones(this);
        setContentView(R.layout.searchlib_splashscreen_new);
        mSplashAnimationController = new DelegateHolder(this);
        BackgroundLoggerWrapper wrapper = SearchLibInternalCommon.BACKGROUND_LOGGER_WRAPPER;
        Uris.getCompatibleBarStyle(SearchLibCommon.impl().mNotificationConfig.getBarStyle());
        mPreviewRenderer = new SquaredNotificationPreviewRenderer();
        // Read once so the controller, the presenter and initUi all see the same opt-in mode.
        final boolean optInMode = isOptInMode();
        SplashActionController controller = new BarSplashActionController(
            SearchLibCommon.impl().mClidManager,
            SearchLibCommon.impl().mNotificationPreferences,
            new QrRecognizerFactoryImpl(this),
            SearchLibCommon.impl().mMetricaLogger,
            SearchLibCommon.impl().mStatCounterSender,
            optInMode
        );
        mPresenter = new BaseSplashActivity$Presenter(
                SearchLibCommon.impl().mUiConfig,
                controller,
                optInMode
        );
        // A non-null bundle means the activity is being recreated, so reportSplashShown is skipped
        // and one showing is not reported twice.
        final boolean restore = (savedInstanceState != null);
        // Must be assigned before the final statement, which reads this field back and casts it to
        // SplashView to call initUi; if it were still null, that call would throw.
        mPresenter.pluginPayloadsContainerPool = this;
        controller.viewAttached();
        if (!restore) {
            controller.reportSplashShown();
        }
        ((SplashView) (BaseSplashActivity) mPresenter.pluginPayloadsContainerPool)
                .initUi(optInMode, (PushHandler) mPresenter.itemAdapterManager);
    }

    @Override
    public final SplashPreviewRenderer getPreviewRenderer() {
        // Returns the renderer created in onCreate, so it is null if asked for before onCreate.
        return mPreviewRenderer;
    }

    @Override
    public final void onPause() {
        // Cancels after the base pause so the animation does not keep running while the activity
        // is not in the foreground.
        super.onPause();
        ((SplashAnimationHolder) mSplashAnimationController.getDelegate()).cancel();
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Each regained focus resets the animation state before starting, so it replays from the
        // beginning rather than resuming.
        if (hasFocus) {
            ((SplashAnimationHolder) mSplashAnimationController.getDelegate()).resetState();
            ((SplashAnimationHolder) mSplashAnimationController.getDelegate()).start();
        } else {
            ((SplashAnimationHolder) mSplashAnimationController.getDelegate()).cancel();
        }
    }

    @Override
    public final BaseSplashActivity$Presenter getPresenter() {
        return mPresenter;
    }

    @Override
    public final boolean isBarNeeded() {
        return true;
    }

    @Override
    public final boolean isWidgetNeeded() {
        return false;
    }

    @Override
    public final void showSettings(PushHandler uiConfigHolder) {
        // The splash is finished before the settings screen starts. The holder's target is cast to
        // UiConfig, which throws if it holds any other type.
        finish();
        startActivity(((UiConfig) uiConfigHolder.target).createSplashPrefsIntent(this));
    }
}

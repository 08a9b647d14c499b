package ru.yandex.searchplugin.morda;

import com.google.android.material.snackbar.Snackbar;
import com.yandex.android.utils.FontProviderImpl;
import com.yandex.browser.report.realtime.RedirLogReporterWrapper;

import ru.rustore.sdk.appupdate.SdkComponentHolder2;
import ru.yandex.common.util.NullableProvider;
import ru.yandex.searchplugin.morda.div.AccountUserInfo;
import ru.yandex.searchplugin.snackbar.AccessibilitySnackbarBackDispatcher;

/**
 * Shows the start page's snackbars one at a time. {@link #entries} is the stack of waiting
 * entries (its primary slot leads back to this controller); when the top entry goes, the next one
 * is shown through {@link #showSnackbar}.
 */
public final class MordaSnackbarController {
    public final NullableProvider snackbarViewProvider;
    public final FontProviderImpl fontProvider;
    public final RedirLogReporterWrapper reporterWrapper;
    /** Shown-state holder whose observers hear when a shown snackbar is removed. */
    public final MordaSnackbarShownState state;
    public final AccessibilitySnackbarBackDispatcher backDispatcher;
    public final SdkComponentHolder2 entries;
    /** When a shown snackbar was last removed, in System.currentTimeMillis() time. */
    public long lastDismissTimeMs;

    public MordaSnackbarController(NullableProvider snackbarViewProvider, FontProviderImpl fontProvider,
            RedirLogReporterWrapper reporterWrapper, MordaSnackbarShownState state,
            AccessibilitySnackbarBackDispatcher backDispatcher) {
        this.snackbarViewProvider = snackbarViewProvider;
        this.fontProvider = fontProvider;
        this.reporterWrapper = reporterWrapper;
        this.state = state;
        this.backDispatcher = backDispatcher;
        this.entries = new SdkComponentHolder2(new AccountUserInfo(this));
    }

    /**
     * Shows the entry's snackbar. The callback (MordaSnackbarBuilder$2, kind 2) drops the entry
     * when the snackbar is dismissed while on top; the back dispatcher gets the snackbar that
     * remove() takes from it again.
     */
    public final void showSnackbar(int type, Snackbar snackbar) {
        snackbar.addCallback(new MordaSnackbarBuilder$2(this, 2));
        if (backDispatcher != null) {
            backDispatcher.setSnackbar(snackbar);
        }
        snackbar.show();
    }
}

/*
 * Provides small fixed behaviours for several interfaces from one class. It creates a swyt
 * position strategy, supplies a start quality, and reports parser errors to the logs provider. Its
 * await and listener callbacks return at once without doing anything. Only rethrowMaybe depends on
 * the stored id: one id swallows the throwable and every other id rethrows it as an interruption.
 */
package ru.yandex.searchplugin.morda;

import androidx.fragment.app.Fragment;

import com.yandex.alicekit.core.json.ParsingErrorLogger;
import com.yandex.browser.firstscreen.BackgroundVisibilityController;
import com.yandex.browser.firstscreen.OnFirstScreenFinishListener;
import com.yandex.suggest.UrlConverter;
import com.yandex.suggest.composite.swyt.position.SwytSuggestPositionStrategy;
import com.yandex.suggest.composite.swyt.position.SwytSuggestPositionStrategyFactory;

import flex.command.Command;

import ru.yandex.searchplugin.morda.datacontroller.v2.datasync.DatasyncSnapshotTask$Blocker;
import ru.yandex.searchplugin.morda.net.MordaNetworkEngine$RequestExecutionAwaiter;
import ru.yandex.searchplugin.navigation.suggest.sugsdk.swyt.SwytUnderAllPositionStrategy;
import ru.yandex.searchplugin.settings.config.ConfigUpdater$ExceptionRethrower;
import ru.yandex.searchplugin.translate.handlers.TranslateDialogResultHandler;
import ru.yandex.video.player.provider.Supplier;
import ru.yandex.video.player.provider.model.StartQuality;

/**
 * One class backs several interfaces. $r8$classId changes behaviour only in rethrowMaybe; every
 * other method ignores it. The bar settings getter (ids 9 to 13) is
 * ru.yandex.searchlib.BarSettingsValueGetter.
 */
public final class MordaConfigModule$$ExternalSyntheticLambda3 implements DatasyncSnapshotTask$Blocker, MordaNetworkEngine$RequestExecutionAwaiter, OnFirstScreenFinishListener, BackgroundVisibilityController, SwytSuggestPositionStrategyFactory, ConfigUpdater$ExceptionRethrower, TranslateDialogResultHandler, ParsingErrorLogger, Supplier {
    public final int $r8$classId;

    /**
     * The captured object is ignored, so this behaves exactly like the id-only constructor.
     */
    public MordaConfigModule$$ExternalSyntheticLambda3(Object capture, int classId) {
        this.$r8$classId = classId;
    }

    public MordaConfigModule$$ExternalSyntheticLambda3(int classId) {
        this.$r8$classId = classId;
    }

    private void awaitDatasyncBlocker() {
    }

    private void awaitRequestExecution() {
    }

    private void rethrowMaybeConfigUpdater(Throwable th) {
    }

    @Override
    public final SwytSuggestPositionStrategy create(UrlConverter urlConverter) {
        // Each call builds a new under-all strategy around the given converter.
        return new SwytUnderAllPositionStrategy(urlConverter);
    }

    @Override
    public final Object get() {
        // Each call returns a new StartQuality built with Integer.MAX_VALUE.
        return new StartQuality(Integer.MAX_VALUE);
    }

    @Override
    public final void await() {
    }

    @Override
    public final void logError(Exception exc) {
        // Every parsing error is reported under one fixed key, with the exception attached.
        Command.getLogsProvider().reportError("widgets_response_parser_error", exc);
    }

    @Override
    public final void onScreenFinished(Fragment fragment, int i) {
    }

    @Override
    public final void onBackgroundVisibilityRequested(boolean z) {
    }

    public final int getFragmentContainerId() {
        return com.yandex.yazeka.R.id.welcome_screen_container;
    }

    @Override
    public final void handleLangsUpdate(String str, String str2) {
    }

    @Override
    public final void rethrowMaybe(Throwable th) {
        // Id 14 returns silently for any throwable, and every other id always throws.
        if (this.$r8$classId != 14) {
            if (th instanceof InterruptedException) {
                // The throw keyword in front of sneakyThrow satisfies the compiler's flow
                // analysis; the exception actually leaves from inside sneakyThrow.
                throw sneakyThrow(th);
            }
            // Other throwables are replaced by an InterruptedException that keeps only the
            // message: an IOException("x") becomes InterruptedException("x"), without the original
            // as its cause.
            throw sneakyThrow(new InterruptedException(th.getMessage()));
        }
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable leaves unchanged and without
        // wrapping.
        throw (T) thrown;
    }
}

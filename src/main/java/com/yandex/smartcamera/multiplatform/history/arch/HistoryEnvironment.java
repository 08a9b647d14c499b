/*
 * Collects everything a history screen needs into one holder whose final fields are set once in
 * the constructor: repository, auth provider, event reporter, logger, two open callbacks and a
 * date formatter. The caller supplies each dependency except the logger and the formatter. The
 * logger is always the shared AndroidLogger.INSTANCE, and the formatter is derived from the
 * ClidChanger argument.
 */
package com.yandex.smartcamera.multiplatform.history.arch;

import com.yandex.smartcam.screen.analytics.ScreenLoggerBaseReporterAdapter;
import com.yandex.smartcamera.crop.CropImageView$$ExternalSyntheticLambda0;
import com.yandex.smartcamera.multiplatform.analytics.BaseReporter;
import com.yandex.smartcamera.multiplatform.common.logging.AndroidLogger;
import com.yandex.smartcamera.multiplatform.history.auth.AuthProvider;
import com.yandex.smartcamera.multiplatform.history.repository.HistoryRepositoryImpl;
import com.yandex.smartcamera.search2.di.TcaModule$$ExternalSyntheticLambda3;
import com.yandex.xplat.xflags.VersionVertex;

import ru.yandex.common.clid.ClidChanger;

public final class HistoryEnvironment {
    public final BaseReporter baseReporter;
    public final VersionVertex dateFormatter;
    public final HistoryRepositoryImpl historyRepository;
    public final AuthProvider authProvider;
    public final AndroidLogger logger;
    public final TcaModule$$ExternalSyntheticLambda3 openItemCallback;
    public final CropImageView$$ExternalSyntheticLambda0 openSearchCallback;

    public HistoryEnvironment(HistoryRepositoryImpl historyRepositoryImpl, AuthProvider authProvider, ScreenLoggerBaseReporterAdapter screenLoggerBaseReporterAdapter, TcaModule$$ExternalSyntheticLambda3 openItemCallback, CropImageView$$ExternalSyntheticLambda0 openSearchCallback, ClidChanger clidChanger) {
        // dateFormatter is a VersionVertex wrapping clidChanger together with the constant 16,
        // which is passed through unchanged; that constant's meaning is handled inside
        // VersionVertex.
        VersionVertex vertex = new VersionVertex(clidChanger, 16);
        AndroidLogger androidLogger = AndroidLogger.INSTANCE;
        this.historyRepository = historyRepositoryImpl;
        this.logger = androidLogger;
        this.authProvider = authProvider;
        // The ScreenLoggerBaseReporterAdapter argument is stored as a plain BaseReporter, so later
        // code sees only that type.
        this.baseReporter = screenLoggerBaseReporterAdapter;
        this.openItemCallback = openItemCallback;
        this.openSearchCallback = openSearchCallback;
        this.dateFormatter = vertex;
    }
}

/*
 * Builds UnifiedLogger instances that send events through an AppMetrica reporter. The first call
 * activates the reporter, derives a numeric user id from the AppMetrica UUID, configures RTM
 * reporting with it, and caches the reporter in a static field. Later calls reuse that cached
 * reporter. Each call returns a new logger whose transport uses the shared reporter and the
 * caller's event prefix.
 */
package ru.yandex.searchplugin.translate.loggers;

import android.content.Context;

import androidx.collection.ArrayMap;

import com.yandex.browser.config.Config;
import com.yandex.browser.lib.app.commons.bridges.AppBridges;
import com.yandex.xplat.xflags.Version;

import io.appmetrica.analytics.AppMetricaYandex;
import io.appmetrica.analytics.ReporterYandexConfig;
import io.appmetrica.analytics.ReporterYandexExtension;
import io.appmetrica.analytics.RtmConfig;
import io.appmetrica.analytics.impl.Ok;

import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import ru.yandex.mt.encrypt.MD5Calculator;
import ru.yandex.mt.java8.Optional;
import ru.yandex.mt.logger.UnifiedLogger;

public abstract class UnifiedLoggerFactory {
    /**
     * Set only after the reporter's RTM config is applied, so a non-null value means setup is
     * already done and later calls skip it.
     */
    public static Ok currentReporter;

    public static final UnifiedLogger create(final Context context, final String versionName, final String userAgent, final String eventsPrefix) {
        final Context applicationContext = context.getApplicationContext();
        Config.isDebugPanelEnabled();
        ReporterYandexExtension currentReporter = UnifiedLoggerFactory.currentReporter;
        if (currentReporter == null) {
            // Activation must come before getReporter so the reporter returned for the same key is
            // the activated one.
            AppMetricaYandex.activateReporter(applicationContext, ReporterYandexConfig.newBuilder("APPMETRICA_API_KEY").build());
            currentReporter = AppMetricaYandex.getReporter(applicationContext, "APPMETRICA_API_KEY");
            final String uuid = AppMetricaYandex.getUuid(applicationContext);
            String userId;
            if (uuid != null) {
                final BigInteger uint64Max = MD5Calculator.UINT_64_MAX;
                Optional of;
                // The user id is the first 8 bytes of the MD5 of the AppMetrica UUID, as an unsigned decimal.
                hash: {
                    final MessageDigest instance;
                    try {
                        instance = MessageDigest.getInstance("MD5");
                    } catch (NoSuchAlgorithmException ex) {
                        of = new Optional.None();
                        break hash;
                    }
                    // Reads the first 8 digest bytes as one signed big-endian long, so the value
                    // can be negative.
                    final long long1 = ByteBuffer.wrap(instance.digest(uuid.getBytes(StandardCharsets.UTF_8)))
                            .order(ByteOrder.BIG_ENDIAN).getLong();
                    final BigInteger bigInteger;
                    try {
                        // abs folds negative values to positive, e.g. -5 becomes "5".
                        bigInteger = new BigInteger(String.valueOf(long1)).abs();
                    } catch (Exception ex) {
                        of = new Optional.None();
                        break hash;
                    }
                    // Any result above UINT_64_MAX yields no id, as does an MD5 or parse failure.
                    if (bigInteger.compareTo(MD5Calculator.UINT_64_MAX) > 0) {
                        of = new Optional.None();
                    } else {
                        of = new Optional.Some(bigInteger.toString());
                    }
                }
                userId = (String) of.orElse();
            } else {
                // Before AppMetrica has a UUID, the RTM config gets a null user id.
                userId = null;
            }
            final RtmConfig.Environment production = RtmConfig.Environment.PRODUCTION;
            Config.isSearchApp();
            currentReporter.updateRtmConfig(RtmConfig.newBuilder().withUserId(userId).withUserAgent(userAgent).withEnvironment(production).withProjectName("ATRANSLATE_SEARCHAPP").build());
            UnifiedLoggerFactory.currentReporter = (Ok) currentReporter;
        }
        AppBridges.INSTANCE.mBuildConfig.getVersionName();
        // The version name and prefix are per call, so loggers built with different prefixes still
        // share one reporter.
        return new UnifiedLogger(new UnifiedLoggerTransport((Ok) currentReporter, eventsPrefix), new Version(versionName, 10, false), new ArrayMap(0));
    }
}

/*
 * Loads a native experiments library, opens a config as a file descriptor region, and creates a
 * native instance whose handle is kept in mSelf. calcExperimentsAndGetData turns the stored
 * parameters into parallel arrays and passes them, the current time and fixed strings to native
 * classification. The constructor must finish before any classification, because that call needs
 * the handle. Three uptime timestamps are written into the histograms object as initialisation
 * goes on.
 */
package ru.yandex.common.abt;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;

import com.yandex.browser.config.Config;
import com.yandex.experiments.ExperimentsManager$FilterOptions;

import java.io.File;
import java.util.Map;

import org.chromium.base.CommandLine;

import yads.mx$$ExternalSyntheticLambda0;

public class AbtLib {
    public final AbtParams mParams;
    /**
     * Set once by the native create call and passed back as the first argument of each
     * classification call.
     */
    public final long mSelf;

    public AbtLib(AbtHistograms abtHistograms, Context context, AbtParams params) {
        try {
            this.mParams = params;
            // Uptime timestamps taken around the library load and the native create call let the
            // histograms object split time between loading and config setup.
            abtHistograms.libInitStarted = SystemClock.uptimeMillis();
            System.loadLibrary("abt-native-android");
            abtHistograms.libLoaded = SystemClock.uptimeMillis();
            CommandLine commandLine = CommandLine.sInstance;
            String configPath;
            // The switch forces a config file. With no value the fixed default path is used, and
            // without the switch the bundled asset is read.
            if (commandLine.hasSwitch("force-abt-config-from-file")) {
                configPath = commandLine.getSwitchValue("force-abt-config-from-file");
                if (configPath == null) {
                    configPath = "/data/local/tmp/yandex-browser-abt-config";
                }
            } else {
                configPath = null;
            }
            AbtConfig abtConfig;
            if (configPath != null) {
                abtConfig = new AbtConfig();
                File file = new File(configPath);
                // When the forced file is missing, construction stops here and does not fall back
                // to the asset.
                if (!file.exists()) {
                    mx$$ExternalSyntheticLambda0.m$2("Force ABT config doesn't exist");
                    throw null;
                }
                // detachFd hands the raw descriptor to the native side, which is then responsible
                // for closing it. Offset 0 and the file length cover the whole file.
                abtConfig.fd = ParcelFileDescriptor.open(file, 268435456).detachFd();
                abtConfig.offset = 0L;
                abtConfig.length = file.length();
            } else {
                abtConfig = new AbtConfig();
                AssetFileDescriptor openFd = context.getAssets().openFd("usersplit.conf");
                abtConfig.fd = openFd.getParcelFileDescriptor().detachFd();
                // The asset may sit inside a larger file, so its start offset and length mark the
                // region to read.
                abtConfig.offset = openFd.getStartOffset();
                abtConfig.length = openFd.getLength();
            }
            this.mSelf = create(abtConfig.fd, abtConfig.offset, abtConfig.length);
            abtHistograms.libInitFinished = SystemClock.uptimeMillis();
        } catch (Throwable thrown) {
            // Every failure, including checked I/O exceptions, leaves the constructor unchanged
            // and unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    private native String[] classifyAndGetBrowserParamsData(long self, String product, String uuid, long timestamp, String buildType, String country, String formFactor, long installDate, String versionName, String extra, String source, String appName, String[] intKeys, long[] intValues, String[] strKeys, String[] strValues);

    private static native long create(int fd, long offset, long length);

    public final String[] calcExperimentsAndGetData(String uuid) {
        long currentTimeMillis = System.currentTimeMillis();
        Map<String, Long> intParams = this.mParams.getIntParams();
        ExperimentsManager$FilterOptions filterOptions = (ExperimentsManager$FilterOptions) this.mParams.first;
        // Each map becomes two arrays with matching indexes. For example, {a=1, b=2} gives keys
        // [a, b] and values [1, 2] in the map's iteration order.
        String[] intKeys = new String[intParams.size()];
        long[] intValues = new long[intParams.size()];
        int i = 0;
        for (Map.Entry<String, Long> entry : intParams.entrySet()) {
            intKeys[i] = entry.getKey();
            intValues[i] = entry.getValue().longValue();
            i++;
        }
        Map<String, String> strParams = this.mParams.getStrParams();
        String[] strKeys = new String[strParams.size()];
        String[] strValues = new String[strParams.size()];
        int j = 0;
        for (Map.Entry<String, String> strEntry : strParams.entrySet()) {
            strKeys[j] = strEntry.getKey();
            strValues[j] = strEntry.getValue();
            j = j + 1;
        }
        Config.isBrowser();
        String buildType = AbtParams.getBuildType();
        long installDate = this.mParams.asYYYYMMDD(filterOptions.installDate);
        String extra = (String) this.mParams.second;
        Config.isBrowser();
        Config.isSearchApp();
        // The timestamp is wall-clock epoch milliseconds taken at the start of this call.
        return classifyAndGetBrowserParamsData(this.mSelf, "APPSEARCH", uuid, currentTimeMillis, buildType, filterOptions.country, filterOptions.formFactor, installDate, filterOptions.versionName, extra, "morda", "YaSearchApp", intKeys, intValues, strKeys, strValues);
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure makes this cast unchecked at runtime. The RuntimeException return type lets
        // callers write "throw sneakyThrow(...)", so the compiler treats that path as ending.
        throw (T) thrown;
    }
}

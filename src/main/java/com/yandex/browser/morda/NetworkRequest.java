/*
 * Holds four general-purpose slots (type, url, updateCause, requestTime), and each constructor
 * fills them with objects for a different job: a multipart form parser, a progress dialog bound to
 * a native autofill subscription, metering-point lists, synthetic touch pointers, background-job
 * bookkeeping, lazily built services and a few plain value holders. Every instance method casts
 * the slots to whatever its matching constructor stored, so a method is only usable on an instance
 * built by that constructor. For example, destroy expects the FillFromYandexIdController
 * constructor, and isDumpWithoutCrashing expects create.
 */
package com.yandex.browser.morda;

import com.yandex.browser.assertionui.AssertionDialogDismissListener;
import J.N;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

import android.app.ProgressDialog;
import android.app.job.JobParameters;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Pair;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.MeteringPoint;
import androidx.camera.view.PendingValue$$ExternalSyntheticOutline0;
import androidx.core.util.Preconditions;
import androidx.fragment.app.Fragment$5$$ExternalSyntheticOutline0;

import com.yandex.browser.lib.histograms.scenarios.ExpectingStage;
import com.yandex.android.log.LogsProvider;
import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.about.LogoAnimator$$ExternalSyntheticLambda0;
import com.yandex.browser.autofill.AutofillDelegate;
import com.yandex.browser.autofill.AutofillKeyboardAccessoryViewBridge;
import com.yandex.browser.autofill.FillFromYandexIdController;
import com.yandex.browser.autofill.FillFromYandexIdController$YidSubscriptionException;
import com.yandex.browser.base.utils.SystemTimeProvider;
import com.yandex.browser.histogram.RecordHistogramProxyImpl;
import com.yandex.browser.lib.histograms.perfmon.StartupMonitor;
import com.yandex.browser.passman.ActivityHolder;
import com.yandex.qrscanner.zxing.QrUrlData;
import com.yandex.yazeka.R;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.TreeMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.MapsKt;

import org.chromium.base.ThreadUtils;
import org.chromium.components.background_task_scheduler.BackgroundTask;
import org.chromium.components.background_task_scheduler.BackgroundTask$TaskFinishedCallback;
import org.chromium.components.background_task_scheduler.internal.BackgroundTaskJobService;
import org.chromium.media.ExclusiveAudioInputTask;

import ru.yandex.searchplugin.menu.AvatarManager$$ExternalSyntheticLambda0;
import ru.yandex.searchplugin.morda.MordaUpdateCause;
import ru.yandex.searchplugin.morda.datacontroller.v2.network.NetworkRequestNotifier$RequestType;
import ru.yandex.searchplugin.shortcuts.manager.BaseAppShortcutsManagerImpl;
import ru.yandex.searchplugin.snackbar.YandexSnackbar$$ExternalSyntheticLambda0;

import yads.DelayedTaskHandler;
import yads.mx$$ExternalSyntheticLambda0;

public final class NetworkRequest implements BackgroundTask$TaskFinishedCallback {
    /**
     * Declared as Object because each constructor stores a different kind of value here; readers
     * must cast to the type their constructor put in.
     */
    public final Object type;
    public Object url;
    public final Object updateCause;
    /**
     * Not final, because it is either a timestamp, a native handle or a default value depending on
     * the constructor, and logPlayMarketPopupOpened overwrites it.
     */
    public long requestTime;

    public NetworkRequest(SystemTimeProvider systemTimeProvider) {
        Looper mainLooper;
        this.type = systemTimeProvider;
        // The LazyThreadSafetyMode.NONE lazy is built on first getLogsProvider call without
        // synchronization, so that call must not race across threads.
        this.url = LazyKt.lazy(LazyThreadSafetyMode.NONE, new AvatarManager$$ExternalSyntheticLambda0(29));
        mainLooper = Looper.getMainLooper();
        // Bound to the main looper, so whatever this handler schedules runs on the UI thread.
        this.updateCause = new DelayedTaskHandler(this, mainLooper, 19);
    }

    /**
     * Expects the instance from the FillFromYandexIdController constructor, where requestTime is
     * the native handle, url the progress dialog and updateCause the controller.
     */
    public final void destroy() {
        long handle = this.requestTime;
        N.M9BzbQtZ(handle);
        ProgressDialog progressDialog = (ProgressDialog) this.url;
        // The dismiss listener is cleared first because cancel() dismisses the dialog, which would
        // otherwise run the listener installed in the constructor while tearing down.
        progressDialog.setOnDismissListener(null);
        progressDialog.cancel();
        ((FillFromYandexIdController) this.updateCause).state = null;
    }

    public final LogsProvider getLogsProvider() {
        // Casts url to Lazy, so this works only when the constructor stored a Lazy in url, as the
        // SystemTimeProvider one does; the value is created on first call.
        return (LogsProvider) ((Lazy) this.url).getValue();
    }

    public final SharedPreferences getPreferences() {
        // Casts updateCause to Lazy, as stored by the YandexBrowserMainActivity constructor; with
        // other constructors this cast fails.
        return (SharedPreferences) ((Lazy) this.updateCause).getValue();
    }

    public final void logAdSdkUrlNotHandled(String url) {
        getLogsProvider().logMetricaEvent("adsk_store_ad_not_handled",
                MapsKt.mapOf(new kotlin.Pair<>("url", url)));
    }

    public final void logPlayMarketPopupOpened(String url) {
        getLogsProvider().logMetricaEvent("gp_popup_try_start",
                MapsKt.mapOf(new kotlin.Pair<>("url", url)));
        // Overwrites requestTime with the wall-clock moment the popup attempt was logged.
        this.requestTime = System.currentTimeMillis();
    }

    public NetworkRequest(String type, long requestTime, Integer url, ActivityHolder activityHolder) {
        this.type = type;
        this.requestTime = requestTime;
        this.url = url;
        this.updateCause = activityHolder;
    }

    /**
     * Parses a multipart body: the first line is the boundary, then each part's headers are read
     * until a blank line and its body until the next boundary. Plain fields go through addField
     * and file parts into the TreeMap. Returns null after passing an error message to
     * mx$$ExternalSyntheticLambda0.m on any malformed input or early end of stream.
     */
    public static NetworkRequest create(BufferedInputStream inputStream, String type, long requestTime, Integer url)
            throws IOException {
        ActivityHolder activityHolder = new ActivityHolder(2);
        ByteArrayOutputStream boundaryStream = new ByteArrayOutputStream();
        while (true) {
            // Reads the boundary line byte by byte: CR (13) is dropped, LF (10) or end of stream
            // ends the line, so "--b\r\n" yields the three bytes "--b".
            int read = inputStream.read();
            if (read < 0) {
                break;
            }
            if (read == 13) {
                continue;
            }
            if (read == 10) {
                break;
            }
            boundaryStream.write(read);
        }
        byte[] boundary = boundaryStream.toByteArray();
        String error = "Error while reading multipart data";
        // An empty first line gives no boundary to search for, so parsing stops.
        if (boundary.length < 1) {
            mx$$ExternalSyntheticLambda0.m(error);
            return null;
        }
        // Content-Disposition value of the part whose headers are being read.
        String disposition = null;
        while (true) {
            ByteArrayOutputStream lineStream = new ByteArrayOutputStream();
            while (true) {
                int read = inputStream.read();
                if (read < 0) {
                    break;
                }
                if (read == 13) {
                    continue;
                }
                if (read == 10) {
                    break;
                }
                lineStream.write(read);
            }
            byte[] bytes = lineStream.toByteArray();
            String line = new String(bytes, StandardCharsets.UTF_8);
            // A blank line ends this part's headers; only the last Content-Disposition seen before
            // it decides how the body is stored.
            if (line.isEmpty()) {
                QrUrlData qrUrlData = null;
                if (disposition != null) {
                    String[] parts = disposition.split(";");
                    // Only "form-data" dispositions with at least one parameter are parsed; any
                    // other disposition leaves qrUrlData null and the body is skipped.
                    if (parts.length >= 2 && "form-data".equals(parts[0])) {
                        String name = null;
                        String fileName = null;
                        for (int i = 1; i < parts.length; i++) {
                            // A parameter without exactly one "=" is ignored, so a value that
                            // itself contains "=" is dropped.
                            String[] keyValue = parts[i].trim().split("=");
                            if (keyValue.length == 2) {
                                String key = keyValue[0].trim();
                                String value = Fragment$5$$ExternalSyntheticOutline0.m(1, 1, keyValue[1].trim());
                                if ("name".equals(key)) {
                                    name = value;
                                } else if ("filename".equals(key)) {
                                    fileName = value;
                                }
                            }
                        }
                        if (name != null) {
                            qrUrlData = new QrUrlData(name, fileName);
                        }
                    }
                }
                if (qrUrlData != null) {
                    String title = qrUrlData.title;
                    String fileUrl = qrUrlData.url;
                    // No filename means a plain text field whose body is kept up to 1024 bytes.
                    // Trailing CRLF bytes are removed by the replace, for example "hi\r\n" becomes
                    // "hi".
                    if (fileUrl == null) {
                        Pair<byte[], Integer> partBody = readPartBody(inputStream, 1024, boundary);
                        String value = new String(partBody.first, StandardCharsets.UTF_8).replace("\r\n", "");
                        activityHolder.addField(value, title);
                    } else {
                        // File parts use limit 0, so no body bytes are kept; only the byte count
                        // in partBody.second is used, combined with fileUrl into the stored
                        // string.
                        Pair<byte[], Integer> partBody = readPartBody(inputStream, 0, boundary);
                        String fileValue = PendingValue$$ExternalSyntheticOutline0.m(
                                TLocalIoTSource$$ExternalSyntheticOutline0.m_3("<", fileUrl, ";"), ">", partBody.second);
                        ((TreeMap) activityHolder.mActivityClass).put(title, fileValue.toString());
                    }
                } else {
                    // Parts without a usable name are still read through to the boundary so the
                    // stream stays positioned at the next part.
                    readPartBody(inputStream, 0, boundary);
                }
                // Right after a boundary, CRLF means another part follows, while "--" followed by
                // CRLF marks the final boundary and completes the request; anything else is
                // treated as malformed.
                int first = inputStream.read();
                int second = inputStream.read();
                if (first == 13 && second == 10) {
                    // Reset so headers of the next part do not inherit this part's disposition.
                    disposition = null;
                    continue;
                }
                if (first == 45 && second == 45) {
                    int third = inputStream.read();
                    int fourth = inputStream.read();
                    if (third == 13 && fourth == 10) {
                        return new NetworkRequest(type, requestTime, url, activityHolder);
                    }
                }
                break;
            } else if (line.startsWith("Content-Disposition:")) {
                // 20 is the length of "Content-Disposition:", so only the value after the colon is
                // kept.
                disposition = line.substring(20).trim();
            }
        }
        mx$$ExternalSyntheticLambda0.m(error);
        return null;
    }

    /**
     * Reads up to and including the next occurrence of boundary. It returns the first min(count,
     * limit) bytes before the boundary plus that byte count minus 2, the CRLF preceding the
     * boundary. A limit of -1 keeps everything. Returns null if the stream ends first.
     */
    public static Pair<byte[], Integer> readPartBody(BufferedInputStream inputStream, int limit, byte[] boundary)
            throws IOException {
        byte[] readBytes;
        int count;
        int matched;
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        count = 0;
        boolean overLimit = false;
        matched = 0;
        while (true) {
            int read = inputStream.read();
            if (read < 0) {
                break;
            }
            count++;
            // Once past the limit, bytes are still counted and matched against the boundary but no
            // longer buffered, so large file bodies cost no memory.
            if (limit != -1 && count > limit) {
                overLimit = true;
            }
            // matched counts how many consecutive bytes equal the start of boundary; a mismatch
            // restarts the count from zero.
            if (read == boundary[matched]) {
                matched++;
            } else {
                matched = 0;
            }
            if (!overLimit) {
                outputStream.write(read);
            }
            if (matched >= boundary.length) {
                readBytes = outputStream.toByteArray();
                // Example: boundary "--b" and part bytes "hi\r\n--b" give count 7, then 4 after
                // removing the boundary. With limit 1024 the body is "hi\r\n" and the returned
                // length is 2.
                count -= boundary.length;
                int min = count;
                if (limit != -1) {
                    min = Math.min(count, limit);
                }
                // With limit 0 this array is empty and the copy is skipped.
                byte[] body = new byte[min];
                if (min > 0) {
                    System.arraycopy(readBytes, 0, body, 0, min);
                }
                return new Pair<>(body, Integer.valueOf(count - 2));
            }
        }
        mx$$ExternalSyntheticLambda0.m("Error while reading part body");
        return null;
    }

    public NetworkRequest(FillFromYandexIdController fillFromYandexIdController, AppCompatActivity appCompatActivity,
            AutofillDelegate autofillDelegate) {
        long handle;
        LogoAnimator$$ExternalSyntheticLambda0 callback;
        AutofillKeyboardAccessoryViewBridge autofillKeyboardAccessoryViewBridge;
        ProgressDialog progressDialog;
        String string;

        this.updateCause = fillFromYandexIdController;
        this.type = autofillDelegate;
        callback = new LogoAnimator$$ExternalSyntheticLambda0(this, 9);
        autofillKeyboardAccessoryViewBridge = (AutofillKeyboardAccessoryViewBridge) autofillDelegate;
        // A zero native view pointer means there is no native accessory view, so no subscription
        // handle can be obtained.
        if (autofillKeyboardAccessoryViewBridge.mNativeAutofillKeyboardAccessoryView == 0) {
            handle = 0L;
        } else {
            handle = N.MujBtuBR(autofillKeyboardAccessoryViewBridge.mNativeAutofillKeyboardAccessoryView,
                    autofillKeyboardAccessoryViewBridge, callback);
        }
        this.requestTime = handle;
        if (handle == 0) {
            // The checked subscription exception escapes this constructor undeclared, so callers
            // must expect it even though the signature does not list it.
            throw sneakyThrow(new FillFromYandexIdController$YidSubscriptionException());
        }
        progressDialog = new ProgressDialog(appCompatActivity);
        string = appCompatActivity.getResources().getString(R.string.bro_am_auth_signing_in);
        progressDialog.setMessage(string);
        // Style 0 is ProgressDialog.STYLE_SPINNER, an indeterminate spinner.
        progressDialog.setProgressStyle(0);
        // The dismiss listener references this instance; destroy removes it before cancelling.
        progressDialog.setOnDismissListener(new AssertionDialogDismissListener(this, 1));
        this.url = progressDialog;
    }

    @Override
    public final void taskFinished(boolean isNeedsReschedule) {
        // Blocks the calling thread until the task finishes running on the UI thread.
        ThreadUtils.runOnUiThreadBlocking(new ExclusiveAudioInputTask(this, isNeedsReschedule, 6));
    }

    public NetworkRequest(YandexBrowserMainActivity yandexBrowserMainActivity,
            BaseAppShortcutsManagerImpl baseAppShortcutsManagerImpl) {
        this.type = yandexBrowserMainActivity;
        this.url = baseAppShortcutsManagerImpl;
        // The lazy receives this instance, so its value can read type and url, which are already
        // set above.
        this.updateCause = LazyKt.lazy(LazyThreadSafetyMode.NONE, new YandexSnackbar$$ExternalSyntheticLambda0(this, 10));
    }

    public NetworkRequest(NetworkRequest builder) {
        // unmodifiableList returns read-only views, so later changes to the builder's lists still
        // show through in this instance.
        this.type = Collections.unmodifiableList((ArrayList) builder.type);
        this.url = Collections.unmodifiableList((ArrayList) builder.url);
        this.updateCause = Collections.unmodifiableList((ArrayList) builder.updateCause);
        this.requestTime = builder.requestTime;
    }

    public NetworkRequest(long requestTime, NetworkRequestNotifier$RequestType type, Uri url,
            MordaUpdateCause updateCause) {
        this.requestTime = requestTime;
        this.type = type;
        this.url = url;
        this.updateCause = updateCause;
    }

    public NetworkRequest(MeteringPoint meteringPoint) {
        this.type = new ArrayList<>();
        this.url = new ArrayList<>();
        this.updateCause = new ArrayList<>();
        // Default stored in requestTime for this metering configuration; callers may change it
        // later since the field is not final.
        this.requestTime = 5000L;
        // Mode 1 adds the initial point only to the type list.
        addPoint(meteringPoint, 1);
    }

    public NetworkRequest(View view) {
        this.updateCause = view;
        // Fixed capacity of 16 pointers; setPointer with an index of 16 or more throws
        // ArrayIndexOutOfBoundsException.
        this.type = new MotionEvent.PointerProperties[16];
        this.url = new MotionEvent.PointerCoords[16];
    }

    public final void setPointer(int index, float x, float y, int id) {
        MotionEvent.PointerCoords pointerCoords = new MotionEvent.PointerCoords();
        pointerCoords.x = x;
        pointerCoords.y = y;
        // Pressure 1.0 makes each synthetic pointer look like a full touch.
        pointerCoords.pressure = 1.0f;
        ((MotionEvent.PointerCoords[]) this.url)[index] = pointerCoords;
        MotionEvent.PointerProperties pointerProperties = new MotionEvent.PointerProperties();
        pointerProperties.id = id;
        // Tool type 0 is MotionEvent.TOOL_TYPE_UNKNOWN.
        pointerProperties.toolType = 0;
        ((MotionEvent.PointerProperties[]) this.type)[index] = pointerProperties;
    }

    public final boolean isDumpWithoutCrashing() {
        ActivityHolder activityHolder;

        activityHolder = (ActivityHolder) this.updateCause;
        // Uses the ActivityHolder stored by create; true only when both the file and the line
        // field were present in the parsed form.
        return activityHolder.getField("DumpWithoutCrashing-file") != null
                && activityHolder.getField("DumpWithoutCrashing-line") != null;
    }

    public NetworkRequest(com.yandex.yatagan.Lazy providerImpl) {
        SparseArray sparseArray;
        sparseArray = new SparseArray();
        // Maps index values 0 to 2 to the names of the surfaces they stand for; other indices have
        // no entry.
        sparseArray.append(0, "Tab");
        sparseArray.append(1, "NTP");
        sparseArray.append(2, "TabList");
        this.updateCause = sparseArray;
        this.type = providerImpl;
    }

    public NetworkRequest(BackgroundTaskJobService backgroundTaskJobService, BackgroundTask backgroundTask,
            JobParameters jobParameters) {
        long uptimeMillis;
        this.type = backgroundTaskJobService;
        this.url = backgroundTask;
        this.updateCause = jobParameters;
        uptimeMillis = SystemClock.uptimeMillis();
        // Uptime rather than wall-clock time, so later elapsed-time measurements are unaffected by
        // changes to the system clock.
        this.requestTime = uptimeMillis;
    }

    public final void addPoint(MeteringPoint meteringPoint, int mode) {
        // Mode is a bit set from 1 to 7. Bit 1 adds to the type list and bit 2 to the url list, so
        // mode 3 adds to both, while bit 4 passes the check but is not acted on here.
        boolean valid = mode >= 1 && mode <= 7;
        Preconditions.checkArgument(valid, "Invalid metering mode " + mode);
        if ((mode & 1) != 0) {
            ((ArrayList) this.type).add(meteringPoint);
        }
        if ((mode & 2) != 0) {
            ((ArrayList) this.url).add(meteringPoint);
        }
    }

    // The connection pool constructor (a TaskRunner's queue and cleanup task, a copy of okhttp's
    // pool) is created by no file: cut.

    public NetworkRequest(RecordHistogramProxyImpl recordHistogramProxyImpl, StartupMonitor startupMonitor) {
        this.type = recordHistogramProxyImpl;
        // Two separate ExpectingStage objects on the same monitor, so url and updateCause track
        // their stages independently.
        this.url = new ExpectingStage(startupMonitor);
        this.updateCause = new ExpectingStage(startupMonitor);
    }

    // callAcquirePooledConnection and pruneAndGetAllocationCount were copies of the HTTP
    // library's connection-pool internals that no file calls: cut.

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure the cast to T is not checked at run time, so any Throwable propagates
        // unchanged. The RuntimeException return type only lets callers write "throw
        // sneakyThrow(...)".
        throw (T) thrown;
    }
}

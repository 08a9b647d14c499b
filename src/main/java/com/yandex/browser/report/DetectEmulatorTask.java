/*
 * Scores the device from its Build properties and supported ABIs. It adds the score and a category
 * to a shared ReportTaskQueue and records the score in a histogram. Each property for which
 * CommonKt.isEnlisted returns true adds one point, and the ABI rule adds ten. The queue's
 * completion callback fires once the last pending task has handed in its values.
 */
package com.yandex.browser.report;

import android.os.Build;

import com.evraro.cookies.CommonKt;
import com.yandex.browser.report.utils.ReportTask;
import com.yandex.browser.report.utils.ReportTask$Callback;
import com.yandex.browser.report.utils.ReportTaskQueue;
import com.yandex.browser.report.utils.ReportTaskQueue$TaskCallback;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import ru.yandex.mt.collections.Lists;

public final class DetectEmulatorTask implements ReportTask
{
    @Override
    public boolean execute(final ReportTask$Callback callback)
    {
        final HashMap hashMap = new HashMap();
        final String product = Build.PRODUCT;
        final String manufacturer = Build.MANUFACTURER;
        final String brand = Build.BRAND;
        final String device = Build.DEVICE;
        final String model = Build.MODEL;
        final String hardware = Build.HARDWARE;
        final String fingerprint = Build.FINGERPRINT;
        // Only membership is checked, so the order of SUPPORTED_ABIS does not matter.
        final List<String> abis = Arrays.<String>asList(Build.SUPPORTED_ABIS);
        int suspiciousAbi = 0;
        if (abis.contains("") || abis.contains("")) {
            suspiciousAbi = 1;
        }
        // Seven single checks at one point each plus the ten-point ABI rule give a score from 0 to
        // 17.
        int rating = 0;
        if (CommonKt.isEnlisted(product, "", true)) {
            rating++;
        }
        if (CommonKt.isEnlisted(manufacturer, "", true)) {
            rating++;
        }
        if (CommonKt.isEnlisted(brand, "", true)) {
            rating++;
        }
        if (CommonKt.isEnlisted(device, "", true)) {
            rating++;
        }
        if (CommonKt.isEnlisted(model, "", true)) {
            rating++;
        }
        if (CommonKt.isEnlisted(hardware, "", true)) {
            rating++;
        }
        if (CommonKt.isEnlisted(fingerprint, "", false)) {
            rating++;
        }
        // A suspicious ABI together with a matching model weighs much more than single matches.
        if (suspiciousAbi != 0 && CommonKt.isEnlisted(model, "", false)) {
            rating += 10;
        }
        hashMap.put("Real Device Rating", Integer.toString(rating));
        String s;
        // Example: two matched properties give 2, which is "strange". The ABI-and-model rule alone
        // gives 10, which is "wrong".
        if (rating == 0) {
            s = "normal";
        }
        else if (rating <= 3) {
            s = "strange";
        }
        else {
            s = "wrong";
        }
        hashMap.put("Real Device Category", s);
        // The callback must be a ReportTaskQueue$TaskCallback; any other type makes this cast
        // throw ClassCastException.
        final ReportTaskQueue$TaskCallback taskCallback = (ReportTaskQueue$TaskCallback) callback;
        final ReportTaskQueue queue = taskCallback.mQueue;
        // Nulling mQueue first turns a second delivery through the same callback into a no-op, so
        // the pending count drops only once per task.
        if (queue != null) {
            taskCallback.mQueue = null;
            queue.mParams.mParams.putAll(hashMap);
            // The last task to finish passes the merged params to the queue callback. The queue
            // then clears its callback, params and lists, so it cannot complete twice.
            if (--queue.mUncompletedTaskCount == 0) {
                queue.mCallback.onCompleted(queue.mParams);
                queue.mCallback = null;
                queue.mParams = null;
                queue.mTaskCallbackList.clear();
                queue.mReportTaskList.clear();
            }
        }
        // The histogram is recorded after the queue update, so it runs whether or not this task
        // completed the queue.
        Lists.recordExactLinearHistogram(rating, 8, "ABRO.Hardware.RealDeviceRating");
        return true;
    }
}

/*
 * Reads the exit records that the system kept for this package and turns each record newer than a
 * timestamp stored in app shared preferences into histograms. It then stores the newest timestamp
 * seen, so later runs skip those records. logProcessExitInfo wraps doLogProcessExitInfo to time
 * the whole pass. getHistogramName builds every name from one of two prefixes chosen by the
 * boolean flag, a metric kind and a per-process suffix. The suffix comes from the process name, or
 * from a marked process state summary when the name has a colon. isAbnormalExit decides whether
 * memory samples also go to the Abnormal histograms.
 */
package com.yandex.browser.processexit;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.os.SystemClock;
import android.system.OsConstants;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.chromium.base.Log;

import ru.yandex.mt.collections.Lists;

public final class ProcessExitLogger {

	public static void doLogProcessExitInfo(boolean isYandex) {
		// A default of zero means that on the first run every available record counts as new.
		long lastTimestamp = Log.getAppSharedPreferences().getLong("ProcessExitLogger_LastTimestamp", 0L);
		long newestTimestamp = lastTimestamp;
		List<ApplicationExitInfo> exitInfoList;
		boolean exitInfoOk;
		try {
			// Arguments null, 0, 0 ask for this package's records with no pid filter and no count
			// limit. A RuntimeException yields an empty list and a false Result sample.
			exitInfoList = ((ActivityManager) Log.sApplicationContext.getSystemService("activity"))
					.getHistoricalProcessExitReasons(null, 0, 0);
			exitInfoOk = true;
		} catch (RuntimeException e) {
			exitInfoList = Collections.emptyList();
			exitInfoOk = false;
		}
		Lists.recordBooleanHistogram(
				getHistogramName("GetHistoricalProcessExitReasons.Result", "", isYandex),
				exitInfoOk
		);
		Iterator<ApplicationExitInfo> it = exitInfoList.iterator();
		while (true) {
			if (!it.hasNext()) {
				break;
			}
			ApplicationExitInfo exitInfo = it.next();
			// Entries not newer than the stored timestamp were already logged earlier.
			if (exitInfo.getTimestamp() > lastTimestamp) {
				// The maximum is tracked apart from lastTimestamp, so the filter above compares
				// against the stored value for the whole loop, whatever order the list has.
				if (exitInfo.getTimestamp() > newestTimestamp) {
					newestTimestamp = exitInfo.getTimestamp();
				}
				String processName = exitInfo.getProcessName();
				int delimitrerIndex = processName.indexOf(':');
				String histogramSuffix;
				// A name without a colon is treated as the main process and gets the suffix
				// .Browser.
				if (delimitrerIndex < 0) {
					histogramSuffix = ".Browser";
				} else {
					byte[] processStateSummary = exitInfo.getProcessStateSummary();
					String localHistogramSuffix = null;
					// More than four bytes are required, so a summary that is only the four marker
					// bytes falls through to the name-based suffix. A marker followed by the bytes
					// of Foo gives .Foo.
					if (processStateSummary != null
							&& processStateSummary.length > 4
							&& processStateSummary[0] == 'A'
							&& processStateSummary[1] == 'B'
							&& processStateSummary[2] == 'R'
							&& processStateSummary[3] == 'O'
					) {
						localHistogramSuffix = new String(
								processStateSummary,
								4,
								processStateSummary.length - 4,
								StandardCharsets.UTF_8
						);
					}
					if (localHistogramSuffix != null) {

						histogramSuffix = '.' + localHistogramSuffix;
					} else {
						// This is the text after the first colon. For example,
						// app:sandboxed_process3 maps to .Renderer and app:media maps to .media.
						String processAlias = processName.substring(delimitrerIndex + 1);
						if (processAlias.startsWith("sandboxed_process")) {

							histogramSuffix = ".Renderer";
						} else if (processAlias.startsWith("privileged_process")) {

							histogramSuffix = ".GPU";
						} else {
							histogramSuffix = '.' + processAlias;
						}
					}
				}

				String histogramName = getHistogramName("Reason", histogramSuffix, isYandex);
				Lists.recordSparseHistogram(exitInfo.getReason(), histogramName);

				int effectiveReason = exitInfo.getReason();
				// When low-memory kills cannot be reported, a SIGKILL signal is counted as a
				// low-memory exit in EffectiveReason only, while the Reason histogram keeps the
				// raw value.
				if (!ActivityManager.isLowMemoryKillReportSupported()
						&& effectiveReason == ApplicationExitInfo.REASON_SIGNALED
						&& exitInfo.getStatus() == OsConstants.SIGKILL) {

					effectiveReason = ApplicationExitInfo.REASON_LOW_MEMORY;
				}
				Lists.recordSparseHistogram(
						effectiveReason,
						getHistogramName("EffectiveReason", histogramSuffix, isYandex)
				);

				Lists.recordSparseHistogram(
						exitInfo.getStatus(),
						getHistogramName("Status", histogramSuffix, isYandex)
				);

				// PSS is reported in kilobytes, so integer division gives megabytes. 2047 kB gives
				// 1, and anything under 1024 kB gives 0, which is recorded only as an unavailable
				// sample.
				int mb = (int) (exitInfo.getPss() / 1024);
				if (mb > 0) {
					Lists.recordCustomCountHistogram(
							mb,
							1,
							4000,
							100,
							getHistogramName("MemoryPSS", histogramSuffix, isYandex)
					);
					if (isAbnormalExit(exitInfo)) {
						Lists.recordCustomCountHistogram(
								mb,
								1,
								4000,
								100,
								getHistogramName("MemoryPSS.Abnormal", histogramSuffix, isYandex)
						);
					}
				}

				Lists.recordBooleanHistogram(
						getHistogramName("MemoryPSS.SampleAvailable", histogramSuffix, isYandex),
						mb > 0
				);

				// mb is reused for RSS, which is also in kilobytes and follows the same zero rule.
				mb = (int) (exitInfo.getRss() / 1024);
				if (mb > 0) {
					Lists.recordCustomCountHistogram(
							mb,
							1,
							4000,
							100,
							getHistogramName("MemoryRSS", histogramSuffix, isYandex)
					);
					if (isAbnormalExit(exitInfo)) {
						Lists.recordCustomCountHistogram(
								mb,
								1,
								4000,
								100,
								getHistogramName("MemoryRSS.Abnormal", histogramSuffix, isYandex)
						);
					}
				}

				Lists.recordBooleanHistogram(
						getHistogramName("MemoryRSS.SampleAvailable", histogramSuffix, isYandex),
						mb > 0
				);
			}
		}
		// Preferences are written only when a newer record appeared, and apply() saves them
		// asynchronously.
		if (newestTimestamp > lastTimestamp) {
			Log.getAppSharedPreferences()
					.edit()
					.putLong("ProcessExitLogger_LastTimestamp", newestTimestamp)
					.apply();
		}
	}

	/**
	 * Kind Reason, suffix .GPU and a false flag give ABRO.ApplicationExitInfo.Reason.GPU.
	 */
	public static String getHistogramName(String kind, String suffix, boolean isYandex) {
		return (isYandex ? "YANDROID.ApplicationExitInfo." : "ABRO.ApplicationExitInfo.")
				+ kind
				+ suffix;
	}

	/**
	 * A self-exit is abnormal only with a nonzero status, the three listed reasons never are, and
	 * every other reason is.
	 */
	public static boolean isAbnormalExit(ApplicationExitInfo exitInfo) {
		switch (exitInfo.getReason()) {
			case ApplicationExitInfo.REASON_EXIT_SELF: {
				return exitInfo.getStatus() != 0;
			}
			case ApplicationExitInfo.REASON_PERMISSION_CHANGE:
			case ApplicationExitInfo.REASON_USER_REQUESTED:
			case ApplicationExitInfo.REASON_USER_STOPPED: {
				return false;
			}
			default: {
				return true;
			}
		}
	}

	/**
	 * The finally block records elapsed uptime milliseconds even if the logging pass throws.
	 */
	public static void logProcessExitInfo(boolean isYandex) {
		long begin = SystemClock.uptimeMillis();
		try {
			doLogProcessExitInfo(isYandex);
		} finally {

			Lists.recordTimesHistogram(
					SystemClock.uptimeMillis() - begin,
					getHistogramName("ProcessDuration", "", isYandex)
			);
		}
	}
}

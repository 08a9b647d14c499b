/*
 * Builds a location description as XML from cell, GPS and Wi-Fi data, and migrates stored
 * preferences from older layouts to version 4. It also converts dp to pixels and creates
 * selection-rect handlers, all against the one Context held in mAppContext. prepareLocationXML
 * drives the XML path: it writes the header, then lets addGsmCellData and addPositionData append
 * their elements to the same serializer before adding Wi-Fi networks, so the element order follows
 * the call order. migrate reads a stored version, runs each later step in sequence using the two
 * static helpers for bar rate values, and then records version 4.
 */
package ru.yandex.common.clid;

import com.yandex.browser.report.MainReporter;
import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.location.Location;
import android.location.LocationManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.SystemClock;
import android.telephony.CellInfo;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.util.Xml;

import androidx.collection.ArrayMap;
import androidx.core.content.PermissionChecker;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;

import coil.request.CachePolicy$EnumUnboxingLocalUtility;

import com.google.crypto.tink.shaded.protobuf.Utf8;
import com.evraro.cookies.CommonKt;
import com.yandex.alice.icon.AliceIconPreferences;
import com.yandex.smartcamera.bottomsheet.PreviewScrollingController;
import com.yandex.smartcamera.homework.tracking.HomeworkSelectionRectHandler;
import com.yandex.smartcamera.text.CheckSelectionFunctionRef;
import com.yandex.smartcamera.textcore.tracking.SelectionRectHandler;
import com.yandex.smartcamera.textcore.tracking.SelectionRectHandlerFactory;



import jason.statham.JasonCodeRunner;

import java.io.IOException;
import java.io.StringWriter;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xmlpull.v1.XmlSerializer;

import ru.yandex.searchlib.BackgroundLoggerWrapper;
import ru.yandex.searchlib.SearchLibCommon;
import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.notification.NotificationPreferences;

/**
 * Serves several roles around one Context: a selection handler factory, and the source of
 * location XML and preference migration.
 */
public final class ClidChanger implements SelectionRectHandlerFactory
{

	/**
	 * Context used by every instance method; whether it is an application context depends on which
	 * constructor built the instance.
	 */
	public final Context mAppContext;

	/**
	 * Keeps the given Context itself rather than its application context.
	 */
	public ClidChanger(Context context, boolean startService) {
		mAppContext = context;
	}

	/**
	 * Stores the application context, so the instance does not hold a shorter-lived Context such
	 * as an Activity.
	 */
	public ClidChanger(Context context) {
		mAppContext = context.getApplicationContext();
	}

	/**
	 * requireContext throws IllegalStateException when the fragment is not attached, so this must
	 * run after attachment; the fragment's own Context is stored, not the application context.
	 */
	public ClidChanger(Fragment fragment) {
		mAppContext = fragment.requireContext();
	}

	/**
	 * Moves one bar rate from its old formatted string into target. The pattern's two groups give
	 * the decimal separator and the fraction digits, which become a format such as ",2", and the
	 * number is parsed after swapping that separator for a dot. With the pattern from migrate,
	 * "73,45" gives groups "," and "45", format ",2" and value 73.45, while "73" gives an empty
	 * separator, format ".0" and 73.0. A missing or empty value leaves target untouched.
	 */
	public static void migrateFormattedCurrencyValue(AliceIconPreferences target, Pattern pattern,
			CommonPreferences source, int index) {
		String key = AliceIconPreferences.getBarRatesDataKey(index, "yandex_bar_rates_formatted_value");
		if (!source.mPreferences.contains(key)) {
			return;
		}
		String format = null;
		String formattedValue = source.getString(key, null);
		if (TextUtils.isEmpty(formattedValue)) {
			return;
		}
		Matcher matcher = pattern.matcher(formattedValue);
		// When the input does not match, format stays null and the comma default below is used.
		if (matcher.find() && matcher.groupCount() == 2) {
			String separator = matcher.group(1);
			String fraction = matcher.group(2);
			if (!TextUtils.isEmpty(separator)) {
				// format is the decimal separator followed by the number of fraction digits
				int fractionDigits = TextUtils.isEmpty(fraction) ? 0 : Math.min(fraction.length(), 10);
				// Fraction lengths over ten are capped, so twelve fraction digits still give a
				// format ending in 10.
				format = new StringBuilder("").append(separator.charAt(0)).append(fractionDigits).toString();
			} else {
				format = ".0";
			}
		}
		// A string that does not parse even after the separator swap, such as "abc", throws
		// NumberFormatException, which is swallowed, so nothing is written for this index.
		try {
			char separator = !TextUtils.isEmpty(format) ? format.charAt(0) : ',';
			target.setYandexBarRateValue(Float.valueOf(formattedValue.replace(separator, '.')), format, index);
		} catch (NumberFormatException ignored) {
		}
	}

	/**
	 * Copies the numeric rate and its stored format for one index. A float that reads as NaN, the
	 * default used here, is passed to target as null. Nothing happens when the numeric key is
	 * absent, even if a format is stored.
	 */
	public static void migrateRatesNumericValue(AliceIconPreferences target, CommonPreferences source, int index) {
		String key = AliceIconPreferences.getBarRatesDataKey(index, "yandex_bar_rates_numeric_value");
		SharedPreferences sourcePreferences = source.mPreferences;
		if (!sourcePreferences.contains(key)) {
			return;
		}
		float value = source.getFloat(key, Float.NaN);
		String format = source.getString(AliceIconPreferences.getBarRatesDataKey(index, "yandex_bar_rates_value_format"), null);
		target.setYandexBarRateValue(!Float.isNaN(value) ? Float.valueOf(value) : null, format, index);
	}

	/**
	 * Appends one gsm_cells element when coarse location is granted. The operator code splits
	 * after three digits, so "25001" becomes country "250" and operator "01". Cell ids come from
	 * the first LTE or GSM entry in getAllCellInfo whose values are in range, otherwise from the
	 * legacy GsmCellLocation; with neither, nothing is written.
	 */
	public void addGsmCellData(XmlSerializer serializer) throws IOException {
		if (!CommonKt.checkPermission(mAppContext, Manifest.permission.ACCESS_COARSE_LOCATION)) {
			return;
		}
		TelephonyManager telephonyManager = (TelephonyManager) mAppContext.getSystemService(Context.TELEPHONY_SERVICE);
		if (telephonyManager != null) {
			final String operatorNumeric = telephonyManager.getNetworkOperator();
			// Four characters is the least that leaves a non-empty operator part after the
			// three-digit country code; the literal string "null" is rejected too.
			if (operatorNumeric != null && operatorNumeric.length() >= 4 && !operatorNumeric.equals("null")) {
				final String countryCode = operatorNumeric.substring(0, 3);
				final String operatorId = operatorNumeric.substring(3);
				Pair<Integer, Integer> cellIds = null;
				List<CellInfo> cellInfos = telephonyManager.getAllCellInfo();
				if (cellInfos != null && !cellInfos.isEmpty()) {
					for (CellInfo cellInfo : cellInfos) {
						if (cellInfo instanceof CellInfoLte) {
							final CellInfoLte cellInfoLte = (CellInfoLte) cellInfo;
							final int lac = cellInfoLte.getCellIdentity().getTac();
							final int cid = cellInfoLte.getCellIdentity().getCi();
							// LTE tracking area codes are 16-bit and cell identities 28-bit
							// (268435455 is 2^28 - 1); out-of-range values, such as the
							// Integer.MAX_VALUE the platform reports for unknown fields, make the
							// loop try the next entry.
							if (lac >= 0 && lac <= 65535 && cid >= 0 && cid <= 268435455) {
								cellIds = new Pair<>(lac, cid);
								break;
							}
						} else if (cellInfo instanceof CellInfoGsm) {
							final CellInfoGsm cellInfoGsm = (CellInfoGsm) cellInfo;
							final int lac = cellInfoGsm.getCellIdentity().getLac();
							final int cid = cellInfoGsm.getCellIdentity().getCid();
							// GSM location area and cell ids are both 16-bit, hence the 65535
							// bound on each.
							if (lac >= 0 && lac <= 65535 && cid >= 0 && cid <= 65535) {
								cellIds = new Pair<>(lac, cid);
								break;
							}
						}
					}
				}
				Integer lac = null;
				Integer cid = null;
				if (cellIds != null) {
					lac = cellIds.first;
					cid = cellIds.second;
				}
				CellLocation cl = null;
				// A NullPointerException from getCellLocation is swallowed and leaves cl null,
				// which only matters when no cell info matched.
				try {
					cl = telephonyManager.getCellLocation();
				} catch (NullPointerException ex) {
				}
				if (lac == null) {
					if (!(cl instanceof GsmCellLocation)) {
						return;
					}
					GsmCellLocation gcl = (GsmCellLocation) cl;
					lac = gcl.getLac();
					cid = gcl.getCid();
				}
				// Signal strength is written as a fixed -1 and is_connected as an empty element.
				serializer.startTag("", "gsm_cells")
						.startTag("", "cell")
						.startTag("", "countrycode").text(countryCode).endTag("", "countrycode")
						.startTag("", "operatorid").text(operatorId).endTag("", "operatorid")
						.startTag("", "cellid").text(String.valueOf(cid)).endTag("", "cellid")
						.startTag("", "lac").text(String.valueOf(lac)).endTag("", "lac")
						.startTag("", "signal_strength").text("-1").endTag("", "signal_strength")
						.startTag("", "is_connected").endTag("", "is_connected")
						.endTag("", "cell")
						.endTag("", "gsm_cells");
			}
		}
	}

	/**
	 * Scales by the display density of mAppContext, e.g. 10dp at density 2.0 gives 20.0 pixels.
	 */
	public float dpToPx(float dp) {
		final Resources r = mAppContext.getResources();
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
	}

	/**
	 * Appends a position element from the last GPS fix, but only when fine location is granted and
	 * a fix exists; otherwise the output simply lacks the element.
	 */
	public void addPositionData(XmlSerializer serializer) throws IOException {
		if (!CommonKt.checkPermission(mAppContext, Manifest.permission.ACCESS_FINE_LOCATION)) {
			return;
		}
		LocationManager locationManager = (LocationManager) mAppContext.getSystemService(Context.LOCATION_SERVICE);
		if (locationManager != null) {
			Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
			if (location != null) {
				long locationAge = System.currentTimeMillis() - location.getTime();
				if (locationAge > 600000L) {
					serializer.startTag("", "position")
							.startTag("", "latitude").text(String.valueOf(location.getLatitude())).endTag("", "latitude")
							.startTag("", "longitude").text(String.valueOf(location.getLongitude())).endTag("", "longitude")
							.endTag("", "position");
				}
			}
		}
	}

	// The Glide drawable loader role (build, close, getDataClass and open, as a ModelLoaderFactory
	// and a DirectResourceLoader.ResourceOpener): no file registers it or calls it, and its loader
	// constructor and Command.getDrawable are in no file; cut.

	@Override
	public SelectionRectHandler create(PreviewScrollingController registry, CheckSelectionFunctionRef firstCallback,
			CheckSelectionFunctionRef secondCallback) {
		// Each call builds a new homework handler bound to the stored Context and the two
		// callbacks given.
		return new HomeworkSelectionRectHandler(mAppContext, registry, firstCallback, secondCallback);
	}

	/**
	 * Brings stored preferences up to version 4. runner.debugger must be a SharedPreferences and
	 * runner.context an AliceIconPreferences, or these casts throw ClassCastException before
	 * anything is written. Version 0 runs cases 0 through 3 in turn, version 2 runs cases 2 and 3,
	 * and version 4 or above reaches default and runs no step.
	 */
	public void migrate(JasonCodeRunner runner) {
		SharedPreferences prefs = (SharedPreferences) runner.debugger;
		int version = prefs.getInt("key_prefs_version", 0);
		AliceIconPreferences iconPreferences = (AliceIconPreferences) runner.context;
		SyncPreferencesStrategy syncStrategy = SyncPreferencesStrategy.NO_SYNC;
		// each older version runs all later migration steps as well
		switch (version) {
			case 0: {
				// Copies the install time from the old "clid" file; the 0 default never applies
				// because contains was checked first.
				SharedPreferences clidPreferences = mAppContext.getSharedPreferences("clid", Context.MODE_PRIVATE);
				if (clidPreferences.contains("time")) {
					CachePolicy$EnumUnboxingLocalUtility.m(prefs, "key_install_time", clidPreferences.getLong("time", 0L));
				}
			}
			// fall through
			case 1: {
				SharedPreferences settingsPreferences = mAppContext.getSharedPreferences("settings", Context.MODE_PRIVATE);
				if (settingsPreferences.contains("uuid")) {
					String uuid = settingsPreferences.getString("uuid", null);
					// A null or empty uuid is not copied, so the new key keeps its current value.
					if (!TextUtils.isEmpty(uuid)) {
						CachePolicy$EnumUnboxingLocalUtility.m(prefs, "key_uuid", uuid);
					}
				}
			}
			// fall through
			case 2: {
				BackgroundLoggerWrapper loggerWrapper = SearchLibInternalCommon.BACKGROUND_LOGGER_WRAPPER;
				SearchLibCommon.impl();
				ArrayMap informersEnabled = NotificationPreferences.STATIC_INFORMERS_ENABLED;
				SearchLibCommon.impl();
				// Reads the old "preferences" file without syncing; case 3 opens the same file
				// again.
				CommonPreferences oldPreferences = new CommonPreferences(mAppContext, "preferences", syncStrategy);
				// A ClassCastException from a value stored with another type is logged and ends
				// this step early; values already copied stay written, and case 3 still runs
				// because the catch sits inside this case.
				try {
					// Matches the leading digits, an optional single non-digit separator and the
					// digits after it, as migrateFormattedCurrencyValue expects.
					Pattern ratePattern = Pattern.compile("\\d+(\\D?)(\\d*)");
					migrateFormattedCurrencyValue(iconPreferences, ratePattern, oldPreferences, 0);
					migrateFormattedCurrencyValue(iconPreferences, ratePattern, oldPreferences, 1);
					boolean dataInvalid = oldPreferences.getBoolean("yandex_bar_data_invalid", false);
					SharedPreferences newPreferences = iconPreferences.mPreferences;
					// Each value is applied in its own edit. A missing old key copies its default:
					// -1 for the longs and int, and null for strings, which removes that key in
					// the new file.
					newPreferences.edit().putBoolean("yandex_bar_data_invalid", dataInvalid).apply();
					newPreferences.edit().putLong("bar_current_update_interval",
							oldPreferences.getLong("bar_current_update_interval", -1L)).apply();
					newPreferences.edit().putLong("bar_scheduled_update_time",
							oldPreferences.getLong("bar_scheduled_update_time", -1L)).apply();
					iconPreferences.setYandexBarRateCurrency(0, oldPreferences.getString(
							AliceIconPreferences.getBarRatesDataKey(0, "yandex_bar_rates_currency"), null));
					iconPreferences.setYandexBarRateCurrency(1, oldPreferences.getString(
							AliceIconPreferences.getBarRatesDataKey(1, "yandex_bar_rates_currency"), null));
					iconPreferences.setYandexBarRateTrend(0, oldPreferences.getString(
							AliceIconPreferences.getBarRatesDataKey(0, "yandex_bar_rates_trend"), null));
					iconPreferences.setYandexBarRateTrend(1, oldPreferences.getString(
							AliceIconPreferences.getBarRatesDataKey(1, "yandex_bar_rates_trend"), null));
					// Numeric values run after the formatted ones, so where both exist for an
					// index the numeric value and its format are the ones written last.
					migrateRatesNumericValue(iconPreferences, oldPreferences, 0);
					migrateRatesNumericValue(iconPreferences, oldPreferences, 1);
					newPreferences.edit().putString("yandex_bar_traffic_color",
							oldPreferences.getString("yandex_bar_traffic_color", null)).apply();
					newPreferences.edit().putString("yandex_bar_traffic_description",
							oldPreferences.getString("yandex_bar_traffic_description", null)).apply();
					newPreferences.edit().putInt("yandex_bar_traffic_value",
							oldPreferences.getInt("yandex_bar_traffic_value", -1)).apply();
					newPreferences.edit().putString("yandex_bar_weather_description",
							oldPreferences.getString("yandex_bar_weather_description", null)).apply();
					newPreferences.edit().putString("yandex_bar_weather_icon_content_uri",
							oldPreferences.getString("yandex_bar_weather_icon_content_uri", null)).apply();
					// Checked with contains so an absent temperature leaves the new value as it is
					// instead of clearing it.
					if (oldPreferences.mPreferences.contains("yandex_bar_weather_value")) {
						// a value below absolute zero means there is no temperature
						int temperature = oldPreferences.getInt("yandex_bar_weather_value", -274);
						iconPreferences.setYandexBarWeatherTemp(temperature > -274 ? Integer.valueOf(temperature) : null);
					}
				} catch (ClassCastException e) {
					SearchLibInternalCommon.logException();
				}
			}
			// fall through
			case 3: {
				// Clears the informers' last update attempt time, then carries the old
				// splash-screen counter to the new key, using 1 when it was never stored.
				iconPreferences.resetInformersLastUpdateAttemptTime();
				ArrayMap informersEnabled = NotificationPreferences.STATIC_INFORMERS_ENABLED;
				BackgroundLoggerWrapper loggerWrapper = SearchLibInternalCommon.BACKGROUND_LOGGER_WRAPPER;
				SearchLibCommon.impl();
				int splashScreenCount = new CommonPreferences(mAppContext, "preferences", syncStrategy)
						.getInt("splash-screen-count", 1);
				prefs.edit().putInt("key_show_splash_screen_count", splashScreenCount).apply();
				break;
			}
			default:
				break;
		}
		// Once 4 is stored, later calls reach default and skip every step.
		prefs.edit().putInt("key_prefs_version", 4).apply();
	}

	/**
	 * Returns a UTF-8 standalone XML document. Its location_description element holds
	 * common/version 1.0, then the optional gsm_cells and position elements, then wifi_networks
	 * whenever a Wi-Fi manager is available.
	 */
	public String prepareLocationXML() throws IOException {
		XmlSerializer serializer = Xml.newSerializer();
		StringWriter writer = new StringWriter();
		serializer.setOutput(writer);

		serializer.startDocument("UTF-8", true);
		serializer.startTag("", "location_description")
				.startTag("", "common")
				.startTag("", "version").text("1.0").endTag("", "version")
				.endTag("", "common");
		// A SecurityException from either helper is caught, so the Wi-Fi part and the closing tags
		// are still produced.
		try {
			addGsmCellData(serializer);
		} catch (SecurityException se) {
			se.getMessage();
		}
		try {
			addPositionData(serializer);
		} catch (SecurityException se) {
			se.getMessage();
		}

		WifiManager wifi = (WifiManager) mAppContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		if (wifi != null) {
			WifiInfo wifiInfo = wifi.getConnectionInfo();
			// The connected network's BSSID keeps it out of the scan list, since it is written
			// separately below with is_connected.
			String connectedNetworkMac = wifiInfo != null ? wifiInfo.getBSSID() : null;
			serializer.startTag("", "wifi_networks");
			List<ScanResult> scanResults = null;
			long elapsedRealtimeMicros = SystemClock.elapsedRealtimeNanos() / 1000;
			// Without coarse location, or when getScanResults throws, scanResults stays null and
			// wifi_networks holds at most the connected network; the failure is logged with the
			// current permission check result.
			if (CommonKt.checkPermission(mAppContext, Manifest.permission.ACCESS_COARSE_LOCATION)) {
				try {
					scanResults = wifi.getScanResults();
				} catch (SecurityException e) {
					int permissionResult = PermissionChecker.checkSelfPermission(mAppContext, Manifest.permission.ACCESS_COARSE_LOCATION);
					MainReporter.logError("ABRO-18851", "PermissionChecker result = " + permissionResult, e);
				}
			}
			if (scanResults != null) {
				for (ScanResult scanResult : scanResults) {
					if (!TextUtils.equals(scanResult.BSSID, connectedNetworkMac)) {
						serializer.startTag("", "network");
						String ssid = Utf8.SafeProcessor.format(scanResult.SSID);
						if (!TextUtils.isEmpty(ssid)) {
							serializer.startTag("", "ssid").text(ssid).endTag("", "ssid");
						}
						serializer.startTag("", "mac").text(scanResult.BSSID).endTag("", "mac")
								.startTag("", "signal_strength").text(String.valueOf(scanResult.level)).endTag("", "signal_strength");
						// ScanResult.timestamp counts microseconds since boot, like
						// elapsedRealtimeMicros, so the difference divided by 1000 is
						// milliseconds; for example, 5,000,000 minus 3,000,000 µs gives an age of
						// 2000.
						long scanResultAge = (elapsedRealtimeMicros - scanResult.timestamp) / 1000;
						serializer.startTag("", "age").text(String.valueOf(scanResultAge)).endTag("", "age");
						serializer.endTag("", "network");
					}
				}
			}
			// The connected network is added only when its MAC address is known, with age 0, and
			// its ssid element is written even when empty, unlike the scanned networks.
			if (wifiInfo != null && wifiInfo.getMacAddress() != null) {
				serializer.startTag("", "network")
						.startTag("", "ssid").text(Utf8.SafeProcessor.format(wifiInfo.getSSID())).endTag("", "ssid")
						.startTag("", "mac").text(com.galraro.cookies.CommonKt.clean(wifiInfo.getMacAddress())).endTag("", "mac")
						.startTag("", "signal_strength").text(String.valueOf(wifiInfo.getRssi())).endTag("", "signal_strength")
						.startTag("", "age").text("0").endTag("", "age")
						.startTag("", "is_connected").endTag("", "is_connected")
						.endTag("", "network");
			}
			serializer.endTag("", "wifi_networks");
		}
		// endDocument closes any open tags and flushes into writer, so toString returns the
		// complete XML.
		serializer.endTag("", "location_description");
		serializer.endDocument();
		return writer.toString();
	}
}

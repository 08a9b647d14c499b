/*
 * A rates-of-exchange card of the widget response, with one item per currency.
 */
package ru.yandex.searchplugin.viewport;

import com.squareup.moshi.Json;

import java.util.List;

public class RatesOfExchangeCard$ResponseJson
{
	@Json(name = "type")
	String mType;
	@Json(name = "id")
	int mId;
	@Json(name = "rates")
	RatesResponseJson mRates;

	public static class RatesResponseJson
	{
		@Json(name = "items")
		List<RateItemResponseJson> mItems;

		/** One rate: value and display format, currencies by name, trend and role. */
		public static class RateItemResponseJson
		{
			@Json(name = "value")
			double mValue;
			@Json(name = "format")
			String mFormat;
			@Json(name = "currency")
			String mCurrency;
			@Json(name = "currencyName")
			String mCurrencyName;
			@Json(name = "localCurrency")
			String mLocalCurrency;
			@Json(name = "trend")
			String mTrend;
			@Json(name = "role")
			String mRole;
		}
	}
}

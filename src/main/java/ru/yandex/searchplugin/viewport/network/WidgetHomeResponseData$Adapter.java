/*
 * Lets Moshi decode WidgetHomeResponseData through the ResponseJson shape; encoding is refused, so
 * the type can only be read.
 */
package ru.yandex.searchplugin.viewport.network;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;

public class WidgetHomeResponseData$Adapter
{
	@FromJson
	public WidgetHomeResponseData fromJson(WidgetHomeResponseData$ResponseJson responseJson)
	{
		return new WidgetHomeResponseData(responseJson);
	}
	@ToJson
	public WidgetHomeResponseData$ResponseJson toJson(WidgetHomeResponseData responseData)
	{
		throw new UnsupportedOperationException();
	}
}

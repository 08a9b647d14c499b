/*
 * A news card of the widget response; NewsCard$Adapter accepts it only with the news card type.
 */
package ru.yandex.searchplugin.viewport;

import com.squareup.moshi.Json;

public class NewsCard$ResponseJson
{
	@Json(name = "type")
	String mType;
	@Json(name = "id")
	int mId;
	@Json(name = "image")
	ImageBlock$ResponseJson mImage;
	@Json(name = "title")
	TextBlock$ResponseJson mTitle;
}

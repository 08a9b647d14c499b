/*
 * An image block of a viewport card as the widget response carries it; Moshi binds each field by
 * its @Json name, and ImageBlock copies it.
 */
package ru.yandex.searchplugin.viewport;

import com.squareup.moshi.Json;

public class ImageBlock$ResponseJson
{
	@Json(name = "height")
	int mHeight;
	@Json(name = "width")
	int mWidth;
	@Json(name = "url")
	String mUrl;
}

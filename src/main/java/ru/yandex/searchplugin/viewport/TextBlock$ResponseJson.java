/*
 * A text block of a viewport card: the text and its role.
 */
package ru.yandex.searchplugin.viewport;

import com.squareup.moshi.Json;

public class TextBlock$ResponseJson
{
	@Json(name = "role")
	String mRole;
	@Json(name = "text")
	String mText;
}

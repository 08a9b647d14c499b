/*
 * Moshi adapter that maps a news card to and from its JSON shape: fromJson accepts the shape only
 * when its type tag names the news card, and toJson writes that tag back with the id, image and
 * title.
 */
package ru.yandex.searchplugin.viewport;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;
import com.yandex.android.websearch.net.ResponseParseException;

import java.io.IOException;

public class NewsCard$Adapter {

    @FromJson
    public NewsCard fromJson(NewsCard$ResponseJson json) throws IOException {
        // A null shape or any other type tag throws ResponseParseException instead of yielding a
        // card.
        if (json != null && "ru.yandex.se.viewport.cards.NewsCard".equals(json.mType)) {
            return new NewsCard(json);
        } else {
            throw new ResponseParseException("Failed to parse news");
        }
    }

    @ToJson
    public NewsCard$ResponseJson toJson(NewsCard card) {
        NewsCard$ResponseJson json = new NewsCard$ResponseJson();
        json.mType = "ru.yandex.se.viewport.cards.NewsCard";
        json.mId = card.getId();
        json.mImage = ImageBlock.toJson(card.mImage);
        TextBlock title = card.mTitle;
        TextBlock$ResponseJson titleJson;
        // The title is copied field by field, role and text, while the image goes through
        // ImageBlock.toJson; a null title stays null.
        if (title == null) {
            titleJson = null;
        } else {
            titleJson = new TextBlock$ResponseJson();
            titleJson.mRole = title.mRole;
            titleJson.mText = title.mText;
        }
        json.mTitle = titleJson;
        return json;
    }
}

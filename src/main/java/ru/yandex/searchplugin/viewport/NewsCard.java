package ru.yandex.searchplugin.viewport;

/**
 * News card built from its JSON shape or from an id, image and title; the JSON constructor wraps
 * the image and title shapes in their blocks and keeps null for any that is absent.
 */
public final class NewsCard extends WidgetCard {

    public NewsCard(NewsCard$ResponseJson json) {
        this(json.mId,
                json.mImage == null ? null : new ImageBlock(json.mImage),
                json.mTitle == null ? null : new TextBlock(json.mTitle));
    }

    public NewsCard(int id, ImageBlock image, TextBlock title) {
        this.mId = id;
        this.mImage = image;
        this.mTitle = title;
    }

    public final int mId;
    public final ImageBlock mImage;
    public final TextBlock mTitle;

    @Override
    public int getId() {
        return mId;
    }
}

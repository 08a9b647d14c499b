package ru.yandex.searchplugin.viewport;

/**
 * Card with an id and one traffic block; the JSON constructor builds the block from the point
 * shape, or keeps null when the shape has none.
 */
public final class TrafficJamCard extends WidgetCard {

    public TrafficJamCard(TrafficJamCard$ResponseJson json) {
        this(json.mId,
                json.mPointResponseJson == null ? null : new TrafficJamBlock(json.mPointResponseJson));
    }

    public TrafficJamCard(int id, TrafficJamBlock trafficJamBlock) {
        this.mId = id;
        this.mTrafficJamBlock = trafficJamBlock;
    }

    public final int mId;
    public final TrafficJamBlock mTrafficJamBlock;

    @Override
    public int getId() {
        return mId;
    }
}

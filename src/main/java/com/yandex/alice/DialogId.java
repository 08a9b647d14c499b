package com.yandex.alice;

/**
 * Both fields are untyped and their meaning depends on the constructor.
 */
public final class DialogId {

    public static final DialogId DEFAULT =
        new DialogId(null, null);

    public final Object type;
    public final Object id;

    public DialogId(Object type, Object id) {
        this.type = type;
        this.id = id;
    }

    /**
     * Takes (id, type), the reverse of the Object constructor's (type, id).
     */
    public DialogId(String id, String type) {
        this.id = id;
        this.type = type;
    }

    // The spotter config role (the AliceHost constructor and the SpotterConfig methods) stands in
    // AliceSpotterConfig.
}

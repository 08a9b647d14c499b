/*
 * Maps each known device platform to a platform name string and a one-byte code. The codes are set
 * explicitly rather than taken from ordinal order, so they can skip values, and the fallback
 * UNKNOWN, declared last, still gets code 0. cachedValues holds one array from values(), which
 * otherwise returns a new copy on each call.
 */
package com.yandex.quasar.ble;

public enum BleDiscoveryPlatform {
    YANDEX_STATION("yandexstation", (byte) 1),
    YANDEX_STATION_2("yandexstation_2", (byte) 2),
    YANDEX_MINI("yandexmini", (byte) 3),
    YANDEX_MINI_2("yandexmini_2", (byte) 4),
    YANDEX_MICRO("yandexmicro", (byte) 5),
    YANDEX_MINI_2_NO_CLOCK("yandexmini_2_no_clock", (byte) 6),
    YANDEX_MIDI("yandexmidi", (byte) 7),
    CENTAUR("centaur", (byte) 8),
    CHIRON("chiron", (byte) 9),
    SATURN("saturn", (byte) 10),
    YANDEX_MODULE_2("yandexmodule_2", (byte) 11),
    GOYA("goya", (byte) 12),
    MAGRITTE("magritte", (byte) 13),
    YANDEX_PARTNER_TV("yandex_tv_mt9632_cv", (byte) 14),
    QUINGLONG("quinglong", (byte) 15),
    CUCUMBER("cucumber", (byte) 16),
    PLUM("plum", (byte) 17),
    BLACKTHORN("blackthorn", (byte) 18),
    PICKLE("pickle", (byte) 19),
    MIKE("mike", (byte) 20),
    BERGAMOT("bergamot", (byte) 21),
    MANGO("mango", (byte) 22),
    CHERRY("cherry", (byte) 23),
    MONET("monet", (byte) 24),
    /**
     * Code 25 is not assigned to any constant: MONET is 24 and MAGRITTE_2 jumps to 26.
     */
    MAGRITTE_2("magritte_2", (byte) 26),
    MALEVICH("malevich", (byte) 27),
    STARLING("starling", (byte) 28),
    PRUNE("prune", (byte) 29),
    ORION("orion", (byte) 30),
    IOT_CLOUD_DEVICE("iot_cloud_device", (byte) 31),
    NEBULA("nebula", (byte) 32),
    JAY("jay", (byte) 33),
    REPA("repa", (byte) 34),
    BRUKVA("brukva", (byte) 35),
    UNKNOWN("unknown", (byte) 0);

    public final String platformName;
    /**
     * Every code here lies from 0 to 35, within byte range, and no two constants share one.
     */
    public final byte code;

    /**
     * @noinspection unused
     */
    public static final BleDiscoveryPlatform[] cachedValues = values();

    BleDiscoveryPlatform(String platformName, byte code) {
        this.platformName = platformName;
        this.code = code;
    }
}

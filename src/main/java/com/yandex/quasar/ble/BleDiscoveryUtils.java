/*
 * Holds the fixed UUIDs of a BLE setup service and its characteristics, plus per-device-model
 * tables that turn a one-letter code into a color name. getColorName reads the letter from the
 * second byte of a value and picks a table by the ordinal of a BleDiscoveryPlatform constant. It
 * returns "unknown" for short input, unmapped ordinals or unknown letters. All members are static
 * and built once when the class initializes, so every caller shares the same UUID and map
 * instances.
 */
package com.yandex.quasar.ble;

import java.util.Map;
import java.util.UUID;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * Declared abstract with only static members, so it cannot be instantiated with new and callers
 * use the members through the class name.
 */
public abstract class BleDiscoveryUtils {

    /**
     * True on API level 31 and later, where Android requires runtime Bluetooth permissions such as
     * BLUETOOTH_SCAN and BLUETOOTH_CONNECT; the value is computed once when the class loads.
     */
    public static final boolean BLUETOOTH_PERMISSIONS_API = 31 <= android.os.Build.VERSION.SDK_INT;

    /**
     * Each identifier is parsed once from a fixed string, and a GATT lookup by one of these UUIDs
     * finds only an attribute whose UUID matches exactly, so every character here must agree with
     * the device side.
     */
    public static final UUID SERVICE_UUID = UUID.fromString("664578b6-c390-42d8-956e-c1ae8b646436");
    public static final UUID CHARACTERISTIC_DEVICE_ID_UUID = UUID.fromString("4276d829-46ce-4ce9-9f30-30dbb9a43724");
    public static final UUID CHARACTERISTIC_SETUP_CREDENTIALS_UUID = UUID.fromString("f25d4a0d-6266-4254-943e-3e20606f2fa6");
    public static final UUID CHARACTERISTIC_STATUS_UUID = UUID.fromString("9879f69f-510f-4a0c-b500-79de90342997");
    public static final UUID CHARACTERISTIC_WIFI_LIST_UUID = UUID.fromString("e985aa00-e701-4d5d-96b9-f38ae3d7ee16");
    /**
     * Differs from CHARACTERISTIC_WIFI_LIST_UUID only in its first two hex digits, "ea" against
     * "e9", so the two are easy to swap by mistake when edited.
     */
    public static final UUID CHARACTERISTIC_CLOUD_LOGS_UUID = UUID.fromString("ea85aa00-e701-4d5d-96b9-f38ae3d7ee16");

    /**
     * Standard Bluetooth Client Characteristic Configuration Descriptor; a client writes this
     * descriptor to switch notifications or indications for a characteristic on or off.
     */
    public static final UUID CCCD_DESCRIPTOR_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /**
     * Each table maps an uppercase letter to a lowercase color name, and a letter's meaning holds
     * only within one table: 'B' is "blue" here but "beige" in YANDEX_MICRO_COLORS, so a lookup
     * must use the table that belongs to the device model.
     */
    public static final Map<Character, String> YANDEX_STATION_2_COLORS = MapsKt.mapOf(
        new Pair<>('K', "black"),
        new Pair<>('W', "white"),
        new Pair<>('B', "blue"),
        new Pair<>('R', "red"),
        new Pair<>('E', "beige"),
        new Pair<>('Z', "green"),
        new Pair<>('T', "cyan")
    );

    public static final Map<Character, String> YANDEX_MINI_2_COLORS = MapsKt.mapOf(
        new Pair<>('K', "black"),
        new Pair<>('B', "blue"),
        new Pair<>('R', "red"),
        new Pair<>('G', "gray")
    );

    /**
     * Several letters here differ from the other tables: 'G' is green, 'T' is tiffany and 'B' is
     * beige, while CUCUMBER_COLORS reads 'G' as gray and 'T' as cyan.
     */
    public static final Map<Character, String> YANDEX_MICRO_COLORS = MapsKt.mapOf(
        new Pair<>('G', "green"),
        new Pair<>('T', "tiffany"),
        new Pair<>('P', "purple"),
        new Pair<>('R', "red"),
        new Pair<>('B', "beige"),
        new Pair<>('Y', "yellow"),
        new Pair<>('N', "pink"),
        new Pair<>('K', "black"),
        new Pair<>('W', "white")
    );

    public static final Map<Character, String> YANDEX_MIDI_COLORS = MapsKt.mapOf(
        new Pair<>('K', "black"),
        new Pair<>('E', "beige"),
        new Pair<>('B', "blue"),
        new Pair<>('C', "copper"),
        new Pair<>('R', "red")
    );

    /**
     * Single-entry tables such as this one resolve only 'K', so any other letter makes
     * getColorName return "unknown".
     */
    public static final Map<Character, String> CENTAUR_COLORS = MapsKt.mapOf(
        new Pair<>('K', "black")
    );

    public static final Map<Character, String> CHIRON_COLORS = MapsKt.mapOf(
        new Pair<>('K', "black"),
        new Pair<>('W', "white"),
        new Pair<>('B', "blue"),
        new Pair<>('R', "red"),
        new Pair<>('E', "beige"),
        new Pair<>('Z', "green")
    );

    public static final Map<Character, String> STARLING_COLORS = MapsKt.mapOf(
        new Pair<>('K', "black")
    );

    public static final Map<Character, String> JAY_COLORS = MapsKt.mapOf(
        new Pair<>('K', "black")
    );

    /**
     * Unlike the other single-entry tables, this one accepts only 'W', so a 'K' byte yields
     * "unknown" for this model.
     */
    public static final Map<Character, String> SATURN_COLORS = MapsKt.mapOf(
        new Pair<>('W', "white")
    );

    public static final Map<Character, String> QUINGLONG_COLORS = MapsKt.mapOf(
        new Pair<>('K', "black")
    );

    public static final Map<Character, String> YANDEX_TV_COLORS = MapsKt.mapOf(
        new Pair<>('K', "black")
    );

    public static final Map<Character, String> CUCUMBER_COLORS = MapsKt.mapOf(
        new Pair<>('K', "black"),
        new Pair<>('W', "white"),
        new Pair<>('Y', "yellow"),
        new Pair<>('B', "blue"),
        new Pair<>('R', "red"),
        new Pair<>('E', "beige"),
        new Pair<>('Z', "green"),
        new Pair<>('N', "pink"),
        new Pair<>('T', "cyan"),
        new Pair<>('G', "gray")
    );

    /**
     * PLUM_COLORS and PRUNE_COLORS hold the same six entries but are separate map objects, so
     * editing one leaves the other unchanged.
     */
    public static final Map<Character, String> PLUM_COLORS = MapsKt.mapOf(
            new Pair<>('K', "black"),
            new Pair<>('B', "blue"),
            new Pair<>('Z', "green"),
            new Pair<>('N', "pink"),
            new Pair<>('C', "copper"),
            new Pair<>('V', "violet")
    );

    public static final Map<Character, String> BLACKTHORN_COLORS = MapsKt.mapOf(
            new Pair<>('K', "black")
    );

    public static final Map<Character, String> PICKLE_COLORS = MapsKt.mapOf(
        new Pair<>('K', "black"),
        new Pair<>('B', "blue"),
        new Pair<>('Z', "green"),
        new Pair<>('V', "violet"),
        new Pair<>('W', "white"),
        new Pair<>('G', "gray")
    );

    public static final Map<Character, String> MIKE_COLORS = MapsKt.mapOf(
            new Pair<>('K', "black")
    );

    public static final Map<Character, String> BERGAMOT_COLORS = MapsKt.mapOf(
        new Pair<>('K', "black"),
        new Pair<>('G', "gray"),
        new Pair<>('V', "violet"),
        new Pair<>('T', "cyan")
    );

    public static final Map<Character, String> MANGO_COLORS = MapsKt.mapOf(
        new Pair<>('K', "black"),
        new Pair<>('G', "gray"),
        new Pair<>('E', "beige"),
        new Pair<>('W', "white"),
        new Pair<>('V', "violet"),
        new Pair<>('Z', "green"),
        new Pair<>('Y', "yellow"),
        new Pair<>('C', "copper"),
        new Pair<>('T', "cyan")
    );

    public static final Map<Character, String> CHERRY_COLORS = MapsKt.mapOf(
            new Pair<>('K', "black"),
            new Pair<>('W', "white"),
            new Pair<>('V', "violet")
    );

    public static final Map<Character, String> PRUNE_COLORS = MapsKt.mapOf(
            new Pair<>('K', "black"),
            new Pair<>('B', "blue"),
            new Pair<>('Z', "green"),
            new Pair<>('N', "pink"),
            new Pair<>('C', "copper"),
            new Pair<>('V', "violet")
    );

    public static final Map<Character, String> ORION_COLORS = MapsKt.mapOf(
            new Pair<>('K', "black"),
            new Pair<>('W', "white"),
            new Pair<>('Y', "yellow"),
            new Pair<>('B', "blue"),
            new Pair<>('R', "red"),
            new Pair<>('E', "beige"),
            new Pair<>('Z', "green"),
            new Pair<>('N', "pink"),
            new Pair<>('T', "cyan"),
            new Pair<>('G', "gray"),
            new Pair<>('V', "violet")
    );

    /**
     * MANGO_COLORS, REPA_COLORS and BRUKVA_COLORS hold the same nine entries as three separate
     * maps; a change meant for all three has to be made in each.
     */
    public static final Map<Character, String> REPA_COLORS = MapsKt.mapOf(
            new Pair<>('K', "black"),
            new Pair<>('G', "gray"),
            new Pair<>('E', "beige"),
            new Pair<>('W', "white"),
            new Pair<>('V', "violet"),
            new Pair<>('Z', "green"),
            new Pair<>('Y', "yellow"),
            new Pair<>('C', "copper"),
            new Pair<>('T', "cyan")
    );

    public static final Map<Character, String> BRUKVA_COLORS = MapsKt.mapOf(
            new Pair<>('K', "black"),
            new Pair<>('G', "gray"),
            new Pair<>('E', "beige"),
            new Pair<>('W', "white"),
            new Pair<>('V', "violet"),
            new Pair<>('Z', "green"),
            new Pair<>('Y', "yellow"),
            new Pair<>('C', "copper"),
            new Pair<>('T', "cyan")
    );

    public static final Map<Character, String> IOT_CLOUD_DEVICE_COLORS = MapsKt.mapOf(
            new Pair<>('K', "black"),
            new Pair<>('W', "white")
    );

    /**
     * Returns the color name for a raw value whose byte at index 1 carries the color letter, and
     * byte 0 is ignored. A null byteValue throws NullPointerException, and so does a null
     * deviceType when the array has at least two bytes.
     */
    public static String getColorName(byte[] byteValue, BleDiscoveryPlatform deviceType) {
        // Arrays of length 0 or 1 skip the switch and fall through to "unknown" instead of
        // throwing ArrayIndexOutOfBoundsException.
        if (byteValue.length > 1) {
            char value = (char) byteValue[1];
            // Cases are BleDiscoveryPlatform ordinals
            switch (deviceType.ordinal()) {
                // Because the switch uses the ordinal, each case depends on the declaration order
                // of BleDiscoveryPlatform, and inserting or reordering constants there silently
                // changes which table a platform gets. For example, {0x00, 'W'} gives "white" with
                // ordinal 1 but "unknown" with ordinal 7, whose table has only 'K'.
                case 1:
                    return YANDEX_STATION_2_COLORS.getOrDefault(value, "unknown");
                // Ordinals 3 and 5 share the same table, so a new letter added here applies to
                // both.
                case 3:
                case 5:
                    return YANDEX_MINI_2_COLORS.getOrDefault(value, "unknown");
                case 4:
                    return YANDEX_MICRO_COLORS.getOrDefault(value, "unknown");
                case 6:
                    return YANDEX_MIDI_COLORS.getOrDefault(value, "unknown");
                case 7:
                    return CENTAUR_COLORS.getOrDefault(value, "unknown");
                case 8:
                    return CHIRON_COLORS.getOrDefault(value, "unknown");
                case 9:
                    return SATURN_COLORS.getOrDefault(value, "unknown");
                // Eight ordinals, 10 to 13, 23 to 25 and 30, share this table, so only 'K'
                // resolves for any of them.
                case 10:
                case 11:
                case 12:
                case 13:
                case 23:
                case 24:
                case 25:
                case 30:
                    return YANDEX_TV_COLORS.getOrDefault(value, "unknown");
                case 14:
                    return QUINGLONG_COLORS.getOrDefault(value, "unknown");
                case 15:
                    return CUCUMBER_COLORS.getOrDefault(value, "unknown");
                case 16:
                    return PLUM_COLORS.getOrDefault(value, "unknown");
                case 17:
                    return BLACKTHORN_COLORS.getOrDefault(value, "unknown");
                case 18:
                    return PICKLE_COLORS.getOrDefault(value, "unknown");
                case 19:
                    return MIKE_COLORS.getOrDefault(value, "unknown");
                case 20:
                    return BERGAMOT_COLORS.getOrDefault(value, "unknown");
                case 21:
                    return MANGO_COLORS.getOrDefault(value, "unknown");
                case 22:
                    return CHERRY_COLORS.getOrDefault(value, "unknown");
                case 26:
                    return STARLING_COLORS.getOrDefault(value, "unknown");
                case 27:
                    return PRUNE_COLORS.getOrDefault(value, "unknown");
                case 28:
                    return ORION_COLORS.getOrDefault(value, "unknown");
                case 29:
                    return IOT_CLOUD_DEVICE_COLORS.getOrDefault(value, "unknown");
                // Ordinal 31 falls between the IoT and REPA cases in numbering but has its own
                // single-'K' table.
                case 31:
                    return JAY_COLORS.getOrDefault(value, "unknown");
                case 32:
                    return REPA_COLORS.getOrDefault(value, "unknown");
                case 33:
                    return BRUKVA_COLORS.getOrDefault(value, "unknown");
            }
        }
        // Reached for arrays shorter than two bytes and for ordinals with no case, namely 0, 2 and
        // anything above 33; a known ordinal with an unmapped letter already returned "unknown"
        // through getOrDefault.
        return "unknown";
    }

}

/*
 * Declares experiment flags for the newer dialog UI, each one a key string with a typed default.
 * It also maps a CoralAliceDecoration value to an Oknyx decoration. toOknyxDecoration uses the
 * Android Context only for the two Pink variants; the DEFAULT case returns a shared instance and
 * ignores it.
 */
package com.yandex.alice.experiments;

import android.content.Context;

import com.yandex.alice.quark.api.oknyx.OknyxDecoration;
import com.yandex.alice.quark.api.oknyx.OknyxDecoration$Default;
import com.yandex.alice.quark.api.oknyx.OknyxDecoration$Pink;
import com.yandex.alicekit.core.experiments.BooleanFlag;
import com.yandex.alicekit.core.experiments.FloatFlag;
import com.yandex.alicekit.core.experiments.StringFlag;

import kotlin.NoWhenBranchMatchedException;

public abstract class Alice2Flags {
    //response customisation
    public static final StringFlag SUPPORTED_FEATURES = new StringFlag("supported_features", "");
    public static final FloatFlag STREAMING_RESPONSE_SYMBOLS_PER_SECOND = new FloatFlag("streaming_symbols_per_second", 0f);

    public static final StringFlag ALICE_V2_SERVER_TESTIDS = new StringFlag("alice_v2_server_testids", "");

    public static final StringFlag SETTINGS_URL = new StringFlag("alice_settings_url", "");
    /**
     * Field names and keys differ here and elsewhere in this class. This URL is stored under
     * alice_pro_state_url, SETTINGS_URL under alice_settings_url and PRO_MODEL_NAME under
     * pro_model_name_pro, so copy each key exactly rather than deriving it from the field name.
     */
    public static final StringFlag ALICE_PRO_BUY_URL = new StringFlag(
            "alice_pro_state_url",
            "https://plus.yandex.ru/home?service_name=alice_pro&utm_source=src_device&retpath=retpath&redirectOnlyOnSuccess=1"
    );

    public static final StringFlag HISTORY_URL = new StringFlag("history_url", "https://rpc.alice.yandex.ru/dialog/");
    /**
     * This flag and the next both default to true.
     */
    public static final BooleanFlag HIDE_ALICE_CLOUD = new BooleanFlag("hide_alice_cloud", Boolean.TRUE);
    /**
     * This is the only key in the class in camelCase; the others are snake_case.
     */
    public static final BooleanFlag HISTORY_FULL_USER_AGENT = new BooleanFlag("historyFullUserAgent", Boolean.TRUE);

    public static final StringFlag PRO_MODEL_NAME = new StringFlag("pro_model_name_pro", "YandexGPT 5 Pro");

    /**
     * Mapping is by ordinal: DEFAULT gives the shared Default instance, CORAL gives Pink with
     * 1 (coral), PINK gives Pink with 0. Reordering the enum changes this.
     */
    public static final OknyxDecoration toOknyxDecoration(Context context, CoralAliceDecoration aliceDecoration) {
        int ordinal = aliceDecoration.ordinal();
        if (ordinal == 0) {
            return OknyxDecoration$Default.INSTANCE;
        } else if (ordinal == 1) {
            return new OknyxDecoration$Pink(context, 1);
        } else {
            if (ordinal == 2) {
                return new OknyxDecoration$Pink(context, 0);
            }
            // Reached only for an ordinal above 2, for example a fourth constant added to
            // CoralAliceDecoration without a branch here. A null argument fails earlier, at
            // ordinal().
            throw new NoWhenBranchMatchedException();
        }
    }
}

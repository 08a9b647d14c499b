/*
 * Pairs two objects in untyped final fields. The static default pairs a host for an ALICE dialog
 * with a null id and a null State. The other constructor stores the optional in
 * aliceCloudImageSearchToCloud and the engine holder's component in component.
 */
package com.yandex.browser.speech.alice.cloud;

import com.yandex.alice.AliceHost;
import com.yandex.alice.DialogId;
import com.yandex.alice.DialogType;
import com.yandex.alice.ui.cloud2.State;
import com.yandex.yatagan.Optional;

public final class AliceCloudIntentHandler {
    public static final AliceCloudIntentHandler DEFAULT_ALICE_STATE = new AliceCloudIntentHandler(new AliceHost(new DialogId(DialogType.ALICE, null)), null);
    public final Object aliceCloudImageSearchToCloud;
    public final Object component;

    public AliceCloudIntentHandler(AliceHost aliceDependencies, State state) {
        this.aliceCloudImageSearchToCloud = aliceDependencies;
        this.component = state;
    }

    public AliceCloudIntentHandler(AliceCloudEngineComponentHolder engineComponentHolder, Optional aliceCloudImageSearchToCloud) {
        this.aliceCloudImageSearchToCloud = aliceCloudImageSearchToCloud;
        this.component = engineComponentHolder.component;
    }
}

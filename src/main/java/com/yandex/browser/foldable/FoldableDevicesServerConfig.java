/*
 * Pairs the server configs manager with YaExecutor's serial executor, a sequenced task runner, so
 * tasks posted through taskExecutor run one at a time in posting order.
 */
package com.yandex.browser.foldable;

import org.chromium.base.task.SequencedTaskRunnerImpl;

import com.yandex.browser.base.utils.YaExecutor;
import com.yandex.browser.server_configs.ServerConfigsManager;

public final class FoldableDevicesServerConfig {
    public final ServerConfigsManager configsManager;
    public final SequencedTaskRunnerImpl taskExecutor;

    public FoldableDevicesServerConfig(ServerConfigsManager configsManager) {
        this.configsManager = configsManager;
        this.taskExecutor = YaExecutor.SERIAL_EXECUTOR;
    }
}

package com.yandex.iot.sdk

/** The debug panel settings that IotFragmentFactory hands the SDK: it holds no settings of its own. */
class `IotSdkDependencies$1` : IotSdkDependencies.DebugPanelSettings

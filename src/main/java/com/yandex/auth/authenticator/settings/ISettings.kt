package com.yandex.auth.authenticator.settings

/** Every setting that the application keeps, as Settings stores them. */
interface ISettings :
    OnboardingSettings,
    ThemeSettings,
    ServerTimeShiftSettings,
    AppStatusSettings,
    AppRatingsDetailsContainer,
    RemoteAppSettingsContainer,
    CheckBackupPasswordSettingsContainer,
    PushNotificationsRequestSettings,
    PassportUnboundAccountsSettings

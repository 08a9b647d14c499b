/*
 * Lists the policies this package handles and gives each two fixed attributes: a shouldBeCached
 * flag and an integer type code. Both come from the constant's constructor arguments and are
 * public final fields, so callers read them directly off a constant; for example,
 * Policy.ProxySettings.type gives 5. Nothing in the enum interprets either value.
 */
package org.chromium.components.policy.yandex;

public enum Policy {
    /**
     * The second argument of each constant is the type code. The constants listed use only the
     * values 1 through 5, and many constants share a value.
     */
    AudioCaptureAllowedUrls(true, 4),
    AuthNegotiateDelegateAllowlist(true, 3),
    AuthSchemes(true, 3),
    AuthServerAllowlist(true, 3),
    BrowsingDataLifetime(true, 4),
    CaptureProtection(true, 2),
    ClipboardAllowedForUrls(true, 4),
    ClipboardBlockedForUrls(true, 4),
    CookiesAllowedForUrls(true, 4),
    CookiesBlockedForUrls(true, 4),
    CookiesSessionOnlyForUrls(true, 4),
    DefaultClipboardSetting(true, 1),
    DefaultGeolocationSetting(true, 1),
    DefaultUploadSetting(true, 1),
    DisableScreenshots(true, 2),
    EditBookmarksEnabled(true, 2),
    ExtensionInstallAllowlist(true, 4),
    ExtensionInstallBlocklist(true, 4),
    ExtensionSettings(true, 5),
    IncognitoModeAvailability(true, 1),
    ManagedBookmarks(true, 4),
    NeuroNtpTools(true, 2),
    NtpCustomWallpaperSelectDisable(true, 2),
    PasswordManagerEnabled(true, 2),
    PasswordProtectionChangePasswordURL(true, 3),
    PasswordProtectionLoginURLs(true, 4),
    PrintingAllowedForUrls(true, 4),
    PrintingBlockedForUrls(true, 4),
    ProtectedStorageHosts(true, 4),
    ProxySettings(true, 5),
    StatisticsReporting(true, 2),
    TabloPreset(true, 4),
    UploadAllowedForUrls(true, 4),
    UploadAllowedFromLocations(true, 4),
    UploadBlockedForUrls(true, 4),
    UploadBlockedFromLocations(true, 4),
    URLAllowlist(true, 4),
    URLBlocklist(true, 4),
    VideoCaptureAllowedUrls(true, 4),
    YandexAdblock(true, 2),
    YandexAliceMsgDisable(true, 2),
    YandexAntiTracking(true, 3),
    YandexAntishock(true, 2),
    YandexBrowserAPISettings(true, 5),
    /**
     * This constant and YandexBrowserConfig on the next line are the only two whose shouldBeCached
     * flag is false; every other constant passes true.
     */
    YandexBrowserActivation(false, 3),
    YandexBrowserConfig(false, 3),
    YandexBrowserEnforcement(true, 5),
    YandexClipboardAccessByPolicyEnabled(true, 2),
    YandexClipboardMaxImageSize(true, 1),
    YandexClipboardMaxSizePasteApplyUrls(true, 3),
    YandexClipboardMaxSizePasteNotApplyUrls(true, 3),
    YandexClipboardMaxTextSize(true, 1),
    YandexCloudEnrollment(true, 5),
    YandexContentFiltering(true, 4),
    YandexCopyAllowlist(true, 3),
    YandexCopyBlocklist(true, 3),
    YandexCustomHeader(true, 3),
    YandexCustomHeaderExt(true, 5),
    YandexDevicePosture(true, 5),
    YandexDevicePostureRules(true, 5),
    YandexDisableID(true, 2),
    YandexDownloadRestrictionsAllowedTypes(true, 3),
    YandexDownloadRestrictionsAllowedUrls(true, 3),
    YandexDownloadRestrictionsBlockedTypes(true, 3),
    YandexDownloadRestrictionsBlockedUrls(true, 3),
    YandexExternalDLPConfig(true, 5),
    YandexLockBrowserByPin(true, 5),
    YandexLoginAllowedDomains(true, 3),
    YandexMDMExternalID(true, 3),
    YandexMenuRestrictedItems(true, 4),
    YandexNeuroFeaturesDisabled(true, 2),
    YandexPasteAllowlist(true, 3),
    YandexPasteBlocklist(true, 3),
    YandexPrivilegedAccessDetection(true, 5),
    YandexSecurityEventAllowlist(true, 3),
    YandexSecurityEventBlocklist(true, 3),
    YandexSecurityEventConnectorUrl(true, 3),
    YandexSecurityEventStorageLimits(true, 5),
    YandexSmartCameraDisable(true, 2),
    YandexSummarizationDisable(true, 2),
    YandexSyncEnabled(true, 2),
    YandexVideoSummarization(true, 2),
    YandexWatermark(true, 3),
    YandexWatermarkSettings(true, 5);

    /**
     * Set once per constant at construction and, being final, never changed afterwards.
     */
    public final boolean shouldBeCached;
    /**
     * Opaque code taken from the constant's second argument; the constructor stores whatever value
     * the constant passes, without any range check.
     */
    public final int type;

    /**
     * Runs once per constant when the enum class is initialized; the arguments come flag first,
     * then type code, and the order of the two assignments has no effect.
     */
    Policy(boolean shouldBeCached, int type) {
        this.type = type;
        this.shouldBeCached = shouldBeCached;
    }
}

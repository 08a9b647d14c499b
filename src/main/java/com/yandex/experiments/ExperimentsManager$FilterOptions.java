/*
 * Plain holder of device, install and account attributes, with public mutable fields and no logic
 * of its own; ExperimentsManager keeps one in mFilterOptions.
 */
package com.yandex.experiments;

public final class ExperimentsManager$FilterOptions {
    public long age;
    public int buildNumber;
    public String country;
    public long firstInstallDate;
    public long firstStartDate;
    public long firstUiStartDate;
    public long firstUpdateDate;
    public String formFactor;
    public int installBuildNumber;
    public long installDate;
    public long lastInstallDate;
    public long lastUpdateDate;
    public String localeLanguage;
    public String loginStatus;
    public String manufacturer;
    public String model;
    public String packageName;
    public long ram;
    public int sdkVersion;
    public long startDate;
    public String versionName;
}

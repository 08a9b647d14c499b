/*
 * Holds an immutable set of 58 boolean flags, declared in groups that share a name prefix:
 * Epsilon, decoder, speed telemetry, fatals, cache start, on-demand, bandwidth and network
 * requests. The no-argument constructor fills in defaults and delegates to the full constructor,
 * which takes every flag by position in declaration order and copies each into its public final
 * field. equals, hashCode and toString each walk all 58 fields in that same order, so equality and
 * hashing depend on every flag. Adding, removing or reordering a field means changing the
 * declarations, both constructors and all three methods together.
 */
package ru.yandex.video.ui.debug;

/**
 * Declared final, so no subclass can exist; that is what lets equals rely on a plain instanceof
 * test and still stay symmetric. All state sits in public final fields with no setters, so callers
 * read flags directly, and an instance cannot change after construction.
 */
public final class ListSdkDebugViewFlags {
    /**
     * Within each group, the first flag has no Value or Label suffix. Flags that end in Label are
     * declared directly after the flag whose name they extend, and the constructor parameters
     * follow the same pairs. That pairing is why the positional default list must keep its exact
     * order.
     */
    public final boolean showEpsilonInfo;
    public final boolean showEpsilonUuid;
    public final boolean showEpsilonUuidLabel;
    public final boolean showEpsilonPlayerId;
    public final boolean showEpsilonPlayerIdLabel;
    public final boolean showEpsilonEngine;
    public final boolean showEpsilonEngineLabel;
    public final boolean showEpsilonPreloadState;
    public final boolean showEpsilonPreloadStateLabel;
    public final boolean showEpsilonCurrentQuality;
    public final boolean showEpsilonCurrentQualityLabel;
    public final boolean showEpsilonBufferSize;
    public final boolean showEpsilonBufferSizeLabel;
    /**
     * Decoder group: one group flag followed by id, name, inits, reuses and releases flags, each
     * with its Label partner. That makes 11 entries, matching positions 14 to 24 in the default
     * argument list.
     */
    public final boolean showDecodersInfo;
    public final boolean showDecoderId;
    public final boolean showDecoderIdLabel;
    public final boolean showDecoderName;
    public final boolean showDecoderNameLabel;
    public final boolean showDecoderInits;
    public final boolean showDecoderInitsLabel;
    public final boolean showDecoderReuses;
    public final boolean showDecoderReusesLabel;
    public final boolean showDecoderReleases;
    public final boolean showDecoderReleasesLabel;
    /**
     * Speed-telemetry group: one group flag, then five value flags (blur shown, image shown, first
     * frame shown, play delta, total time), each followed by its Label flag. That makes 11
     * entries, matching default positions 25 to 35.
     */
    public final boolean showSpeedTelemetryInfo;
    public final boolean showSpeedTelemetryBlurShown;
    public final boolean showSpeedTelemetryBlurShownLabel;
    public final boolean showSpeedTelemetryImageShown;
    public final boolean showSpeedTelemetryImageShownLabel;
    public final boolean showSpeedTelemetryFirstFrameShown;
    public final boolean showSpeedTelemetryFirstFrameShownLabel;
    public final boolean showSpeedTelemetryPlayDelta;
    public final boolean showSpeedTelemetryPlayDeltaLabel;
    public final boolean showSpeedTelemetryTotalTime;
    public final boolean showSpeedTelemetryTotalTimeLabel;
    /**
     * This and the next five fields form three value and Label pairs with no separate group flag.
     * They occupy default positions 36 to 41.
     */
    public final boolean showNumOfFatals;
    public final boolean showNumOfFatalsLabel;
    public final boolean showIsStartFromCache;
    /**
     * This is the Label partner of showIsStartFromCache even though its name differs. The
     * constructor, equals, hashCode and toString all use this exact name, so renaming it has to
     * touch every one of them.
     */
    public final boolean showIsCacheStartDebugLabel;
    public final boolean showIsOnDemand;
    public final boolean showIsOnDemandLabel;
    /**
     * Bandwidth group: one group flag followed by min, max and last value flags, each paired with
     * a Label flag. That makes seven entries, matching default positions 42 to 48.
     */
    public final boolean showBandwidth;
    public final boolean showBandwidthMinValue;
    public final boolean showBandwidthMinValueLabel;
    public final boolean showBandwidthMaxValue;
    public final boolean showBandwidthMaxValueLabel;
    public final boolean showBandwidthLastValue;
    public final boolean showBandwidthLastValueLabel;
    /**
     * Network-requests group: one group flag, then global success counter, global errors counter,
     * max values and last values, each with a Label flag, and finally
     * showNetworkRequestsValuesNames, which has no Label partner. That makes 10 entries, matching
     * default positions 49 to 58.
     */
    public final boolean showNetworkRequests;
    public final boolean showNetworkRequestsGlobalSuccessCounter;
    public final boolean showNetworkRequestsGlobalSuccessCounterLabel;
    public final boolean showNetworkRequestsGlobalErrorsCounter;
    public final boolean showNetworkRequestsGlobalErrorsCounterLabel;
    public final boolean showNetworkRequestsMaxValues;
    public final boolean showNetworkRequestsMaxValuesLabel;
    public final boolean showNetworkRequestsLastValues;
    public final boolean showNetworkRequestsLastValuesLabel;
    /**
     * Last declared field and last constructor parameter. The equals chain ends on this flag, and
     * hashCode folds it in at the final step.
     */
    public final boolean showNetworkRequestsValuesNames;

    /**
     * Builds the default configuration by passing 58 literals to the full constructor. Because the
     * arguments are positional booleans, the compiler cannot catch a value shifted by one slot, so
     * any edit to the field list must be mirrored here by counting positions.
     */
    public ListSdkDebugViewFlags() {
        // Every default is true except two. Position 3 maps to showEpsilonUuidLabel, and position
        // 56 (the eighth value on the last row) maps to showNetworkRequestsLastValues. Note that
        // showNetworkRequestsLastValuesLabel, at position 57, stays true. Counting the rows gives
        // 12 + 12 + 12 + 12 + 10 = 58, one per field.
        this(true, true, false, true, true, true, true, true, true, true, true, true,
                true, true, true, true, true, true, true, true, true, true, true, true,
                true, true, true, true, true, true, true, true, true, true, true, true,
                true, true, true, true, true, true, true, true, true, true, true, true,
                true, true, true, true, true, true, true, false, true, true);
    }

    /**
     * Takes one argument per field in exact declaration order and stores each unchanged. There is
     * no validation, and no combination of flags is rejected. For example, a Label flag may be
     * true while its value flag or its group flag is false.
     */
    public ListSdkDebugViewFlags(boolean showEpsilonInfo, boolean showEpsilonUuid, 
            boolean showEpsilonUuidLabel, boolean showEpsilonPlayerId, 
            boolean showEpsilonPlayerIdLabel, boolean showEpsilonEngine, 
            boolean showEpsilonEngineLabel, boolean showEpsilonPreloadState, 
            boolean showEpsilonPreloadStateLabel, boolean showEpsilonCurrentQuality, 
            boolean showEpsilonCurrentQualityLabel, boolean showEpsilonBufferSize, 
            boolean showEpsilonBufferSizeLabel, boolean showDecodersInfo, boolean showDecoderId, 
            boolean showDecoderIdLabel, boolean showDecoderName, boolean showDecoderNameLabel, 
            boolean showDecoderInits, boolean showDecoderInitsLabel, boolean showDecoderReuses, 
            boolean showDecoderReusesLabel, boolean showDecoderReleases, 
            boolean showDecoderReleasesLabel, boolean showSpeedTelemetryInfo, 
            boolean showSpeedTelemetryBlurShown, boolean showSpeedTelemetryBlurShownLabel, 
            boolean showSpeedTelemetryImageShown, boolean showSpeedTelemetryImageShownLabel, 
            boolean showSpeedTelemetryFirstFrameShown, 
            boolean showSpeedTelemetryFirstFrameShownLabel, 
            boolean showSpeedTelemetryPlayDelta, boolean showSpeedTelemetryPlayDeltaLabel, 
            boolean showSpeedTelemetryTotalTime, boolean showSpeedTelemetryTotalTimeLabel, 
            boolean showNumOfFatals, boolean showNumOfFatalsLabel, 
            boolean showIsStartFromCache, boolean showIsCacheStartDebugLabel, 
            boolean showIsOnDemand, boolean showIsOnDemandLabel, boolean showBandwidth, 
            boolean showBandwidthMinValue, boolean showBandwidthMinValueLabel, 
            boolean showBandwidthMaxValue, boolean showBandwidthMaxValueLabel, 
            boolean showBandwidthLastValue, boolean showBandwidthLastValueLabel, 
            boolean showNetworkRequests, boolean showNetworkRequestsGlobalSuccessCounter, 
            boolean showNetworkRequestsGlobalSuccessCounterLabel, 
            boolean showNetworkRequestsGlobalErrorsCounter, 
            boolean showNetworkRequestsGlobalErrorsCounterLabel, 
            boolean showNetworkRequestsMaxValues, boolean showNetworkRequestsMaxValuesLabel, 
            boolean showNetworkRequestsLastValues, boolean showNetworkRequestsLastValuesLabel, 
            boolean showNetworkRequestsValuesNames) 
    {
        // The assignments follow declaration order, one per parameter. Every field is final, so
        // leaving any of them unassigned here would stop the class from compiling.
        this.showEpsilonInfo = showEpsilonInfo;
        this.showEpsilonUuid = showEpsilonUuid;
        this.showEpsilonUuidLabel = showEpsilonUuidLabel;
        this.showEpsilonPlayerId = showEpsilonPlayerId;
        this.showEpsilonPlayerIdLabel = showEpsilonPlayerIdLabel;
        this.showEpsilonEngine = showEpsilonEngine;
        this.showEpsilonEngineLabel = showEpsilonEngineLabel;
        this.showEpsilonPreloadState = showEpsilonPreloadState;
        this.showEpsilonPreloadStateLabel = showEpsilonPreloadStateLabel;
        this.showEpsilonCurrentQuality = showEpsilonCurrentQuality;
        this.showEpsilonCurrentQualityLabel = showEpsilonCurrentQualityLabel;
        this.showEpsilonBufferSize = showEpsilonBufferSize;
        this.showEpsilonBufferSizeLabel = showEpsilonBufferSizeLabel;
        this.showDecodersInfo = showDecodersInfo;
        this.showDecoderId = showDecoderId;
        this.showDecoderIdLabel = showDecoderIdLabel;
        this.showDecoderName = showDecoderName;
        this.showDecoderNameLabel = showDecoderNameLabel;
        this.showDecoderInits = showDecoderInits;
        this.showDecoderInitsLabel = showDecoderInitsLabel;
        this.showDecoderReuses = showDecoderReuses;
        this.showDecoderReusesLabel = showDecoderReusesLabel;
        this.showDecoderReleases = showDecoderReleases;
        this.showDecoderReleasesLabel = showDecoderReleasesLabel;
        this.showSpeedTelemetryInfo = showSpeedTelemetryInfo;
        this.showSpeedTelemetryBlurShown = showSpeedTelemetryBlurShown;
        this.showSpeedTelemetryBlurShownLabel = showSpeedTelemetryBlurShownLabel;
        this.showSpeedTelemetryImageShown = showSpeedTelemetryImageShown;
        this.showSpeedTelemetryImageShownLabel = showSpeedTelemetryImageShownLabel;
        this.showSpeedTelemetryFirstFrameShown = showSpeedTelemetryFirstFrameShown;
        this.showSpeedTelemetryFirstFrameShownLabel = showSpeedTelemetryFirstFrameShownLabel;
        this.showSpeedTelemetryPlayDelta = showSpeedTelemetryPlayDelta;
        this.showSpeedTelemetryPlayDeltaLabel = showSpeedTelemetryPlayDeltaLabel;
        this.showSpeedTelemetryTotalTime = showSpeedTelemetryTotalTime;
        this.showSpeedTelemetryTotalTimeLabel = showSpeedTelemetryTotalTimeLabel;
        this.showNumOfFatals = showNumOfFatals;
        this.showNumOfFatalsLabel = showNumOfFatalsLabel;
        this.showIsStartFromCache = showIsStartFromCache;
        this.showIsCacheStartDebugLabel = showIsCacheStartDebugLabel;
        this.showIsOnDemand = showIsOnDemand;
        this.showIsOnDemandLabel = showIsOnDemandLabel;
        this.showBandwidth = showBandwidth;
        this.showBandwidthMinValue = showBandwidthMinValue;
        this.showBandwidthMinValueLabel = showBandwidthMinValueLabel;
        this.showBandwidthMaxValue = showBandwidthMaxValue;
        this.showBandwidthMaxValueLabel = showBandwidthMaxValueLabel;
        this.showBandwidthLastValue = showBandwidthLastValue;
        this.showBandwidthLastValueLabel = showBandwidthLastValueLabel;
        this.showNetworkRequests = showNetworkRequests;
        this.showNetworkRequestsGlobalSuccessCounter = showNetworkRequestsGlobalSuccessCounter;
        this.showNetworkRequestsGlobalSuccessCounterLabel = showNetworkRequestsGlobalSuccessCounterLabel;
        this.showNetworkRequestsGlobalErrorsCounter = showNetworkRequestsGlobalErrorsCounter;
        this.showNetworkRequestsGlobalErrorsCounterLabel = showNetworkRequestsGlobalErrorsCounterLabel;
        this.showNetworkRequestsMaxValues = showNetworkRequestsMaxValues;
        this.showNetworkRequestsMaxValuesLabel = showNetworkRequestsMaxValuesLabel;
        this.showNetworkRequestsLastValues = showNetworkRequestsLastValues;
        this.showNetworkRequestsLastValuesLabel = showNetworkRequestsLastValuesLabel;
        this.showNetworkRequestsValuesNames = showNetworkRequestsValuesNames;
    }

    /**
     * Value equality over all 58 flags. It agrees with hashCode, because both read exactly the
     * same fields, so equal instances always produce equal hash codes, as hash-based collections
     * require.
     */
    @Override
    public boolean equals(Object o) {
        // A same-reference shortcut: comparing an instance with itself returns true without
        // reading any fields.
        if (this == o) return true;
        // instanceof is false for null, so equals(null) returns false here without a separate null
        // check. Because the class is final, only exact ListSdkDebugViewFlags instances get past
        // this point.
        if (!(o instanceof ListSdkDebugViewFlags)) return false;

        // The cast cannot fail, since the instanceof test above has already passed.
        ListSdkDebugViewFlags that = (ListSdkDebugViewFlags) o;

        // The comparisons run in declaration order and return false at the first differing flag.
        // For example, the default instance compared with one that differs only in
        // showEpsilonUuidLabel stops at the third check. Instances that differ only in the last
        // field pass every earlier check.
        if (showEpsilonInfo != that.showEpsilonInfo) return false;
        if (showEpsilonUuid != that.showEpsilonUuid) return false;
        if (showEpsilonUuidLabel != that.showEpsilonUuidLabel) return false;
        if (showEpsilonPlayerId != that.showEpsilonPlayerId) return false;
        if (showEpsilonPlayerIdLabel != that.showEpsilonPlayerIdLabel) return false;
        if (showEpsilonEngine != that.showEpsilonEngine) return false;
        if (showEpsilonEngineLabel != that.showEpsilonEngineLabel) return false;
        if (showEpsilonPreloadState != that.showEpsilonPreloadState) return false;
        if (showEpsilonPreloadStateLabel != that.showEpsilonPreloadStateLabel) return false;
        if (showEpsilonCurrentQuality != that.showEpsilonCurrentQuality) return false;
        if (showEpsilonCurrentQualityLabel != that.showEpsilonCurrentQualityLabel) return false;
        if (showEpsilonBufferSize != that.showEpsilonBufferSize) return false;
        if (showEpsilonBufferSizeLabel != that.showEpsilonBufferSizeLabel) return false;
        if (showDecodersInfo != that.showDecodersInfo) return false;
        if (showDecoderId != that.showDecoderId) return false;
        if (showDecoderIdLabel != that.showDecoderIdLabel) return false;
        if (showDecoderName != that.showDecoderName) return false;
        if (showDecoderNameLabel != that.showDecoderNameLabel) return false;
        if (showDecoderInits != that.showDecoderInits) return false;
        if (showDecoderInitsLabel != that.showDecoderInitsLabel) return false;
        if (showDecoderReuses != that.showDecoderReuses) return false;
        if (showDecoderReusesLabel != that.showDecoderReusesLabel) return false;
        if (showDecoderReleases != that.showDecoderReleases) return false;
        if (showDecoderReleasesLabel != that.showDecoderReleasesLabel) return false;
        if (showSpeedTelemetryInfo != that.showSpeedTelemetryInfo) return false;
        if (showSpeedTelemetryBlurShown != that.showSpeedTelemetryBlurShown) return false;
        if (showSpeedTelemetryBlurShownLabel != that.showSpeedTelemetryBlurShownLabel) return false;
        if (showSpeedTelemetryImageShown != that.showSpeedTelemetryImageShown) return false;
        if (showSpeedTelemetryImageShownLabel != that.showSpeedTelemetryImageShownLabel) return false;
        if (showSpeedTelemetryFirstFrameShown != that.showSpeedTelemetryFirstFrameShown) return false;
        if (showSpeedTelemetryFirstFrameShownLabel != that.showSpeedTelemetryFirstFrameShownLabel) return false;
        if (showSpeedTelemetryPlayDelta != that.showSpeedTelemetryPlayDelta) return false;
        if (showSpeedTelemetryPlayDeltaLabel != that.showSpeedTelemetryPlayDeltaLabel) return false;
        if (showSpeedTelemetryTotalTime != that.showSpeedTelemetryTotalTime) return false;
        if (showSpeedTelemetryTotalTimeLabel != that.showSpeedTelemetryTotalTimeLabel) return false;
        if (showNumOfFatals != that.showNumOfFatals) return false;
        if (showNumOfFatalsLabel != that.showNumOfFatalsLabel) return false;
        if (showIsStartFromCache != that.showIsStartFromCache) return false;
        if (showIsCacheStartDebugLabel != that.showIsCacheStartDebugLabel) return false;
        if (showIsOnDemand != that.showIsOnDemand) return false;
        if (showIsOnDemandLabel != that.showIsOnDemandLabel) return false;
        if (showBandwidth != that.showBandwidth) return false;
        if (showBandwidthMinValue != that.showBandwidthMinValue) return false;
        if (showBandwidthMinValueLabel != that.showBandwidthMinValueLabel) return false;
        if (showBandwidthMaxValue != that.showBandwidthMaxValue) return false;
        if (showBandwidthMaxValueLabel != that.showBandwidthMaxValueLabel) return false;
        if (showBandwidthLastValue != that.showBandwidthLastValue) return false;
        if (showBandwidthLastValueLabel != that.showBandwidthLastValueLabel) return false;
        if (showNetworkRequests != that.showNetworkRequests) return false;
        // The longer field names push some of these checks onto several lines, with or without
        // braces, but each one still returns false as soon as the two flags differ.
        if (showNetworkRequestsGlobalSuccessCounter != that.showNetworkRequestsGlobalSuccessCounter)
            return false;
        if (showNetworkRequestsGlobalSuccessCounterLabel !=
                that.showNetworkRequestsGlobalSuccessCounterLabel) return false;
        // This check and the next carry the same meaning as the one-line checks above; only the
        // braces and line breaks differ.
        if (showNetworkRequestsGlobalErrorsCounter !=
                that.showNetworkRequestsGlobalErrorsCounter) 
        {
            return false;
        }
        if (showNetworkRequestsGlobalErrorsCounterLabel !=
                that.showNetworkRequestsGlobalErrorsCounterLabel)
        {
            return false;
        }
        if (showNetworkRequestsMaxValues != that.showNetworkRequestsMaxValues) return false;
        if (showNetworkRequestsMaxValuesLabel != that.showNetworkRequestsMaxValuesLabel)
            return false;
        if (showNetworkRequestsLastValues != that.showNetworkRequestsLastValues) return false;
        if (showNetworkRequestsLastValuesLabel != that.showNetworkRequestsLastValuesLabel)
            return false;
        // The last flag's comparison becomes the return value itself. The method returns true only
        // after all 57 earlier checks have passed and this flag also matches.
        return showNetworkRequestsValuesNames == that.showNetworkRequestsValuesNames;
    }

    /**
     * Uses the standard multiply-by-31 fold over every field in declaration order, so the result
     * depends both on which flags are set and on their order. Swapping the values of two flags
     * usually changes the hash.
     */
    @Override
    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so the seed is one of those two
        // values rather than 0 or 1.
        int result = Boolean.hashCode(showEpsilonInfo);
        // Each step multiplies the running result by 31 and adds the next flag's code. For
        // example, with both of the first two flags true, the result is 31 * 1231 + 1231 = 38161 +
        // 1231 = 39392. After a few more steps the int arithmetic overflows and wraps, which Java
        // defines and which keeps the result deterministic.
        result = 31 * result + Boolean.hashCode(showEpsilonUuid);
        result = 31 * result + Boolean.hashCode(showEpsilonUuidLabel);
        result = 31 * result + Boolean.hashCode(showEpsilonPlayerId);
        result = 31 * result + Boolean.hashCode(showEpsilonPlayerIdLabel);
        result = 31 * result + Boolean.hashCode(showEpsilonEngine);
        result = 31 * result + Boolean.hashCode(showEpsilonEngineLabel);
        result = 31 * result + Boolean.hashCode(showEpsilonPreloadState);
        result = 31 * result + Boolean.hashCode(showEpsilonPreloadStateLabel);
        result = 31 * result + Boolean.hashCode(showEpsilonCurrentQuality);
        result = 31 * result + Boolean.hashCode(showEpsilonCurrentQualityLabel);
        result = 31 * result + Boolean.hashCode(showEpsilonBufferSize);
        result = 31 * result + Boolean.hashCode(showEpsilonBufferSizeLabel);
        result = 31 * result + Boolean.hashCode(showDecodersInfo);
        result = 31 * result + Boolean.hashCode(showDecoderId);
        result = 31 * result + Boolean.hashCode(showDecoderIdLabel);
        result = 31 * result + Boolean.hashCode(showDecoderName);
        result = 31 * result + Boolean.hashCode(showDecoderNameLabel);
        result = 31 * result + Boolean.hashCode(showDecoderInits);
        result = 31 * result + Boolean.hashCode(showDecoderInitsLabel);
        result = 31 * result + Boolean.hashCode(showDecoderReuses);
        result = 31 * result + Boolean.hashCode(showDecoderReusesLabel);
        result = 31 * result + Boolean.hashCode(showDecoderReleases);
        result = 31 * result + Boolean.hashCode(showDecoderReleasesLabel);
        result = 31 * result + Boolean.hashCode(showSpeedTelemetryInfo);
        result = 31 * result + Boolean.hashCode(showSpeedTelemetryBlurShown);
        result = 31 * result + Boolean.hashCode(showSpeedTelemetryBlurShownLabel);
        result = 31 * result + Boolean.hashCode(showSpeedTelemetryImageShown);
        result = 31 * result + Boolean.hashCode(showSpeedTelemetryImageShownLabel);
        result = 31 * result + Boolean.hashCode(showSpeedTelemetryFirstFrameShown);
        result = 31 * result + Boolean.hashCode(showSpeedTelemetryFirstFrameShownLabel);
        result = 31 * result + Boolean.hashCode(showSpeedTelemetryPlayDelta);
        result = 31 * result + Boolean.hashCode(showSpeedTelemetryPlayDeltaLabel);
        result = 31 * result + Boolean.hashCode(showSpeedTelemetryTotalTime);
        result = 31 * result + Boolean.hashCode(showSpeedTelemetryTotalTimeLabel);
        result = 31 * result + Boolean.hashCode(showNumOfFatals);
        result = 31 * result + Boolean.hashCode(showNumOfFatalsLabel);
        result = 31 * result + Boolean.hashCode(showIsStartFromCache);
        result = 31 * result + Boolean.hashCode(showIsCacheStartDebugLabel);
        result = 31 * result + Boolean.hashCode(showIsOnDemand);
        result = 31 * result + Boolean.hashCode(showIsOnDemandLabel);
        result = 31 * result + Boolean.hashCode(showBandwidth);
        result = 31 * result + Boolean.hashCode(showBandwidthMinValue);
        result = 31 * result + Boolean.hashCode(showBandwidthMinValueLabel);
        result = 31 * result + Boolean.hashCode(showBandwidthMaxValue);
        result = 31 * result + Boolean.hashCode(showBandwidthMaxValueLabel);
        result = 31 * result + Boolean.hashCode(showBandwidthLastValue);
        result = 31 * result + Boolean.hashCode(showBandwidthLastValueLabel);
        result = 31 * result + Boolean.hashCode(showNetworkRequests);
        result = 31 * result + Boolean.hashCode(showNetworkRequestsGlobalSuccessCounter);
        result = 31 * result + Boolean.hashCode(showNetworkRequestsGlobalSuccessCounterLabel);
        result = 31 * result + Boolean.hashCode(showNetworkRequestsGlobalErrorsCounter);
        result = 31 * result + Boolean.hashCode(showNetworkRequestsGlobalErrorsCounterLabel);
        result = 31 * result + Boolean.hashCode(showNetworkRequestsMaxValues);
        result = 31 * result + Boolean.hashCode(showNetworkRequestsMaxValuesLabel);
        result = 31 * result + Boolean.hashCode(showNetworkRequestsLastValues);
        result = 31 * result + Boolean.hashCode(showNetworkRequestsLastValuesLabel);
        // This final fold covers showNetworkRequestsValuesNames, bringing the total to 58 terms,
        // one per field, the same set that equals compares.
        result = 31 * result + Boolean.hashCode(showNetworkRequestsValuesNames);
        // The result can be any int, including a negative one, because of wraparound. Callers
        // should not assume it is positive.
        return result;
    }

    /**
     * Renders the class name followed by every field as name=value, in declaration order and
     * separated by commas.
     */
    @Override
    public String toString() {
        // A single concatenation expression. Each boolean prints as true or false, and the output
        // begins with "ListSdkDebugViewFlags(" and ends with ")". A field added to the class will
        // not appear here unless this string is extended by hand, and the hand-written names must
        // match the fields for the output to read correctly.
        return "ListSdkDebugViewFlags(showEpsilonInfo=" + this.showEpsilonInfo + ", showEpsilonUuid=" + this.showEpsilonUuid + ", showEpsilonUuidLabel=" + this.showEpsilonUuidLabel + ", showEpsilonPlayerId=" + this.showEpsilonPlayerId + ", showEpsilonPlayerIdLabel=" + this.showEpsilonPlayerIdLabel + ", showEpsilonEngine=" + this.showEpsilonEngine + ", showEpsilonEngineLabel=" + this.showEpsilonEngineLabel + ", showEpsilonPreloadState=" + this.showEpsilonPreloadState + ", showEpsilonPreloadStateLabel=" + this.showEpsilonPreloadStateLabel + ", showEpsilonCurrentQuality=" + this.showEpsilonCurrentQuality + ", showEpsilonCurrentQualityLabel=" + this.showEpsilonCurrentQualityLabel + ", showEpsilonBufferSize=" + this.showEpsilonBufferSize + ", showEpsilonBufferSizeLabel=" + this.showEpsilonBufferSizeLabel + ", showDecodersInfo=" + this.showDecodersInfo + ", showDecoderId=" + this.showDecoderId + ", showDecoderIdLabel=" + this.showDecoderIdLabel + ", showDecoderName=" + this.showDecoderName + ", showDecoderNameLabel=" + this.showDecoderNameLabel + ", showDecoderInits=" + this.showDecoderInits + ", showDecoderInitsLabel=" + this.showDecoderInitsLabel + ", showDecoderReuses=" + this.showDecoderReuses + ", showDecoderReusesLabel=" + this.showDecoderReusesLabel + ", showDecoderReleases=" + this.showDecoderReleases + ", showDecoderReleasesLabel=" + this.showDecoderReleasesLabel + ", showSpeedTelemetryInfo=" + this.showSpeedTelemetryInfo + ", showSpeedTelemetryBlurShown=" + this.showSpeedTelemetryBlurShown + ", showSpeedTelemetryBlurShownLabel=" + this.showSpeedTelemetryBlurShownLabel + ", showSpeedTelemetryImageShown=" + this.showSpeedTelemetryImageShown + ", showSpeedTelemetryImageShownLabel=" + this.showSpeedTelemetryImageShownLabel + ", showSpeedTelemetryFirstFrameShown=" + this.showSpeedTelemetryFirstFrameShown + ", showSpeedTelemetryFirstFrameShownLabel=" + this.showSpeedTelemetryFirstFrameShownLabel + ", showSpeedTelemetryPlayDelta=" + this.showSpeedTelemetryPlayDelta + ", showSpeedTelemetryPlayDeltaLabel=" + this.showSpeedTelemetryPlayDeltaLabel + ", showSpeedTelemetryTotalTime=" + this.showSpeedTelemetryTotalTime + ", showSpeedTelemetryTotalTimeLabel=" + this.showSpeedTelemetryTotalTimeLabel + ", showNumOfFatals=" + this.showNumOfFatals + ", showNumOfFatalsLabel=" + this.showNumOfFatalsLabel + ", showIsStartFromCache=" + this.showIsStartFromCache + ", showIsCacheStartDebugLabel=" + this.showIsCacheStartDebugLabel + ", showIsOnDemand=" + this.showIsOnDemand + ", showIsOnDemandLabel=" + this.showIsOnDemandLabel + ", showBandwidth=" + this.showBandwidth + ", showBandwidthMinValue=" + this.showBandwidthMinValue + ", showBandwidthMinValueLabel=" + this.showBandwidthMinValueLabel + ", showBandwidthMaxValue=" + this.showBandwidthMaxValue + ", showBandwidthMaxValueLabel=" + this.showBandwidthMaxValueLabel + ", showBandwidthLastValue=" + this.showBandwidthLastValue + ", showBandwidthLastValueLabel=" + this.showBandwidthLastValueLabel + ", showNetworkRequests=" + this.showNetworkRequests + ", showNetworkRequestsGlobalSuccessCounter=" + this.showNetworkRequestsGlobalSuccessCounter + ", showNetworkRequestsGlobalSuccessCounterLabel=" + this.showNetworkRequestsGlobalSuccessCounterLabel + ", showNetworkRequestsGlobalErrorsCounter=" + this.showNetworkRequestsGlobalErrorsCounter + ", showNetworkRequestsGlobalErrorsCounterLabel=" + this.showNetworkRequestsGlobalErrorsCounterLabel + ", showNetworkRequestsMaxValues=" + this.showNetworkRequestsMaxValues + ", showNetworkRequestsMaxValuesLabel=" + this.showNetworkRequestsMaxValuesLabel + ", showNetworkRequestsLastValues=" + this.showNetworkRequestsLastValues + ", showNetworkRequestsLastValuesLabel=" + this.showNetworkRequestsLastValuesLabel + ", showNetworkRequestsValuesNames=" + this.showNetworkRequestsValuesNames + ")";
    }
}

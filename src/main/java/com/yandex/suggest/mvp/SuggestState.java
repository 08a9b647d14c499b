/*
 * Mutable, parcelable snapshot of a suggest session's settings: user identity, location, language,
 * history flags, per-feature configurations, custom parameters and cookies, and omnibox start
 * state. The no-argument constructor fills the non-null fields with defaults. The copy constructor
 * builds a new identity and copies every other field by reference. The int constructor leaves
 * everything unset for the parcel creator. writeToParcel and createFromParcel must visit the
 * fields in exactly the same order with matching encodings, because a Parcel is read back
 * positionally.
 */
package com.yandex.suggest.mvp;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.suggest.SearchContext;
import com.yandex.suggest.UserIdentity;
import com.yandex.suggest.ads.AdsConfiguration;
import com.yandex.suggest.div.DivConfiguration;
import com.yandex.suggest.enrichmentcontext.EnrichmentContextConfiguration;
import com.yandex.suggest.fact.FactConfiguration;
import com.yandex.suggest.omniurl.OmniUrl;
import com.yandex.suggest.richnav.RichNavsConfiguration;
import com.yandex.suggest.turbo.TurboAppConfiguration;
import com.yandex.suggest.word.WordConfiguration;

import java.util.HashMap;
import java.util.Map;

public class SuggestState implements Parcelable {

    /**
     * Kept non-null on every path: default-built in the no-argument constructor, rebuilt in the
     * copy constructor, and replaced by a default-built identity when the parcel holds null.
     */
    @NonNull
    public UserIdentity mUserIdentity;
    @Nullable
    public String mSessionId;
    public boolean mIsWarmUpSession;

    /**
     * Boxed types let null mean "not set" rather than 0. They are parceled with writeValue and
     * readValue, which record a type tag and accept null.
     */
    @Nullable
    public Double mLatitude;
    @Nullable
    public Double mLongitude;
    @Nullable
    public Integer mRegionId;
    @Nullable
    public String mLangId;

    @Nullable
    public SearchContext mSearchContext;

    public boolean mSessionStarted;
    public int mTextSuggestsMaxCount;
    public boolean mWriteSearchHistory;
    public boolean mShowSearchHistory;
    public boolean mUseLocalHistory;

    @Nullable
    public String mExperimentString;

    @Nullable
    public String mLastUserQuery;

    /**
     * Each feature configuration starts as its class's shared DEFAULT_CONFIGURATION instance, and
     * the copy constructor shares whatever instance the source holds.
     */
    @NonNull
    public AdsConfiguration mAdsConfiguration;

    @NonNull
    public RichNavsConfiguration mRichNavsConfiguration;

    @NonNull
    public FactConfiguration mFactConfiguration;

    @NonNull
    public TurboAppConfiguration mTurboAppConfiguration;

    @NonNull
    public DivConfiguration mDivConfiguration;

    @NonNull
    public WordConfiguration mWordConfiguration;

    @NonNull
    public EnrichmentContextConfiguration mEnrichmentContextConfiguration;

    @Nullable
    public OmniUrl mOmniUrl;
    public int mSuggestFilterMode;

    /**
     * Starts as "default" in the no-argument constructor.
     */
    @NonNull
    public String mVertical;

    /**
     * Declared as Object but cast to Map when parceled, so it must hold a Map or null at that
     * point or writeToParcel throws ClassCastException. After reading it is a HashMap.
     */
    @Nullable
    public Object mCustomParams;

    /**
     * Raw Map, written with writeMap; its keys and values must be types that Parcel.writeValue can
     * handle, or writing fails with a RuntimeException.
     */
    @Nullable
    public Map mCustomCookies;

    @Nullable
    public String mSearchEngineName;

    @Nullable
    public EntranceSource mEntranceSource;

    @Nullable
    public String mQueryOnStart;

    public boolean mHadDifferentQueriesAfterSetQueryOnStart;

    @Nullable
    public String mOmniboxModeIdOnStart;
    @Nullable
    public String mLastOmniboxModeId;
    public boolean mHadDifferentOmniboxModeThanOnStart;

    public boolean mIsForcedNonEmptyInputState;

    /**
     * Primitive fields start at false or 0 and nullable fields start at null; only the non-null
     * fields get explicit defaults.
     */
    public SuggestState() {
        mUserIdentity = new UserIdentity.Builder().build();
        mAdsConfiguration = AdsConfiguration.DEFAULT_CONFIGURATION;
        mRichNavsConfiguration = RichNavsConfiguration.DEFAULT_CONFIGURATION;
        mFactConfiguration = FactConfiguration.DEFAULT_CONFIGURATION;
        mTurboAppConfiguration = TurboAppConfiguration.DEFAULT_CONFIGURATION;
        mDivConfiguration = DivConfiguration.DEFAULT_CONFIGURATION;
        mWordConfiguration = WordConfiguration.DEFAULT_CONFIGURATION;
        mEnrichmentContextConfiguration = EnrichmentContextConfiguration.DEFAULT_CONFIGURATION;
        mVertical = "default";
    }

    /**
     * Only the identity is rebuilt through its builder. Every other object, including the custom
     * params and cookie maps, is shared with the source, so mutating one state's map is visible
     * through the other.
     */
    public SuggestState(SuggestState that) {
        mUserIdentity = UserIdentity.Builder.from(that.mUserIdentity).build();
        mSessionId = that.mSessionId;
        mIsWarmUpSession = that.mIsWarmUpSession;
        mLatitude = that.mLatitude;
        mLongitude = that.mLongitude;
        mRegionId = that.mRegionId;
        mLangId = that.mLangId;
        mSearchContext = that.mSearchContext;
        mSessionStarted = that.mSessionStarted;
        mTextSuggestsMaxCount = that.mTextSuggestsMaxCount;
        mWriteSearchHistory = that.mWriteSearchHistory;
        mShowSearchHistory = that.mShowSearchHistory;
        mUseLocalHistory = that.mUseLocalHistory;
        mExperimentString = that.mExperimentString;
        mLastUserQuery = that.mLastUserQuery;
        mRichNavsConfiguration = that.mRichNavsConfiguration;
        mAdsConfiguration = that.mAdsConfiguration;
        mFactConfiguration = that.mFactConfiguration;
        mTurboAppConfiguration = that.mTurboAppConfiguration;
        mOmniUrl = that.mOmniUrl;
        mSuggestFilterMode = that.mSuggestFilterMode;
        mDivConfiguration = that.mDivConfiguration;
        mWordConfiguration = that.mWordConfiguration;
        mEnrichmentContextConfiguration = that.mEnrichmentContextConfiguration;
        mVertical = that.mVertical;
        mSearchEngineName = that.mSearchEngineName;
        mEntranceSource = that.mEntranceSource;
        mCustomParams = that.mCustomParams;
        mCustomCookies = that.mCustomCookies;
        mQueryOnStart = that.mQueryOnStart;
        mHadDifferentQueriesAfterSetQueryOnStart = that.mHadDifferentQueriesAfterSetQueryOnStart;
        mOmniboxModeIdOnStart = that.mOmniboxModeIdOnStart;
        mLastOmniboxModeId = that.mLastOmniboxModeId;
        mHadDifferentOmniboxModeThanOnStart = that.mHadDifferentOmniboxModeThanOnStart;
        mIsForcedNonEmptyInputState = that.mIsForcedNonEmptyInputState;
    }

    // Leaves every field unset; all of them are filled in when read from a parcel
    public SuggestState(int unused) {}

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        // Logs every field except mHadDifferentQueriesAfterSetQueryOnStart. The entrance source is
        // printed under the label mEntranceName.
        return "SuggestState{" +
                "mSessionId='" + mSessionId + '\'' +
                ", mIsWarmUpSession=" + mIsWarmUpSession +
                ", mUserIdentity=" + mUserIdentity +
                ", mLatitude=" + mLatitude +
                ", mLongitude=" + mLongitude +
                ", mRegionId=" + mRegionId +
                ", mLangId='" + mLangId + '\'' +
                ", mSearchContext=" + mSearchContext +
                ", mTextSuggestsMaxCount=" + mTextSuggestsMaxCount +
                ", mSessionStarted=" + mSessionStarted +
                ", mWriteSearchHistory=" + mWriteSearchHistory +
                ", mShowSearchHistory=" + mShowSearchHistory +
                ", mUseLocalHistory=" + mUseLocalHistory +
                ", mExperimentString='" + mExperimentString + '\'' +
                ", mLastUserQuery='" + mLastUserQuery + '\'' +
                ", mAdsConfiguration=" + mAdsConfiguration +
                ", mRichNavsConfiguration=" + mRichNavsConfiguration +
                ", mFactConfiguration=" + mFactConfiguration +
                ", mTurboAppConfiguration=" + mTurboAppConfiguration +
                ", mDivConfiguration=" + mDivConfiguration +
                ", mWordConfiguration=" + mWordConfiguration +
                ", mEnrichmentContextConfiguration=" + mEnrichmentContextConfiguration +
                ", mOmniUrl=" + mOmniUrl +
                ", mSuggestFilterMode=" + mSuggestFilterMode +
                ", mVertical='" + mVertical + '\'' +
                ", mCustomParams=" + mCustomParams +
                ", mCustomCookies=" + mCustomCookies +
                ", mSearchEngineName =" + mSearchEngineName +
                ", mEntranceName='" + mEntranceSource + '\'' +
                ", mQueryOnStart=" + mQueryOnStart +
                ", mOmniboxModeIdOnStart=" + mOmniboxModeIdOnStart +
                ", mLastOmniboxModeId=" + mLastOmniboxModeId +
                ", mHadDifferentOmniboxModeThanOnStart=" + mHadDifferentOmniboxModeThanOnStart +
                ", mIsForcedNonEmptyInputState=" + mIsForcedNonEmptyInputState +
                '}';
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The write order does not follow declaration order: location comes first and the identity
        // sits after the experiment string. A new field must be inserted at the same position here
        // and in createFromParcel, or every later read gets the wrong data.
        dest.writeValue(mLatitude);
        dest.writeValue(mLongitude);
        dest.writeValue(mRegionId);
        dest.writeString(mLangId);
        // writeParcelable accepts null, and readParcelable then returns null, so nullable
        // parcelables need no separate presence flag.
        dest.writeParcelable(mSearchContext, flags);
        // Booleans travel as one byte, 1 or 0. For example, a true mSessionStarted is written as 1
        // and read back as 1 != 0, which is true.
        dest.writeByte((byte) (mSessionStarted ? 1 : 0));
        dest.writeInt(mTextSuggestsMaxCount);
        dest.writeByte((byte) (mWriteSearchHistory ? 1 : 0));
        dest.writeByte((byte) (mShowSearchHistory ? 1 : 0));
        dest.writeByte((byte) (mUseLocalHistory ? 1 : 0));
        dest.writeString(mExperimentString);
        dest.writeParcelable(mUserIdentity, flags);
        dest.writeString(mLastUserQuery);
        dest.writeString(mSessionId);
        dest.writeParcelable(mRichNavsConfiguration, flags);
        dest.writeParcelable(mAdsConfiguration, flags);
        dest.writeParcelable(mFactConfiguration, flags);
        dest.writeParcelable(mTurboAppConfiguration, flags);
        dest.writeParcelable(mOmniUrl, flags);
        dest.writeInt(mSuggestFilterMode);
        dest.writeParcelable(mDivConfiguration, flags);
        dest.writeParcelable(mWordConfiguration, flags);
        dest.writeParcelable(mEnrichmentContextConfiguration, flags);
        dest.writeString(mVertical);
        dest.writeByte((byte) (mIsWarmUpSession ? 1 : 0));
        // The cast assumes mCustomParams is a Map or null. A null map is written as a marker and
        // read back as null.
        dest.writeMap((Map) mCustomParams);
        dest.writeMap(mCustomCookies);
        dest.writeString(mSearchEngineName);
        dest.writeParcelable(mEntranceSource, flags);
        dest.writeString(mQueryOnStart);
        dest.writeByte((byte) (mHadDifferentQueriesAfterSetQueryOnStart ? 1 : 0));
        dest.writeString(mOmniboxModeIdOnStart);
        dest.writeString(mLastOmniboxModeId);
        dest.writeByte((byte) (mHadDifferentOmniboxModeThanOnStart ? 1 : 0));
        // This is the last field written, so its read must stay last in createFromParcel as well.
        dest.writeByte((byte) (mIsForcedNonEmptyInputState ? 1 : 0));
    }

    /**
     * Android locates this public static field by the name CREATOR when recreating the object from
     * a parcel.
     */
    public static final Parcelable.Creator<SuggestState> CREATOR =
            new Parcelable.Creator<SuggestState>() {

                @Override
                public final SuggestState createFromParcel(Parcel in) {
                    // The int constructor skips building defaults, since every field below is
                    // overwritten from the parcel anyway.
                    final SuggestState suggestState = new SuggestState(0);
                    // Each read must match the type and position of the corresponding write; a
                    // readValue here pairs with a writeValue there.
                    suggestState.mLatitude = (Double) in.readValue(Double.class.getClassLoader());
                    suggestState.mLongitude = (Double) in.readValue(Double.class.getClassLoader());
                    suggestState.mRegionId = (Integer) in.readValue(Integer.class.getClassLoader());
                    suggestState.mLangId = in.readString();
                    suggestState.mSearchContext = in.readParcelable(SearchContext.class.getClassLoader());
                    suggestState.mSessionStarted = in.readByte() != 0;
                    suggestState.mTextSuggestsMaxCount = in.readInt();
                    suggestState.mWriteSearchHistory = in.readByte() != 0;
                    suggestState.mShowSearchHistory = in.readByte() != 0;
                    suggestState.mUseLocalHistory = in.readByte() != 0;
                    suggestState.mExperimentString = in.readString();
                    UserIdentity ui = in.readParcelable(UserIdentity.class.getClassLoader());
                    // A parcel that carried a null identity still yields a non-null mUserIdentity,
                    // using the same default the no-argument constructor builds.
                    if (ui == null) {
                        ui = new UserIdentity.Builder().build();
                    }
                    suggestState.mUserIdentity = ui;
                    suggestState.mLastUserQuery = in.readString();
                    suggestState.mSessionId = in.readString();
                    suggestState.mRichNavsConfiguration =
                            in.readParcelable(RichNavsConfiguration.class.getClassLoader());
                    suggestState.mAdsConfiguration =
                            in.readParcelable(AdsConfiguration.class.getClassLoader());
                    suggestState.mFactConfiguration =
                            in.readParcelable(FactConfiguration.class.getClassLoader());
                    suggestState.mTurboAppConfiguration =
                            in.readParcelable(TurboAppConfiguration.class.getClassLoader());
                    suggestState.mOmniUrl = in.readParcelable(OmniUrl.class.getClassLoader());
                    suggestState.mSuggestFilterMode = in.readInt();
                    suggestState.mDivConfiguration =
                            in.readParcelable(DivConfiguration.class.getClassLoader());
                    suggestState.mWordConfiguration =
                            in.readParcelable(WordConfiguration.class.getClassLoader());
                    suggestState.mEnrichmentContextConfiguration = in.readParcelable(
                            EnrichmentContextConfiguration.class.getClassLoader());
                    suggestState.mVertical = in.readString();
                    suggestState.mIsWarmUpSession = in.readByte() != 0;
                    // Both maps come back as HashMap instances, or null if null was written,
                    // whatever Map type was originally stored.
                    suggestState.mCustomParams = in.readHashMap(HashMap.class.getClassLoader());
                    suggestState.mCustomCookies = in.readHashMap(HashMap.class.getClassLoader());
                    suggestState.mSearchEngineName = in.readString();
                    suggestState.mEntranceSource = in.readParcelable(EntranceSource.class.getClassLoader());
                    suggestState.mQueryOnStart = in.readString();
                    suggestState.mHadDifferentQueriesAfterSetQueryOnStart = in.readByte() != 0;
                    suggestState.mOmniboxModeIdOnStart = in.readString();
                    suggestState.mLastOmniboxModeId = in.readString();
                    suggestState.mHadDifferentOmniboxModeThanOnStart = in.readByte() != 0;
                    // This last read pairs with the last write in writeToParcel; bytes after it
                    // are not consumed.
                    suggestState.mIsForcedNonEmptyInputState = in.readByte() != 0;
                    return suggestState;
                }

                @Override
                public final SuggestState[] newArray(int size) {
                    // Returns an array of the requested length with every element null.
                    return new SuggestState[size];
                }
            };
}

/*
 * Holds one comparator class whose order is fixed by the integer id passed to the constructor.
 * compare(Object, Object) branches on that id, casts both arguments to the type that branch
 * expects and returns a negative, zero or positive result. Arguments of any other type make the
 * cast throw ClassCastException. Most branches hand a field or the values themselves to Kotlin's
 * compareValues. Swapping the arguments makes a branch descending. Id 18 sends both arguments to
 * the Uri overload.
 */
package ru.yandex.mt.camera;

import ru.yandex.mt.translate.camera.CameraSize;

import android.net.Uri;

import com.yandex.yazeka.chats.api.domain.models.ChatDomainModel;

import java.util.Comparator;
import java.util.Map;

import kotlin.comparisons.ComparisonsKt;

import okio.internal.ZipEntry;

import ru.yandex.searchlib.widget.ext.preferences.BaseInformerPreferenceElementModel;
import ru.yandex.searchplugin.navigation.suggest.sugsdk.ads.AdsInZeroSuggestRawAd;
import ru.yandex.searchplugin.navigation.suggest.sugsdk.yazeka.zero.ZeroPrefixYazekaSuggest;
import ru.yandex.searchplugin.smartcamera.serverconfig.ServerModeConfig;
import ru.yandex.video.player.report.dto.Record;
import ru.yandex.video.player.ui.debug.model.BandwidthEstimation;
import ru.yandex.video.player.ui.debug.model.LoadedChunk;
import ru.yandex.videoplayer.multiplatform.bgm.SkippableFragment;

public class SizeChooser$SizeComparator implements Comparator {

    // Selects which of the comparisons below this instance performs
    public final int comparatorId;

    // Orders by host; a missing host sorts before a present one
    public int compare(Uri left, Uri right) {
        // A null Uri is treated like one without a host, so both count as missing.
        boolean leftHasHost = left != null && left.getHost() != null;
        boolean rightHasHost = right != null && right.getHost() != null;

        if (!leftHasHost && !rightHasHost) {
            return 0;
        } else if (!leftHasHost) {
            return -1;
        } else if (!rightHasHost) {
            return 1;
        }

        // String.compareTo is case-sensitive and lexicographic, so "B.com" sorts before "a.com".
        return left.getHost().compareTo(right.getHost());
    }

    /**
     * The id is final, so one instance keeps the same ordering for its whole life.
     */
    public SizeChooser$SizeComparator(int comparatorId) {
        this.comparatorId = comparatorId;
    }

    @Override
    public int compare(Object left, Object right) {
        switch (comparatorId) {
            // Width decides first and height only breaks ties: 1280x720 against 1280x960 gives -1.
            case 0: {
                CameraSize leftSize = (CameraSize) left;
                CameraSize rightSize = (CameraSize) right;

                if (leftSize.width > rightSize.width) {
                    return 1;
                } else if (leftSize.width < rightSize.width) {
                    return -1;
                }

                return Integer.compare(leftSize.height, rightSize.height);
            }
            // compareValues sorts a null before any non-null value and otherwise uses compareTo.
            // Ids 1 to 7 sort ascending, and 5 to 7 repeat the behaviour of 1 to 3.
            case 1:
                return ComparisonsKt.compareValues((Long) left, (Long) right);
            case 2:
                return ComparisonsKt.compareValues((Double) left, (Double) right);
            case 3:
                return ComparisonsKt.compareValues((Boolean) left, (Boolean) right);
            case 4:
                return ComparisonsKt.compareValues((String) left, (String) right);
            case 5:
                return ComparisonsKt.compareValues((Long) left, (Long) right);
            case 6:
                return ComparisonsKt.compareValues((Double) left, (Double) right);
            case 7:
                return ComparisonsKt.compareValues((Boolean) left, (Boolean) right);
            // Ids 8 to 11 pass right before left, so they give the descending order of the same
            // value types.
            case 8:
                return ComparisonsKt.compareValues((String) right, (String) left);
            case 9:
                return ComparisonsKt.compareValues((Long) right, (Long) left);
            case 10:
                return ComparisonsKt.compareValues((Double) right, (Double) left);
            case 11:
                return ComparisonsKt.compareValues((Boolean) right, (Boolean) left);
            case 12:
                return ComparisonsKt.compareValues(((ZipEntry) left).getCanonicalPath(),
                        ((ZipEntry) right).getCanonicalPath());
            // Shorter strings come first, and only equal lengths fall back to text order: "zz"
            // before "abc", "ab" before "ac". Lengths are never negative, so the subtraction
            // cannot overflow.
            case 13: {
                String leftString = (String) left;
                String rightString = (String) right;

                if (leftString.length() == rightString.length()) {
                    return leftString.compareTo(rightString);
                }

                return leftString.length() - rightString.length();
            }
            case 14: {
                // Longer keys first
                Map.Entry leftEntry = (Map.Entry) left;
                Map.Entry rightEntry = (Map.Entry) right;

                // "abc" against "a" gives 1 - 3 = -2, so the "abc" entry sorts first.
                return ((String) rightEntry.getKey()).length() - ((String) leftEntry.getKey()).length();
            }
            case 15: {
                SizeChooser$PreviewSizeHolder leftHolder = (SizeChooser$PreviewSizeHolder) left;
                SizeChooser$PreviewSizeHolder rightHolder = (SizeChooser$PreviewSizeHolder) right;

                // Ascending by scale ratio. Equal ratios are then ordered by aspect difference
                // with the arguments swapped. Left 0.1 against right 0.3 gives Float.compare(0.3,
                // 0.1) = 1, so the smaller difference sorts later in an ascending sort.
                if (leftHolder.scaleRatio > rightHolder.scaleRatio) {
                    return 1;
                } else if (leftHolder.scaleRatio < rightHolder.scaleRatio) {
                    return -1;
                }

                // A smaller aspect difference ranks higher
                return Float.compare(rightHolder.aspectDiff, leftHolder.aspectDiff);
            }
            case 16: {
                BaseInformerPreferenceElementModel leftModel = (BaseInformerPreferenceElementModel) left;
                BaseInformerPreferenceElementModel rightModel = (BaseInformerPreferenceElementModel) right;

                // Enabled elements first
                if (leftModel != rightModel && leftModel.mIsEnabled != rightModel.mIsEnabled) {
                    // Two models with the same enabled flag compare equal and keep their relative
                    // order in a stable sort.
                    return leftModel.mIsEnabled ? -1 : 1;
                }

                return 0;
            }
            case 17:
                return ComparisonsKt.compareValues(((AdsInZeroSuggestRawAd) left).getLoadTimeMs(),
                        ((AdsInZeroSuggestRawAd) right).getLoadTimeMs());
            case 18:
                // Delegates to the host-based overload above.
                return compare((Uri) left, (Uri) right);
            case 19:
                // Reversed arguments put the most recently updated chat first. Id 20 applies the
                // same reversal to suggest update times.
                return ComparisonsKt.compareValues(((ChatDomainModel) right).getLastUpdateTsMs(),
                        ((ChatDomainModel) left).getLastUpdateTsMs());
            case 20:
                return ComparisonsKt.compareValues(((ZeroPrefixYazekaSuggest) right).lastUpdateTime,
                        ((ZeroPrefixYazekaSuggest) left).lastUpdateTime);
            case 21: {
                // Negative indices sort last
                int leftIndex = ((ServerModeConfig) left).index;
                // Index -1 against 5 becomes MAX_VALUE against 5, giving 1. An index that already
                // equals MAX_VALUE ties with any negative index.
                Integer leftOrder = leftIndex < 0 ? Integer.MAX_VALUE : leftIndex;
                int rightIndex = ((ServerModeConfig) right).index;

                return ComparisonsKt.compareValues(leftOrder, rightIndex >= 0 ? rightIndex : Integer.MAX_VALUE);
            }
            // Ids 22, 23 and 25 order their records by timestamp, earliest first.
            case 22:
                return ComparisonsKt.compareValues(((BandwidthEstimation) left).timestamp,
                        ((BandwidthEstimation) right).timestamp);
            case 23:
                return ComparisonsKt.compareValues(((LoadedChunk) left).timestamp,
                        ((LoadedChunk) right).timestamp);
            // Kind 24 (the track selection's usable formats by bitrate): no file creates it and its
            // class is in no file; cut.
            case 25:
                return ComparisonsKt.compareValues(((Record) left).getTimestampMs(),
                        ((Record) right).getTimestampMs());
            // Every id without its own case reaches this branch, including negatives and 24. It
            // orders skippable fragments by start time, earliest first.
            default:
                return ComparisonsKt.compareValues(((SkippableFragment) left).startTime,
                        ((SkippableFragment) right).startTime);
        }
    }
}

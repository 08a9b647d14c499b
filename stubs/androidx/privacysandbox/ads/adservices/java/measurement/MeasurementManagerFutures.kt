// Stand-in for androidx.privacysandbox.ads:ads-adservices-java (the ad-measurement service's future-based form).
package androidx.privacysandbox.ads.adservices.java.measurement

import androidx.privacysandbox.ads.adservices.measurement.MeasurementManager

/** The future-based face of a [MeasurementManager]. */
abstract class MeasurementManagerFutures {

    /** The one form this build has: it hands each call to [mMeasurementManager]. */
    class Api33Ext5JavaImpl(@JvmField val mMeasurementManager: MeasurementManager) : MeasurementManagerFutures()
}

// Stand-in for Google Pay's wallet API (a billing service, not served here): a client that can pay nothing.
package com.google.android.gms.wallet;

public final class PaymentsClient {
}

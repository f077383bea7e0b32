// Stand-in for Google's ads SDK, which is not served here: the status handed to an
// initialisation listener.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}

// Stand-in for the Google Mobile Ads SDK's InitializationStatus: handed to the completion listener;
// there are no mediation adapters to report on.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}

// Stand-in for Google Mobile Ads' initialisation status, which no registry here serves: it carries nothing.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}

// Stand-in for Google Mobile Ads (ad services can't be had here): the state that initialising reports.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}

// Stand-in for the ad service, which is not rebuilt here: the app names only this class, as the
// key of its network extras.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}

// Stand-in for Unity Ads (ad services can't be had here): no options.
package com.unity3d.ads;

public class UnityAdsShowOptions {
}

// Stand-in for Facebook Audience Network (ad services can't be had here): any ad.
package com.facebook.ads;

public interface Ad {
}

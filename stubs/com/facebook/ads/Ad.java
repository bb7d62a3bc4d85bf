// Stand-in for Meta Audience Network's com.facebook.ads.Ad (audience-network-sdk, served by no
// registry): the ad object that the listeners receive.
package com.facebook.ads;

public interface Ad {
}

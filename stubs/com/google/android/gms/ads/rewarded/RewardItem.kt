// Stand-in for Google Mobile Ads' RewardItem (play-services-ads, not served by a registry here).
package com.google.android.gms.ads.rewarded

class RewardItem(val amount: Int, val type: String)

/*
 * loadRewardedInterstitialAd fills the single slot, and showRewardedInterstitialAd empties it
 * before showing, so each loaded ad is shown at most once. Both dismissal and a failed show refill
 * the slot and run the caller's callback. The reward handler writes the end of the period into
 * PrefsManager.
 */
package com.renvovia.eutenhodoisreais.data

import android.app.Activity
import android.widget.Toast
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback

/**
 * One preloaded rewarded interstitial at a time. Earning its reward starts an ad-free period.
 */
object AdService {

    private const val REWARDED_INTERSTITIAL_ID = "ca-app-pub-3940256099942544/5354046379"
    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms, one day; the Long factor makes the final product a
     * Long.
     */
    private const val AD_FREE_PERIOD_MS = 24 * 60 * 60 * 1000L

    private var rewardedInterstitialAd: RewardedInterstitialAd? = null

    fun loadRewardedInterstitialAd(activity: Activity) {
        // If an ad is already in the slot, this returns at once and keeps the loaded ad.
        if (rewardedInterstitialAd != null) return
        RewardedInterstitialAd.load(activity, REWARDED_INTERSTITIAL_ID, AdRequest.Builder().build(),
            object : RewardedInterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: RewardedInterstitialAd) {
                    rewardedInterstitialAd = ad
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    println("AdService: falha ao carregar anúncio: ${adError.message}")
                    // Leaves the slot empty, so the next show attempt starts a fresh load.
                    rewardedInterstitialAd = null
                }
            })
    }

    /**
     * onFinished runs when the ad closes, whether or not the reward was earned. With no ad loaded yet,
     * the user is told so and a new load starts.
     */
    fun showRewardedInterstitialAd(activity: Activity, onFinished: () -> Unit) {
        val ad = rewardedInterstitialAd
        if (ad == null) {
            Toast.makeText(activity, "Anúncio ainda carregando, tente novamente.", Toast.LENGTH_SHORT).show()
            loadRewardedInterstitialAd(activity)
            return
        }
        // Cleared before showing, so a repeated call cannot show the same ad again.
        rewardedInterstitialAd = null
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                loadRewardedInterstitialAd(activity)
                onFinished()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                loadRewardedInterstitialAd(activity)
                onFinished()
            }
        }
        ad.show(activity) {
            // A reward earned at time t ends the ad-free period at t + 86,400,000 ms, and a later
            // reward overwrites the earlier deadline.
            PrefsManager.adFreeUntilTimestamp = System.currentTimeMillis() + AD_FREE_PERIOD_MS
        }
    }
}

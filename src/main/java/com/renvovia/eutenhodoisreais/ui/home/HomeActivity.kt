/*
 * Builds the home screen: a navigation drawer, five option cards that each open another screen, a
 * rewarded-ad card and a toolbar menu with a radio toggle and an ad button. It reads shared state
 * from the BillingRepository, PrefsManager, RadioPlayerService and AdService singletons and
 * observes three LiveData sources through HomeCallback. Ad-free state decides whether the ad card
 * and the menu's ad item are shown, so both are refreshed together after an ad flow ends and again
 * in onResume. The radio icon's pulse animation exists only after the menu is inflated, and it is
 * re-synced on resume and stopped in onStop.
 */
package com.renvovia.eutenhodoisreais.ui.home

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.GravityCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import com.google.android.material.navigation.NavigationView
import com.renvovia.eutenhodoisreais.R
import com.renvovia.eutenhodoisreais.data.AdService
import com.renvovia.eutenhodoisreais.data.BillingRepository
import com.renvovia.eutenhodoisreais.data.PrefsManager
import com.renvovia.eutenhodoisreais.data.RadioPlayerService
import app.binding.DrawerNavBinding
import com.renvovia.eutenhodoisreais.databinding.CardItemBinding
import base.BaseActivity
import app.home.HomeViewModel
import app.home.HomeCallback
import com.renvovia.eutenhodoisreais.ui.bible.BibleActivity
import com.renvovia.eutenhodoisreais.ui.bible.MarkedChaptersActivity
import com.renvovia.eutenhodoisreais.ui.bible.MarkedVersesActivity
import com.renvovia.eutenhodoisreais.ui.profile.ProfileActivity
import kotlinx.coroutines.launch

/**
 * Passing this to the drawer's listener routes drawer item taps to onNavigationItemSelected.
 */
class HomeActivity : BaseActivity(), NavigationView.OnNavigationItemSelectedListener {

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: DrawerNavBinding
    private lateinit var viewModel: HomeViewModel
    /**
     * Holds the running pulse so it can be cancelled later and repeated calls do not stack
     * animations; it is null while not pulsing.
     */
    private var radioPulseAnimator: AnimatorSet? = null

    // Helper para bindar os cards das opções — reutilizado para os 5 cards
    private fun bindCard(card: CardItemBinding, iconRes: Int, title: String, subtitle: String) {
        card.icon.setImageResource(iconRes)
        card.title.text = title
        card.subtitle.text = subtitle
    }

    fun setRadioPulse(pulsing: Boolean) {
        // Returns silently when the action view does not exist yet, for example before the options
        // menu is inflated.
        val radioItem = findViewById<View>(R.id.action_radio) ?: return

        if (pulsing) {
            // Keeps a single AnimatorSet running even though the menu and onResume both call this
            // method.
            if (radioPulseAnimator?.isRunning == true) return

            // Scales from 1 to 1.2 over 700 ms and back again, so one full pulse takes 1400 ms and
            // repeats until cancelled.
            val scaleX = ObjectAnimator.ofFloat(radioItem, "scaleX", 1f, 1.2f).apply {
                duration = 700
                repeatCount = ObjectAnimator.INFINITE
                repeatMode = ObjectAnimator.REVERSE
            }
            val scaleY = ObjectAnimator.ofFloat(radioItem, "scaleY", 1f, 1.2f).apply {
                duration = 700
                repeatCount = ObjectAnimator.INFINITE
                repeatMode = ObjectAnimator.REVERSE
            }

            radioPulseAnimator = AnimatorSet().apply {
                playTogether(scaleX, scaleY)
                start()
            }
        } else {
            radioPulseAnimator?.cancel()
            radioPulseAnimator = null
            // Cancelling stops the animation at its current frame, so the scale is reset here to
            // avoid leaving the icon enlarged.
            radioItem.scaleX = 1f
            radioItem.scaleY = 1f
        }
    }

    // Mostra o card de anúncio premiado só para quem não é Pro nem tem período sem anúncios ativo
    fun updateAdCardVisibility() {
        // A null LiveData value counts as not Pro. The timestamp is in epoch milliseconds, so a
        // value 1000 ms ahead of now hides the card, while a value equal to now shows it.
        val isPro = BillingRepository.isPro.value ?: false
        val hasActiveAdFree = PrefsManager.adFreeUntilTimestamp > System.currentTimeMillis()
        binding.cardRewardedAd.root.apply {
            visibility = if (isPro || hasActiveAdFree) View.GONE else View.VISIBLE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The AndroidX splash screen has to be installed before super.onCreate.
        installSplashScreen()
        super.onCreate(savedInstanceState)

        binding = DrawerNavBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        setSupportActionBar(binding.toolbar)
        // The toggle links the toolbar's hamburger icon to the drawer, and syncState matches the
        // icon to the drawer's current open or closed state.
        val toggle = ActionBarDrawerToggle(
            this,
            binding.drawerLayout,
            binding.toolbar,
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        )
        binding.drawerLayout.addDrawerListener(toggle)
        toggle.syncState()
        binding.navView.setNavigationItemSelectedListener(this)

        viewModel = ViewModelProvider(this).get(HomeViewModel::class.java)

        bindCard(binding.cardLerBiblia, R.drawable.ic_bible, "Ler a Bíblia", "Acesse diferentes versões da Bíblia Sagrada")
        bindCard(binding.cardHinarios, R.drawable.ic_music, "Hinários", "Coletânea de hinos e cânticos espirituais")
        bindCard(binding.cardQuiz, R.drawable.ic_quiz, "Quiz", "Teste seus conhecimentos bíblicos")
        bindCard(binding.cardCristaoNaRede, R.drawable.ic_globe, "Cristão Na Rede", "Diversos conteúdos para você")
        bindCard(binding.cardAjustes, R.drawable.ic_settings, "Ajustes", "Selecione sua versão da bíblia")

        // Each card opens its own screen. The unimported activity classes resolve from this
        // package.
        binding.cardLerBiblia.root.setOnClickListener { startActivity(Intent(this, BibleActivity::class.java)) }
        binding.cardHinarios.root.setOnClickListener { startActivity(Intent(this, HinariosActivity::class.java)) }
        binding.cardQuiz.root.setOnClickListener { startActivity(Intent(this, QuizActivity::class.java)) }
        binding.cardCristaoNaRede.root.setOnClickListener { startActivity(Intent(this, CristaoNaRedeActivity::class.java)) }
        binding.cardAjustes.root.setOnClickListener { startActivity(Intent(this, AjustesActivity::class.java)) }

        // Botão de anúncio premiado
        binding.cardRewardedAd.btnWatchRewardedAd.setOnClickListener {
            // Both the card and the menu item depend on ad-free state, so both are refreshed after
            // the ad flow ends.
            AdService.showRewardedInterstitialAd(this) {
                updateAdCardVisibility()
                invalidateOptionsMenu()
            }
        }

        // The three observers are bound to this activity's lifecycle, and each uses a HomeCallback
        // built with a different index.
        viewModel.verseOfTheDay.observe(this, Observer(HomeCallback(this, 0)))

        RadioPlayerService.isPlayingLiveData.observe(this, Observer(HomeCallback(this, 1)))

        // Observa mudanças no status Pro
        BillingRepository.isPro.observe(this, Observer(HomeCallback(this, 2)))

        setupBase()

        lifecycle.coroutineScope.launch { }

        // Pré-carrega um rewarded interstitial
        AdService.loadRewardedInterstitialAd(this)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.home_menu, menu)
        // An item with a custom actionView does not send its clicks to onOptionsItemSelected by
        // itself, so the click is forwarded here by hand.
        menu.findItem(R.id.action_radio).let { item -> item.actionView?.setOnClickListener { onOptionsItemSelected(item) } }
        // The radio view exists only after inflation, so the pulse is synced at this point.
        setRadioPulse(RadioPlayerService.isPlayingLiveData.value == true)
        val triviaItem = menu.findItem(R.id.action_rewarded_ad)
        // The Pro status here is a stored string compared with "SIM", not the BillingRepository
        // LiveData used by updateAdCardVisibility.
        val isProUser = PrefsManager.isProVersion == "SIM"
        val hasActiveAdFree = PrefsManager.adFreeUntilTimestamp > System.currentTimeMillis()
        triviaItem.isVisible = !(isProUser || hasActiveAdFree)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_radio -> {
                val player = RadioPlayerService.getPlayer(this)
                // Inverts playWhenReady on the shared player, so one tap starts playback and the
                // next pauses it.
                val isCurrentlyPlaying = player.playWhenReady
                player.playWhenReady = !isCurrentlyPlaying
                true
            }
            R.id.action_rewarded_ad -> {
                AdService.showRewardedInterstitialAd(this) {
                    updateAdCardVisibility()
                    invalidateOptionsMenu()
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        setRadioPulse(RadioPlayerService.isPlayingLiveData.value == true)
        // Invalidating the menu makes onCreateOptionsMenu run again, which recomputes the ad
        // item's visibility.
        invalidateOptionsMenu()
        updateAdCardVisibility()
    }

    override fun onStop() {
        super.onStop()
        // Stops the infinite animation while the screen is hidden. onResume starts it again if the
        // radio is still playing.
        setRadioPulse(false)
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val target = when (item.itemId) {
            R.id.nav_profile -> ProfileActivity::class.java
            R.id.nav_marked_verses -> MarkedVersesActivity::class.java
            R.id.nav_marked_chapters -> MarkedChaptersActivity::class.java
            else -> return false
        }
        binding.drawerLayout.closeDrawer(GravityCompat.START)
        startActivity(Intent(this, target))
        return true
    }

    override fun onBackPressed() {
        // Back first closes an open drawer and leaves the activity only when the drawer is already
        // closed.
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawers()
        } else {
            super.onBackPressed()
        }
    }
}

package com.renvovia.eutenhodoisreais.ui.profile

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.profile.auth.GoogleSignInCallback
import app.profile.auth.ProfileClickListener
import app.profile.auth.ProfileUiUpdater
import app.profile.auth.ProfileViewModel
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.renvovia.eutenhodoisreais.R
import com.renvovia.eutenhodoisreais.databinding.ActivityProfileBinding

class ProfileActivity : AppCompatActivity() {

    lateinit var binding: ActivityProfileBinding
    lateinit var viewModel: ProfileViewModel
    lateinit var activityLauncher: ActivityResultLauncher<Intent>
    lateinit var googleSignInClient: GoogleSignInClient
    val auth get() = viewModel.auth

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        title = getString(R.string.profile_title)

        viewModel = ViewModelProvider(this)[ProfileViewModel::class.java]
        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.default_web_client_id))
            .requestEmail()
            .build()
        googleSignInClient = GoogleSignIn.getClient(this, options)
        activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), GoogleSignInCallback(this))

        binding.loginButtonOriginal.setOnClickListener(ProfileClickListener(this, 0))
        binding.logoutButton.setOnClickListener(ProfileClickListener(this, 1))
        val userUpdater = ProfileUiUpdater(this, 0)
        val loadingUpdater = ProfileUiUpdater(this, 1)
        viewModel.user.observe(this) { userUpdater(it) }
        viewModel.isLoading.observe(this) { loadingUpdater(it) }
    }
}

/*
 * Inflates the profile screen detached from any parent and finds six views by id: the photo, the
 * name and e-mail fields, a progress bar, and the loginButtonOriginal and logoutButton buttons.
 * The constructor is private, so inflate is the only way to get an instance, and every field it
 * fills is non-null.
 */
package com.renvovia.eutenhodoisreais.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.renvovia.eutenhodoisreais.R;

/**
 * Binds activity_profile.xml: the user's photo, name and e-mail, the login and logout buttons.
 */
public final class ActivityProfileBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final TextView profileName;

  @NonNull
  public final TextView profileEmail;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button loginButtonOriginal;

  @NonNull
  public final Button logoutButton;

  private ActivityProfileBinding(@NonNull LinearLayout rootView, @NonNull ImageView profileImage,
      @NonNull TextView profileName, @NonNull TextView profileEmail, @NonNull ProgressBar progressBar,
      @NonNull Button loginButtonOriginal, @NonNull Button logoutButton) {
    this.rootView = rootView;
    this.profileImage = profileImage;
    this.profileName = profileName;
    this.profileEmail = profileEmail;
    this.progressBar = progressBar;
    this.loginButtonOriginal = loginButtonOriginal;
    this.logoutButton = logoutButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent leaves the XML root's layout parameters unapplied until the view is attached
    // to a container.
    View root = inflater.inflate(R.layout.activity_profile, null, false);
    ImageView profileImage = ViewBindings.findChildViewById(root, R.id.profile_image);
    TextView profileName = ViewBindings.findChildViewById(root, R.id.profile_name);
    TextView profileEmail = ViewBindings.findChildViewById(root, R.id.profile_email);
    ProgressBar progressBar = ViewBindings.findChildViewById(root, R.id.progress_bar);
    Button loginButtonOriginal = ViewBindings.findChildViewById(root, R.id.login_button_original);
    Button logoutButton = ViewBindings.findChildViewById(root, R.id.logout_button);
    // All lookups run before this single check, so any missing id aborts the whole binding rather
    // than producing a partial one; the exception names the layout but not which id is missing.
    if (profileImage == null || profileName == null || profileEmail == null || progressBar == null
        || loginButtonOriginal == null || logoutButton == null) {
      throw new NullPointerException("Missing required view in activity_profile");
    }
    // The top element must be a LinearLayout, or the cast throws.
    return new ActivityProfileBinding((LinearLayout) root, profileImage, profileName, profileEmail,
        progressBar, loginButtonOriginal, logoutButton);
  }
}

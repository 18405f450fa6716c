// Stand-in for Firebase Auth (com.google.firebase.auth.FirebaseAuth): a plain sign-in, no network.
// A Google credential signs in the user its ID token names (claims sub, name, email, picture).
package com.google.firebase.auth;

import android.net.Uri;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

public class FirebaseAuth {
  private static final FirebaseAuth instance = new FirebaseAuth();

  private FirebaseUser currentUser;

  public static FirebaseAuth getInstance() {
    return instance;
  }

  public FirebaseUser getCurrentUser() {
    return currentUser;
  }

  public Task<AuthResult> signInWithCredential(AuthCredential credential) {
    try {
      // Decodes the claims without checking the signature and completes at once; Firebase Auth
      // verifies the token over the network.
      String payload = credential.idToken.split("\\.")[1];
      JSONObject claims = new JSONObject(new String(Base64.decode(payload, Base64.URL_SAFE)));
      String picture = claims.optString("picture", null);
      FirebaseUser user = new FirebaseUser(claims.getString("sub"), claims.optString("name", null),
          claims.optString("email", null), picture == null ? null : Uri.parse(picture));
      currentUser = user;
      return Tasks.forResult(() -> user);
    } catch (Exception e) {
      return Tasks.forException(e);
    }
  }

  public void signOut() {
    currentUser = null;
  }
}

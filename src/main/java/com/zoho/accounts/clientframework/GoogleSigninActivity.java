/*
 * Runs a Google sign-in and hands the resulting ID token to IAMClientSDK. onCreate builds the
 * client, which asks for email and an ID token for the server client id passed in the intent
 * extra. onPostCreate launches the sign-in screen, and its result comes back through
 * onActivityResult to handleSignInResult. Every outcome is reported through the SDK's static token
 * callback, and the activity then finishes.
 */
package com.zoho.accounts.clientframework;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public class GoogleSigninActivity extends Activity {

    public GoogleSignInClient googleSignInClient;

    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            String authToken = account.getIdToken();
            // A missing ID token is reported as a failure, because the SDK has nothing to
            // exchange.
            if (authToken != null) {
                IAMClientSDK.getInstance(this).handleGoogleSignInToken(authToken);
                finish();
            } else {
                Log.error("Could not able to get the token");
                throwFailure("Could not able to get the token");
            }
        } catch (ApiException e) {
            // Status 12501 is reported as user_cancelled. Other API errors are converted from
            // their message text.
            if (12501 == e.getStatusCode()) {
                throwFailure(IAMErrorCodes.user_cancelled);
            } else {
                Log.error("signInResult:failed code=" + e.getMessage());
                throwFailure("signInResult:failed code=" + e.getMessage());
            }
        } catch (Exception e) {
            Log.error("signInResult:failed code=" + e.getMessage());
            throwFailure("signInResult:failed code=" + e.getMessage());
        }
    }

    private void signIn() {
        Intent signInIntent = googleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent, 1002);
    }

    /**
     * Turns a message into an error code with Util.toErrorCode, then reports it and finishes.
     */
    private void throwFailure(String error) {
        throwFailure(Util.toErrorCode(error));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This fires on every result before the request code is checked, so listeners always see
        // the fetch start before its success or failure.
        IAMClientSDK.getTokenCallback().onTokenFetchInitiated();
        if (requestCode == 1002) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        } else {
            Log.error("Request code failed");
            throwFailure("Request code failed");
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra key, including its spaces, must match exactly what the caller put in the
        // intent.
        String googleClientID = getIntent().getStringExtra("google client id");
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().requestIdToken(googleClientID).build();
        googleSignInClient = GoogleSignIn.getClient(this, gso);
    }

    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Sign-in starts here, after onCreate has set googleSignInClient.
        signIn();
    }

    private void throwFailure(IAMErrorCodes error) {
        IAMClientSDK.getTokenCallback().onTokenFetchFailed(error);
        finish();
    }

}

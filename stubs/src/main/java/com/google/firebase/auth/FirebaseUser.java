package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

/**
 * Stand-in for firebase-auth's FirebaseUser: an account of the stand-in sign-in service, with an
 * ID token that is renewed when asked to refresh.
 */
public class FirebaseUser {
    private final String uid;
    private final String email;
    private final String phoneNumber;
    private String idToken = UUID.randomUUID().toString();

    FirebaseUser(String uid, String email, String phoneNumber) {
        this.uid = uid;
        this.email = email;
        this.phoneNumber = phoneNumber;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    /**
     * The token is a random UUID that never expires, unlike Firebase's signed token, which is
     * renewed near expiry.
     */
    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        if (forceRefresh) {
            idToken = UUID.randomUUID().toString();
        }
        return Tasks.forResult(new GetTokenResult(idToken));
    }
}

// Stand-in for Firebase's FirebaseInstanceId: a random token made once per install (each Robolectric run is a fresh install).
package com.google.firebase.iid;

import android.util.Base64;

import java.security.SecureRandom;

public class FirebaseInstanceId {
    private static FirebaseInstanceId instance;
    private final String token;

    private FirebaseInstanceId() {
        SecureRandom random = new SecureRandom();
        token = randomString(random, 8) + ":" + randomString(random, 48);
    }

    private static String randomString(SecureRandom random, int bytes) {
        byte[] data = new byte[bytes];
        random.nextBytes(data);
        return Base64.encodeToString(data, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    /**
     * Never null here, unlike Firebase, whose getToken can return null before a token is fetched.
     */
    public String getToken() {
        return token;
    }
}

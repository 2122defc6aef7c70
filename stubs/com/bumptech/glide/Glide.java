// Stand-in for Glide's entry point: hands out a RequestManager for a context.
package com.bumptech.glide;

import android.content.Context;

public class Glide {
    private Glide() {
    }

    public static RequestManager with(Context context) {
        // Builds a new RequestManager on every call, unlike Glide, which reuses one per context's
        // lifecycle.
        return new RequestManager(context);
    }
}

// Stand-in for Glide's RequestBuilder: decodes a drawable resource into an ImageView.
package com.bumptech.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;

public class RequestBuilder<T> {
    private final Context context;
    private final Integer resourceId;

    RequestBuilder(Context context, Integer resourceId) {
        this.context = context;
        this.resourceId = resourceId;
    }

    /**
     * This stub ignores the options and returns itself, unlike Glide, which applies them to the
     * load.
     */
    public RequestBuilder<T> apply(RequestOptions options) {
        return this;
    }

    public void into(ImageView view) {
        if (resourceId == null) {
            view.setImageDrawable(null);
        } else {
            view.setImageDrawable(context.getDrawable(resourceId));
        }
    }
}

// Stand-in for Glide's RequestOptions: the defaults, nothing set.
package com.bumptech.glide.request;

public class RequestOptions {
    public RequestOptions() {
    }
}

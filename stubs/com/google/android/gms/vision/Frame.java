// Stand-in for Play services' vision Frame: what the camera stand-in sees, the value in front of it and the preview size.
package com.google.android.gms.vision;

public final class Frame {
    public final String value;
    public final int width;
    public final int height;

    public Frame(String value, int width, int height) {
        this.value = value;
        this.width = width;
        this.height = height;
    }
}

// Stand-in for Play services' vision Barcode: format, raw value, display value and bounding box.
package com.google.android.gms.vision.barcode;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

public class Barcode implements Parcelable {
    public static final int QR_CODE = 256;

    public int format;
    public String rawValue;
    public String displayValue;
    private final Rect box;

    public Barcode(int format, String rawValue, String displayValue, Rect box) {
        this.format = format;
        this.rawValue = rawValue;
        this.displayValue = displayValue;
        this.box = new Rect(box);
    }

    public Rect getBoundingBox() {
        return new Rect(box);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(format);
        out.writeString(rawValue);
        out.writeString(displayValue);
        out.writeInt(box.left);
        out.writeInt(box.top);
        out.writeInt(box.right);
        out.writeInt(box.bottom);
    }

    public static final Parcelable.Creator<Barcode> CREATOR = new Parcelable.Creator<Barcode>() {
        @Override
        public Barcode createFromParcel(Parcel in) {
            int format = in.readInt();
            String rawValue = in.readString();
            String displayValue = in.readString();
            Rect box = new Rect(in.readInt(), in.readInt(), in.readInt(), in.readInt());
            return new Barcode(format, rawValue, displayValue, box);
        }

        @Override
        public Barcode[] newArray(int size) {
            return new Barcode[size];
        }
    };
}

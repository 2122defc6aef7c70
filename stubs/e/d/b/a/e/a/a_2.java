// Stand-in for Play services' vision Barcode: format (a), raw value (b), display value (c) and bounding box (i()).
package e.d.b.a.e.a;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

public class a_2 implements Parcelable {
    public int a;
    public String b;
    public String c;
    private final Rect box;

    public a_2(int format, String rawValue, String displayValue, Rect box) {
        this.a = format;
        this.b = rawValue;
        this.c = displayValue;
        this.box = new Rect(box);
    }

    public Rect i() {
        return new Rect(box);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(a);
        out.writeString(b);
        out.writeString(c);
        out.writeInt(box.left);
        out.writeInt(box.top);
        out.writeInt(box.right);
        out.writeInt(box.bottom);
    }

    public static final Parcelable.Creator<a_2> CREATOR = new Parcelable.Creator<a_2>() {
        @Override
        public a_2 createFromParcel(Parcel in) {
            int format = in.readInt();
            String rawValue = in.readString();
            String displayValue = in.readString();
            Rect box = new Rect(in.readInt(), in.readInt(), in.readInt(), in.readInt());
            return new a_2(format, rawValue, displayValue, box);
        }

        @Override
        public a_2[] newArray(int size) {
            return new a_2[size];
        }
    };
}

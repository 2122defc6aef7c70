package com.google.android.gms.maps.model.a;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.UB;
import com.google.android.gms.internal.WB;

public final class h_2
  extends UB
  implements a_2
{
  h_2(IBinder paramIBinder)
  {
    super(paramIBinder, "com.google.android.gms.maps.model.internal.IPolylineDelegate");
  }
  
  @Override
  public final boolean a(a_2 paramPolylineDelegate)
  {
    Parcel localParcel1 = b();
    WB.a(localParcel1, paramPolylineDelegate);
    // Polyline uses code 15 for equality and 16 for the int, one lower than the marker proxy.
    Parcel localParcel2 = a(15, localParcel1);
    // The reply parcel must be recycled after reading, on every path that obtains it.
    boolean bool = WB.a(localParcel2);
    localParcel2.recycle();
    return bool;
  }
  
  @Override
  public final int Ra()
  {
    Parcel localParcel = a(16, b());
    int i = localParcel.readInt();
    localParcel.recycle();
    return i;
  }
}

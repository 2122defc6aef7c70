package com.google.android.gms.maps.model.a;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.UB;
import com.google.android.gms.internal.WB;
import com.google.android.gms.maps.model.LatLng;

public final class g_2
  extends UB
  implements e_2
{
  g_2(IBinder paramIBinder)
  {
    super(paramIBinder, "com.google.android.gms.maps.model.internal.IMarkerDelegate");
  }
  
  @Override
  public final boolean a(e_2 paramMarkerDelegate)
  {
    Parcel localParcel1 = b();
    WB.a(localParcel1, paramMarkerDelegate);
    // Codes here (16 equals, 17 int, 4 position, 11) differ from the polyline proxy's codes for
    // the same methods.
    Parcel localParcel2 = a(16, localParcel1);
    boolean bool = WB.a(localParcel2);
    localParcel2.recycle();
    return bool;
  }
  
  @Override
  public final int Ra()
  {
    Parcel localParcel = a(17, b());
    int i = localParcel.readInt();
    localParcel.recycle();
    return i;
  }
  
  @Override
  public final LatLng getPosition()
  {
    Parcel localParcel = a(4, b());
    LatLng localLatLng = WB.a(localParcel, LatLng.CREATOR);
    localParcel.recycle();
    return localLatLng;
  }
  
  @Override
  public final void bb()
  {
    // b sends the call without reading a reply, so nothing is returned or recycled here.
    b(11, b());
  }
}

package com.google.android.gms.maps.model.a;

import android.graphics.Bitmap;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.UB;
import com.google.android.gms.internal.WB;

public final class d_2
  extends UB
  implements b_2
{
  d_2(IBinder paramIBinder)
  {
    super(paramIBinder, "com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");
  }
  
  @Override
  public final e.d.b.a.c.a_2 a(Bitmap paramBitmap)
  {
    Parcel localParcel1 = b();
    WB.a(localParcel1, paramBitmap);
    // Transaction code 6 takes a bitmap and code 5 a float; swapping them sends the wrong argument
    // type.
    Parcel localParcel2 = a(6, localParcel1);
    e.d.b.a.c.a_2 localObjectWrapper = e.d.b.a.c.a_2.a_3.a(localParcel2.readStrongBinder());
    // The reply parcel is recycled only after the binder has been read from it.
    localParcel2.recycle();
    return localObjectWrapper;
  }
  
  @Override
  public final e.d.b.a.c.a_2 a(float paramFloat)
  {
    Parcel localParcel1 = b();
    localParcel1.writeFloat(paramFloat);
    Parcel localParcel2 = a(5, localParcel1);
    e.d.b.a.c.a_2 localObjectWrapper = e.d.b.a.c.a_2.a_3.a(localParcel2.readStrongBinder());
    localParcel2.recycle();
    return localObjectWrapper;
  }
}

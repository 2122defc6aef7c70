/*
 * Binder interface for the bitmap-descriptor factory; both methods return an opaque IObjectWrapper
 * handle made by the implementing side.
 */
package com.google.android.gms.maps.model.internal;

import android.graphics.Bitmap;
import android.os.IInterface;

import com.google.android.gms.dynamic.IObjectWrapper;

public abstract interface IBitmapDescriptorFactoryDelegate
  extends IInterface
{
  public abstract IObjectWrapper fromBitmap(Bitmap paramBitmap);
  
  public abstract IObjectWrapper defaultMarkerWithHue(float paramFloat);
}

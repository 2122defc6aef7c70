package com.google.android.gms.maps.model.a;

import android.graphics.Bitmap;
import android.os.IInterface;

/**
 * Factory for map bitmap descriptors; each method returns an object wrapper.
 */
public abstract interface b_2
  extends IInterface
{
  public abstract e.d.b.a.c.a_2 a(Bitmap paramBitmap);
  
  public abstract e.d.b.a.c.a_2 a(float paramFloat);
}

// Stand-in for Play services' base client (BaseGmsClient): hands out its connected service.
package com.google.android.gms.common.internal;

public abstract class a_2 {
    /** Returns the connected service interface. */
    public abstract Object q();
}

// Stand-in for the mobile ads SDK's internal in-app purchase listener, not the service.
package com.google.android.gms.internal;

import android.os.RemoteException;

public interface nv {
    void a(nu result) throws RemoteException;

    abstract class a implements nv {
    }
}

// Stand-in for the mobile ads SDK's internal store purchase listener, not the service.
package com.google.android.gms.internal;

import android.os.RemoteException;

public interface jc {
    void a(jb purchase) throws RemoteException;

    abstract class a implements jc {
    }
}

// Stand-in for the mobile ads SDK's internal click listener, not the service.
package com.google.android.gms.internal;

import android.os.RemoteException;

public interface gz {
    void a() throws RemoteException;

    abstract class a implements gz {
    }
}

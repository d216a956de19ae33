// Stand-in for the mobile ads SDK's internal app event listener, not the service.
package com.google.android.gms.internal;

import android.os.RemoteException;

public interface hg {
    void a(String name, String data) throws RemoteException;

    abstract class a implements hg {
    }
}

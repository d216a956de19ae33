// Stand-in for the mobile ads SDK's internal ad listener, not the service.
package com.google.android.gms.internal;

import android.os.RemoteException;

public interface ha {
    void a() throws RemoteException;

    void a(int errorCode) throws RemoteException;

    void b() throws RemoteException;

    void c() throws RemoteException;

    void d() throws RemoteException;

    abstract class a implements ha {
    }
}

// Stand-in for the mobile ads SDK's internal video listener, not the service.
package com.google.android.gms.internal;

import android.os.RemoteException;

public interface qp {
    void a() throws RemoteException;

    void a(qm options) throws RemoteException;

    void a(int state) throws RemoteException;

    void b() throws RemoteException;

    void c() throws RemoteException;

    void d() throws RemoteException;

    void e() throws RemoteException;

    abstract class a implements qp {
    }
}

/*
 * Buffers ad events from a zzm instance so they can be delivered later to whatever lm is passed
 * in. The first a method registers six listener stubs through the zza overloads. Each stub
 * callback does not act; it appends a closure to the shared list, and that closure captures the
 * callback's arguments. The second a method posts every stored closure to the handler in sj.a and
 * then empties the list. Register first and replay afterwards; events that arrive after a replay
 * stay queued until the next replay call.
 */
package com.google.android.gms.internal;

import android.os.Handler;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.zzm;

import java.util.LinkedList;
import java.util.List;

@ow
class ll {

    /**
     * One recorded event; applying it to an lm forwards the stored call to the matching field of
     * that lm, if that field is set.
     */
    interface a {
        public void a(lm listenerManager) throws RemoteException;
    }

    // Events recorded from the pooled ad, replayed later on the listeners.
    private final List<a> a = new LinkedList<a>();

    /**
     * Nothing is forwarded from here: every callback only appends to the list in arrival order, so
     * replay order matches the order in which the zzm reported events.
     */
    void a(zzm zzm){
        zzm.zza(new ha.a() {
            @Override
            public void a() throws RemoteException {
                ll.this.a.add(new ll.a() {
                    @Override
                    public void a(lm listenerManager) throws RemoteException {
                        // Each closure null-checks its lm field, so an event whose target field is
                        // unset is dropped without error; every closure below follows the same
                        // pattern.
                        if(listenerManager.a != null) listenerManager.a.a();
                    }
                });
            }

            @Override
            public void a(final int errorCode) throws RemoteException {
                ll.this.a.add(new ll.a() {
                    @Override
                    public void a(lm listenerManager) throws RemoteException {
                        if (listenerManager.a != null) listenerManager.a.a(errorCode);
                    }
                });
                sf.a("Pooled interstitial failed to load.");
            }

            @Override
            public void b() throws RemoteException {
                ll.this.a.add(new ll.a() {
                    @Override
                    public void a(lm listenerManager) throws RemoteException {
                        if (listenerManager.a != null) listenerManager.a.b();
                    }
                });
            }

            @Override
            public void c() throws RemoteException {
                ll.this.a.add(new ll.a() {
                    @Override
                    public void a(lm listenerManager) throws RemoteException {
                        if (listenerManager.a != null) listenerManager.a.c();
                    }
                });
                sf.a("Pooled interstitial loaded.");
            }

            @Override
            public void d() throws RemoteException {
                ll.this.a.add(new ll.a() {
                    @Override
                    public void a(lm listenerManager) throws RemoteException {
                        if (listenerManager.a != null) listenerManager.a.d();
                    }
                });
            }
        });
        zzm.zza(new hg.a() {
            @Override
            public void a(final String appEvent, final String appEventData) throws RemoteException {
                ll.this.a.add(new ll.a() {
                    @Override
                    public void a(lm listenerManager) throws RemoteException {
                        // App events keep both strings captured from the call and replay them
                        // together on field b.
                        if (listenerManager.b != null)
                            listenerManager.b.a(appEvent, appEventData);
                    }
                });
            }
        });
        zzm.zza(new nv.a() {
            @Override
            public void a(final nu inAppPurchaseResult) throws RemoteException {
                ll.this.a.add(new ll.a() {
                    @Override
                    public void a(lm listenerManager) throws RemoteException {
                        if (listenerManager.c != null) listenerManager.c.a(inAppPurchaseResult);
                    }
                });
            }
        });
        zzm.zza(new jc.a() {
            @Override
            public void a(final jb playStorePurchaseListener) throws RemoteException {
                ll.this.a.add(new ll.a() {
                    @Override
                    public void a(lm listenerManager) throws RemoteException {
                        if (listenerManager.d != null)
                            listenerManager.d.a(playStorePurchaseListener);
                    }
                });
            }
        });
        zzm.zza(new gz.a() {
            @Override
            public void a() throws RemoteException {
                ll.this.a.add(new ll.a() {
                    @Override
                    public void a(lm listenerManager) throws RemoteException {
                        if (listenerManager.e != null) listenerManager.e.a();
                    }
                });
            }
        });
        // This stub sends all seven of its callbacks to field f of the lm, so that one field
        // receives every one of them, with the qm and int arguments carried along.
        zzm.zza(new qp.a() {
            @Override
            public void a() throws RemoteException {
                ll.this.a.add(new ll.a() {
                    @Override
                    public void a(lm listenerManager) throws RemoteException {
                        if (listenerManager.f != null) listenerManager.f.a();
                    }
                });
            }

            @Override
            public void a(final qm videoOptionsParcel) throws RemoteException {
                ll.this.a.add(new ll.a() {
                    @Override
                    public void a(lm listenerManager) throws RemoteException {
                        if (listenerManager.f != null) listenerManager.f.a(videoOptionsParcel);
                    }
                });
            }

            @Override
            public void a(final int i) throws RemoteException {
                ll.this.a.add(new ll.a() {
                    @Override
                    public void a(lm listenerManager) throws RemoteException {
                        if (listenerManager.f != null) listenerManager.f.a(i);
                    }
                });
            }

            @Override
            public void b() throws RemoteException {
                ll.this.a.add(new ll.a() {
                    @Override
                    public void a(lm listenerManager) throws RemoteException {
                        if (listenerManager.f != null) listenerManager.f.b();
                    }
                });
            }

            @Override
            public void c() throws RemoteException {
                ll.this.a.add(new ll.a() {
                    @Override
                    public void a(lm listenerManager) throws RemoteException {
                        if (listenerManager.f != null) listenerManager.f.c();
                    }
                });
            }

            @Override
            public void d() throws RemoteException {
                ll.this.a.add(new ll.a() {
                    @Override
                    public void a(lm listenerManager) throws RemoteException {
                        if (listenerManager.f != null) listenerManager.f.d();
                    }
                });
            }

            @Override
            public void e() throws RemoteException {
                ll.this.a.add(new ll.a() {
                    @Override
                    public void a(lm listenerManager) throws RemoteException {
                        if (listenerManager.f != null) listenerManager.f.e();
                    }
                });
            }
        });
    }

    // Replays all recorded events on the main thread and forgets them.
    void a(final lm listenerManager){
        // Events are posted rather than run inline; because one Handler receives all of them in
        // loop order, they run in the order they were recorded.
        final Handler handler = sj.a;
        for (final a event : this.a) {
            // Each event gets its own Runnable, so a RemoteException from one event is caught
            // there and does not stop the later ones.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The lm fields are read when the Runnable runs, not when it is posted, so
                        // a field set in between is still used.
                        event.a(listenerManager);
                    } catch (RemoteException e) {
                        sf.c("Could not propagate interstitial ad event.", e);
                    }
                }
            });
        }
        // Clearing straight after posting does not affect the pending runs, because each Runnable
        // holds its own event reference; it also keeps a second replay from delivering the same
        // events again.
        this.a.clear();
    }
}

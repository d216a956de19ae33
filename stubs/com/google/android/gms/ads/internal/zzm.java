// Stand-in for the mobile ads SDK's ad manager, not the service: it keeps the listeners it is given so that
// the ad can call them.
package com.google.android.gms.ads.internal;

import com.google.android.gms.internal.gz;
import com.google.android.gms.internal.ha;
import com.google.android.gms.internal.hg;
import com.google.android.gms.internal.jc;
import com.google.android.gms.internal.lm;
import com.google.android.gms.internal.nv;
import com.google.android.gms.internal.qp;

/** Keeps one listener of each type in the fields of lm. */
public class zzm extends lm {

    public void zza(ha listener) { a = listener; }

    public void zza(hg listener) { b = listener; }

    public void zza(nv listener) { c = listener; }

    public void zza(jc listener) { d = listener; }

    public void zza(gz listener) { e = listener; }

    public void zza(qp listener) { f = listener; }
}

// Stand-in for the mobile ads SDK's internal listener set, not the service: one listener of each type.
package com.google.android.gms.internal;

public class lm {
    public ha a;
    public hg b;
    public nv c;
    public jc d;
    public gz e;
    public qp f;
}

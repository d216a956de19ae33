// Stand-in for the mobile ads SDK's internal store purchase value, not the service.
package com.google.android.gms.internal;

public class jb {
}

// Stand-in for the mobile ads SDK's internal video options value, not the service.
package com.google.android.gms.internal;

public class qm {
}

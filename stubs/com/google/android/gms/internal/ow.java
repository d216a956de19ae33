// Stand-in for the mobile ads SDK's internal marker annotation, not the service.
package com.google.android.gms.internal;

public @interface ow {
}

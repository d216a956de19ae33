// Stand-in for the mobile ads SDK's internal in-app purchase result value, not the service.
package com.google.android.gms.internal;

public class nu {
}

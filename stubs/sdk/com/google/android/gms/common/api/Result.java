// Stand-in for Google Play services base (not served by any registry here): the result of a
// request, carrying its Status.
package com.google.android.gms.common.api;

public interface Result {

    Status getStatus();
}

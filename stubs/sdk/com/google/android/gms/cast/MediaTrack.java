// Stand-in for Google Play services Cast (not served by any registry here): a media track. The
// app only names the type (it declares no tracks), so it carries nothing.
package com.google.android.gms.cast;

public class MediaTrack {
}

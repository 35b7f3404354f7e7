package com.quarevia.ifcapp.utils.font;

import android.graphics.Typeface;

/**
 * A view whose typeface TypefaceLoader sets. TextView already has this method.
 */
public interface Typefaceable {
    void setTypeface(Typeface typeface);
}

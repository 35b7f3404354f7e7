/*
 * TextView that passes text given to setText(CharSequence, BufferType) through
 * TypefaceLoader.inject, using the loader that TypefaceLoader.get built from this view, its
 * context and its XML attributes, and then stores the returned text and buffer type.
 */
package com.quarevia.ifcapp.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;
import android.widget.TextView;

import com.quarevia.ifcapp.R;
import com.quarevia.ifcapp.utils.font.TypefaceLoader;
import com.quarevia.ifcapp.utils.font.Typefaceable;

public class CustomTextView extends TextView implements Typefaceable {

    private TypefaceLoader typefaceLoader;

    public CustomTextView(Context context, AttributeSet attrs) {
        // The two-argument constructor, used for XML inflation, takes fontTextViewStyle as its
        // default style attribute.
        super(context, attrs,R.attr.fontTextViewStyle);
        this.typefaceLoader = TypefaceLoader.get(this, context, attrs);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.typefaceLoader = TypefaceLoader.get(this, context, attrs);
    }


    @Override
    public void setText(CharSequence text, BufferType type) {
        // The TextView constructor runs before typefaceLoader is assigned, so any setText it makes
        // hands inject a null loader.
        Pair<CharSequence, BufferType> output = TypefaceLoader.inject(typefaceLoader, text, type);
        super.setText(output.first, output.second);
    }
}

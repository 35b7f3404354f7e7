package com.quarevia.ifcapp.utils.font;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.MetricAffectingSpan;
import android.util.AttributeSet;
import android.util.Pair;
import android.widget.TextView;

import com.quarevia.ifcapp.R;

import java.util.HashMap;

/**
 * Loads the typeface that a view's font attribute names, a path under the app's assets such as
 * "fonts/DejaVuSans.ttf". The attribute is read from the view's XML, then from the theme's
 * fontTextViewStyle, then from the AppFont style. Each asset is loaded once.
 */
public class TypefaceLoader {

    private static final HashMap<String, Typeface> sCache = new HashMap<>();

    private final Typeface mTypeface;

    private TypefaceLoader(Typeface typeface) {
        mTypeface = typeface;
    }

    /**
     * Sets the named typeface on the view and returns a loader for the text set later, or null
     * when no font is named.
     */
    public static TypefaceLoader get(Typefaceable view, Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FontTextView,
                R.attr.fontTextViewStyle, R.style.AppFont);
        String fontPath = a.getString(R.styleable.FontTextView_font);
        a.recycle();

        if (TextUtils.isEmpty(fontPath)) {
            return null;
        }

        Typeface typeface = load(context, fontPath);
        view.setTypeface(typeface);
        return new TypefaceLoader(typeface);
    }

    /**
     * Puts the loader's typeface on the text as a span, so the text keeps the font even if the
     * view's typeface is reset later. Without a loader (as during TextView's own constructor) or
     * text, both come back unchanged.
     */
    public static Pair<CharSequence, TextView.BufferType> inject(TypefaceLoader loader, CharSequence text,
                                                                 TextView.BufferType type) {
        if (loader == null || TextUtils.isEmpty(text)) {
            return new Pair<>(text, type);
        }

        Spannable spannable;
        TextView.BufferType outType;
        if (type == TextView.BufferType.EDITABLE) {
            spannable = new SpannableStringBuilder(text);
            outType = TextView.BufferType.EDITABLE;
        } else {
            spannable = new SpannableString(text);
            outType = TextView.BufferType.SPANNABLE;
        }
        spannable.setSpan(new TypefaceSpan(loader.mTypeface), 0, spannable.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return new Pair<CharSequence, TextView.BufferType>(spannable, outType);
    }

    private static Typeface load(Context context, String fontPath) {
        synchronized (sCache) {
            Typeface typeface = sCache.get(fontPath);
            if (typeface == null) {
                typeface = Typeface.createFromAsset(context.getAssets(), fontPath);
                sCache.put(fontPath, typeface);
            }
            return typeface;
        }
    }

    private static class TypefaceSpan extends MetricAffectingSpan {
        private final Typeface mTypeface;

        TypefaceSpan(Typeface typeface) {
            mTypeface = typeface;
        }

        @Override
        public void updateDrawState(TextPaint paint) {
            apply(paint);
        }

        @Override
        public void updateMeasureState(TextPaint paint) {
            apply(paint);
        }

        private void apply(Paint paint) {
            paint.setTypeface(mTypeface);
        }
    }
}

package com.quarevia.ifcapp.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.Typeface;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.quarevia.ifcapp.R;
import com.quarevia.ifcapp.utils.font.TypefaceLoader;
import com.quarevia.ifcapp.utils.font.Typefaceable;

import java.util.Locale;

/**
 * Screen size and orientation helpers, plus small text helpers shared by the screens. Sizes are in
 * pixels.
 */
public class DisplayUtils {

    /**
     * A device whose smallest side is at least 600dp counts as a tablet.
     */
    public static boolean isTablet(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public static boolean isLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Height of a 16:9 image as wide as the screen, e.g. 1080 gives 607.
     */
    public static int get16To9Height(Context context) {
        return getScreenWidth(context) * 9 / 16;
    }

    /**
     * Image height of a card in the horizontal lists. The coming-next list takes 60 px off it, so
     * it stays well above 60.
     */
    public static int getHeightForHorizontalList(Context context) {
        return context.getResources().getDimensionPixelSize(R.dimen.horizontal_list_image_height);
    }

    /**
     * The box an image is fitted into: the screen width by the given height.
     */
    public static Point getImageSize(Context context, int heightPx) {
        return new Point(getScreenWidth(context), heightPx);
    }

    /**
     * Makes a name fit for a Google Analytics label: lower case, runs of white space become "_",
     * and anything but letters, digits, "_" and "-" is dropped. "The Spoils Before Dying!" gives
     * "the_spoils_before_dying". Null gives "".
     */
    public static String regExForGA(String text) {
        if (text == null) {
            return "";
        }
        return text.trim().toLowerCase(Locale.US)
                .replaceAll("\\s+", "_")
                .replaceAll("[^a-z0-9_\\-]", "");
    }

    /**
     * A position in milliseconds as "hh:mm:ss", e.g. 3723000 gives "01:02:03".
     */
    public static String videoPositionToTime(float positionMs) {
        long totalSeconds = (long) (positionMs / 1000);
        if (totalSeconds < 0) {
            totalSeconds = 0;
        }
        long hours = totalSeconds / 3600;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds);
    }

    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Gives every tab title the app font, the one font text views get from the theme.
     */
    public static void changeTabsFont(Context context, TabLayout tabLayout) {
        applyFont(context, tabLayout);
    }

    private static void applyFont(Context context, View view) {
        if (view instanceof TextView) {
            final TextView textView = (TextView) view;
            TypefaceLoader.get(new Typefaceable() {
                @Override
                public void setTypeface(Typeface typeface) {
                    textView.setTypeface(typeface);
                }
            }, context, null);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                applyFont(context, group.getChildAt(i));
            }
        }
    }
}

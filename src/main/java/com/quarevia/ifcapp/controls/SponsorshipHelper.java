/*
 * Fills a sponsor banner from SponsorshipData. setSponsorShipData stores the data, context and
 * root view, then populateData paints the background, shows the banner, loads the sponsor image
 * through Picasso and wires clicks to open the sponsor link. performSponsorshipClick reads the
 * stored fields, so setSponsorShipData must run before it.
 */
package com.quarevia.ifcapp.controls;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.quarevia.ifcapp.R;
import com.quarevia.ifcapp.model.SponsorshipData;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public class SponsorshipHelper {
    private SponsorshipData mSponsorData;
    private View rootView;
    private Context context;

    public void setSponsorShipData(SponsorshipData sponsorData, Context context, View rootView) {
        this.mSponsorData = sponsorData;
        this.context = context;
        this.rootView = rootView;
        populateData();
    }


    private void populateData() {
        // Color.parseColor throws IllegalArgumentException on an unrecognised string, which aborts
        // the remaining setup before the banner becomes visible.
        rootView.setBackgroundColor(Color.parseColor(mSponsorData.getBackgroundColor()));

        final ImageView imageView = (ImageView) rootView.findViewById(R.id.sponsorImage);
        rootView.setVisibility(View.VISIBLE);

        Target target = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                Log.e("image", "loaded image");
                imageView.setImageBitmap(bitmap);
                // An image at least 150 pixels tall sets the banner height to the
                // sponsorship_height dimension, in pixels, truncated to int.
                if (bitmap.getHeight() >= 150) {
                    ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
                    layoutParams.height = (int) (context.getResources().getDimension(R.dimen.sponsorship_height));
                }

            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {

            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {

            }
        };

        // Keep a strong reference to the target so it is not garbage collected before loading finishes
        imageView.setTag(target);

        // The load is asynchronous; onBitmapLoaded runs later on the main thread, and a failed
        // load leaves the image view unchanged.
        Picasso.with(context).load(mSponsorData.getImageUrl()).into(target);

        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                performSponsorshipClick();
            }
        });
    }

    public void performSponsorshipClick() {
        // ACTION_VIEW on the parsed click URL lets the system pick a handler for the link.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mSponsorData.getClickTargetUrl()));
        context.startActivity(intent);
    }
}

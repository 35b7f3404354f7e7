/*
 * Reads a bundled asset whole into memory and decodes it as UTF-8 text.
 */
package com.quarevia.ifcapp.utils;

import android.content.Context;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class AssetUtil {

    /**
     * Reads a whole asset as UTF-8 text, e.g. "fake_data/shows_details.json". Returns null when
     * the asset can't be read.
     */
    public static String getJsonFromAssetPath(String assetPath, Context context) {
        InputStream in = null;
        try {
            in = context.getAssets().open(assetPath);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Copies the asset in 4096-byte chunks because read may return fewer bytes than asked
            // for, and -1 ends the loop at end of stream.
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            // Decodes only after every byte is in, so a multibyte character split across two
            // chunks still decodes correctly.
            return out.toString("UTF-8");
        } catch (IOException e) {
            Log.e("AssetUtil", "Cannot read asset " + assetPath, e);
            return null;
        } finally {
            // Closes the stream in finally so it is released on both paths; a close error is
            // ignored because the result is already decided.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}

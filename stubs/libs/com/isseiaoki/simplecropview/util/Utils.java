// Stand-in for the crop library's Utils (the library is not served here): only the sample size
// that MyDataActivity asks for.
package com.isseiaoki.simplecropview.util;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.InputStream;

public class Utils {
    /**
     * The power-of-two sample size that brings the image's longer side to max or less, read from
     * its bounds alone; 1 when the image can't be read.
     */
    public static int calculateInSampleSize(Context context, Uri uri, int max) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream is = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(is, null, options);
        } catch (Exception e) {
            return 1;
        }
        int longer = Math.max(options.outWidth, options.outHeight);
        int inSampleSize = 1;
        while (longer / inSampleSize > max) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }
}

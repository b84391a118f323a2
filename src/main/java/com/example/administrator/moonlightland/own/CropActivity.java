/*
 * Decodes the image behind the Uri that newInstanceForResult put in the intent and shows it. The
 * bitmap field is filled once in onCreate and read by onClick, so the confirm tap depends on that
 * decode having succeeded. When the decode fails, the screen finishes before any tap can reach
 * onClick.
 */
package com.example.administrator.moonlightland.own;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.moonlightland.R;
import com.example.administrator.moonlightland.base.BaseActivity;
import com.isseiaoki.simplecropview.util.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Shows the picked image; confirm crops its centred square into a JPEG in the cache and returns
 * that file's Uri under "uri". Back cancels.
 */
public class CropActivity extends BaseActivity implements View.OnClickListener {
    private Bitmap bitmap;

    public static void newInstanceForResult(Activity activity, Uri uri, int requestCode) {
        Intent intent = new Intent(activity, CropActivity.class);
        intent.putExtra("uri", uri);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_crop;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.text_top_title)).setText("裁剪头像");
        TextView confirm = findViewById(R.id.text_top_right);
        confirm.setText("确定");
        confirm.setOnClickListener(this);
        findViewById(R.id.image_top_back).setOnClickListener(this);
        Uri uri = getIntent().getParcelableExtra("uri");
        BitmapFactory.Options options = new BitmapFactory.Options();
        // inSampleSize divides each side: a value of 2 decodes a 4000x3000 image as 2000x1500,
        // which takes a quarter of the memory. The value comes from calculateInSampleSize with a
        // request size of 1024.
        options.inSampleSize = Utils.calculateInSampleSize(this, uri, 1024);
        try (InputStream is = getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(is, null, options);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // decodeStream returns null for data it can't decode, and bitmap also stays null after an
        // IOException; in both cases the activity finishes.
        if (bitmap == null) {
            finish();
            return;
        }
        ((ImageView) findViewById(R.id.crop_image)).setImageBitmap(bitmap);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.text_top_right) {
            // Example: a 1200x800 bitmap gives size 800 and offsets (200, 0), so columns 200 to
            // 999 and every row are kept.
            int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
            Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - size) / 2,
                    (bitmap.getHeight() - size) / 2, size, size);
            // Every confirm writes to the same cache file, so each crop replaces the one before.
            File file = new File(getCacheDir(), "crop.jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                square.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (IOException e) {
                e.printStackTrace();
                // A write failure returns before both setResult and finish, so the screen stays
                // open.
                return;
            }
            setResult(RESULT_OK, new Intent().putExtra("uri", Uri.fromFile(file)));
        }
        // The back arrow also ends up here without setResult, so the caller receives
        // RESULT_CANCELED.
        finish();
    }
}

package org.galvovel.radiosdobrasil.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;

import com.android.volley.toolbox.NetworkImageView;

/**
 * A {@link NetworkImageView} that shows its bitmap cut to a circle; pixels outside the circle
 * are transparent.
 */
public class CircularNetworkImageView extends NetworkImageView {

    public CircularNetworkImageView(Context context) {
        super(context);
    }

    public CircularNetworkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        // Volley passes null to clear the image.
        super.setImageBitmap(bm == null ? null : toCircle(bm));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Without a Volley URL the base class would clear the image on layout, wiping an image
        // set from outside (Universal Image Loader sets its images directly).
        if (getImageURL() != null) {
            super.onLayout(changed, left, top, right, bottom);
        }
    }

    // Draws the bitmap through a shader into the circle inscribed in it.
    private static Bitmap toCircle(Bitmap bm) {
        int w = bm.getWidth();
        int h = bm.getHeight();
        // ARGB_8888 has an alpha channel, so the pixels that are never drawn stay fully
        // transparent.
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(bm, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // The radius is half the shorter side. A 40×20 bitmap gets a circle of radius 10 centred
        // at (20, 10), leaving both ends transparent.
        new Canvas(out).drawCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, paint);
        return out;
    }
}

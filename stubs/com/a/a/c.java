/*
 * Stand-in for the TextDrawable library's TextDrawable: a builder that makes a round drawable
 * filled in a colour, with a short text centred on it in white and a darker border of the width
 * given to the builder.
 */
package com.a.a;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;

public class c extends ShapeDrawable {

    private final String text;
    private final int border;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private c(String text, int color, int border) {
        super(new OvalShape());
        this.text = text;
        this.border = border;
        getPaint().setColor(color);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(border);
        borderPaint.setColor(Color.rgb(Color.red(color) * 3 / 4, Color.green(color) * 3 / 4,
                Color.blue(color) * 3 / 4));
    }

    /** Starts a builder. */
    public static a a() {
        return new a();
    }

    // No fixed size (-1), so an ImageView draws it over its whole area; ShapeDrawable's own 0
    // would make the ImageView skip it.
    @Override
    public int getIntrinsicWidth() {
        return -1;
    }

    @Override
    public int getIntrinsicHeight() {
        return -1;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Rect r = getBounds();
        if (border > 0) {
            RectF ring = new RectF(r);
            ring.inset(border / 2f, border / 2f);
            canvas.drawOval(ring, borderPaint);
        }
        textPaint.setTextSize(Math.min(r.width(), r.height()) / 2f);
        float baseline = r.exactCenterY() - (textPaint.ascent() + textPaint.descent()) / 2;
        canvas.drawText(text, r.exactCenterX(), baseline, textPaint);
    }

    /** Makes the drawable for a text and a fill colour. */
    public interface b {
        c c(String text, int color);
    }

    /**
     * The builder steps: c() opens the settings, d(width) sets the border width, d() closes them
     * and e() picks the round shape.
     */
    public static class a implements b {

        private int border;

        public a c() {
            return this;
        }

        public a d(int width) {
            border = width;
            return this;
        }

        public a d() {
            return this;
        }

        public b e() {
            return this;
        }

        @Override
        public c c(String text, int color) {
            return new c(text, color, border);
        }
    }
}

/*
 * A one-bar view that draws progress as a blue segment and a gray remainder, with a small gap
 * between them, clipped to a rounded rectangle. setProgress stores a target fraction, and
 * animateProgress eases the drawn value toward it over 500 ms. onDraw reads only animatedProgress,
 * so a new target appears only once animateProgress runs. Each frame is drawn into an offscreen
 * bitmap and then copied to the canvas.
 */
package org.galvovel.radiosdobrasil.util;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

public class SegmentProgressView extends View {

    /**
     * progress is the target fraction, while animatedProgress, starting at 0, is the value
     * actually painted.
     */
    private float progress = 0.4f;
    private float animatedProgress;
    private float gapWidth = 5f;
    private int barHeight = 30;
    private Paint primaryPaint = new Paint();
    private Paint secondaryPaint = new Paint();
    private Path roundPath;
    private Bitmap buffer;
    private Canvas bufferCanvas;
    private Paint bitmapPaint = new Paint();
    private RectF bounds;

    public SegmentProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);

        primaryPaint.setColor(getResources().getColor(android.R.color.holo_blue_bright));
        primaryPaint.setStrokeWidth(barHeight);
        secondaryPaint.setColor(getResources().getColor(android.R.color.darker_gray));
        secondaryPaint.setStrokeWidth(barHeight);


    }

    public void animateProgress() {
        // The animation starts from the last drawn value, so a call made mid-animation continues
        // from where the bar is instead of jumping.
        final ValueAnimator animator = ValueAnimator.ofFloat(animatedProgress, progress);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                animatedProgress = (float) animator.getAnimatedValue();
                invalidate();
            }
        });
        animator.setDuration(500);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // bounds and the rounded path are built once, from the first canvas width. The corner
        // radius is half the bar height: 15 px with the default 30, by integer division.
        if(bounds == null) {
            bounds = new RectF(0, 0, canvas.getWidth(), barHeight);
            roundPath = new Path();
            roundPath.addRoundRect(bounds, barHeight/2, barHeight/2, Path.Direction.CW);
        }

        buffer = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
        bufferCanvas = new Canvas(buffer);
        // Blue is drawn only once its end passes the left corner radius, and it is shortened by
        // gapWidth unless it reaches within that radius of the right end. With width 300 and
        // progress 0.4, the end is at 120, so the line runs from 0 to 115.
        if(animatedProgress * canvas.getWidth() > barHeight/2) {
            bufferCanvas.drawLine(0, barHeight/2, canvas.getWidth() * animatedProgress - (animatedProgress * canvas.getWidth() < canvas.getWidth() - barHeight/2 ? gapWidth : 0), barHeight/2, primaryPaint);
        }
        if(animatedProgress * canvas.getWidth() < canvas.getWidth() - barHeight/2) {
            // In the same example, gray starts at 125 (120 plus the gap, since 120 is above 15)
            // and runs to 300.
            bufferCanvas.drawLine(canvas.getWidth() * animatedProgress + (animatedProgress * canvas.getWidth() > barHeight/2 ? gapWidth : 0), barHeight/2, canvas.getWidth(), barHeight/2, secondaryPaint);
        }
        // Clearing everything outside the rounded path turns the square line ends into rounded
        // corners.
        bufferCanvas.clipPath(roundPath, Region.Op.DIFFERENCE);
        bufferCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.DST_ATOP);
        canvas.drawBitmap(buffer, 0, 0, bitmapPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        // The height is forced to barHeight whatever the parent asks, and the measured width is
        // kept.
        setMeasuredDimension(width, barHeight);
    }

    public void setProgress(float value) {
        // Values outside 0..1 throw, but NaN passes, because both comparisons are false for it.
        if(value > 1 || value < 0) {
            throw new RuntimeException("Value must be between 0 and 1: " + value);
        }
        else {
            progress = value;
            invalidate();
        }
    }
}

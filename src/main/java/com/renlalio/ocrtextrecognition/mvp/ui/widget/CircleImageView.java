/*
 * Draws its image as a circle cut from a BitmapDrawable after forcing its measured size into a
 * square. onMeasure takes the smaller measured side as the size and stores half of it in radius,
 * which onDraw then uses for both the circle and the bitmap scale. So a draw relies on a prior
 * measure pass. For example, a 200x150 measure becomes 150x150 with radius 75.
 */
package com.renlalio.ocrtextrecognition.mvp.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆形图片
 */
public class CircleImageView extends AppCompatImageView {

    private Paint paint;
    /**
     * Half the square side in pixels, set in onMeasure. An odd side such as 151 gives 75, so the
     * circle is one pixel narrower than the view.
     */
    private int radius;
    private float scale;

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context) {
        super(context);
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        paint = new Paint();
        Drawable drawable = getDrawable();
        // Only a BitmapDrawable is drawn as a circle; any other drawable is drawn as ImageView
        // draws it.
        if (drawable instanceof BitmapDrawable) {
            Bitmap bmp = ((BitmapDrawable) drawable).getBitmap();

            // CLAMP repeats the bitmap's edge pixels wherever the shader would sample outside it.
            BitmapShader bitmapShader = new BitmapShader(bmp, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            // 按短边缩放位图，使其铺满圆形
            scale = (radius * 2f) / Math.min(bmp.getHeight(), bmp.getWidth());
            Matrix matrix = new Matrix();
            matrix.setScale(scale, scale);
            bitmapShader.setLocalMatrix(matrix);
            paint.setShader(bitmapShader);
            canvas.drawCircle(radius, radius, radius, paint);
        } else {
            super.onDraw(canvas);
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Squaring to the smaller side keeps the circle inside both measured dimensions.
        int size = Math.min(getMeasuredWidth(), getMeasuredHeight());
        radius = size / 2;
        setMeasuredDimension(size, size);
    }
}

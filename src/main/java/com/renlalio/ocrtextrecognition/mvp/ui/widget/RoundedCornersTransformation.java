/*
 * A Glide bitmap transformation that center-crops the image to the requested size and then draws
 * it through a rounded rectangle. The corner radius is set once per instance as dp times the
 * system display density. Drawing uses a BitmapShader on an ARGB_8888 bitmap taken from Glide's
 * pool, or newly created when the pool has none of that size.
 */
package com.renlalio.ocrtextrecognition.mvp.ui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.DisplayMetrics;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * @Description: 圆角图像处理
 */

public class RoundedCornersTransformation extends BitmapTransformation {

    //圆角大小
    private float radius = 0f;

    /**
     * Each instance keeps its own corner size. For example, 8 dp at density 3.0 gives 24 px.
     */
    public RoundedCornersTransformation(Context context, int dp) {
        //从外部读入圆角大小
        radius = dp * getDensity();
    }

    /**
     * Reads the system display metrics, not those of the passed Context.
     */
    private static float getDensity() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return metrics.density;
    }

    /**
     *通过BitmapShader把图片绘制成圆角
     */
    private Bitmap roundCorners(BitmapPool pool, Bitmap source) {
        // A null source passes through as null.
        if (source == null) return null;

        // Reuses a pooled bitmap of the exact source size when one exists, avoiding a new
        // allocation.
        Bitmap bitmap = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        // CLAMP never shows because the drawn rectangle exactly matches the source bounds.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return bitmap;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping first makes the rounded corners fall on the visible edges of the outWidth by
        // outHeight result.
        return roundCorners(pool, TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight));
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

    }
}

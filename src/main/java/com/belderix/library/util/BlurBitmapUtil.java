/*
 * Produces a blurred and smaller copy of a Bitmap. The image is first shrunk to 30% on each side.
 * RenderScript's intrinsic blur then reads an input allocation and writes an output allocation,
 * which is copied back into a Bitmap. The returned image keeps the reduced size.
 */
package com.belderix.library.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

// 模糊处理类代码
public class BlurBitmapUtil {
    /**
     * Applied to width and height before blurring; for example, 1000x600 becomes 300x180, so the
     * blur runs over far fewer pixels.
     */
    private static final float BITMAP_SCALE = 0.3f;

    /**
     * bitmap图片处理
     */
    public static Bitmap blurBitmap(Context context, Bitmap image, float blurRadius) {
        //先处理成小图片，再进行模糊处理
        int width = Math.round(image.getWidth() * BITMAP_SCALE);
        int height = Math.round(image.getHeight() * BITMAP_SCALE);
        // A side of 1 pixel rounds to 0, which createScaledBitmap rejects. With filter false,
        // pixels are picked without smoothing.
        final Bitmap inputBitmap = Bitmap.createScaledBitmap(image, width, height, false);
        final Bitmap outputBitmap = Bitmap.createBitmap(inputBitmap);
        //创建RenderScript实例
        final RenderScript renderScript = RenderScript.create(context);
        //创建一个模糊效果的RenderScript对象
        final ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
        //创建一个Allocation，将输入的数据传递给RenderScript
        final Allocation inputAllocation = Allocation.createFromBitmap(renderScript, inputBitmap);
        final Allocation outputAllocation = Allocation.createFromBitmap(renderScript, outputBitmap);
        // ScriptIntrinsicBlur takes radii above 0 and up to 25; other values make setRadius throw.
        blurScript.setRadius(blurRadius);
        blurScript.setInput(inputAllocation);
        blurScript.forEach(outputAllocation);
        //将模糊图片内容复制进outputbitmap
        outputAllocation.copyTo(outputBitmap);
        // Released only after copyTo, because the output allocation must still be live when its
        // pixels are read back.
        inputAllocation.destroy();
        outputAllocation.destroy();
        blurScript.destroy();
        renderScript.destroy();

        return outputBitmap;
    }
}

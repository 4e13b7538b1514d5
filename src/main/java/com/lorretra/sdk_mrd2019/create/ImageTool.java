/*
 * Composes and transforms Android bitmaps: overlaying one on another, cropping, stacking a list,
 * joining two side by side or top to bottom, centre-cropping to an aspect ratio, rescaling,
 * tinting with one colour and turning pixels into RGB565 bytes. Only createScaledBitmap recycles
 * its input. getRowBitmapData passes the raw pixel bytes to StreamTool for the RGB565 packing.
 * Callers share one instance from getInstance.
 */
package com.lorretra.sdk_mrd2019.create;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import java.nio.ByteBuffer;
import java.util.List;

public class ImageTool {
    private static ImageTool instance;
    /**
     * The second null check inside the class lock stops two threads that both passed the first
     * check from each creating an instance.
     */
    protected static ImageTool getInstance() {
        if (instance == null) {
            synchronized (ImageTool.class) {
                if (instance == null) {
                    instance = new ImageTool();
                }
            }
        }
        return instance;
    }

    /**
     * The output takes firstBitmap's size, and secondBitmap is drawn over it with its top-left at
     * (x, y). Any part past the edges is clipped. A null firstBitmap yields null.
     */
    protected final Bitmap synthesisBitmap(Bitmap firstBitmap, Bitmap secondBitmap, int x, int y) {
        if (firstBitmap == null) {
            return null;
        }
        int w1 = firstBitmap.getWidth();
        int h1 = firstBitmap.getHeight();
        int w2 = secondBitmap.getWidth();
        int h2 = secondBitmap.getHeight();

        Bitmap bitmap = Bitmap.createBitmap(w1, h1, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(firstBitmap, 0, 0, null);
        canvas.drawBitmap(secondBitmap, x, y, null);
        canvas.save();
        canvas.restore();
        return bitmap;

    }

    protected final Bitmap cropBitmap(Bitmap bitmap,int x,int y,int w,int h){
        return Bitmap.createBitmap(bitmap,x,y,w,h);
    }

    /**
     * The target is eachHeight wide and size × maxWidth tall, and it is created on the first pass,
     * so an empty list returns null. Item i lands at y = maxWidth × i; for example, three items
     * with maxWidth 80 sit at 0, 80 and 160.
     */
    protected final Bitmap makeBitmap(List<Bitmap> bitmaps, int eachHeight, int maxWidth){
        Bitmap partBitmap = null;
        for (int i = 1; i <= bitmaps.size(); i++) {
            if(partBitmap == null)
                partBitmap = Bitmap.createBitmap(eachHeight, bitmaps.size()*maxWidth, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(partBitmap);
            canvas.drawBitmap(bitmaps.get(i-1),0,maxWidth*(i-1),null);
        }
        return partBitmap;
    }

    /**
     * Width is the sum of the two widths and height is the taller of the two: 100x50 and 80x70
     * give 180x70, and the area under the shorter image stays transparent.
     */
    protected final Bitmap splitHorizontal(Bitmap upBitmap, Bitmap downBitmap){
        Bitmap upDownBitmap = Bitmap.createBitmap(upBitmap.getWidth()+downBitmap.getWidth(), Math.max(upBitmap.getHeight(),downBitmap.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(upDownBitmap);
        canvas.drawBitmap(upBitmap,0,0,null);
        canvas.drawBitmap(downBitmap,upBitmap.getWidth(),0,null);
        return upDownBitmap;
    }

    /**
     * Height is the sum of the two heights and width is the wider of the two: 100x50 and 80x70
     * give 100x120.
     */
    protected final Bitmap splitVertical(Bitmap upBitmap, Bitmap downBitmap){
        Bitmap upDownBitmap = Bitmap.createBitmap(Math.max(upBitmap.getWidth(),downBitmap.getWidth()), upBitmap.getHeight()+downBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(upDownBitmap);
        canvas.drawBitmap(upBitmap,0,0,null);
        canvas.drawBitmap(downBitmap,0,upBitmap.getHeight(),null);
        return upDownBitmap;
    }


    /**
     * Only crops the centre to the target aspect ratio and does no resizing, so the result is not
     * dstWidth x dstHeight. A 400x300 source with a 240x240 target keeps a 300x300 area starting
     * at x 50. The source is recycled, so callers must not use src afterwards, unless the crop
     * spans all of an immutable src and src itself is returned.
     */
    protected Bitmap createScaledBitmap(Bitmap src, int dstWidth, int dstHeight) {
        int originalWidth = src.getWidth();
        int originalHeight = src.getHeight();
        int newWidth;
        int newHeight;

        // crop the centre area that matches the target aspect ratio
        if ((double) originalWidth / originalHeight > (double) dstWidth / dstHeight) {
            newWidth = dstWidth * originalHeight / dstHeight;
            newHeight = originalHeight;
        } else {
            // When the source is relatively taller, it keeps its full width and loses height:
            // 300x400 toward 240x240 keeps 300x300 starting at y 50.
            newHeight = dstHeight * originalWidth / dstWidth;
            newWidth = originalWidth;
        }

        int widthDiff = originalWidth - newWidth;
        int heightDiff = originalHeight - newHeight;
        // Each offset is half the cut, so an odd difference drops the extra column or row at the
        // right or bottom. A null matrix copies pixels without resampling.
        Bitmap scaledBitmap = Bitmap.createBitmap(src, widthDiff > 0 ? widthDiff / 2 : 0, heightDiff > 0 ? heightDiff / 2 : 0, newWidth, newHeight, null, false);
        if (scaledBitmap != src) src.recycle();
        return scaledBitmap;
    }


    /**
     * Scales with a matrix of per-axis factors and with filtering on: 200x100 to 100x100 uses
     * factors 0.5 and 1.0. The input is not recycled.
     */
    protected Bitmap chanceBitmap(Bitmap bm, int newWidth, int newHeight){
        // 获得图片的宽高
        int width = bm.getWidth();
        int height = bm.getHeight();
        // 计算缩放比例
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        //取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        bm = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);
        return bm;
    }

    //rgb888 to rgb565
    protected byte[] getRowBitmapData(Bitmap bitmap) {
        // The buffer holds every byte of the bitmap. For ARGB_8888 that is four bytes per pixel,
        // which rgb888ToRgb565 walks in steps of four.
        ByteBuffer buffer = ByteBuffer.allocate(bitmap.getByteCount());
        bitmap.copyPixelsToBuffer(buffer);
        byte[] pixelData = buffer.array();
        return StreamTool.getInstance().rgb888ToRgb565(pixelData);
    }


    /**
     * Every pixel takes the given colour but keeps its own alpha (SRC_IN), leaving a one-colour
     * silhouette of the same size. Null input yields null.
     */
    protected Bitmap chanceBitmapColor(Bitmap bitmap,int color){
        if (bitmap==null){
            return null;
        }
        Bitmap alphaBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
        Canvas canvas = new Canvas(alphaBitmap);
        Paint paint = new Paint();
        PorterDuffColorFilter filter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN);
        paint.setColorFilter(filter);
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return alphaBitmap;

    }

}

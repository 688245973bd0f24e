/*
 * Keeps one static cache per process: initBitmapCache builds it once, and clearMemory empties it
 * but keeps the object.
 */
package com.mitavel.mdabali.Activities.DepositStatement.Utils;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Memory cache of the bitmaps used while a statement PDF is built, sized to an eighth of the app's
 * memory class. The statement screen clears and sets it up again for every part of the PDF.
 */
public class PdfBitmapCache {
    private static LruCache<String, Bitmap> bitmapCache;

    public static void initBitmapCache(Context context) {
        // Later calls keep the first size, even when given another context.
        if (bitmapCache == null) {
            int memoryClass = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass();
            // getMemoryClass is in megabytes, so a 256 MB class gives a 32 MB budget, counted in
            // bytes to match sizeOf.
            bitmapCache = new LruCache<String, Bitmap>(memoryClass * 1024 * 1024 / 8) {
                @Override
                protected int sizeOf(String key, Bitmap bitmap) {
                    return bitmap.getByteCount();
                }
            };
        }
    }

    public static void clearMemory() {
        if (bitmapCache != null) {
            bitmapCache.evictAll();
        }
    }
}

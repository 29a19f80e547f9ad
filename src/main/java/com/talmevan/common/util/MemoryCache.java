package com.talmevan.common.util;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.LruCache;

/**
 * Keeps decoded images by url, up to a quarter of the heap in bitmap bytes; the least recently
 * used go first.
 */
public class MemoryCache {

	private final LruCache<String, BitmapDrawable> mCache =
			new LruCache<String, BitmapDrawable>((int) Math.min(Integer.MAX_VALUE, Runtime.getRuntime().maxMemory() / 4)) {
		@Override
		protected int sizeOf(String key, BitmapDrawable value) {
			Bitmap bitmap = value.getBitmap();
			return bitmap == null ? 1 : Math.max(1, bitmap.getByteCount());
		}
	};

	public boolean containsKey(String key) {
		return mCache.get(key) != null;
	}

	public BitmapDrawable get(String key) {
		return mCache.get(key);
	}

	public void put(String key, BitmapDrawable value) {
		mCache.put(key, value);
	}

	public void clear() {
		mCache.evictAll();
	}

	/**
	 * Bytes of the bitmaps held.
	 */
	public int getSize() {
		return mCache.size();
	}
}

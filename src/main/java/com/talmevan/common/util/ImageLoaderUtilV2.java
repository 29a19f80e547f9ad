/*
 * Loads images into ImageView widgets from an in-memory cache, a disk cache, a local file path or
 * an http(s) URL, through one shared enum instance. setImage serves a memory hit at once.
 * Otherwise it shows the placeholder and submits a task to a pool of eight threads, subject to
 * flags that callers set for network type, connectivity, storage mount and pausing. Each task
 * waits on mLock while loading is paused, decodes under mDecodeImageLock so only one decode runs
 * at a time, stores the result in CACHE and posts it through a Handler to setImageDrawable.
 * Downloaded bitmaps are also written to the first search path, named by the MD5 of the URL, on a
 * separate thread.
 */
package com.talmevan.common.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.talmevan.common.CommonApplication;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public enum ImageLoaderUtilV2 {
    instance;

    private static final int THREAD_POOL_SIZE = 8;
    /**
     * Used both as the read buffer for downloads and as the buffer size when writing cache files.
     */
    private  static int mBUFFSIZE = 8192; // 8k
    public static final String IMAGE_LOAD_ERROR_LOG = Environment.getExternalStorageDirectory() + "/examplecorp/logs/image.log";

    /**
     * Fallback decode target of 480 by 800, used when a caller does not give both scale sizes as
     * positive values.
     */
    static int mOptionWidth = 480;
    static int mOptionHeight = 800;
    /**
     * Disk cache directories, tried in order for lookups; only the first entry is written to. Each
     * entry is joined to the file name with no separator, so it must end with one.
     */
    private static String[] mSEARCHPATH;

    /**
     * Read when a task is built, so a change affects only images requested afterwards.
     */
    public void isThumbnail(boolean needthumbnail){
    	mIsThumbnail = needthumbnail;
    }

    public enum NET_TYPE{WIFI, GPRS};

    private static final MemoryCache CACHE = new MemoryCache();

    /**
     * Maps a context's toString value to the URLs requested under it; filled by setActivityUrl.
     */
    HashMap<String, ArrayList<String> > mActivityUrl = new HashMap<String, ArrayList<String> >();
    /**
     * Tasks only load URLs found in this list; setActivityUrl adds each requested URL before its
     * task is submitted.
     */
    List<String> mLeftUrl = Collections.synchronizedList(new ArrayList<String>());
    /**
     * False pauses loading: setImage submits nothing, and pool tasks block on mLock until
     * restartLoad.
     */
    boolean mLoadStatus = true;
    Object mLock = new Object();
    /**
     * Serializes reading downloaded bytes and decoding across all pool threads.
     */
    Object mDecodeImageLock = new Object();
    boolean mSDCardMountStatus = SDcardUtil.sdcardExists();
    boolean mNetStatus = true;
    NET_TYPE mNetType = NET_TYPE.WIFI;
    boolean mImageShowStatus = true;
    boolean mIsThumbnail = false;


    private ExecutorService mThreadPool = Executors.newFixedThreadPool(THREAD_POOL_SIZE);

    /**
     * The new pool is installed before the old one is shut down, so a setImage call racing with
     * reset submits to a live pool. shutdownNow interrupts running tasks, so a task blocked on
     * mLock wakes and, if loading is still paused at that moment, returns without loading. Search
     * paths and the URL lists are kept.
     */
    public void reset(Context cxt){
    	ExecutorService oldThreadPool = mThreadPool;
    	mThreadPool = Executors.newFixedThreadPool(THREAD_POOL_SIZE);
    	oldThreadPool.shutdownNow();
        CACHE.clear();
        mLoadStatus = true;
        mNetStatus = true;
        mNetType = NET_TYPE.WIFI;
        mSDCardMountStatus = SDcardUtil.sdcardExists();
        mImageShowStatus = true;
        mIsThumbnail = false;
    }

    /**
     * Order matters: lookups take the first directory that holds the file, and saves go only to
     * the first entry.
     */
    public void setSearchPath(String[] path){
    	mSEARCHPATH = path;
    	FileUtil.parentFolder(IMAGE_LOAD_ERROR_LOG);
    }

    public String[] getSearchPath(){
    	return mSEARCHPATH;
    }

    public void setNetType(NET_TYPE type){
    	mNetType = type;
    }

    public void setImageShowStatus(boolean status){
    	mImageShowStatus = status;
    }

    /**
     * Only clears the flag; tasks already past their wait finish normally.
     */
    public void stopLoading(){
    	mLoadStatus = false;
    }

    /**
     * The flag is set before notifying, so tasks woken from mLock see loading enabled and
     * continue. Apart from interrupts from reset, this is the only shown call that wakes waiting
     * tasks.
     */
    public void restartLoad(){
    	mLoadStatus = true;
    	synchronized(mLock){
    		mLock.notifyAll();
    	}
    }

    public void setMountStatus(boolean status){
    	mSDCardMountStatus = status;
    }

    public void setNetworkStatus(boolean status){
    	mNetStatus = status;
    }

    /**
     * Returns null for a null bitmap, and returns lp unchanged when lp is null or neither size is
     * positive. With one positive size, the other follows the bitmap's aspect ratio in integer
     * math. For a 300x200 bitmap with w=150, 200*100/300 gives 66, then 66*150/100 gives 99, so
     * the height is 99 rather than 100.
     */
    private static ViewGroup.LayoutParams getImageLayoutParams(ViewGroup.LayoutParams lp, Bitmap bitmap,
    		int w, int h){
    	if(bitmap == null) {
			lp = null;
		}else if(lp != null) {

			int width =  bitmap.getWidth();
			int height =  bitmap.getHeight();

			if(w > 0 && h > 0) {
				lp.height = h;
				lp.width = w;
			}else if(w > 0 && h <= 0){
				int newH = height*100/width*w/100;
				lp.height = newH;
				lp.width = w;
			}else if(w <= 0 && h > 0){
				int newW = width*100/height*h/100;
				lp.height = h;
				lp.width = newW;
			}
		}
    	return lp;
    }

    /*
     * image : 图片控件
     * placeholder : 占位图片
     * url : 图片url
     * imageWidth imageHeight : 图片大小
     */
    public void setImage(Context cxt, final ImageView image, Bitmap placeholder, final String url,
    		final int imageWidth, final int imageHeight, final int scaleWidth, final int scaleHeight,
    		boolean refresh){

		// Registering the URL lets the task's mLeftUrl check pass. The tag is what
		// setImageDrawable compares later, so a recycled view that has since been given another
		// URL ignores the stale result.
		setActivityUrl(cxt, url);
		image.setTag(url);
        BitmapDrawable bmpdrawable = null;

		if(CACHE.containsKey(url)){
			bmpdrawable = CACHE.get(url);
		}

		// refresh forces a reload even when memory holds the image.
		if(bmpdrawable != null && !refresh){
			// The layout is adjusted only when a target size is given.
			if(imageWidth > 0 || imageHeight > 0) {
				ViewGroup.LayoutParams lp = getImageLayoutParams(image.getLayoutParams(), bmpdrawable.getBitmap(), imageWidth, imageHeight);
				  if(lp!=null) {
					  image.setLayoutParams(lp);
				  }
	        }
            image.setImageDrawable(bmpdrawable);
		}else{
			if(placeholder!=null) {
				image.setImageDrawable(new HDBitmapDrawable(placeholder));
			}
			// url must be non-null here, since startsWith is called on it.
			if(url.startsWith("http://") || url.startsWith("https://")){ //net
				// A disk hit needs no network, so mNetStatus is not checked on this branch.
				if(diskImageCacheHit(url)){
					if(mNetType == NET_TYPE.WIFI){ //wifi
						if(!mLoadStatus)
							return;
						DiskImageRunable task = new DiskImageRunable(image, url,
								imageWidth, imageHeight, scaleWidth, scaleHeight, mIsThumbnail);
						mThreadPool.submit(task);
					}else{ //gprs
						if(!mImageShowStatus || !mLoadStatus)
							return;
						DiskImageRunable task = new DiskImageRunable(image, url,
								imageWidth, imageHeight, scaleWidth, scaleHeight, mIsThumbnail);
						mThreadPool.submit(task);
					}
		        }else{ //not exist in the disk cache
		        	if(!mNetStatus)
		        		return;
		        	if(mNetType == NET_TYPE.WIFI){ //wifi
		        		if(!mLoadStatus)
		        			return;
		        		NetImageRunble task = new NetImageRunble(image, url,
		        				imageWidth, imageHeight, scaleWidth, scaleHeight);
		        		mThreadPool.submit(task);
		        	}else{ //gprs
		        		if(!mImageShowStatus || !mLoadStatus)
		        			return;
		        		NetImageRunble task = new NetImageRunble(image, url,
		        				imageWidth, imageHeight, scaleWidth, scaleHeight);
		        		mThreadPool.submit(task);
		        	}
                }
			}else if(!TextUtils.isEmpty(url)){ //disk file
				if(!mLoadStatus)
					return;
				DiskImageRunable task = new DiskImageRunable(image, url, imageWidth,
						imageHeight, scaleWidth, scaleHeight, mIsThumbnail);
				mThreadPool.submit(task);
			}
		}
    }

    /**
     * Runs on the Handler's thread. Negative sizes abort, and zero sizes keep the layout params
     * unchanged. The drawable is applied only while the view's tag still equals url, which drops
     * results for views reused for another image.
     */
    private void setImageDrawable(ImageView imageview, String url, int width, int height,
                                  HDBitmapDrawable bmpDrawable){
    	if(imageview == null || url == null || "".equals(url) || bmpDrawable == null
    			|| width < 0 || height < 0)
    		return;

    	String tag = (String) imageview.getTag();
    	if(bmpDrawable != null && tag.equals(url)){

    		ViewGroup.LayoutParams lp = getImageLayoutParams(imageview.getLayoutParams(), bmpDrawable.getBitmap(), width, height);
            if(lp!=null) {
                    imageview.setLayoutParams(lp);
            }
            imageview.setImageDrawable(bmpDrawable);
    	}
    }

    /**
     * Returns the smaller of the rounded height and width ratios. Example: an image 1600 high by
     * 2000 wide with a 480x800 request gives round(2.0)=2 and round(4.17)=4, so the sample size is
     * 2. An image within the request on both sides keeps 1.
     */
    private int calculateInSampleSize(BitmapFactory.Options options,
            int reqWidth, int reqHeight) {
		  final int height = options.outHeight;
		  final int width = options.outWidth;
		  int inSampleSize = 1;
		
		  if (height > reqHeight || width > reqWidth) {
		     final int heightRatio = Math.round((float) height / (float) reqHeight);
		     final int widthRatio = Math.round((float) width / (float) reqWidth);
		     inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
		  }
		  return inSampleSize;
    }

    /**
     * Opens a GET connection with 30-second connect and read timeouts and returns its stream. It
     * returns null when the URL is malformed or the connection fails; errors are only printed.
     */
    private InputStream getInputStream(String url){
    	InputStream is = null;
    	try{
    		URL uri = new URL(url);
    		try{
    			HttpURLConnection connection = (HttpURLConnection)uri.openConnection();
    			connection.setDoOutput(false);
    			connection.setRequestMethod("GET");
    			connection.setUseCaches(true);
    			connection.setConnectTimeout(30000);
    			connection.setReadTimeout(30000);

    			try{
    				is = connection.getInputStream();
    			}catch(Exception dnse){
    				dnse.printStackTrace();
    			}
    		}catch(Exception e){
    			e.printStackTrace();
    		}
    	}catch(Exception e){
    		e.printStackTrace();
    	}
    	return is;
    }

    /**
     * Returns null when the URL is empty, the stream cannot be opened, or decoding runs out of
     * memory. An IOException while reading propagates to the task. The whole body is buffered so
     * it can be read twice, once for bounds and once for the decode.
     */
    private Bitmap downloadImage(String url, int w, int h) throws IOException{
    	Bitmap bmp = null;
    	if(!TextUtils.isEmpty(url)){
    		InputStream is = getInputStream(url);
            // Holding the decode lock while reading means only one download body is read at a
            // time, though connections are opened outside the lock.
            synchronized(mDecodeImageLock){
            	if(is != null) {
        			try{
                        ByteArrayOutputStream bos = new ByteArrayOutputStream();
                        byte[] bf = new byte[mBUFFSIZE];
                        int ch;
                            while ((ch = is.read(bf)) != -1) {
                                bos.write(bf, 0, ch);
                            }
                            bf = bos.toByteArray();
                            bos.close();

                            BitmapFactory.Options nOption;
                            if(w > 0 && h > 0){
                                nOption = getBitmapOption(bf, w, h);
                            }else{
                                nOption = getBitmapOption(bf, mOptionWidth, mOptionHeight);
                            }

                            if(nOption == null){
                                bmp = BitmapFactory.decodeByteArray(bf, 0, bf.length);
                            }else{
                                bmp = BitmapFactory.decodeByteArray(bf, 0, bf.length, nOption);
                            }
                            // The saved file is the decoded, possibly downsampled bitmap
                            // re-encoded, not the original bytes.
                            saveImage2Disk(url, bmp);
                    }catch (OutOfMemoryError e) {
                        e.printStackTrace();
                    }finally{
                        is.close();
                    }
        		}
            }
    	}
    	return bmp;
    }

    /**
     * The bounds pass fills outWidth and outHeight without allocating pixels; inScaled false keeps
     * density scaling out of the result.
     */
    private  BitmapFactory.Options getBitmapOption(byte[] bytes, int w, int h){
    	BitmapFactory.Options options = new BitmapFactory.Options();
    	options.inJustDecodeBounds = true;
    	options.inScaled = false;
    	BitmapFactory.decodeStream(new ByteArrayInputStream(bytes), null, options);
    	return calculateOptions(options, w, h);
    }

    /**
     * The options are switched to a real decode only when the bounds pass found a size. Otherwise
     * inJustDecodeBounds stays true, so a decode with these options returns no bitmap. RGB_565
     * uses two bytes per pixel instead of four and drops alpha.
     */
    private  BitmapFactory.Options calculateOptions(BitmapFactory.Options options, int w, int h){
    	if(options != null) {
	    	int orgWidth = options.outWidth;
	    	int orgHeight = options.outHeight;
	    	if(orgWidth > 0 && orgHeight > 0) {
                options.inSampleSize = calculateInSampleSize(options,w, h);
                options.inJustDecodeBounds = false;
                options.inInputShareable = true;
                options.inPurgeable = true;
                options.inPreferredConfig = Bitmap.Config.RGB_565;
	    	}
	    }
	    return options;
    }

    /**
     * Same as the byte-array version, but reads the bounds from a file path.
     */
    private  BitmapFactory.Options getBitmapOption(String file, int w, int h){
    	BitmapFactory.Options options = new BitmapFactory.Options();
    	options.inJustDecodeBounds = true;
    	options.inScaled = false;
    	BitmapFactory.decodeFile(file, options);
    	return calculateOptions(options, w, h);
    }

    /**
     * Loads an image over the network. It is built on the caller's thread inside setImage.
     */
    public class NetImageRunble implements Runnable{
    	String mUrl;
    	int mWidth, mHeight;
    	ImageView mImageView;
    	int mScaleWidth;
    	int mScaleHeight;

    	public NetImageRunble(ImageView image, String url, int imageWidth,
    			int imageHeight, int scaleWidth, int scaleHeight) {
    		mUrl = url;
    		mWidth = imageWidth;
    		mHeight = imageHeight;
    		mImageView = image;
    		mScaleWidth = scaleWidth;
    		mScaleHeight = scaleHeight;
    	}

    	/**
    	 * A single check rather than a loop: a task woken while loading is still paused, for
    	 * instance by an interrupt, fails the next check and returns without loading or posting.
    	 */
    	public void run(){
    		synchronized(mLock){
    			if(!mLoadStatus){
    				try {
    					mLock.wait();
    				} catch (InterruptedException e) {
    					e.printStackTrace();
    				}
    			}
    		}
    		if(!mLoadStatus || !mLeftUrl.contains(mUrl))
    			return;
    		Bitmap bm;
    		HDBitmapDrawable hdBitmapDrawable = null;
    		try {
    			bm = downloadImage(mUrl, mScaleWidth, mScaleHeight);
                if(bm != null){
                    hdBitmapDrawable = new HDBitmapDrawable(bm);
                    // The cache gets its own wrapper around the same bitmap that is posted to the
                    // view.
                    CACHE.put(mUrl, new HDBitmapDrawable(bm));
                }
            } catch (IOException e) {
            	e.printStackTrace();
            }

    		// A message is posted even when loading failed; setImageDrawable ignores a null
    		// drawable.
    		Message msg = Message.obtain();
    		msg.obj = hdBitmapDrawable;

    		Bundle bundle = new Bundle();
    		bundle.putString("url",mUrl);
    		bundle.putInt("w", mWidth);
    		bundle.putInt("h", mHeight);
    		msg.setData(bundle);
    		mHandle.sendMessage(msg);
    	}

    	/**
    	 * A Handler built without a Looper binds to the thread that creates the task, which is the
    	 * thread calling setImage. The drawable is applied there, so that thread must have a
    	 * Looper.
    	 */
    	MyHandler mHandle = new MyHandler(){
    		public void handleMessage(Message msg) {
    			HDBitmapDrawable bmpDrawable = (HDBitmapDrawable) msg.obj;
    			setImageDrawable(mImageView, mUrl, mWidth, mHeight, bmpDrawable);
    		};
    	};
    }

    /**
     * Decodes a local file, or the cached copy of an http(s) URL, and then posts the result the
     * same way as the network task.
     */
    public class DiskImageRunable implements Runnable{
    	int mWidth, mHeight;
    	int mScaleWidth;
    	int mScaleHeigh;
    	String mUrl;
    	ImageView mImageView;
    	boolean mThumbnail;

    	public DiskImageRunable(ImageView image, String url,
    			int imageWidth, int imageHeight, int scaleWidth, int scaleHeight, boolean thumbnail){
    		mWidth = imageWidth;
    		mHeight = imageHeight;
    		mUrl = url;
    		mImageView = image;
    		mScaleWidth = scaleWidth;
    		mScaleHeigh = scaleHeight;
    		mThumbnail = thumbnail;
    	}

    	public void run(){
    		synchronized(mLock){
    			if(!mLoadStatus){
    				try {
    					mLock.wait();
    				} catch (InterruptedException e) {
    					e.printStackTrace();
    				}
    			}
    		}

    		if(!mLoadStatus || !mLeftUrl.contains(mUrl))
    			return;

            synchronized(mDecodeImageLock){
        		try{
        			String file = mUrl;
        			// An http(s) url maps to its cached file. The path is empty if the file is gone,
        			// and then a null drawable is posted.
        			if(mUrl.startsWith("http://") || mUrl.startsWith("https://")){
        				file =  getDiskImageCacheFilePath(mUrl);
        			}
        			HDBitmapDrawable hdBitmapDrawable = null;
        			if(!TextUtils.isEmpty(file)){
                        Bitmap bm;
                        // When PhoneInfoUtil's check returns true, a sampled decode center-cropped
                        // to 128x128 is used. Otherwise the MediaStore thumbnail for the path is
                        // fetched.
                        if(mThumbnail){
                        	if(PhoneInfoUtil.isXiaomiAndLowLevel()){
                        		bm = getImageThumbnail(file, mScaleWidth, mScaleHeigh);
                        	}else{
                        		bm = getImageThumbnail(CommonApplication.getApplication(), CommonApplication.getApplication().getContentResolver(), file);
                        	}

                        }else{
                            BitmapFactory.Options option;
                            if(mScaleWidth > 0 && mScaleHeigh > 0){
                                option = getBitmapOption(file, mScaleWidth, mScaleHeigh);
                            }else{
                                option = getBitmapOption(file, mOptionWidth, mOptionHeight);
                            }
                            bm = BitmapFactory.decodeFile(file, option);
                        }
                        if(bm != null){
                            hdBitmapDrawable = new HDBitmapDrawable(bm);
                            // Stored under the URL rather than the file path, so memory lookups in
                            // setImage match.
                            CACHE.put(mUrl, hdBitmapDrawable);
                        }else if(!file.equals(mUrl)){
        					// An undecodable cached copy is deleted so the next request misses the
        					// disk cache. A file that the caller named is kept.
        					File f = new File(file);
        					f.delete();
        				}
        			}

        			Message msg = Message.obtain();
                	Bundle bundle = new Bundle();
                	bundle.putString("url", mUrl);
                	bundle.putInt("w", mWidth);
                	bundle.putInt("h", mHeight);
                	msg.setData(bundle);
                	msg.obj = hdBitmapDrawable;
                	mHandle.sendMessage(msg);
                }catch (OutOfMemoryError e){
                	e.printStackTrace();
        		}
            }
    	}

    	MyHandler mHandle = new MyHandler(){
    		public void handleMessage(Message msg) {
    			HDBitmapDrawable bmpDrawable = (HDBitmapDrawable) msg.obj;
    			setImageDrawable(mImageView, mUrl, mWidth, mHeight, bmpDrawable);
    		};

    	};
    }

    /**
     * Adds nothing to Handler; each task overrides handleMessage.
     */
    private static class MyHandler extends Handler{
    	public void handleMessage(Message msg) {
    		super.handleMessage(msg);
    	}
    }

    /**
     * The cache file name is Md5Util's encoding of the full URL, so URLs that differ only in their
     * query string map to different files.
     */
    public static String getDiskCacheImageName(String url) {
    	return Md5Util.md5Encode(url);
    }

    /**
     * Both collections skip duplicates. Contexts are keyed by their toString value.
     */
    private void setActivityUrl(Context cxt, String url){
    	if(!mLeftUrl.contains(url))
    		mLeftUrl.add(url);
    	String key = cxt.toString();
        ArrayList<String> urls = mActivityUrl.get(key);
        if(urls == null)
        	urls = new ArrayList<String>();
        if(!urls.contains(url))
        	urls.add(url);
        mActivityUrl.put(key, urls);
    }

    /**
     * Reports a miss when storage is flagged unmounted or no search path is set. Otherwise it is
     * true if any search directory holds the file.
     */
    public boolean diskImageCacheHit(String url){
    	if(!mSDCardMountStatus)
    		return false;
    	if(mSEARCHPATH == null)
    		return false;

    	for(String path: mSEARCHPATH){
    		String absFileName = path + getDiskCacheImageName(url);
        	File file = new File(absFileName);
        	if(file.exists()){
        		return true;
        	}
    	}
    	return false;

    }

    /**
     * Unlike diskImageCacheHit, this ignores the mount flag. It returns the first existing match,
     * or an empty string when none exists or no search path is set.
     */
    public static String getDiskImageCacheFilePath(String url){
    	String filePath = "";
    	if(mSEARCHPATH == null)
    		return filePath;
    	for(String path : mSEARCHPATH){
    		String absFileName = path + getDiskCacheImageName(url);
        	File file = new File(absFileName);
        	if(file.exists()){
        		filePath = absFileName;
        		break;
        	}
    	}
    	return filePath;
    }

    /**
     * Clears only memory and two flags and does not notify mLock, so tasks already waiting stay
     * blocked until restartLoad. It shares this instance's monitor with saveImage2Disk.
     */
    public synchronized void clean(Context cxt){
        CACHE.clear();
        mLoadStatus = true;
        mIsThumbnail = false;
        C.Log("MemoryCache", "size "+CACHE.getSize());
    }

    /**
     * The monitor is held only while the thread is started; the write itself runs unlocked on a
     * new thread per image. The file goes only to the first search path, only while storage is
     * flagged mounted and the directory is writable, and an existing file is never overwritten.
     */
    private synchronized void saveImage2Disk(final String url, final Bitmap bmp){
    	if(bmp == null)
    		return;
		Thread t = new Thread(new Runnable() {
            public void run() {
                if(!mSDCardMountStatus)
                    return;

                if(mSEARCHPATH == null)
                    return;

                String cachePath = "";
                if(mSEARCHPATH.length!=0)
                    cachePath = mSEARCHPATH[0];
                 File cacheFile = new File(cachePath);
                 if(cacheFile.canWrite()){
                    String filePath = cachePath + getDiskCacheImageName(url);
                    File file = new File(filePath);
                    if(file.exists())
                        return;
                    try {
                        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file), mBUFFSIZE);
                        // URLs ending in png keep PNG. Every other URL is stored as JPEG at
                        // quality 100, which drops transparency.
                        if(url.endsWith("png")) {
                            bmp.compress(Bitmap.CompressFormat.PNG, 100, bos);
                        } else {
                            bmp.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                        }
                        bos.flush();
                        bos.close();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                 }
            }
        });
		t.start();
    }

    /**
     * Decodes with a sample size for width by height, using 480x800 if either is not positive. It
     * then center-crops the result to 128x128 and recycles the intermediate bitmap.
     */
    private  Bitmap getImageThumbnail(String imagePath, int width, int height) {
    	Bitmap bitmap = null;
    	BitmapFactory.Options options = new BitmapFactory.Options();
    	options.inJustDecodeBounds = true;
    	bitmap = BitmapFactory.decodeFile(imagePath, options);
    	options.inJustDecodeBounds = false;
    	if(width <= 0 || height <= 0){
    		width = mOptionWidth;
    		height = mOptionHeight;
    	}
    	options.inSampleSize = calculateInSampleSize(options, width, height);
    	bitmap = BitmapFactory.decodeFile(imagePath, options);
    	bitmap = ThumbnailUtils.extractThumbnail(bitmap, 128, 128,
    			ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
    	return bitmap;
    }

    /**
     * Looks up the MediaStore row whose DATA column equals the path and returns its MINI_KIND
     * thumbnail in RGB_565. The query uses the context's resolver, while the thumbnail call uses
     * cr. Returns null when no row matches, which includes files that MediaStore has not indexed.
     */
    public static Bitmap getImageThumbnail(Context context, ContentResolver cr, String imagepath){
    	Bitmap bitmap = null;

    	ContentResolver testcr = context.getContentResolver();
    	String[] projection = {MediaStore.Images.Media.DATA,
    			MediaStore.Images.Media._ID};
    	String whereClause = MediaStore.Images.Media.DATA + " = ?";
    	String[] whereArgs = {String.valueOf(imagepath)};
    	Cursor cursor = testcr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
    			projection, whereClause, whereArgs,null);
    	int _id = 0;
    	String imgpath = "";
    	if (cursor == null || cursor.getCount()==0) {
            if (cursor != null)
                cursor.close();
            return null;
        }
    		if (cursor.moveToFirst()) {
    			int _idColumn = cursor.getColumnIndex(MediaStore.Images.Media._ID);
    			int _dataColumn = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
    			// With several matching rows, the last row's id is used.
    			do {
    				_id = cursor.getInt(_idColumn);
    				imgpath = cursor.getString(_dataColumn);
    			} while (cursor.moveToNext());
    		}
    		cursor.close();
    		BitmapFactory.Options options = new BitmapFactory.Options();
    		options.inDither = false;
    		options.inPreferredConfig = Bitmap.Config.RGB_565;
    		bitmap = MediaStore.Images.Thumbnails.getThumbnail(cr, _id,
    				MediaStore.Images.Thumbnails.MINI_KIND, options);

    	return bitmap;
    }
}

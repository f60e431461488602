/*
 * Builds one gallery list of device images and videos from MediaStore, sorted newest first, and
 * delivers it through galleryItems. loadGallery runs the queries on an RxJava io thread, picking
 * images, videos or both by a type code, and hands the result to the main thread. Each query walks
 * a content resolver cursor and skips rows that lack a needed column. Each kept row becomes a
 * PictureFileItem with a content URI built from the row id, and the cursor is closed on every path
 * after it opens. Videos are kept only when their duration falls inside a fixed window.
 */
package com.wl.engine.powerful.camerax.viewmodel;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.wl.engine.powerful.camerax.bean.local.PictureFileItem;
import com.wl.engine.powerful.camerax.utils.AppHelper;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class GalleryViewModel extends ViewModel {

    private final String tag = GalleryViewModel.class.getSimpleName();

    /**
     * These are the base collection URIs for external images and videos. Row ids are appended to
     * them to build per-item content URIs.
     */
    private final Uri imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    private final Uri videoUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;

    /**
     * Holds the latest sorted gallery list, or null after a failed load.
     */
    private MutableLiveData<List<PictureFileItem>> galleryItems = new MutableLiveData<>();

    public MutableLiveData<List<PictureFileItem>> getGalleryItems() {
        return galleryItems;
    }

    /**
     * Queries every column of every image row, with no filter and no sort order. A null cursor
     * yields an empty list.
     */
    private List<PictureFileItem> queryImages() {
        List<PictureFileItem> datas = new ArrayList<>();
        Cursor cursor = AppHelper.getAppContext().getContentResolver()
                .query(imageUri, null, null,
                        null,
                        null);
        if (null == cursor) {
            return datas;
        }
        try {
            // Column indexes are looked up for each row. getColumnIndex returns -1 for an absent
            // column, and allNonNegative then skips the row instead of reading a bad index.
            while (cursor.moveToNext()) {
                int idIndex = cursor.getColumnIndex(MediaStore.Images.Media._ID);
                int dataIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                int sizeIndex = cursor.getColumnIndex(MediaStore.Images.Media.SIZE);
                int nameIndex = cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME);
                int dataModifyIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATE_MODIFIED);
                if (allNonNegative(idIndex, dataIndex, sizeIndex, nameIndex, dataModifyIndex)) {
                    long id = cursor.getLong(idIndex);
                    // For example, id 42 gives the image collection URI followed by "/42".
                    Uri uri = ContentUris.withAppendedId(imageUri, id);
                    String filePath = cursor.getString(dataIndex);
                    String fileName = cursor.getString(nameIndex);
                    long fileSize = cursor.getLong(sizeIndex);
                    long time = cursor.getLong(dataModifyIndex);

                    PictureFileItem localFileItem = new PictureFileItem();
                    localFileItem.setName(fileName);
                    localFileItem.setAbsolutePath(filePath);
                    localFileItem.setUriPath(uri.toString());
                    localFileItem.setFileSize(fileSize);
                    localFileItem.setTime(time);
                    // true marks the item as a picture; queryVideos sets false.
                    localFileItem.setPictureOrVideo(true);
                    datas.add(localFileItem);
                }
            }
        } catch (Exception e) {
            // A failure partway through iteration keeps the items already added, and they are
            // still returned below.
            String message = "getPictureFileItems happen err:" + e.getMessage();
        } finally {
            // This finally block closes the cursor on both the normal path and the exception path.
            if (null != cursor && !cursor.isClosed()) {
                cursor.close();
            }
        }
        String message = "picture size:" + datas.size();
        return datas;
    }

    /**
     * Uses the same cursor walk as queryImages, but over the video collection. It also requires
     * the DURATION column and stores the duration on each item.
     */
    private List<PictureFileItem> queryVideos() {
        List<PictureFileItem> datas = new ArrayList<>();
        Cursor cursor = AppHelper.getAppContext().getContentResolver()
                .query(videoUri, null, null,
                        null,
                        null);
        if (null == cursor) {
            return datas;
        }
        try {
            while (cursor.moveToNext()) {
                int idIndex = cursor.getColumnIndex(MediaStore.Video.Media._ID);
                int dataIndex = cursor.getColumnIndex(MediaStore.Video.Media.DATA);
                int sizeIndex = cursor.getColumnIndex(MediaStore.Video.Media.SIZE);
                int nameIndex = cursor.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME);
                int dataModifyIndex = cursor.getColumnIndex(MediaStore.Video.Media.DATE_MODIFIED);
                int durationIndex = cursor.getColumnIndex(MediaStore.Video.Media.DURATION);
                if (allNonNegative(idIndex, dataIndex, sizeIndex, nameIndex, dataModifyIndex, durationIndex)) {
                    long id = cursor.getLong(idIndex);
                    Uri uri = ContentUris.withAppendedId(videoUri, id);
                    String filePath = cursor.getString(dataIndex);
                    long fileSize = cursor.getLong(sizeIndex);
                    String fileName = cursor.getString(nameIndex);
                    long time = cursor.getLong(dataModifyIndex);
                    // DURATION is in milliseconds. The check below admits 1 up to 1,800,000
                    // inclusive, so a 90,000 ms clip passes, while a 0 ms (unknown) or 1,800,001
                    // ms one is dropped.
                    long duration = cursor.getLong(durationIndex);
                    String message = "duration:" + duration;
                    // only videos of up to 30 minutes are listed
                    if (duration > 0 && duration <= 1800000L) {
                        PictureFileItem video = new PictureFileItem();
                        video.setName(fileName);
                        video.setUriPath(uri.toString());
                        video.setAbsolutePath(filePath);
                        video.setFileSize(fileSize);
                        video.setTime(time);
                        video.setPictureOrVideo(false);
                        video.setDurationMs(duration);
                        datas.add(video);
                    }
                }
            }
        } catch (Exception e) {
            // keep the videos read so far
        } finally {
            if (null != cursor && !cursor.isClosed()) {
                cursor.close();
            }
        }
        String message = "video size:" + datas.size();
        return datas;
    }

    /**
     * Returns true when no value is negative. A null or empty argument list also returns true.
     */
    private boolean allNonNegative(int... values) {
        if (null != values && values.length > 0) {
            for (int value : values) {
                if (value < 0) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * type selects the source: 4001 loads images, 4002 loads videos, and 4003 loads both with
     * images added first. Any other value yields an empty list, which is still sorted and posted.
     */
    public void loadGallery(final int type) {
        Flowable.create(new FlowableOnSubscribe<List<PictureFileItem>>() {
            @Override
            public void subscribe(FlowableEmitter<List<PictureFileItem>> emitter) throws Exception {
                List<PictureFileItem> list = new ArrayList<>();
                switch (type) {
                    // pictures only
                    case 4001:
                        list.addAll(queryImages());
                        break;
                    // videos only
                    case 4002:
                        list.addAll(queryVideos());
                        break;
                    // pictures and videos
                    case 4003:
                        list.addAll(queryImages());
                        list.addAll(queryVideos());
                        break;
                    default:
                        break;
                }
                // Sorts by time descending so the most recently modified entry comes first, e.g.
                // times 100, 300, 200 become 300, 200, 100. Equal times compare as 0, and because
                // Collections.sort is stable they keep their query order.
                Collections.sort(list, new Comparator<PictureFileItem>() {
                    @Override
                    public int compare(PictureFileItem m1, PictureFileItem m2) {
                        return m1.getTime() == m2.getTime() ? 0 : (m1.getTime() > m2.getTime() ? -1 : 1);
                    }
                });
                emitter.onNext(list);
                emitter.onComplete();
            }
        }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<PictureFileItem>>() {
                    @Override
                    public void accept(List<PictureFileItem> videoFileItems) throws Exception {
                        String message = "gallery:" + videoFileItems.size();
                        // postValue schedules the update on the main thread. If several loads
                        // finish before it runs, observers receive only the last list.
                        galleryItems.postValue(videoFileItems);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        String message = "gallery:" + throwable.getMessage();
                        // An exception thrown inside subscribe, such as from the content resolver
                        // query call, ends up here and posts null, so observers must handle a null
                        // list.
                        galleryItems.postValue(null);
                    }
                });
    }
}

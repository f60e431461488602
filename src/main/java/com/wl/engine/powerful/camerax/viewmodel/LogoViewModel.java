/*
 * Saves a logo bitmap with BitmapSaveUtils on the io scheduler and records the path in one of two
 * Room tables: history logos or custom watermark pictures. Both methods raise loading to true
 * first. When done they post loading false and then the saved path to resultPath. On an error
 * loading drops to false but resultPath keeps its old value. An empty path skips the insert but is
 * still posted. A null path cannot be emitted in RxJava 2, so it ends in the error branch instead.
 */
package com.wl.engine.powerful.camerax.viewmodel;

import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.wl.engine.powerful.camerax.dao.CustomWatermarkPicture;
import com.wl.engine.powerful.camerax.dao.CustomWatermarkPictureDao;
import com.wl.engine.powerful.camerax.dao.HistoryLogo;
import com.wl.engine.powerful.camerax.dao.HistoryLogoDao;
import com.wl.engine.powerful.camerax.dao.base.BaseRoomDatabase;
import com.wl.engine.powerful.camerax.utils.AppHelper;
import com.wl.engine.powerful.camerax.utils.BitmapSaveUtils;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Logo vm
 */
public class LogoViewModel extends ViewModel {

    /**
     * Path from the last successful save; it is left unchanged when a save fails.
     */
    private MutableLiveData<String> resultPath = new MutableLiveData<>();
    private MutableLiveData<Boolean> loading = new MutableLiveData<>();

    public void saveLogoToHistory(Bitmap bitmap, boolean textImg) {
        // Posted before the work starts so the busy state appears at once; postValue allows calls
        // from any thread.
        loading.postValue(true);
        Flowable.create(new FlowableOnSubscribe<String>() {
                    @Override
                    public void subscribe(FlowableEmitter<String> emitter) throws Exception {
                        String path = BitmapSaveUtils.saveBitmapToCache(bitmap, true);
                        if (!TextUtils.isEmpty(path)) {
                            HistoryLogoDao dao = BaseRoomDatabase.getInstance(AppHelper.getAppContext()).historyLogoDao();
                            HistoryLogo logo = new HistoryLogo();
                            logo.setCreateTs(System.currentTimeMillis());
                            logo.setPath(path);
                            // The textImg flag is stored unchanged with the row, next to the
                            // creation time in milliseconds.
                            logo.setTextImg(textImg);
                            dao.insert(logo);
                        }
                        emitter.onNext(path);
                        emitter.onComplete();
                    }
                }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String path) throws Exception {
                        // loading is lowered before the path is posted, so observers see the idle
                        // state first.
                        loading.postValue(false);
                        resultPath.postValue(path);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        loading.postValue(false);
                    }
                });
    }


    /**
     * Same flow as saveLogoToHistory, but the row goes into the custom watermark picture table.
     * Both methods share resultPath and loading, so observers cannot tell which call produced a
     * value.
     */
    public void saveLogoToCustom(Bitmap bitmap, boolean textImg) {
        loading.postValue(true);
        Flowable.create(new FlowableOnSubscribe<String>() {
                    @Override
                    public void subscribe(FlowableEmitter<String> emitter) throws Exception {
                        String path = BitmapSaveUtils.saveBitmapToCache(bitmap, true);
                        if (!TextUtils.isEmpty(path)) {
                            CustomWatermarkPictureDao dao = BaseRoomDatabase.getInstance(AppHelper.getAppContext()).customWatermarkPictureDao();
                            CustomWatermarkPicture logo = new CustomWatermarkPicture();
                            logo.setCreateTs(System.currentTimeMillis());
                            logo.setPath(path);
                            logo.setTextImg(textImg);
                            dao.insert(logo);
                        }
                        emitter.onNext(path);
                        emitter.onComplete();
                    }
                }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String path) throws Exception {
                        loading.postValue(false);
                        resultPath.postValue(path);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        loading.postValue(false);
                    }
                });
    }

    public MutableLiveData<String> getResultPath() {
        return resultPath;
    }

    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }
}

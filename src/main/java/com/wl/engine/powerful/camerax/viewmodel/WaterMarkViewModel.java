/*
 * Lists and deletes locally stored watermarks in the Room database, publishing results through
 * LiveData. Both methods call the DAO directly on the caller's thread and then use postValue, so
 * results reach observers on the main thread.
 */
package com.wl.engine.powerful.camerax.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.wl.engine.powerful.camerax.dao.LocalWaterMark;
import com.wl.engine.powerful.camerax.dao.base.BaseRoomDatabase;
import com.wl.engine.powerful.camerax.utils.AppHelper;

import java.util.List;

public class WaterMarkViewModel extends ViewModel {

    private MutableLiveData<List<LocalWaterMark>> waterMarks = new MutableLiveData<>();
    private MutableLiveData<Boolean> deleteResult = new MutableLiveData<>();

    /**
     * Posts true once the DAO delete returns. The list in waterMarks is not refreshed until
     * loadWaterMarks runs again.
     */
    public void deleteWaterMark(LocalWaterMark waterMark) {
        BaseRoomDatabase.getInstance(AppHelper.getAppContext())
                .localWaterMarkDao()
                .delete(waterMark);
        deleteResult.postValue(true);
    }

    public MutableLiveData<Boolean> getDeleteResult() {
        return deleteResult;
    }

    public MutableLiveData<List<LocalWaterMark>> getWaterMarks() {
        return waterMarks;
    }

    public void loadWaterMarks() {
        List<LocalWaterMark> list = BaseRoomDatabase.getInstance(AppHelper.getAppContext())
                .localWaterMarkDao()
                .getAll();
        waterMarks.postValue(list);
    }

}

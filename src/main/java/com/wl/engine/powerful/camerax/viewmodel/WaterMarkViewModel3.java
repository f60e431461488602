/*
 * A ViewModel for a watermark camera screen that builds the sticker and watermark template lists,
 * ordered by a stored remote config, and saves user-defined watermarks to a Room database. It also
 * runs recognition on camera preview frames and sends feedback, report and user-info requests to
 * the backend. Each public action works through RxJava, OkHttp callbacks or the ApiClient handler,
 * and hands its result to one of the LiveData fields with postValue. The UI observes those fields
 * through the getters. Frame recognition shares one single-thread executor, so frames are
 * processed one at a time in the order they were submitted.
 */
package com.wl.engine.powerful.camerax.viewmodel;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alibaba.fastjson.JSON;
import com.wl.engine.powerful.camerax.base.AppSettings;
import com.wl.engine.powerful.camerax.base.net.ApiClient;
import com.wl.engine.powerful.camerax.base.net.ApiResponse;
import com.wl.engine.powerful.camerax.base.net.ResponseHandler;
import com.wl.engine.powerful.camerax.bean.Steel;
import com.wl.engine.powerful.camerax.bean.TokenBean;
import com.wl.engine.powerful.camerax.bean.UserBean;
import com.wl.engine.powerful.camerax.bean.local.Sticker;
import com.wl.engine.powerful.camerax.bean.local.WaterMarkDetail;
import com.wl.engine.powerful.camerax.bean.local.WaterMarkDetailResult;
import com.wl.engine.powerful.camerax.bean.local.WaterMarkResult;
import com.wl.engine.powerful.camerax.constant.DkStrings;
import com.wl.engine.powerful.camerax.dao.LocalWaterMark;
import com.wl.engine.powerful.camerax.dao.LocalWaterMarkDao;
import com.wl.engine.powerful.camerax.dao.base.BaseRoomDatabase;
import com.wl.engine.powerful.camerax.utils.AppHelper;
import com.wl.engine.powerful.camerax.utils.UIUtils;
import com.wl.engine.powerful.camerax.utils.UserPermissionUtils;
import com.wl.engine.powerful.camerax.utils.ValueUtils;
import com.wl.engine.powerful.camerax.utils.WaterMarkPrefs;
import com.wl.engine.powerful.camerax.utils.WaterMarkRepository;
import com.wl.engine.powerful.camerax.utils.WatermarkViewFactory;
import com.wl.jike.watermark.R;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Results reach observers only through postValue, so these methods may be called from any thread.
 * saveLocalWaterMark is the exception: it inserts on the caller's own thread, so the caller picks
 * that thread.
 */
public class WaterMarkViewModel3 extends ViewModel {

    private final String tag = WaterMarkViewModel3.class.getSimpleName();
    private MutableLiveData<List<WaterMarkDetail>> watermarkDetails;//水印模板列表
    private MutableLiveData<List<Sticker>> stickers;//贴纸列表
    private MutableLiveData<Boolean> reportSuccess;//举报结果
    private MutableLiveData<String> tipMessage;//提示消息
    private MutableLiveData<Boolean> saveSuccess;//自定义水印保存成功
    private MutableLiveData<Boolean> feedbackResult;//意见反馈结果，成功|失败
    private MutableLiveData<Steel> steel;//相机当前预览画面识别出的数据
    /**
     * A single worker thread means identifyFrame jobs queue up and run one after another. A slow
     * detection delays later frames instead of running alongside them.
     */
    private Executor executor = Executors.newSingleThreadExecutor();
    private MutableLiveData<UserBean> userInfo;//用户信息

    public WaterMarkViewModel3() {
        watermarkDetails = new MutableLiveData<>();
        new MutableLiveData<>();//未使用
        stickers = new MutableLiveData<>();
        reportSuccess = new MutableLiveData<>();
        tipMessage = new MutableLiveData<>();
        new MutableLiveData<>();//未使用
        saveSuccess = new MutableLiveData<>();
        feedbackResult = new MutableLiveData<>();
        steel = new MutableLiveData<>();
        userInfo = new MutableLiveData<>();
    }

    /**
     * Sends the feedback image as a multipart POST on OkHttp's background thread and reports the
     * outcome through feedbackResult. If no usable token is stored, it returns before building the
     * request, and nothing is posted at all.
     */
    public void submitFeedback(File image){
        OkHttpClient.Builder okhttpClient = new OkHttpClient.Builder();
        String encryptData = ApiClient.encryptParams("");
        TokenBean tokenBean = AppSettings.getToken();
        // The Authorization header needs both the token type and the access token, so a missing
        // bean or either empty part ends the call here.
        if(ValueUtils.isNull(tokenBean)
                || TextUtils.isEmpty(tokenBean.getTokenType())
                || TextUtils.isEmpty(tokenBean.getAccessToken())){
            return;
        }
        // The header value is the type and the token joined by one space, for example "Bearer" and
        // "abc" give "Bearer abc".
        String authorization =  tokenBean.getTokenType() + " " + tokenBean.getAccessToken();
        MultipartBody.Builder requestBuilder = new MultipartBody.Builder();
        requestBuilder.setType(MultipartBody.FORM);
        requestBuilder.addFormDataPart("file", image.getName(), RequestBody.create(MediaType.get("image/*"), image));
        // The data part carries whatever ApiClient.encryptParams returns for an empty parameter
        // string.
        requestBuilder.addFormDataPart("data", encryptData);
        MultipartBody requestBody = requestBuilder.build();
        Request.Builder okhttpRequestBuilder = new Request.Builder();
        okhttpRequestBuilder.url(ApiClient.backendUrl("https://api.camera.example/iwcam/watermark/feedback"));
        okhttpRequestBuilder.header("Authorization", authorization);
        okhttpRequestBuilder.header("vapi", "1");
        okhttpRequestBuilder.post(requestBody);
        Request okhttpRequest = okhttpRequestBuilder.build();
        // enqueue returns at once, and the callbacks run on an OkHttp worker thread, which is why
        // the results use postValue.
        okhttpClient.build().newCall(okhttpRequest)
                .enqueue(new Callback() {
                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        try {
                            // isSuccessful is true only for 2xx status codes. The body is never
                            // read, and the finally block closes the response so the connection is
                            // released even if posting throws.
                            feedbackResult.postValue(response.isSuccessful());
                        } finally {
                            response.close();
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // An I/O failure or a cancelled call also posts false, so observers cannot
                        // tell it apart from a non-2xx reply.
                        feedbackResult.postValue(false);
                    }
                });

    }


    /**
     * 保存本地自定义水印
     *
     * @param waterMarkDetail 自定义水印模板
     * @param jsonValues 自定义水印模板对应的值
     */
    public void saveLocalWaterMark(WaterMarkDetail waterMarkDetail, String jsonValues) {
        // Stores the chosen template together with its values as one row; createTs is the current
        // epoch time in milliseconds.
        LocalWaterMarkDao localWaterMarkDao = BaseRoomDatabase.getInstance(AppHelper.getAppContext()).localWaterMarkDao();
        LocalWaterMark localWaterMark = new LocalWaterMark();
        localWaterMark.setCreateTs(System.currentTimeMillis());
        localWaterMark.setDetail(waterMarkDetail);
        localWaterMark.setText(jsonValues);
        localWaterMarkDao.insert(localWaterMark);
        // True is posted only after insert returns. If insert throws, the exception reaches the
        // caller and saveSuccess is left unchanged.
        saveSuccess.postValue(true);
    }

    /**
     * 加载贴纸列表
     */
    public void loadData() {
        // stickerList is the full catalog of 37 stickers (14 dk, then 23 fun). list is what gets
        // published, either the whole catalog or the subset named in the config.
        List<Sticker> list = new ArrayList<>();
        List<Sticker> stickerList = new ArrayList<>();
        stickerList.add(new Sticker(DkStrings.dkGroupThree, R.drawable.icon_dk_01));
        stickerList.add(new Sticker(DkStrings.dkString02, R.drawable.icon_dk_02));
        stickerList.add(new Sticker(DkStrings.dkString03, R.drawable.icon_dk_03));
        stickerList.add(new Sticker(DkStrings.dkString04, R.drawable.icon_dk_04));
        stickerList.add(new Sticker(DkStrings.dkString05, R.drawable.icon_dk_05));
        stickerList.add(new Sticker(DkStrings.dkString06, R.drawable.icon_dk_06));
        stickerList.add(new Sticker(DkStrings.dkString07, R.drawable.icon_dk_07));
        stickerList.add(new Sticker(DkStrings.dkString08, R.drawable.icon_dk_08));
        stickerList.add(new Sticker(DkStrings.dkString09, R.drawable.icon_dk_09));
        stickerList.add(new Sticker(DkStrings.dkString10, R.drawable.icon_dk_10));
        stickerList.add(new Sticker(DkStrings.dkString11, R.drawable.icon_dk_11));
        stickerList.add(new Sticker(DkStrings.dkString12, R.drawable.icon_dk_12));
        stickerList.add(new Sticker(DkStrings.dkString13, R.drawable.icon_dk_13));
        stickerList.add(new Sticker(DkStrings.dkString14, R.drawable.icon_dk_14));
        stickerList.add(new Sticker(DkStrings.funString01, R.drawable.icon_fun_01));
        stickerList.add(new Sticker(DkStrings.funString02, R.drawable.icon_fun_02));
        stickerList.add(new Sticker(DkStrings.funString03, R.drawable.icon_fun_03));
        stickerList.add(new Sticker(DkStrings.funString04, R.drawable.icon_fun_04));
        stickerList.add(new Sticker(DkStrings.funString05, R.drawable.icon_fun_05));
        stickerList.add(new Sticker(DkStrings.funString06, R.drawable.icon_fun_06));
        stickerList.add(new Sticker(DkStrings.funString07, R.drawable.icon_fun_07));
        stickerList.add(new Sticker(DkStrings.funString08, R.drawable.icon_fun_08));
        stickerList.add(new Sticker(DkStrings.funString09, R.drawable.icon_fun_09));
        stickerList.add(new Sticker(DkStrings.funString10, R.drawable.icon_fun_10));
        stickerList.add(new Sticker(DkStrings.funString11, R.drawable.icon_fun_11));
        stickerList.add(new Sticker(DkStrings.funString12, R.drawable.icon_fun_12));
        stickerList.add(new Sticker(DkStrings.funString13, R.drawable.icon_fun_13));
        stickerList.add(new Sticker(DkStrings.funString14, R.drawable.icon_fun_14));
        stickerList.add(new Sticker(DkStrings.funString15, R.drawable.icon_fun_15));
        stickerList.add(new Sticker(DkStrings.funString16, R.drawable.icon_fun_16));
        stickerList.add(new Sticker(DkStrings.funString17, R.drawable.icon_fun_17));
        stickerList.add(new Sticker(DkStrings.funString18, R.drawable.icon_fun_18));
        stickerList.add(new Sticker(DkStrings.funString19, R.drawable.icon_fun_19));
        stickerList.add(new Sticker(DkStrings.funString20, R.drawable.icon_fun_20));
        stickerList.add(new Sticker(DkStrings.funString21, R.drawable.icon_fun_21));
        stickerList.add(new Sticker(DkStrings.funString22, R.drawable.icon_fun_22));
        stickerList.add(new Sticker(DkStrings.funString23, R.drawable.icon_fun_23));
        WaterMarkResult waterMarkResult = WaterMarkPrefs.getWaterMarkConfig();
        // Without a stored config or its ids, the whole catalog is published in the order declared
        // above.
        if (waterMarkResult == null  || waterMarkResult.getIds() == null) {
            list.addAll(stickerList);
        } else {
            // Indexes the catalog by wid so config ids can be looked up directly; if two stickers
            // shared a wid, the later one would win.
            Map<String, Sticker> maps = new HashMap<>();
            for (Sticker sticker : stickerList) {
                maps.put(sticker.getWid(), sticker);
            }
            List<String> ids = waterMarkResult.getIds();
            // The config's id order decides the output order; unknown ids are skipped and catalog
            // stickers not named are left out. For example, ids [B, Z, A], where Z is not in the
            // catalog, give [B, A].
            for (String id : ids) {
                Sticker sticker = maps.get(id);
                if (sticker != null) {
                    list.add(sticker);
                }
            }
        }
        stickers.postValue(list);
    }

    /**
     * 加载用户信息
     */
    public void refreshUserInfo() {
        // Fetches the profile with the stored token. Non-empty data is parsed into a UserBean,
        // saved to AppSettings and then posted. Empty data or an error leaves userInfo unchanged.
        ApiClient.postWithTokenAndPackage("https://api.camera.example/iwcam/user/info", "", new ResponseHandler(new ResponseHandler.ResultListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                if (ValueUtils.isNotEmptyValue(response.getData())) {
                    UserBean bean = JSON.parseObject(response.getData(), UserBean.class);
                    AppSettings.saveUser(bean);
                    userInfo.postValue(bean);
                }
            }

            @Override
            public void onError(int errorCode, String message) { }
        }));
    }

    /**
     * 加载水印模板示例列表
     */
    public void loadWaterMarkDetails() {
        // Builds the template list on an io thread and emits it once. The order is local custom
        // watermarks first, then the remote-configured templates (or the repository's default
        // list), and the result goes to watermarkDetails.
        Flowable.create(new FlowableOnSubscribe<List<WaterMarkDetail>>() {
            @Override
            public void subscribe(FlowableEmitter<List<WaterMarkDetail>> emitter) throws Exception {
                WaterMarkResult waterMarkResult = WaterMarkPrefs.getWaterMarkConfig();
                List<WaterMarkDetail> emitData = new ArrayList<>();
                // The repository's shared id-to-template map; entries changed below through this
                // map stay changed for later readers.
                HashMap<String, WaterMarkDetail> tempDetailMap = WaterMarkRepository.getDetailMap();
                //加载本地自定义水印模板
                if (!UserPermissionUtils.isAuditMode()) {
                    List<LocalWaterMark> localWaterMarkList = BaseRoomDatabase.getInstance(AppHelper.getAppContext()).localWaterMarkDao().getAll();
                    if (localWaterMarkList != null && !localWaterMarkList.isEmpty()) {
                        for (LocalWaterMark localWaterMark : localWaterMarkList) {
                            // A record without a template cannot be shown, so it is skipped.
                            if (localWaterMark.getDetail() == null) {
                                continue;
                            }
                            String watermarkName = localWaterMark.getText();
                            // Custom records whose template id is no longer in the repository map
                            // are dropped.
                            WaterMarkDetail detail1 = tempDetailMap.get(localWaterMark.getDetail().getId());
                            if (detail1 != null) {
                                // A deep copy lets the custom title and flag be set without
                                // changing the shared template, which is still read later in this
                                // method.
                                WaterMarkDetail detail2 = com.blankj.utilcode.util.CloneUtils.deepClone(detail1, WaterMarkDetail.class);
                                // The copy takes its icon from its template id and uses the
                                // record's stored text as both title and display title.
                                detail2.setIconRes(UIUtils.getIconResource(detail2.getId()));
                                detail2.setTitle(watermarkName);
                                detail2.setDisplayTitleName(watermarkName);
                                detail2.setPersonalCustom(true);
                                emitData.add(detail2);
                            }
                        }
                    }
                }
                // The remote ordering applies only when the config has a non-empty id list.
                if (waterMarkResult != null && waterMarkResult.getIds() != null && waterMarkResult.getIds().size() > 0) {
                    // Details are paired with ids by index, so the two lists must have the same
                    // size. Otherwise the repository's default list is used.
                    if (waterMarkResult.getDetails() != null && waterMarkResult.getIds().size() == waterMarkResult.getDetails().size()) {
                        //按远程配置的顺序排列水印模板
                        List<WaterMarkDetail> emitEditableData = new ArrayList<>();
                        List<WaterMarkDetail> emitData1 = new ArrayList<>();
                        for (int i = 0; i < waterMarkResult.getIds().size(); i++) {
                            WaterMarkDetailResult detailResult = waterMarkResult.getDetails().get(i);
                            // The matched template is updated in place, so the remote upload date
                            // and display name also stay in the shared repository map.
                            WaterMarkDetail localDetail = tempDetailMap.get(waterMarkResult.getIds().get(i));
                            if (localDetail != null) {
                                //远程配置的更新日期
                                localDetail.setUploadDate(detailResult.getUploadDay());
                                //远程配置的显示名称
                                localDetail.setDisplayTitleName(detailResult.getName());
                                // Editable templates go to their own list, which is emitted ahead
                                // of all other configured templates.
                                if (localDetail.isEditable()) {
                                    //可编辑的水印
                                    emitEditableData.add(localDetail);
                                } else {
                                    //遍历返回的数据，把水印模板放到相应的类型
                                    if (localDetail.getId().equals(DkStrings.funString24)
                                            || localDetail.getId().equals(DkStrings.funString25)
                                            || localDetail.getId().equals(DkStrings.funString26)) {
                                        //放到最前面
                                        emitData1.add(0, localDetail);
                                    } else {
                                        // Other templates keep config order at the end. The three
                                        // special ids above are each inserted at index 0, so they
                                        // come first in reverse order: config P, S1, Q, S2 gives
                                        // S2, S1, P, Q.
                                        emitData1.add(localDetail);
                                    }
                                }
                            }
                        }
                        //先可编辑水印，后其他水印
                        emitData.addAll(emitEditableData);
                        // Final order: custom watermarks, then editable templates, then the rest.
                        emitData.addAll(emitData1);
                    } else {
                        // Ids and details differ in size, so config order is ignored.
                        emitData.addAll(WaterMarkRepository.getDetailList());
                    }
                } else {
                    // No config or no ids: the repository's default list is used.
                    emitData.addAll(WaterMarkRepository.getDetailList());
                }
                // A single emission followed by completion, so the subscriber receives the list
                // exactly once.
                emitter.onNext(emitData);
                emitter.onComplete();
            }
        }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<WaterMarkDetail>>() {
            @Override
            public void accept(List<WaterMarkDetail> waterMarkDetails) throws Exception {
                // Runs on the main thread because of observeOn.
                watermarkDetails.postValue(waterMarkDetails);
            }
        }, new Consumer<Throwable>() {
            // On error nothing is posted, and watermarkDetails keeps its previous value.
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });
    }

    public MutableLiveData<List<WaterMarkDetail>> getWatermarkDetails() {
        return watermarkDetails;
    }

    public MutableLiveData<List<Sticker>> getStickersLiveData() {
        return stickers;
    }

    public MutableLiveData<Boolean> getReportSuccess() {
        return reportSuccess;
    }

    /**
     * Exposes saveSuccess, which saveLocalWaterMark sets to true after an insert.
     */
    public MutableLiveData<Boolean> getInsertResultLiveData() {
        return saveSuccess;
    }

    /**
     * Carries the recognition results that identifyFrame produces for each preview frame.
     */
    public MutableLiveData<Steel> getSteelResult() {
        return steel;
    }

    public MutableLiveData<String> getTipMessage() {
        return tipMessage;
    }

    public MutableLiveData<Boolean> getFeedbackResult() {
        return feedbackResult;
    }

    public MutableLiveData<UserBean> getUserInfo() {
        return userInfo;
    }

    /**
     * 解码相机当前预览画面，识别结果更新到steel
     *
     * 画面的Yuv采样数据先压缩成jpg，再解码成bitmap进行识别
     *
     * @param data  画面的Yuv采样数据
     * @param format 采样格式
     * @param frame 画面尺寸信息
     */
    public void identifyFrame(byte[] data, int format, com.otaliastudios.cameraview.size.Size frame) {
        // Turns one preview frame into a JPEG, decodes it to a Bitmap, runs detection on the
        // shared executor, and posts the result to the steel LiveData.
        Flowable.create(new FlowableOnSubscribe<Steel>() {
            @Override
            public void subscribe(FlowableEmitter<Steel> emitter) throws Exception {
                // YuvImage accepts only NV21 and YUY2 formats and throws on any other. frame.getWidth()
                // is passed as the width and frame.getHeight() as the height here and in the crop Rect, so
                // the JPEG covers the whole frame.
                YuvImage yuvImage = new YuvImage(data, format, frame.getWidth(), frame.getHeight(), null);
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // Quality 100 gives the least compression loss before the JPEG is decoded again
                // for detection.
                yuvImage.compressToJpeg(new Rect(0, 0, frame.getWidth(), frame.getHeight()), 100, baos);
                byte[] rawImage = baos.toByteArray();
                // BitmapFactory returns null when the bytes cannot be decoded.
                Bitmap bitmap = BitmapFactory.decodeByteArray(rawImage, 0, rawImage.length);
                Steel steel = WatermarkViewFactory.detectPipes(bitmap);
                // RxJava 2 rejects null items, so a null detection result becomes an error and
                // nothing is posted.
                emitter.onNext(steel);
                emitter.onComplete();
            }
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.from(executor))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Steel>() {
                    @Override
                    public void accept(Steel steel) throws Exception {
                        // The lambda parameter is also named steel, so the qualified this is
                        // needed to reach the LiveData field rather than the result.
                        WaterMarkViewModel3.this.steel.postValue(steel);
                    }
                }, new Consumer<Throwable>() {
                    // Failed frames are dropped, and the last posted result stays in place.
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    /**
     * 举报水印
     *
     * @param watermarkId 水印模板Id
     * @param type 种类
     * @param reason 举报原因
     */
    public void reportWatermark(String watermarkId, String type, String reason) {
        // The body is a JSON object with two keys, id and reason.
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("id", watermarkId);
        // Type and reason are joined with a slash, for example "ad" and "spam" give "ad/spam".
        requestParams.put("reason", type + "/" + reason);
        ApiClient.postWithTokenAndPackage("https://api.camera.example/iwcam/watermark/report", JSON.toJSONString(requestParams), new ResponseHandler(new ResponseHandler.ResultListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                // Only a response whose error code is 0 counts as success. Any other code shows
                // the failure tip instead.
                if (response != null && response.getError() == 0) {
                    reportSuccess.postValue(true);
                } else {
                    tipMessage.postValue(AppHelper.getAppContext().getString(R.string.tip_report_fail));
                }
            }

            @Override
            public void onError(int errorCode, String message) {
                // Transport or handler errors show the same failure tip, and reportSuccess is not
                // touched.
                tipMessage.postValue(AppHelper.getAppContext().getString(R.string.tip_report_fail));
            }
        }));
    }

}

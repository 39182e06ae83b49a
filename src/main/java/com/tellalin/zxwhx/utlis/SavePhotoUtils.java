/*
 * Uploads files as a multipart form POST to the file handler and reports the parsed answer through
 * a callback. The three public methods pick the endpoint and the file list, and all of them share
 * one upload routine. That routine's callback runs on OkHttp's background thread and posts its
 * outcome to the main-thread handler. The single-file methods pass the outcome on as it is, which
 * is null on failure. The several-file method turns a null into a bean that carries a failure
 * message.
 */
package com.tellalin.zxwhx.utlis;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.elvaza.framelibrary.utils.LogUtils;
import com.tellalin.zxwhx.config.InterfaceUrl;
import com.tellalin.zxwhx.entity.mine.SavePhotoBean;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads to the file handler (InterfaceUrl.FILE_HANDLE): pictures to /uploadImage, videos to
 * /uploadFile, each into a folder such as "/supply/supply/chart". The answer comes back on the
 * main thread.
 */
public class SavePhotoUtils {

    /**
     * Bound to the main looper so that results produced on OkHttp's worker thread reach the caller
     * on the UI thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public interface OnBackVideo {
        /**
         * @param bean the answer, or null when the upload failed
         */
        void onBackVideo(SavePhotoBean bean);
    }

    public interface OnBackPhotoMore {
        /**
         * @param bean the answer; code 0 when the upload failed
         */
        void onBackSavePhoto(SavePhotoBean bean);
    }

    public static void savePhoto(File file, String folder, OnBackVideo onBackVideo) {
        upload("/uploadImage", folder, Collections.singletonList(file), bean -> onBackVideo.onBackVideo(bean));
    }

    public static void saveFile(File file, String folder, OnBackVideo onBackVideo) {
        upload("/uploadFile", folder, Collections.singletonList(file), bean -> onBackVideo.onBackVideo(bean));
    }

    public static void savePhotoMore(Activity activity, String folder, List<File> files, OnBackPhotoMore onBackPhotoMore) {
        upload("/uploadImage", folder, files, bean -> {
            // Null stands for any failure in upload: a network error, a non-2xx status, or an
            // answer that could not be read or parsed.
            if (bean == null) {
                bean = new SavePhotoBean();
                bean.setMessage("上传失败");
            }
            onBackPhotoMore.onBackSavePhoto(bean);
        });
    }

    private static void upload(String path, String folder, List<File> files, OnBackVideo onBack) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("folder", folder);
        for (File file : files) {
            // Every file goes under the same part name "file", sent as raw bytes under its own
            // file name.
            body.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));
        }
        Request request = new Request.Builder().url(InterfaceUrl.FILE_HANDLE + path).post(body.build()).build();
        OkHttpUtils.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.i("上传文件" + e.toString());
                MAIN.post(() -> onBack.onBackVideo(null));
            }

            @Override
            public void onResponse(Call call, Response response) {
                SavePhotoBean bean = null;
                // The try-with-resources block closes the response, releasing its connection,
                // whether reading succeeds or throws.
                try (Response answer = response) {
                    String text = answer.body().string();
                    LogUtils.i("上传文件" + text);
                    // The body is logged even for a failed status, but only a 2xx answer is
                    // parsed.
                    if (answer.isSuccessful()) {
                        bean = JSON.parseObject(text, SavePhotoBean.class);
                    }
                } catch (Exception e) {
                    LogUtils.i("上传文件" + e.toString());
                }
                // The result is copied into a final local so the posted lambda can capture it.
                SavePhotoBean result = bean;
                MAIN.post(() -> onBack.onBackVideo(result));
            }
        });
    }
}

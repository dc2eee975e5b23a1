/*
 * Uploads each item's local file to Qiniu and writes back its public URL, then reports the whole
 * list on the main thread. startUpload first calls callback.start() on the caller's thread and
 * fetches a single upload token. Inside map it then runs upload once per item, in list order, and
 * each upload is a blocking OkHttp call. A failure in any item ends the chain and sends one
 * localized message to onError. Items uploaded before the failure keep the end path already
 * written into them.
 */
package com.renlalio.ocrtextrecognition.app.utils;

import com.renlalio.ocrtextrecognition.R;
import com.renlalio.ocrtextrecognition.mvp.model.api.Api;
import com.renlalio.ocrtextrecognition.mvp.model.entity.QiniuYunResp;
import com.renlalio.ocrtextrecognition.mvp.model.entity.UploadStepJson;

import java.io.File;
import java.io.IOException;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Uploads local files to Qiniu: one upload token from the backend (Api.getUploadToken), then Qiniu's form
 * upload of each item's start path. Each item's end path becomes the token's domain plus the stored
 * key. The callback runs on the main thread.
 */
public class QiniuUploader {
    /**
     * Qiniu's form-upload endpoint; every file is posted here, whatever domain the token carries.
     */
    private static final String UPLOAD_HOST = "https://upload.qiniup.com/";

    private final List<UploadStepJson> list;
    private final UploadCallback callback;
    private final OkHttpClient client = new OkHttpClient();

    public QiniuUploader(List<UploadStepJson> list, UploadCallback callback) {
        this.list = list;
        this.callback = callback;
    }

    public void startUpload() {
        callback.start();
        RetrofitFactory.createService(Api.class, Api.API).getUploadToken()
                .map(resp -> {
                    for (UploadStepJson item : list) {
                        // Items are updated in place and the same list is returned, so the
                        // caller's list already holds the URLs. An empty list goes straight to
                        // onSuccess once the token arrives.
                        item.setEndPath(upload(resp, new File(item.getStartPath())));
                    }
                    return list;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess,
                        e -> callback.onError(ContextHolder.getContext().getString(R.string.upload_image_fail)));
    }

    /** Qiniu form upload: fields token and file; the answer names the stored key. */
    private String upload(QiniuYunResp token, File file) throws IOException, JSONException {
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("token", token.getToken())
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();
        // try-with-resources closes the response on every path, including the throw below and a
        // JSON parse error.
        try (Response response = client.newCall(new Request.Builder().url(UPLOAD_HOST).post(body).build()).execute()) {
            if (!response.isSuccessful()) {
                // A non-2xx status, such as 401, becomes an IOException that fails the whole batch
                // through map.
                throw new IOException("upload failed: " + response.code());
            }
            // Adds a slash only when it is missing: domain "img" with key "a.jpg" gives
            // "img/a.jpg", and domain "img/" gives the same.
            String domain = token.getDomain().endsWith("/") ? token.getDomain() : token.getDomain() + "/";
            return domain + new JSONObject(response.body().string()).getString("key");
        }
    }

    public interface UploadCallback {
        void start();

        void onSuccess(List<UploadStepJson> list);

        void onError(String msg);
    }
}

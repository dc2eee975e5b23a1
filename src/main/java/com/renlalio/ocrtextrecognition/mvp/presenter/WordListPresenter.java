/*
 * Recognizes text in a list of images one at a time and shows the results in a two-column grid.
 * showWordList sets up the grid and starts recognizeImage on the first path. Each successful
 * result becomes a WordModel, which is appended to wordModels and pushed onto the cached history.
 * It then triggers the next path, and once all paths are done onRecognitionDone is called. Tapping
 * a result opens either the translation route or the text-content route with that WordModel. A
 * null word list or a request error ends the chain early.
 */
package com.renlalio.ocrtextrecognition.mvp.presenter;

import android.app.Application;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.renlalio.ocrtextrecognition.R;
import com.renlalio.ocrtextrecognition.app.storage.AppCache;
import com.renlalio.ocrtextrecognition.app.utils.FileToBase64Utils;
import com.renlalio.ocrtextrecognition.app.utils.LoadingTransformer;
import com.renlalio.ocrtextrecognition.app.utils.ToastUtils;
import com.renlalio.ocrtextrecognition.contract.IWordListModel;
import com.renlalio.ocrtextrecognition.contract.WordListView;
import com.renlalio.ocrtextrecognition.model.WordModel;
import com.renlalio.ocrtextrecognition.mvp.model.entity.DiscernResp;
import com.renlalio.ocrtextrecognition.mvp.model.entity.TextTranslationBean;
import com.renlalio.ocrtextrecognition.mvp.ui.adapter.WordListAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * 字列表
 */
public class WordListPresenter extends BasePresenter<IWordListModel, WordListView> {

    RxErrorHandler errorHandler;

    Application application;

    ImageLoader imageLoader;

    AppManager appManager;

    private WordListAdapter wordListAdapter;

    /**
     * showWordList replaces this with the caller's list. It is read by index to choose the next
     * image.
     */
    private List<String> imagePaths;

    /**
     * Holds results in recognition order. Its size is both the number of images finished and the
     * index of the next path to recognize.
     */
    private List<WordModel> wordModels;

    /**
     * Both lists start empty rather than null.
     */
    WordListPresenter(IWordListModel model, WordListView rootView) {
        super(model, rootView);
        imagePaths = new ArrayList<>();
        wordModels = new ArrayList<>();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    public void showWordList(boolean isTranslate, List<String> imagePaths) {
        this.imagePaths = imagePaths;
        mRootView.getHistoryRecycler().setLayoutManager(new GridLayoutManager(mRootView.getActivity(), 2));
        wordListAdapter = new WordListAdapter(mRootView.getActivity());
        mRootView.getHistoryRecycler().setAdapter(wordListAdapter);
        // Precondition: imagePaths holds at least one path, because recognition always starts at
        // index 0.
        recognizeImage(imagePaths.get(0));
        // Position indexes wordModels, which grows in the same order the adapter receives it
        // through setWordModels. isTranslate picks /ocr/translation or /ocr/textContent, and both
        // receive the WordModel as the serializable wordBean extra.
        wordListAdapter.setOnItemClickListener((view, position) -> {
            if (isTranslate) {
                Postcard postcard = ARouter.getInstance().build("/ocr/translation");
                postcard.withSerializable("wordBean", wordModels.get(position));
                postcard.navigation();
            } else {
                Postcard postcard = ARouter.getInstance().build("/ocr/textContent");
                postcard.withSerializable("wordBean", wordModels.get(position));
                postcard.navigation();
            }
        });
    }

    public void recognizeImage(String path) {
        // The whole file is encoded as Base64 and sent with the cached token and the image
        // language code from the cached translation settings.
        String imgBase64 = FileToBase64Utils.encode(new File(path));
        String languageType = AppCache.getTextTranslationBean().getBaidu_img();
        // A failed request is retried up to two more times, one second apart, before onError runs.
        // Results are delivered on the main thread.
        mModel.getDiscern(AppCache.getBaiduToken(), imgBase64, languageType)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(LoadingTransformer.bind(mRootView))
                .subscribe(new ErrorHandleSubscriber<DiscernResp>(errorHandler) {
                    @Override
                    public void onNext(DiscernResp discernResp) {
                        // A null word list ends the chain: the remaining images are not recognized
                        // and the view is told recognition is done.
                        if (discernResp.getWords_result() == null) {
                            ToastUtils.showToast(R.string.work_list_network_error1);
                            mRootView.onRecognitionDone();
                            return;
                        }
                        StringBuilder content = new StringBuilder();
                        // Each recognized line is followed by a newline, so lines ab and cd give
                        // "ab\ncd\n".
                        for (DiscernResp.Words_result wordsResult : discernResp.getWords_result()) {
                            content.append(wordsResult.getWords()).append("\n");
                        }
                        TextTranslationBean bean = AppCache.getTextTranslationBean();
                        WordModel wordModel = new WordModel();
                        wordModel.setImg_path(path);
                        wordModel.setType(bean.getGsl_type());
                        wordModel.setBaodu_text_type(bean.getBsl_type());
                        wordModel.setContent(content.toString());
                        // Stored as epoch milliseconds in text form.
                        wordModel.setDate(System.currentTimeMillis() + "");
                        wordModels.add(wordModel);
                        List<WordModel> historyList = AppCache.getHistoryList();
                        // The newest entry goes first, at index 0.
                        historyList.add(0, wordModel);
                        // 只保留最近10条记录
                        for (int i = 0; i < historyList.size(); i++) {
                            // Trims the history to ten entries. With ten saved records the insert
                            // makes eleven; index 10 is removed when i reaches it, and the loop
                            // ends at size ten.
                            if (i > 9) {
                                historyList.remove(i);
                            }
                        }
                        AppCache.setHistoryList(historyList);
                        // The adapter receives the whole growing list after each image.
                        wordListAdapter.setWordModels(wordModels);
                        // Example with three paths: after the first result the size is 1, so path
                        // 1 is recognized next. After the third result the size is 3, which equals
                        // the path count, so onRecognitionDone runs.
                        if (wordModels.size() < imagePaths.size()) {
                            recognizeImage(imagePaths.get(wordModels.size()));
                        } else {
                            if (mRootView != null) {
                                mRootView.onRecognitionDone();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // If the view is gone, only a toast is shown. Otherwise the default
                        // handling reports the error and the view is told recognition is done.
                        // Either way the remaining images are skipped.
                        if (mRootView == null) {
                            ToastUtils.showToast(R.string.work_list_network_error2);
                            return;
                        }
                        super.onError(t);
                        mRootView.onRecognitionDone();
                    }
                });
    }

}

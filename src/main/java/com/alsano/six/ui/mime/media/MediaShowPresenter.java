/*
 * Loads the media list off the main thread. getMediaAll runs the FilesQuery lookup on an RxJava io
 * thread, then delivers the list on the main thread to the view's showAll. A loading dialog is
 * shown when the stream is subscribed and hidden when it ends. The context must be an Activity,
 * because it is cast to one to show that dialog.
 */
package com.alsano.six.ui.mime.media;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.alsano.six.entitys.FilesEntity;
import com.alsano.six.utils.FilesQuery;
import com.alsano.six.widget.view.MyLoadingDialog;
import com.viterbi.common.base.BaseCommonPresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MediaShowPresenter extends BaseCommonPresenter<MediaShowContract.View> implements MediaShowContract.Presenter {
    /**
     * Used both for the media queries and, cast to Activity, for the dialog's fragment manager.
     */
    private Context context;
    public MediaShowPresenter(MediaShowContract.View view,Context context) {
        super(view);
        this.context=context;
    }

    @Override
    public void getMediaAll(int type) {
        // Each call makes its own dialog, which the subscriber below shows and hides.
        MyLoadingDialog myLoadingDialog = new MyLoadingDialog();
        // The emitted 1 is ignored; it only gives map one item so the query runs on the io
        // scheduler.
        Observable.just(1).map(new Function<Integer, List<FilesEntity>>() {
            @Override
            public List<FilesEntity> apply(Integer integer) throws Exception {
                List<FilesEntity> listAll=new ArrayList<>();
                // 0 loads photos, 1 loads videos, and any other value loads audio.
                if(type==0){
                    listAll.addAll(FilesQuery.getPhoto(context));
                }else if(type==1){
                    listAll.addAll(FilesQuery.getVideo(context));
                }else{
                    listAll.addAll(FilesQuery.getAudio(context));
                }
                return listAll;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<FilesEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // onSubscribe runs on the thread that called subscribe, before the query
                        // starts.
                        myLoadingDialog.showAllowingStateLoss(((Activity) context).getFragmentManager(), "  ");
                    }

                    @Override
                    public void onNext(List<FilesEntity> filesEntities) {
                        // The view may be detached by the time the query finishes, so the result
                        // is dropped then.
                        if (view != null) {
                            view.showAll(filesEntities);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("-----error", e.getLocalizedMessage());
                        // On error the dialog is hidden only while the view is attached, whereas
                        // onComplete hides it without a check.
                        if (view != null) {
                            //隐藏LoadingVIew
                            myLoadingDialog.hideDialog();
                        }
                    }

                    @Override
                    public void onComplete() {
                        //隐藏LoadingVIew
                        myLoadingDialog.hideDialog();
                    }
                });
    }
}

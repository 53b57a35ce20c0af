/*
 * Loads the photos of one album type from the database off the main thread and hands them to the
 * view. The activity calls getPhotoList on resume and after each insert. Every call starts an
 * independent query, and its result reaches showList on the main thread.
 */
package com.alsano.six.ui.mime.photo;

import android.content.Context;
import android.util.Log;

import com.alsano.six.dao.MyDatabase;
import com.alsano.six.dao.PhotosEntityDao;
import com.alsano.six.entitys.PhotosEntity;
import com.viterbi.common.base.BaseCommonPresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public class PhotoShowActivityPresenter extends BaseCommonPresenter<PhotoShowActivityContract.View> implements PhotoShowActivityContract.Presenter{

    private PhotosEntityDao dao;
    public PhotoShowActivityPresenter(PhotoShowActivityContract.View view, Context context) {
        super(view);
        dao = MyDatabase.getPhotoDatabase(context).photosEntityDao();
    }

    @Override
    public void getPhotoList(String type) {
        // Observable.just(1) only starts the chain; the value is ignored, and map runs queryType
        // on the IO scheduler. If queryType returned null, RxJava would route a
        // NullPointerException to onError, where it is only logged.
        Observable.just(1).map(new Function<Integer, List<PhotosEntity>>() {
            @Override
            public List<PhotosEntity> apply(Integer integer) throws Exception {
                return dao.queryType(type);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<PhotosEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<PhotosEntity> photosEntitys) {
                // Results that arrive while no view is attached are dropped.
                if(view!=null){
                    view.showList(photosEntitys);
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.e("-----error",String.valueOf(e.getLocalizedMessage()));
            }

            @Override
            public void onComplete() {

            }
        });
    }
}

/*
 * Shows one photo album, public or private, as a three-column grid backed by a database table, and
 * lets the user add pictures picked from the gallery. The album kind comes from the "type" intent
 * extra read in initView. onResume asks the presenter to reload that kind, and the presenter
 * answers through showList on the main thread. Adding goes through a permission check, the gallery
 * picker, onActivityResult and then insertImagesSync, which writes rows through the DAO and
 * triggers another reload. Tapping a cell opens a full-screen viewer over all loaded photos.
 */
package com.alsano.six.ui.mime.photo;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ielse.imagewatcher.ImageWatcherHelper;
import com.alsano.six.R;
import com.alsano.six.dao.MyDatabase;
import com.alsano.six.dao.PhotosEntityDao;
import com.alsano.six.databinding.ActivityPhotoShowBinding;
import com.alsano.six.entitys.PhotosEntity;
import com.alsano.six.ui.adapter.PhotoAdapter;
import com.alsano.six.utils.GlideSimpleLoader;
import com.alsano.six.utils.ImagePicker;
import com.alsano.six.utils.ImageUtils;
import com.alsano.six.utils.SDCardUtil;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.utils.XXPermissionManager;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.zhihu.matisse.Matisse;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class PhotoShowActivity extends BaseActivity<ActivityPhotoShowBinding, PhotoShowActivityContract.Presenter> implements PhotoShowActivityContract.View {


    private PhotoAdapter adapter;
    /**
     * The same list instance is handed to the adapter in initView. The item-click handler reads it
     * to build the viewer's URI list, and insertImagesSync appends to it.
     */
    private List<PhotosEntity> list;
    private PhotosEntityDao dao;
    /**
     * Album kind from the intent: "public" selects the public album, and any other value is
     * treated as the private one and stored as "privacy".
     */
    private String type;
    private ImageWatcherHelper iwHelper;
    /**
     * Compared against the request code in onActivityResult, so picker results are recognised only
     * if ImagePicker launches with this same code.
     */
    private static final int REQUEST_CODE_CHOOSE = ImagePicker.REQUEST_CODE_CHOOSE;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_photo_show);
    }

    @Override
    public void initView() {
        iwHelper = ImageWatcherHelper.with(this, new GlideSimpleLoader());
        // The extra must be present, because equals is called on it here and again in onResume and
        // insertImagesSync.
        type = getIntent().getStringExtra("type");
        if(type.equals("public")){
            binding.tvTitle.setText("公开相册");
        }else {
            binding.tvTitle.setText("私密相册");
        }
        // The presenter opens its own DAO from the same MyDatabase accessor used on the next line.
        createPresenter(new PhotoShowActivityPresenter(this,mContext));
        dao = MyDatabase.getPhotoDatabase(mContext).photosEntityDao();
        list = new ArrayList<>();
        adapter = new PhotoAdapter(mContext,list,R.layout.photo_item);
        GridLayoutManager manager = new GridLayoutManager(mContext,3,RecyclerView.VERTICAL,false);
        binding.ry.setLayoutManager(manager);
        binding.ry.setAdapter(adapter);
        binding.ry.addItemDecoration(new ItemDecorationPading(5));

        VTBEventMgr.getInstance().statEventActivity(this);
    }

    @Override
    public void bindEvent() {
        binding.ivBack.setOnClickListener(this);
        binding.layoutAdd.setOnClickListener(this);
        // Builds the URI list in the same order as list, so the clicked position indexes the same
        // photo in the viewer. For example, tapping the third cell opens position 2 of the full
        // list.
        adapter.setOnItemClickLitener((view, position, o) -> {
            List<Uri> listpath = new ArrayList<>();
            for (int i= 0; i< list.size(); i++){
                listpath.add(ImageUtils.getUriFromPath(list.get(i).getPath()));
            }
            iwHelper.show(listpath,position);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so the grid refreshes after returning from the picker or the
        // viewer. Only "public" is passed through unchanged; anything else queries "privacy".
        if(type.equals("public")){
            presenter.getPhotoList("public");
        }else {
            presenter.getPhotoList("privacy");
        }
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.layout_add:
                //跳转到系统相册选择
                if(XXPermissionManager.isGranted(mContext,Manifest.permission.MANAGE_EXTERNAL_STORAGE,Manifest.permission.CAMERA)){
                    callGallery();
                }else {
                    boolean denied48Hours = XXPermissionManager.checkPermissionIsDenied48Hours(mContext,Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                    if (denied48Hours){
                        ToastUtils.showShort("权限已被禁止，请手动给予");
                    }else {
                        DialogUtil.showConfirmRreceiptDialog(mContext, "", "当前功能需要获取存储权限和相机,点击确定申请权限", new ConfirmDialog.OnDialogClickListener() {
                            @Override
                            public void confirm() {
                                XXPermissionManager.requestPersmissionsWithoutRepeat(mContext,true,false,new XXPermissionManager.PermissionListener() {
                                    @Override
                                    public void requestResult(boolean isOk) {
                                        if (isOk) {
                                            //跳转到系统相册选择
                                            callGallery();
                                        }
                                    }
                                },Manifest.permission.MANAGE_EXTERNAL_STORAGE,Manifest.permission.CAMERA);
                            }

                            @Override
                            public void cancel() {
                                ToastUtils.showShort("取消授权");
                            }
                        });
                    }
                }
                break;
        }
    }

    /**
     * 获取照片跳转到系统相册
     */
    private void callGallery(){
        ImagePicker.getImagesPath(mContext,9,true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result that carries data and matches the picker's request code leads
        // to insertion; cancellations and other requests are ignored.
        if (resultCode == RESULT_OK) {
            if (data!=null){
                if (requestCode==REQUEST_CODE_CHOOSE){
                    insertImagesSync(data);
                }
            }
        }
    }

    /**
     * Runs on the calling thread. For each path Matisse returns, it builds an entity with that
     * path and the album kind, appends it to list, inserts it and asks the presenter to reload. A
     * null path list skips straight to hiding the loading dialog. Example: picking two images in
     * the public album inserts two rows typed "public" and issues two reloads.
     */
    private void insertImagesSync(final Intent data) {
        showLoadingDialog();
        List<String> imagePathList = Matisse.obtainPathResult(data);
        if (imagePathList!=null){
            for (int i= 0; i< imagePathList.size(); i++){
                PhotosEntity photo = new PhotosEntity();
                photo.setPath(imagePathList.get(i));
                list.add(photo);
                Log.i("添加",imagePathList.get(i));
                if(type.equals("public")){
                    photo.setType("public");
                }else {
                    photo.setType("privacy");
                }
                dao.insert(photo);
                presenter.getPhotoList(type);
            }
            // Refreshes the grid with the locally appended entities before the asynchronous reload
            // arrives through showList.
            adapter.notifyDataSetChanged();
        }
        hideLoadingDialog();
    }


    /**
     * Alternative import that takes URIs instead of paths. Resolving each URI to a file path runs
     * on an IO thread, while onNext, where the row is inserted and a reload requested, runs on the
     * main thread because of observeOn. The boolean only distinguishes this overload from the one
     * above.
     */
    private void insertImagesSync(final Intent data,boolean tr) {
        showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<String>(){
            @Override
            public void subscribe(ObservableEmitter<String> emitter) {
                try {
                    List<Uri> uris = Matisse.obtainResult(data);
                    for (Uri uri : uris) {
                        String imagePath = SDCardUtil.getFilePathByUri(mContext,uri);
                        emitter.onNext(imagePath);
                    }
                    emitter.onComplete();
                } catch (Exception e) {
                    e.printStackTrace();
                    emitter.onError(e);
                }
            }
        })
                .subscribeOn(Schedulers.io())//在IO线程中进行插入操作
                .observeOn(AndroidSchedulers.mainThread())//回到主线程更新UI
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String imagePath) {
                        PhotosEntity data = new PhotosEntity();
                        if(type.equals("public")){
                            data.setType("public");
                        }else {
                            data.setType("privacy");
                        }
                        data.setPath(imagePath);
                        dao.insert(data);
                        presenter.getPhotoList(type);

                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoadingDialog();
                        showToast("图片插入失败:"+e.getMessage());
                        Log.i("图片插入失败:",e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        // Reached only after every emitted path has gone through onNext, so the
                        // dialog stays up until all rows are inserted.
                        hideLoadingDialog();
                    }
                });
    }

    @Override
    public void showList(List<PhotosEntity> listAda) {
        // A null result is ignored, so the current grid stays as it is; otherwise the query result
        // goes to the adapter's addAllAndClear.
        if(listAda!=null){
            adapter.addAllAndClear(listAda);
        }
    }

    @Override
    public void hideLoading() {

    }
}

/*
 * Ties the photo album screen to its presenter: the presenter loads photos of a given type and
 * returns them through showList.
 */
package com.alsano.six.ui.mime.photo;

import com.alsano.six.entitys.PhotosEntity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseView;

import java.util.List;

public interface PhotoShowActivityContract {
    interface View extends BaseView {
        void showList(List<PhotosEntity> list);
    }
    interface Presenter extends BasePresenter {
        void getPhotoList(String type);
    }
}

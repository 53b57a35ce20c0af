/*
 * Defines the media-list screen's two sides: the presenter loads files of a given type, and the
 * view receives them through showAll.
 */
package com.alsano.six.ui.mime.media;

import com.alsano.six.entitys.FilesEntity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseView;

import java.util.List;

public interface MediaShowContract {
    interface Presenter extends BasePresenter {
        void getMediaAll(int type);
    }

    interface View extends BaseView {
        void showAll(List<FilesEntity> listAda);
    }
}

/*
 * Contract pairing a launcher view that can move on to the main screen with a presenter that runs
 * the start-up which depends on permissions.
 */
package com.alsano.six.ui.mime.launcher;

import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseView;

public interface LauncherContract {

    interface View extends BaseView {

        void toMain();
    }

    interface Presenter extends BasePresenter {

        void initWithPermissions();
    }
}

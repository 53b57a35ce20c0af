/*
 * Contract for the main screen whose view and presenter add nothing to their base types.
 */
package com.alsano.six.ui.mime.main;

import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseView;

public interface MainContract {


    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter {

    }
}

package com.alsano.six.ui.mime.launcher;

import com.viterbi.common.base.BaseCommonPresenter;

/**
 * Once the basic permissions are settled, the launcher moves on to the main screen.
 */
public class LauncherPresenter extends BaseCommonPresenter<LauncherContract.View> implements LauncherContract.Presenter {

    public LauncherPresenter(LauncherContract.View view) {
        super(view);
    }

    @Override
    public void initWithPermissions() {
        view.toMain();
    }
}

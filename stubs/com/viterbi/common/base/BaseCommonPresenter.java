/* Stand-in for the base framework's BaseCommonPresenter (own code written from this app's calls). */
package com.viterbi.common.base;

public class BaseCommonPresenter<V extends BaseView> implements BasePresenter {
    protected V view;

    public BaseCommonPresenter(V view) {
        this.view = view;
    }
}

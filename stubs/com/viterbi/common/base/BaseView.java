/* Stand-in for the base framework's BaseView (own code written from this app's calls). */
package com.viterbi.common.base;

public interface BaseView {
    void hideLoading();
}

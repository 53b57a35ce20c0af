/* Stand-in for the base framework's BasePresenter marker (own code written from this app's calls). */
package com.viterbi.common.base;

public interface BasePresenter {
}

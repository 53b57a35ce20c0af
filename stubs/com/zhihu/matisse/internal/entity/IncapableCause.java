/* Stand-in for the Matisse library's IncapableCause: why an item can't be chosen (own code written from this app's calls). */
package com.zhihu.matisse.internal.entity;

public class IncapableCause {
    public final String message;

    public IncapableCause(String message) {
        this.message = message;
    }
}

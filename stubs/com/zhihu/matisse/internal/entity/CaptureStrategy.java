/* Stand-in for the Matisse library's CaptureStrategy: where camera shots would go; this picker has no camera (own code written from this app's calls). */
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {
    public final boolean isPublic;
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}

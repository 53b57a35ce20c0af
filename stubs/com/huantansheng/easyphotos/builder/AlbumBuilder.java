/* Stand-in for the EasyPhotos library's AlbumBuilder: the picker's options and its callback (own code written from this app's calls). */
package com.huantansheng.easyphotos.builder;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

public class AlbumBuilder {
    /** The builder whose picker is open: EasyPhotosActivity reads its options and answers its callback. */
    public static AlbumBuilder pending;

    private final FragmentActivity activity;
    public final ImageEngine imageEngine;
    public int minSeconds;
    public int count = 1;
    public SelectCallback callback;

    public AlbumBuilder(FragmentActivity activity, ImageEngine imageEngine) {
        this.activity = activity;
        this.imageEngine = imageEngine;
    }

    /** The picker lists videos only, so there is nothing to switch. */
    public AlbumBuilder onlyVideo() {
        return this;
    }

    public AlbumBuilder setVideoMinSecond(int seconds) {
        minSeconds = seconds;
        return this;
    }

    public AlbumBuilder setCount(int count) {
        this.count = count;
        return this;
    }

    public void start(SelectCallback callback) {
        this.callback = callback;
        pending = this;
        activity.startActivity(new Intent(activity, EasyPhotosActivity.class));
    }
}

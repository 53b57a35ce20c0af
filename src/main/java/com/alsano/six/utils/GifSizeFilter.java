/*
 * A Matisse filter that constraintTypes limits to GIF items. filter returns a cause that blocks
 * the item, or null to allow it. The dimension check runs first, so a GIF that is both too small
 * and too large reports only its dimensions.
 */
package com.alsano.six.utils;

import android.content.Context;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import java.util.EnumSet;
import java.util.Set;

/**
 * Keeps GIFs out of the image picker when they are smaller than minWidth x minHeight pixels or
 * larger than maxSize bytes.
 */
public class GifSizeFilter extends Filter {
    private final int minWidth;
    private final int minHeight;
    private final int maxSize;

    public GifSizeFilter(int minWidth, int minHeight, int maxSizeInBytes) {
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.maxSize = maxSizeInBytes;
    }

    @Override
    protected Set<MimeType> constraintTypes() {
        return EnumSet.of(MimeType.GIF);
    }

    @Override
    public IncapableCause filter(Context context, Item item) {
        if (item.width < minWidth || item.height < minHeight) {
            return new IncapableCause("GIF图片不能小于" + minWidth + "x" + minHeight + "像素");
        }
        if (item.size > maxSize) {
            // Filter.K is 1024, so a maxSize of 5242880 reads as 5MB; integer division drops any
            // fraction.
            return new IncapableCause("GIF图片不能大于" + maxSize / Filter.K / Filter.K + "MB");
        }
        return null;
    }
}

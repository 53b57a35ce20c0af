/* Stand-in for the Matisse library's Filter: a rule that can refuse an item (own code written from this app's calls). */
package com.zhihu.matisse.filter;

import android.content.Context;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import java.util.Set;

public abstract class Filter {
    public static final int K = 1024;

    /** The types this filter judges; other items pass. */
    protected abstract Set<MimeType> constraintTypes();

    /** Null to accept the item, else the reason to refuse it. */
    public abstract IncapableCause filter(Context context, Item item);

    /** What the picker asks: filter() for the types this filter judges, null for the rest. */
    public final IncapableCause check(Context context, Item item) {
        return constraintTypes().contains(MimeType.of(item.mimeType)) ? filter(context, item) : null;
    }
}

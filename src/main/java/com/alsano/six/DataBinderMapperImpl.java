/*
 * Resolves Android layout resource ids and root-view tags to binding objects for 21 layouts in
 * this package, and also answers the reverse questions. getDataBinder turns a resource id into a
 * small local number through INTERNAL_LAYOUT_ID_LOOKUP, switches on that number, checks that the
 * root view's tag is the exact string expected, and only then constructs the matching binding
 * class. getLayoutId goes from tag string back to resource id through InnerLayoutIdLookup, and
 * convertBrIdToString turns BR numbers into names through InnerBrLookup. All tables are static,
 * filled once in static initializers and only read afterwards, so the constants, table entries,
 * switch cases and tag keys must stay in step.
 */
package com.alsano.six;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alsano.six.databinding.ActivityCropDurationBindingImpl;
import com.alsano.six.databinding.ActivityCropSizeBindingImpl;
import com.alsano.six.databinding.ActivityEmojiBindingImpl;
import com.alsano.six.databinding.ActivityFilterBindingImpl;
import com.alsano.six.databinding.ActivityLauncherBindingImpl;
import com.alsano.six.databinding.ActivityMainBindingImpl;
import com.alsano.six.databinding.ActivityMediaShowBindingImpl;
import com.alsano.six.databinding.ActivityPhotoShowBindingImpl;
import com.alsano.six.databinding.ActivityPrivacyBindingImpl;
import com.alsano.six.databinding.ActivityPrivacyPhotoBindingImpl;
import com.alsano.six.databinding.ActivityReviewItemShowBindingImpl;
import com.alsano.six.databinding.ActivityReviewShowBindingImpl;
import com.alsano.six.databinding.ActivitySubtitleBindingImpl;
import com.alsano.six.databinding.ActivityUpendBindingImpl;
import com.alsano.six.databinding.ActivityVipBindingImpl;
import com.alsano.six.databinding.ActivityVipPayBindingImpl;
import com.alsano.six.databinding.FraDianBindingImpl;
import com.alsano.six.databinding.FraMainMyBindingImpl;
import com.alsano.six.databinding.FraMainOneBindingImpl;
import com.alsano.six.databinding.FraMainThreeBindingImpl;
import com.alsano.six.databinding.FraMainTwoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 21 with no gaps; 0 is left unused because SparseIntArray.get returns 0
   * for a missing key, which getDataBinder reads as a layout this mapper does not handle.
   */
  private static final int LAYOUT_ACTIVITYCROPDURATION = 1;

  private static final int LAYOUT_ACTIVITYCROPSIZE = 2;

  private static final int LAYOUT_ACTIVITYEMOJI = 3;

  private static final int LAYOUT_ACTIVITYFILTER = 4;

  private static final int LAYOUT_ACTIVITYLAUNCHER = 5;

  private static final int LAYOUT_ACTIVITYMAIN = 6;

  private static final int LAYOUT_ACTIVITYMEDIASHOW = 7;

  private static final int LAYOUT_ACTIVITYPHOTOSHOW = 8;

  private static final int LAYOUT_ACTIVITYPRIVACY = 9;

  private static final int LAYOUT_ACTIVITYPRIVACYPHOTO = 10;

  private static final int LAYOUT_ACTIVITYREVIEWITEMSHOW = 11;

  private static final int LAYOUT_ACTIVITYREVIEWSHOW = 12;

  private static final int LAYOUT_ACTIVITYSUBTITLE = 13;

  private static final int LAYOUT_ACTIVITYUPEND = 14;

  private static final int LAYOUT_ACTIVITYVIP = 15;

  private static final int LAYOUT_ACTIVITYVIPPAY = 16;

  private static final int LAYOUT_FRADIAN = 17;

  private static final int LAYOUT_FRAMAINMY = 18;

  private static final int LAYOUT_FRAMAINONE = 19;

  private static final int LAYOUT_FRAMAINTHREE = 20;

  private static final int LAYOUT_FRAMAINTWO = 21;

  /**
   * Keyed by R.layout resource id, valued by the local constants above; sized for the 21 entries
   * put into it below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(21);

  static {
    // Each put pairs one layout resource with its constant; a new layout also needs a constant, a
    // switch case in getDataBinder and a tag entry in InnerLayoutIdLookup, or it is treated as
    // unknown and gets null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_crop_duration, LAYOUT_ACTIVITYCROPDURATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_crop_size, LAYOUT_ACTIVITYCROPSIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_emoji, LAYOUT_ACTIVITYEMOJI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_filter, LAYOUT_ACTIVITYFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_launcher, LAYOUT_ACTIVITYLAUNCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_media_show, LAYOUT_ACTIVITYMEDIASHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_photo_show, LAYOUT_ACTIVITYPHOTOSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy, LAYOUT_ACTIVITYPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy_photo, LAYOUT_ACTIVITYPRIVACYPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_review_item_show, LAYOUT_ACTIVITYREVIEWITEMSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_review_show, LAYOUT_ACTIVITYREVIEWSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_subtitle, LAYOUT_ACTIVITYSUBTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_upend, LAYOUT_ACTIVITYUPEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip, LAYOUT_ACTIVITYVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip_pay, LAYOUT_ACTIVITYVIPPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_dian, LAYOUT_FRADIAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_my, LAYOUT_FRAMAINMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_one, LAYOUT_FRAMAINONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_three, LAYOUT_FRAMAINTHREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_two, LAYOUT_FRAMAINTWO);
  }

  /**
   * Builds the binding for a single root view: resource id to local id, local id to switch case,
   * then an exact tag match before construction; an unknown resource id yields null, while a known
   * one with a missing or wrong tag throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id absent from the table comes back as 0, the default of SparseIntArray.get.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only local ids 1 to 21 enter the switch; 0 skips straight to the final return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view carries no tag cannot be checked, so it fails with a
      // RuntimeException instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every local id from 1 to 21 has a case that either returns a new binding or throws, so no
      // known id reaches the return after the switch.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCROPDURATION: {
          // The constant string is the receiver of equals, so a non-String tag simply fails the
          // match rather than throwing; for example R.layout.activity_crop_duration gives local id
          // 1, and only the tag layout/activity_crop_duration_0 builds
          // ActivityCropDurationBindingImpl.
          if ("layout/activity_crop_duration_0".equals(tag)) {
            return new ActivityCropDurationBindingImpl(component, view);
          }
          // Known layout, wrong tag: the message names the layout and echoes the tag that was
          // found.
          throw new IllegalArgumentException("The tag for activity_crop_duration is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCROPSIZE: {
          if ("layout/activity_crop_size_0".equals(tag)) {
            return new ActivityCropSizeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_crop_size is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEMOJI: {
          if ("layout/activity_emoji_0".equals(tag)) {
            return new ActivityEmojiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_emoji is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFILTER: {
          if ("layout/activity_filter_0".equals(tag)) {
            return new ActivityFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLAUNCHER: {
          if ("layout/activity_launcher_0".equals(tag)) {
            return new ActivityLauncherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_launcher is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEDIASHOW: {
          if ("layout/activity_media_show_0".equals(tag)) {
            return new ActivityMediaShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_media_show is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHOTOSHOW: {
          if ("layout/activity_photo_show_0".equals(tag)) {
            return new ActivityPhotoShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_photo_show is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIVACY: {
          if ("layout/activity_privacy_0".equals(tag)) {
            return new ActivityPrivacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIVACYPHOTO: {
          if ("layout/activity_privacy_photo_0".equals(tag)) {
            return new ActivityPrivacyPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREVIEWITEMSHOW: {
          if ("layout/activity_review_item_show_0".equals(tag)) {
            return new ActivityReviewItemShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_review_item_show is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREVIEWSHOW: {
          if ("layout/activity_review_show_0".equals(tag)) {
            return new ActivityReviewShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_review_show is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUBTITLE: {
          if ("layout/activity_subtitle_0".equals(tag)) {
            return new ActivitySubtitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_subtitle is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPEND: {
          if ("layout/activity_upend_0".equals(tag)) {
            return new ActivityUpendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_upend is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIP: {
          if ("layout/activity_vip_0".equals(tag)) {
            return new ActivityVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIPPAY: {
          if ("layout/activity_vip_pay_0".equals(tag)) {
            return new ActivityVipPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vip_pay is invalid. Received: " + tag);
        }
        // The fra_ layouts follow the same layout/<name>_0 tag form as the activity_ layouts
        // above.
        case  LAYOUT_FRADIAN: {
          if ("layout/fra_dian_0".equals(tag)) {
            return new FraDianBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_dian is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAINMY: {
          if ("layout/fra_main_my_0".equals(tag)) {
            return new FraMainMyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_my is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAINONE: {
          if ("layout/fra_main_one_0".equals(tag)) {
            return new FraMainOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_one is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAINTHREE: {
          if ("layout/fra_main_three_0".equals(tag)) {
            return new FraMainThreeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_three is invalid. Received: " + tag);
        }
        // Last case, local id 21, the highest constant; a new layout gets the next number and its
        // own case here.
        case  LAYOUT_FRAMAINTWO: {
          if ("layout/fra_main_two_0".equals(tag)) {
            return new FraMainTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_two is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id is not in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Multi-view variant: only the first view's tag is looked at, and the method returns null for
   * every input that does not throw.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, which keeps the index access
    // below in range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      // As in the single-view method, a known layout with an untagged first view throws.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from tag string to R.layout id, returning 0 when there is no match; for example
   * layout/fra_main_two_0 gives R.layout.fra_main_two.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the table.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing only happens for a found key; an unknown tag gives 0, the same value as for a null
    // tag, so callers cannot tell the two apart.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a BR number into its name through InnerBrLookup; 2 gives onClickListener, and a number
   * with no entry gives null, the SparseArray default.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on each call holding three further mappers, in the order added, sized
   * exactly for them.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.example.videoedit.DataBinderMapperImpl());
    result.add(new com.viterbi.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the reverse of BR: the numbers 0, 1 and 2 must stay equal to BR._all, BR.OnClickListener
   * and BR.onClickListener, or convertBrIdToString returns the wrong name. As a static nested
   * class it is initialised on first use, not when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(1, "OnClickListener");
      sKeys.put(0, "_all");
      sKeys.put(2, "onClickListener");
    }
  }

  /**
   * Inverse of INTERNAL_LAYOUT_ID_LOOKUP keyed by tag: capacity 21 is rounded up to a table of 32
   * with a resize threshold of 24 at the default load factor, so the 21 entries never trigger a
   * resize.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(21);

    static {
      // Each key must be the same string getDataBinder compares against for that layout; if they
      // drift apart, the two methods disagree about which tag belongs to a layout.
      sKeys.put("layout/activity_crop_duration_0", com.alsano.six.R.layout.activity_crop_duration);
      sKeys.put("layout/activity_crop_size_0", com.alsano.six.R.layout.activity_crop_size);
      sKeys.put("layout/activity_emoji_0", com.alsano.six.R.layout.activity_emoji);
      sKeys.put("layout/activity_filter_0", com.alsano.six.R.layout.activity_filter);
      sKeys.put("layout/activity_launcher_0", com.alsano.six.R.layout.activity_launcher);
      sKeys.put("layout/activity_main_0", com.alsano.six.R.layout.activity_main);
      sKeys.put("layout/activity_media_show_0", com.alsano.six.R.layout.activity_media_show);
      sKeys.put("layout/activity_photo_show_0", com.alsano.six.R.layout.activity_photo_show);
      sKeys.put("layout/activity_privacy_0", com.alsano.six.R.layout.activity_privacy);
      sKeys.put("layout/activity_privacy_photo_0", com.alsano.six.R.layout.activity_privacy_photo);
      sKeys.put("layout/activity_review_item_show_0", com.alsano.six.R.layout.activity_review_item_show);
      sKeys.put("layout/activity_review_show_0", com.alsano.six.R.layout.activity_review_show);
      sKeys.put("layout/activity_subtitle_0", com.alsano.six.R.layout.activity_subtitle);
      sKeys.put("layout/activity_upend_0", com.alsano.six.R.layout.activity_upend);
      sKeys.put("layout/activity_vip_0", com.alsano.six.R.layout.activity_vip);
      sKeys.put("layout/activity_vip_pay_0", com.alsano.six.R.layout.activity_vip_pay);
      sKeys.put("layout/fra_dian_0", com.alsano.six.R.layout.fra_dian);
      sKeys.put("layout/fra_main_my_0", com.alsano.six.R.layout.fra_main_my);
      sKeys.put("layout/fra_main_one_0", com.alsano.six.R.layout.fra_main_one);
      sKeys.put("layout/fra_main_three_0", com.alsano.six.R.layout.fra_main_three);
      sKeys.put("layout/fra_main_two_0", com.alsano.six.R.layout.fra_main_two);
    }
  }
}

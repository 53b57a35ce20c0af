/*
 * Checks the third tab of MainActivity, the ReviewShowActivity list it opens and the
 * ReviewItemShowActivity page of one entry. Every count and title is compared against what
 * VTBStringUtils.getDataItems reads from the same data. The tab's inner ViewPager2 holds two
 * pages, each with an rv_dian list: page 0 lists every entry and page 1 a window of them. The last
 * test calls getDataItems directly to pin down its windowing and lookup rules.
 */
package com.alsano.six.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.alsano.six.R;
import com.alsano.six.TestSupport;
import com.alsano.six.entitys.DataInfo;
import com.alsano.six.ui.mime.main.MainActivity;
import com.alsano.six.ui.mime.review.ReviewItemShowActivity;
import com.alsano.six.ui.mime.review.ReviewShowActivity;
import com.alsano.six.utils.VTBStringUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** The reviews tab, its "more" grid and an entry's page, over the entries shipped in assets. */
@RunWith(RobolectricTestRunner.class)
public class ReviewsTest {
    private final Context context = ApplicationProvider.getApplicationContext();

    /**
     * Title shown by one row, taken from its iv_dian_text view. It is used on both tab pages and
     * on the "more" list.
     */
    private static String title(RecyclerView list, int position) {
        return ((TextView) TestSupport.row(list, position).findViewById(R.id.iv_dian_text)).getText().toString();
    }

    @Test
    public void reviewsTabListsEntriesAndOpensThem() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_three).performClick();
        TestSupport.idle();
        ViewPager2 pages = main.findViewById(R.id.vp2_ping);
        RecyclerView pageList = (RecyclerView) pages.getChildAt(0);
        RecyclerView grid = pageList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_dian);
        RecyclerView window = pageList.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rv_dian);
        // The full entry count is the reference for every size checked below, so the test follows
        // the data file rather than a fixed number.
        int all = VTBStringUtils.getDataItems(context).size();
        assertEquals(all, grid.getAdapter().getItemCount());
        assertEquals("第1期 剪辑节奏", title(grid, 0));
        // Page 1 starts as a window of 10 entries, the first of which is the 21st.
        assertEquals(10, window.getAdapter().getItemCount());
        assertEquals("第21期 夜景拍摄", title(window, 0));
        // radioButton2 switches the window to the entries past index 30, so its size is all minus
        // 30. radioButton1 then leaves the full grid unchanged.
        main.findViewById(R.id.radioButton2).performClick();
        assertEquals(all - 30, window.getAdapter().getItemCount());
        main.findViewById(R.id.radioButton1).performClick();
        assertEquals(all, grid.getAdapter().getItemCount());

        main.findViewById(R.id.tv_three_more_all).performClick();
        Intent more = shadowOf(main).getNextStartedActivity();
        ReviewShowActivity show = Robolectric.buildActivity(ReviewShowActivity.class, more).setup().get();
        RecyclerView reviews = show.findViewById(R.id.rv_review);
        // The refresh listener sits in SwipeRefreshLayout's private mListener field. It is read by
        // reflection and called directly instead of faking a pull gesture.
        SwipeRefreshLayout.OnRefreshListener refresh = ReflectionHelpers.getField(show.findViewById(R.id.swipe_refresh_layout), "mListener");
        // Four refreshes in a row. The first puts the 11th entry on top, the second the 21st, and
        // the fourth is back to the 11th. The third title is recorded but not checked.
        String[] firstTitles = new String[4];
        for (int i = 0; i < 4; i++) {
            refresh.onRefresh();
            firstTitles[i] = title(reviews, 0);
        }
        assertEquals("第11期 开场三秒", firstTitles[0]);
        assertEquals("第21期 夜景拍摄", firstTitles[1]);
        assertEquals("第11期 开场三秒", firstTitles[3]);

        TestSupport.row(reviews, 0).performClick();
        Intent item = shadowOf(show).getNextStartedActivity();
        ReviewItemShowActivity page = Robolectric.buildActivity(ReviewItemShowActivity.class, item).setup().get();
        RecyclerView rows = page.findViewById(R.id.rv_review_show_all);
        // Row 0 of the entry page shows cardView2. Row 1 holds the text of the first r11 row: its
        // charter, a blank line, then its detail.
        assertEquals(View.VISIBLE, TestSupport.row(rows, 0).findViewById(R.id.cardView2).getVisibility());
        TextView text = TestSupport.row(rows, 1).findViewById(R.id.iv_dian_text2);
        DataInfo firstRow = VTBStringUtils.getDataItems(context, "r11").get(0);
        assertEquals(firstRow.getCharter() + "\n\n" + firstRow.getDetail(), text.getText().toString());
    }

    @Test
    public void reviewsTabPagesStillLoadAfterRecreation() {
        // recreate() tears the activity down and builds it again, so the tab's pages must still
        // bind data after being restored.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().recreate().get();
        main.findViewById(R.id.rb_three).performClick();
        TestSupport.idle();
        main.findViewById(R.id.radioButton2).performClick();
        RecyclerView pageList = (RecyclerView) ((ViewPager2) main.findViewById(R.id.vp2_ping)).getChildAt(0);
        RecyclerView window = pageList.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rv_dian);
        assertEquals(VTBStringUtils.getDataItems(context).size() - 30, window.getAdapter().getItemCount());
    }

    @Test
    public void entryWithoutCodeClosesWithItsToast() {
        // Built without an intent, so no entry code reaches the page. It must show its error toast
        // and be finishing once setup returns.
        ReviewItemShowActivity page = Robolectric.buildActivity(ReviewItemShowActivity.class).setup().get();
        assertEquals("数据有误，请稍后重试", ShadowToast.getTextOfLatestToast());
        assertTrue(page.isFinishing());
    }

    @Test
    public void windowsAndRowsOfTheDataFile() {
        List<DataInfo> all = VTBStringUtils.getDataItems(context);
        assertTrue(all.size() >= 35);
        // With the last flag true, a start of 20 and a count of 10 give entries 20 to 29, the same
        // window the tab shows first.
        List<DataInfo> window = VTBStringUtils.getDataItems(context, 20, 10, true);
        assertEquals(all.subList(20, 30).toString(), window.toString());
        // With false, a start of 30 returns all.size() - 30 entries. A start past the end wraps:
        // all + 5 maps back to index 5 and returns entries 5 to 14.
        assertEquals(all.size() - 30, VTBStringUtils.getDataItems(context, 30, 10, false).size());
        assertEquals(all.subList(5, 15).toString(), VTBStringUtils.getDataItems(context, all.size() + 5, 10, false).toString());
        // Clearing a returned list must not shrink what the next call returns.
        window.clear();
        assertEquals(all.size(), VTBStringUtils.getDataItems(context).size());

        // Looks up rows by entry code. r02 has two rows, while an unknown code, an empty string
        // and null each give an empty list.
        List<DataInfo> rows = VTBStringUtils.getDataItems(context, "r02");
        assertEquals(2, rows.size());
        assertTrue(rows.get(0).getCharter().startsWith("转场技巧"));
        assertTrue(rows.get(1).getCover().endsWith(".jpg"));
        assertTrue(VTBStringUtils.getDataItems(context, "nope").isEmpty());
        assertTrue(VTBStringUtils.getDataItems(context, "").isEmpty());
        assertTrue(VTBStringUtils.getDataItems(context, (String) null).isEmpty());
    }
}

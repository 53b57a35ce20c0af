/*
 * Drives MainActivity under Robolectric to check that its four radio buttons and its ViewPager2
 * move together, and that the last tab keeps its switch state and launches the right screens. Each
 * test gets a freshly built activity from start(). myTabSwitchIsKeptAndRowsOpenTheirPages calls
 * start() a second time so that a new instance reads back what the first one stored. Pages are
 * reached through the pager's inner RecyclerView, because ViewPager2 hosts each fragment's view
 * inside an item view.
 */
package com.alsano.six.ui;

import static com.alsano.six.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alsano.six.R;
import com.alsano.six.ui.mime.main.MainActivity;
import com.alsano.six.ui.mime.main.fra.MyMainFragment;
import com.alsano.six.ui.mime.main.fra.OneMainFragment;
import com.alsano.six.ui.mime.main.fra.ThreeMainFragment;
import com.alsano.six.ui.mime.main.fra.TwoMainFragment;
import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The main screen: radio buttons and pages kept in step, and the "my" tab's switch and rows. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {
    private MainActivity main;
    private ViewPager2 pager;

    @Before
    public void start() {
        // setup() takes the activity through create, start and resume before any view is looked
        // up.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        pager = main.findViewById(R.id.main_page);
    }

    @Test
    public void buttonsAndPagesFollowEachOther() {
        int[] ids = {R.id.rb_one, R.id.rb_two, R.id.rb_three, R.id.rb_my};
        Class<?>[] pages = {OneMainFragment.class, TwoMainFragment.class, ThreeMainFragment.class, MyMainFragment.class};
        // Walks the buttons from the last to the first. After each click it checks the page index
        // the button should select, and the fragment class shown at that position.
        for (int i = 3; i >= 0; i--) {
            main.findViewById(ids[i]).performClick();
            idle();
            assertEquals(i, pager.getCurrentItem());
            RecyclerView list = (RecyclerView) pager.getChildAt(0);
            // The view holder's item view holds the fragment's root view as its first child, and
            // FragmentManager.findFragment goes from that view back to the fragment that owns it.
            Fragment shown = FragmentManager.findFragment(((ViewGroup) list.findViewHolderForAdapterPosition(i).itemView).getChildAt(0));
            assertEquals(pages[i], shown.getClass());
            assertTrue(shown.isResumed());
        }
        // Moves the pager instead and expects exactly the matching button to be checked. k runs
        // from 1 to 4, so 4 % 4 = 0 ends on the first page right after page 3.
        for (int k = 1; k <= 4; k++) {
            pager.setCurrentItem(k % 4);
            idle();
            for (int i = 0; i < 4; i++) {
                assertEquals(i == k % 4, ((CompoundButton) main.findViewById(ids[i])).isChecked());
            }
        }
    }

    @Test
    public void myTabSwitchIsKeptAndRowsOpenTheirPages() {
        CompoundButton gxh = main.findViewById(R.id.st_gxh);
        assertTrue(gxh.isChecked());
        gxh.performClick();
        // Builds a new MainActivity. The switch being off there shows that the click's state
        // outlived the first instance.
        start();
        assertFalse(((CompoundButton) main.findViewById(R.id.st_gxh)).isChecked());

        main.findViewById(R.id.ll_yinsi_setting).performClick();
        // The privacy-settings row must open the system app-details screen for this app's own
        // package.
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals(Uri.fromParts("package", main.getPackageName(), null), settings.getData());
        main.findViewById(R.id.ll_mine_message).performClick();
        LaunchTest.assertNext(main, FeedbackActivity.class);
        main.findViewById(R.id.ll_mine_about_us).performClick();
        LaunchTest.assertNext(main, AboutActivity.class);
        // The last two rows are checked by the page name their intent carries, through
        // LaunchTest.assertPage.
        main.findViewById(R.id.ll_mine_tiaokuan).performClick();
        LaunchTest.assertPage(shadowOf(main).getNextStartedActivity(), "agreement");
        main.findViewById(R.id.ll_mine_yinsi).performClick();
        LaunchTest.assertPage(shadowOf(main).getNextStartedActivity(), "privacy");
    }
}

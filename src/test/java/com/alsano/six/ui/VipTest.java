/*
 * Runs the VIP purchase path under Robolectric. VipActivity's product list is read field by field,
 * then its only row is clicked and the intent it starts is used to build VipPayActivity. The pay
 * screen must show the same price, and clicking pay must leave a dialog showing.
 */
package com.alsano.six.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsano.six.R;
import com.alsano.six.TestSupport;
import com.alsano.six.ui.mime.vip.VipActivity;
import com.alsano.six.ui.mime.vip.VipPayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The VIP screens: the product list opens the pay screen, whose pay button shows the loading dialog. */
@RunWith(RobolectricTestRunner.class)
public class VipTest {

    @Test
    public void productOpensPayScreenWhosePayShowsLoading() {
        VipActivity vip = Robolectric.buildActivity(VipActivity.class).setup().get();
        TestSupport.idle();
        RecyclerView list = vip.findViewById(R.id.rv_content);
        assertEquals(1, list.getAdapter().getItemCount());
        android.view.View row = list.getLayoutManager().findViewByPosition(0);
        // Expected texts line up by index with the view ids on the next line: id, name, type,
        // original price and price of the single product.
        String[] expected = {"1001", "月会员", "1", "18.0", "18.0"};
        int[] ids = {R.id.tvIdValue, R.id.TvNameValue, R.id.TvVipTypeValue, R.id.TvOriginalPriceeValue, R.id.TvPriceeValue};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(expected[i], ((TextView) row.findViewById(ids[i])).getText().toString());
        }
        row.performClick();
        Intent pay = shadowOf(vip).getNextStartedActivity();
        // The pay screen is built from the very intent the row started, so the price it shows
        // comes through that launch.
        VipPayActivity payActivity = Robolectric.buildActivity(VipPayActivity.class, pay).setup().get();
        assertEquals("18.0", ((TextView) payActivity.findViewById(R.id.tvPrice)).getText().toString());
        payActivity.findViewById(R.id.tvPay).performClick();
        // ShadowDialog keeps the most recent dialog, so this checks the one the pay click opened.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}

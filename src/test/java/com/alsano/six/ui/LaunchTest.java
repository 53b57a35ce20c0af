/*
 * Tests that start the app from the package manager's launch intent and drive the consent dialog
 * the launcher shows, clicking its texts. Accepting must store the consent flag, start
 * MainActivity and finish the launcher, and later launches must skip the dialog. Either link must
 * open the document page with the right extras while the dialog stays up. Refusing must finish
 * without starting anything or storing consent.
 */
package com.alsano.six.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.alsano.six.R;
import com.alsano.six.common.App;
import com.alsano.six.ui.mime.main.MainActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/** The launch from the launcher intent: the consent dialog, its buttons and links, then the main screen. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private final Context context = ApplicationProvider.getApplicationContext();

    private Activity launch() throws Exception {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class comes from the manifest's launcher entry, so the test follows whichever
        // activity is declared there.
        Class<?> cls = Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls.asSubclass(Activity.class), intent).setup().get();
    }

    private static void click(String text) {
        ArrayList<View> views = new ArrayList<>();
        // findViewsWithText matches ignoring case and by containment, so the loop clicks only
        // views whose text is exactly equal; the cast assumes each match is a TextView.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : views) {
            if (((TextView) v).getText().toString().equals(text)) {
                v.performClick();
            }
        }
    }

    static void assertNext(Activity a, Class<?> cls) {
        // Takes the next started intent and compares only its component class.
        assertEquals(cls.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    static void assertPage(Intent page, String type) {
        // Only the privacy page carries the channel and privacy extras; for the agreement page
        // both must be absent.
        boolean privacy = type.equals("privacy");
        assertEquals(UserPrivacyOrAgreementActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(type, page.getStringExtra("type"));
        assertEquals("示例企业", page.getStringExtra("replayCompanyName"));
        assertEquals(App.getInstance().getString(R.string.app_name), page.getStringExtra("replayAppName"));
        assertEquals(privacy ? App.viterbi_app_channel : null, page.getStringExtra("channelType"));
        assertEquals(privacy ? App.APP_PRIVACY : null, page.getStringExtra("app_privacy"));
    }

    @Test
    public void agreeOpensMainAndLaterLaunchSkipsDialog() throws Exception {
        Activity launcher = launch();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        click("同意");
        assertTrue(SharedPreferencesUtil.getArgeePrivacy(context));
        assertNext(launcher, MainActivity.class);
        assertTrue(launcher.isFinishing());

        launcher = launch();
        // Still one dialog in this test's shown list: the second launch skipped it because consent
        // was stored.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertNext(launcher, MainActivity.class);
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void linksOpenPrivacyAndAgreementPages() throws Exception {
        Activity launcher = launch();
        click("隐私政策");
        assertPage(shadowOf(launcher).getNextStartedActivity(), "privacy");
        click("用户协议");
        assertPage(shadowOf(launcher).getNextStartedActivity(), "agreement");
        // Opening either page leaves the dialog up and the launcher running.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(launcher.isFinishing());
    }

    @Test
    public void declineFinishesWithoutFlagAndNextLaunchAsksAgain() throws Exception {
        Activity launcher = launch();
        click("不同意");
        assertTrue(launcher.isFinishing());
        assertNull(shadowOf(launcher).getNextStartedActivity());
        assertFalse(SharedPreferencesUtil.getArgeePrivacy(context));
        launch();
        // Two dialogs in total: the refusal stored nothing, so the second launch asks again.
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}

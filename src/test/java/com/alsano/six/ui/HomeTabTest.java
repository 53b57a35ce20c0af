/*
 * Robolectric tests that drive the home screen and its media, vault and album activities through
 * clicks, fake MediaStore rows and result intents, then check the intents, toasts, adapters and
 * stored rows. Before each test the static database holder is cleared, the Paper book destroyed
 * and RxJava's io scheduler swapped for trampoline, so io work finishes inline; the After hook
 * restores the schedulers. Rows are fed to the shared MediaStoreProvider before the code under
 * test queries it.
 */
package com.alsano.six.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.alsano.six.R;
import com.alsano.six.TestSupport;
import com.alsano.six.dao.MyDatabase;
import com.alsano.six.dao.PhotosEntityDao;
import com.alsano.six.entitys.FilesEntity;
import com.alsano.six.entitys.Song;
import com.alsano.six.ui.mime.main.MainActivity;
import com.alsano.six.ui.mime.media.MediaShowActivity;
import com.alsano.six.ui.mime.photo.PhotoShowActivity;
import com.alsano.six.ui.mime.photo.PrivacyActivity;
import com.alsano.six.ui.mime.photo.PrivacyPhotoActivity;
import com.alsano.six.utils.FilesQuery;
import com.alsano.six.utils.GifSizeFilter;
import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.ui.MatisseActivity;

import io.paperdb.Paper;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;

/** The home tab's entries: the local media browser, FilesQuery's rules, the photo vault and albums. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    /**
     * STORAGE is the permission granted or refused in the tests; SHORT is the toast expected for a
     * too-short password or an empty hint, as the bad-password cases show.
     */
    static final String STORAGE = "android.permission.MANAGE_EXTERNAL_STORAGE", SHORT = "密码不能少于四位或提示不能为空";
    /**
     * Indexed by row's type argument: 0 images, 1 video, 2 audio, matching the MIME type array in
     * row and the FilesEntity type checked later.
     */
    static final Uri[] URIS = {MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI};
    Application app = ApplicationProvider.getApplicationContext();
    /**
     * Each test gets its own instance, so each gets a fresh provider under the MediaStore
     * authority and rows do not carry over.
     */
    TestSupport.MediaStoreProvider ms = TestSupport.mediaStore();
    /**
     * Counter for the _id column: the first row gets 1 and each later row the next number.
     */
    int id;

    @Before
    public void fresh() throws Exception {
        // Clears the static holder by reflection, so getPhotoDatabase builds a new database
        // instead of reusing the previous test's instance.
        Field f = MyDatabase.class.getDeclaredField("photoDatabase");
        f.setAccessible(true);
        f.set(null, null);
        Paper.book().destroy();
        // Trampoline runs io work at once on the calling thread, so its results exist right after
        // the call that triggers it.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void resetRx() {
        RxJavaPlugins.reset();
    }

    /**
     * Adds one MediaStore row of the given type whose _data points into the app's files dir.
     * exists decides whether a 9-byte file is written there, so a row can name a file that is
     * missing. The provider stores every value as a string.
     */
    void row(int type, String name, long size, boolean exists) throws Exception {
        File f = new File(app.getFilesDir(), name);
        if (exists) Files.write(f.toPath(), new byte[9]);
        ms.add(URIS[type], "_id", ++id, "_data", f, "mime_type", new String[]{"image/png", "video/mp4", "audio/mpeg"}[type],
                "_size", size, "_display_name", name, "width", 400, "height", 400, "artist", "A", "duration", 1, "album_id", 1);
    }

    <T extends Activity> T open(Class<T> c, Intent i) {
        return Robolectric.buildActivity(c, i).setup().get();
    }

    Intent next(Activity a) {
        // Each call takes the next started intent off the queue, so a second call returns the
        // following one, or null when nothing more was started.
        return shadowOf(a).getNextStartedActivity();
    }

    void enter(Activity a, String... texts) {
        // Texts fill these fields in order, so a single text fills only the first field, as the
        // unlock screen's one entry needs.
        int[] fields = {R.id.et_re_psw, R.id.et_psw, R.id.et_tishi};
        for (int i = 0; i < texts.length; i++) ((TextView) a.findViewById(fields[i])).setText(texts[i]);
        a.findViewById(R.id.btn_ok).performClick();
    }

    @Test
    public void tappedVideoOpensInViewerAndShowsOnHomeTab() throws Exception {
        // One existing video row; the home tab's empty view is still visible because nothing has
        // been played yet.
        row(1, "v.mp4", 9, true);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        TestSupport.idle();
        MainActivity home = main.get();
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_is_null).getVisibility());
        home.findViewById(R.id.bt_video_all).performClick();
        // Answers the permission request with a denial (-1) for STORAGE, in the extras the system
        // uses for a permission result.
        shadowOf(home).receiveResult(next(home), -1, new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES",
                new String[]{STORAGE}).putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{-1}));
        TestSupport.idle();
        assertEquals("请打开权限", ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText());
        // After a denial nothing is started.
        assertNull(next(home));

        // With the permission granted, the same click goes straight to the media list and carries
        // type 1 for video.
        shadowOf(app).grantPermissions(STORAGE);
        home.findViewById(R.id.bt_video_all).performClick();
        Intent open = next(home);
        assertEquals(1, open.getIntExtra("type", 0));
        MediaShowActivity media = null;
        // Opens the list and taps its cell twice; the second pass must still list exactly one
        // video.
        for (int i = 0; i < 2; i++) {
            media = open(MediaShowActivity.class, open);
            TestSupport.idle();
            RecyclerView grid = media.findViewById(R.id.ry_media);
            assertEquals(1, grid.getAdapter().getItemCount());
            TestSupport.row(grid, 0).performClick();
        }
        // Only the last pass's intent is checked: a view of a FileProvider Uri under that
        // authority with a video MIME type.
        Intent view = next(media);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("com.wpfmktyn.spty.fileProvider", view.getData().getAuthority());
        assertEquals("video/*", view.getType());

        // Pause and resume make the home tab reload, so the played video now shows in its list and
        // the empty view is gone.
        main.pause().resume();
        assertEquals(View.GONE, home.findViewById(R.id.tv_is_null).getVisibility());
        assertEquals(1, ((RecyclerView) home.findViewById(R.id.rv_play)).getAdapter().getItemCount());
    }

    @Test
    public void queriesSkipEmptyAndMissingFilesAndMusicKeepsBigOnes() throws Exception {
        // For each type: one large existing file, one zero-size file and one row whose file was
        // never written; the queries must keep only the first.
        for (int t = 0; t < 3; t++) {
            row(t, "Singer-Song.mp3", 900000, true);
            row(t, "z", 0, true);
            row(t, "m", 800000, false);
        }
        // Each query must return only the first row, carrying its type index; the same name is
        // used for all types so one check fits all three.
        List<List<FilesEntity>> found = List.of(FilesQuery.getPhoto(app), FilesQuery.getVideo(app), FilesQuery.getAudio(app));
        for (int t = 0; t < 3; t++) {
            assertEquals(1, found.get(t).size());
            assertEquals("Singer-Song.mp3", found.get(t).get(0).getName());
            assertEquals(t, found.get(t).get(0).getType());
        }
        // getmusic splits the display name at the hyphen, so Singer-Song.mp3 gives singer Singer
        // and name Song.mp3.
        List<Song> songs = FilesQuery.getmusic(app);
        assertEquals(1, songs.size());
        assertEquals("Singer", songs.get(0).getSinger());
        assertEquals("Song.mp3", songs.get(0).getName());
    }

    @Test
    public void vaultOpensPrivateAlbumWherePickedPhotosShowAndDelete() throws Exception {
        MainActivity home = open(MainActivity.class, null);
        TestSupport.idle();
        // With no password stored, the vault button opens the set-password screen; once one is
        // set, the same button opens the unlock screen.
        home.findViewById(R.id.bt_two_fun2).performClick();
        PrivacyActivity set = open(PrivacyActivity.class, next(home));
        // Filled as re-entry, password and hint, following the field order in enter.
        enter(set, "1234", "1234", "hint");
        assertEquals("privacy", next(set).getStringExtra("type"));
        home.findViewById(R.id.bt_two_fun2).performClick();
        PrivacyPhotoActivity unlock = open(PrivacyPhotoActivity.class, next(home));
        assertEquals("hint", ((TextView) unlock.findViewById(R.id.tv_tishi)).getText().toString());
        // A wrong code shows a toast and starts nothing; the right one opens the album with type
        // privacy.
        enter(unlock, "0000");
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(next(unlock));
        enter(unlock, "1234");
        Intent album = next(unlock);
        assertEquals("privacy", album.getStringExtra("type"));

        shadowOf(app).grantPermissions(STORAGE, "android.permission.CAMERA");
        // Two image rows give the picker two cells to select.
        row(0, "0.png", 9, true);
        row(0, "1.png", 9, true);
        PhotoShowActivity show = open(PhotoShowActivity.class, album);
        show.findViewById(R.id.layout_add).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(show).getNextStartedActivityForResult();
        assertEquals(23, pick.requestCode);
        MatisseActivity picker = open(MatisseActivity.class, pick.intent);
        RecyclerView rv = picker.findViewById(android.R.id.list);
        // Selects both cells, then android.R.id.button1 finishes the picker with a result intent
        // that is fed back to the album.
        TestSupport.row(rv, 0).performClick();
        TestSupport.row(rv, 1).performClick();
        picker.findViewById(android.R.id.button1).performClick();
        shadowOf(show).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        PhotosEntityDao dao = MyDatabase.getPhotoDatabase(app).photosEntityDao();
        // Both picks are stored under the privacy type and none under public.
        assertEquals(2, dao.queryType("privacy").size());
        assertTrue(dao.queryType("public").isEmpty());
        // Idling lets the list refresh from the database before it is counted.
        TestSupport.idle();
        RecyclerView grid = show.findViewById(R.id.ry);
        assertEquals(2, grid.getAdapter().getItemCount());

        // Tapping the second cell opens a dialog whose ViewPager2 starts at index 1, the tapped
        // photo.
        TestSupport.row(grid, 1).performClick();
        Dialog viewer = ShadowDialog.getLatestDialog();
        assertTrue(viewer.isShowing());
        assertEquals(1, ((ViewPager2) ((ViewGroup) viewer.findViewById(android.R.id.content)).getChildAt(0)).getCurrentItem());
        // Deleting the first cell removes 0.png from the list and the database, leaving 1.png.
        TestSupport.row(grid, 0).findViewById(R.id.tv_delete).performClick();
        assertEquals(1, grid.getAdapter().getItemCount());
        assertEquals(1, dao.queryType("privacy").size());
        assertTrue(dao.queryType("privacy").get(0).getPath().endsWith("1.png"));
        TestSupport.row(grid, 0).performClick();
        // Reopening the viewer shows only the remaining photo; the view in the pager's inner
        // RecyclerView is tagged with that photo's path.
        ViewPager2 pages = (ViewPager2) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(1, pages.getAdapter().getItemCount());
        assertTrue(TestSupport.row((RecyclerView) pages.getChildAt(0), 0).getTag().toString().endsWith("1.png"));
    }

    @Test
    public void badPasswordsToastAndStoreNothing() {
        // Each case holds re-entry, password, hint and the expected toast: a three-character
        // password, an empty hint, and two entries that differ.
        String[][] cases = {{"123", "123", "h", SHORT}, {"1234", "1234", "", SHORT}, {"1234", "4321", "h", "两次密码不一致"}};
        for (String[] c : cases) {
            PrivacyActivity a = open(PrivacyActivity.class, null);
            enter(a, c[0], c[1], c[2]);
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
            assertNull(next(a));
        }
        // No failing case writes anything to the pwd preferences.
        assertTrue(app.getSharedPreferences("pwd", 0).getAll().isEmpty());
    }

    @Test
    public void gifFilterRefusesSmallAndHeavyGifs() {
        // Limits of 320 by 320 pixels and 5 << 20 = 5,242,880 bytes. filter returns non-null to
        // refuse and null to accept: a 319 side and one byte over the size are refused, while
        // exactly 320 and 5,242,880 pass, so both limits are inclusive.
        GifSizeFilter filter = new GifSizeFilter(320, 320, 5 << 20);
        assertNotNull(filter.filter(app, new Item(Uri.EMPTY, "image/gif", 9, 319, 320, "")));
        assertNotNull(filter.filter(app, new Item(Uri.EMPTY, "image/gif", (5 << 20) + 1, 320, 320, "")));
        assertNull(filter.filter(app, new Item(Uri.EMPTY, "image/gif", 5 << 20, 320, 320, "")));
    }
}

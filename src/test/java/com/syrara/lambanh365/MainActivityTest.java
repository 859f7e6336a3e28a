/*
 * Robolectric tests of the home screen, MainActivity: its slide show and random cards, the buttons
 * and drawer items that start other screens, the leave dialog, back handling, the in-place search
 * grid and the first-start database copy. Each test starts a fresh home through the App helpers
 * and reads expected names and links from the copied database. That lets the tests hold whatever
 * row a card happens to draw, while counts such as seven slides, eleven matches and four shops are
 * fixed numbers.
 */
package com.syrara.lambanh365;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void homeShowsSevenSlidesAndSixCardsPickedFromEachTwentyRowsOfTheirTable() {
        MainActivity home = App.home();
        ViewFlipper slides = home.findViewById(R.id.viewFlipper);
        assertEquals(7, slides.getChildCount());
        assertTrue(slides.isAutoStart());

        // Each pair is a table and the id prefix of its six cards, so card 3 of the first group is
        // txtBHL03.
        String[][] groups = {{"BanhHayLam", "BHL"}, {"BanhTheoMua", "BTM"}, {"Video", "KTLB"}};
        for (String[] group : groups) {
            List<String> names = new ArrayList<>();
            for (String[] row : App.rows(group[0])) {
                names.add(row[0]);
            }
            for (int card = 1; card <= 6; card++) {
                TextView name = home.findViewById(App.id("txt" + group[1] + "0" + card));
                int row = names.indexOf(name.getText().toString());
                // Card n must show a row whose index lies in 20n-19..20n; card 3, for example,
                // must come from indexes 41 to 60. A name missing from the table gives indexOf -1,
                // which fails the range.
                assertTrue(group[0] + " card " + card + " shows row " + row,
                        row >= 20 * card - 19 && row <= 20 * card);
            }
        }
    }

    @Test
    public void getRandDrawsEveryValueFromMinToMax() {
        Set<Integer> drawn = new HashSet<>();
        for (int i = 0; i < 2000; i++) {
            // Two thousand draws over twenty values make missing any one of them practically
            // impossible, so the set should hold all of 101 to 120.
            drawn.add(MainActivity.getRand(101, 120));
        }
        // Twenty distinct values that include both 101 and 120 show that the upper bound is drawn
        // too.
        assertEquals(20, drawn.size());
        assertTrue(drawn.contains(101) && drawn.contains(120));
    }

    @Test
    public void cardsOpenTheirRowInItsScreen() {
        MainActivity home = App.home();
        assertOpens(home, R.id.layouHBL02, R.id.txtBHL02, "BanhHayLam", WebViewActivity.class);
        assertOpens(home, R.id.layouBTM05, R.id.txtBTM05, "BanhTheoMua", WebViewActivity.class);
        // Cards from the Video table open the player screen; cards from the other two tables open
        // the web page screen.
        assertOpens(home, R.id.layouKTLB06, R.id.txtKTLB06, "Video", XemVideo.class);
    }

    private static void assertOpens(MainActivity home, int card, int name, String table, Class<?> screen) {
        Intent intent = App.tap(home, card);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        String shown = ((TextView) home.findViewById(name)).getText().toString();
        // The extra must equal the youtube column of the row whose name the card shows, whichever
        // row the card drew.
        assertEquals(App.youtubeOf(table, shown), intent.getStringExtra("YOUTUBE"));
    }

    @Test
    public void buttonsAndIngredientTextsOpenTheirScreens() {
        MainActivity home = App.home();
        Object[][] links = {
                {R.id.btnTiemBanh, DiaChiMuaBanh.class}, {R.id.btnKTBanh, BanhKienThucLam.class},
                {R.id.btnBanhHayLam, BanhHayLam.class}, {R.id.btnBanhHayLamThem, BanhHayLam.class},
                {R.id.btnBanhTheoMua, BanhTheoMua.class}, {R.id.btnBanhTheoMuaThem, BanhTheoMua.class},
                {R.id.btnKienThuc, Video.class}, {R.id.btnKienThucThem, Video.class},
                {R.id.btnNguyenLieu, BanhNguyenLieu.class}, {R.id.btnNguyenLieuThem, BanhNguyenLieu.class},
                {R.id.banhLamTuBo, BanhNLBo.class}, {R.id.banhLamTuBotMi, BanhNLBotMi.class},
                {R.id.banhLamTuGaoNep, BanhNLGaoNep.class}, {R.id.banhLamTuSua, BanhNLSua.class},
                {R.id.banhLamTuTrungGa, BanhNLTrung.class}, {R.id.banhLamTuKemTuoi, BanhNLKemTuoi.class},
        };
        for (Object[] link : links) {
            // Only the started screen is checked here, not the intent's extras.
            Intent intent = App.tap(home, (Integer) link[0]);
            assertEquals(((Class<?>) link[1]).getName(), intent.getComponent().getClassName());
        }
    }

    @Test
    public void drawerItemsStartScreensStorePagesShareAndTheLeaveDialog() {
        MainActivity home = App.home();
        NavigationView nav = home.findViewById(R.id.nav_view);
        Object[][] screens = {
                {R.id.nav_camera, BanhTheoMua.class}, {R.id.nav_gallery, BanhHayLam.class},
                {R.id.nav_slideshow, BanhKienThucLam.class}, {R.id.nav_manage, BanhNguyenLieu.class},
        };
        for (Object[] screen : screens) {
            // Each drawer item starts its screen; choose returns the intent that the item started.
            assertEquals(((Class<?>) screen[1]).getName(), choose(home, nav, (Integer) screen[0]).getComponent().getClassName());
        }
        // Store pages are opened by address; only the prefix of the developer page is checked.
        assertTrue(choose(home, nav, R.id.playstore).getDataString().startsWith("https://play.google.com/store/apps/dev?id="));
        assertEquals("market://details?id=com.example.lambanh365", choose(home, nav, R.id.rate).getDataString());

        Intent chooser = choose(home, nav, R.id.share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share item wraps a plain share intent in a chooser, and the shared text is the app's
        // store page.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=com.example.lambanh365",
                share.getStringExtra(Intent.EXTRA_TEXT));

        // Exit starts nothing; it shows the leave dialog, which is checked next.
        assertNull(choose(home, nav, R.id.exit));
        assertLeaveDialog(home);
    }

    private static Intent choose(MainActivity home, NavigationView nav, int item) {
        nav.getMenu().performIdentifierAction(item, 0);
        return shadowOf(home).getNextStartedActivity();
    }

    /** The leave dialog: "Đánh giá" opens the store page, "Thoát" closes the app. */
    private static void assertLeaveDialog(MainActivity home) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The negative button is pressed first, because the positive one finishes the activity and
        // nothing more could be checked after it.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Clicks post their work to the main looper, so the looper is drained before the result is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("market://details?id=com.example.lambanh365", shadowOf(home).getNextStartedActivity().getDataString());
        assertFalse(home.isFinishing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isFinishing());
    }

    @Test
    public void backClosesAnOpenDrawerElseShowsTheLeaveDialog() {
        MainActivity home = App.home();
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        // Opened without animation, so the drawer is fully open before back is pressed.
        drawer.openDrawer(GravityCompat.START, false);
        home.onBackPressed();
        View screen = home.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        // Idles and draws twenty 50 ms frames, one second in all, so the closing animation runs to
        // its end before the drawer state is read.
        for (int frame = 0; frame < 20; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            screen.draw(canvas);
        }
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // A back press that only closes the drawer must not also show the leave dialog.
        assertNull(ShadowDialog.getLatestDialog());

        home.onBackPressed();
        assertLeaveDialog(home);
    }

    @Test
    public void searchShowsMatchingBanhTheoMuaRowsInAnyCaseAndAnEmptyQueryGoesHome() {
        MainActivity home = App.home();
        SearchView search = App.searchView(home);
        GridView grid = home.findViewById(R.id.gvHinhAnh);
        View page = home.findViewById(R.id.scrollMain);
        // The search grid stays hidden until a query is typed.
        assertEquals(View.GONE, grid.getVisibility());

        // Typed in upper case to prove that matching ignores case; the expected rows come from the
        // same lowercase contains test over BanhTheoMua, in table order.
        search.setQuery("BÁNH BÔNG LAN", false);
        List<String[]> matches = new ArrayList<>();
        for (String[] row : App.rows("BanhTheoMua")) {
            if (row[0].toLowerCase().contains("bánh bông lan")) {
                matches.add(row);
            }
        }
        // A non-empty query hides the home page and shows the grid in its place.
        assertEquals(View.GONE, page.getVisibility());
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(11, matches.size());
        assertEquals(matches.size(), grid.getAdapter().getCount());
        for (int i = 0; i < matches.size(); i++) {
            assertEquals(matches.get(i)[0], ((HinhAnh1) grid.getAdapter().getItem(i)).getTenHinh());
        }
        // Tapping the fifth cell must open the fifth match's link, so taps follow the filtered
        // list, not the table.
        grid.performItemClick(null, 4, 4);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(matches.get(4)[1], intent.getStringExtra("YOUTUBE"));

        // Clearing the query restores the home page and hides the grid.
        search.setQuery("", false);
        assertEquals(View.VISIBLE, page.getVisibility());
        assertEquals(View.GONE, grid.getVisibility());
    }

    @Test
    public void afterComingBackATapOpensTheRowThatTheGridShows() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity home = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        // The query stays applied while the activity is stopped and restarted.
        App.searchView(home).setQuery("xuân", false);
        controller.pause().stop().restart().start().resume();

        GridView grid = home.findViewById(R.id.gvHinhAnh);
        // After the restart, a tap on the first cell must open the link of the row that this cell
        // shows.
        grid.performItemClick(null, 0, 0);
        String shown = ((HinhAnh1) grid.getAdapter().getItem(0)).getTenHinh();
        assertEquals(App.youtubeOf("BanhTheoMua", shown), shadowOf(home).getNextStartedActivity().getStringExtra("YOUTUBE"));
    }

    @Test
    public void firstStartCopiesTheDatabaseAndLaterStartsKeepIt() {
        File db = RuntimeEnvironment.getApplication().getDatabasePath("QuanLy01.sqlite");
        // Each test gets a fresh app data folder, so no database exists before the first start.
        assertFalse(db.exists());
        App.home();
        // The first start copies the asset, which holds four shops.
        assertEquals(4, App.rows("QuanBanh").size());

        try (SQLiteDatabase data = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READWRITE)) {
            // Adds a fifth shop directly to the copy on the device.
            data.execSQL("INSERT INTO QuanBanh VALUES (?, ?, ?)", new Object[] {"Tiệm Bánh Mới", "", ""});
        }
        App.home();
        // The new row is still there, so the second start kept the existing file instead of
        // copying the asset again.
        assertEquals(5, App.rows("QuanBanh").size());
    }
}

/*
 * Robolectric tests of the screens reached from home. One test walks ten grid screens. Each must
 * list its whole table in order, narrow the grid to rows containing a search word typed in upper
 * case, and open the tapped row's link in the right screen, both filtered and unfiltered. Each
 * must also finish on the Up arrow. The other tests check the ingredient chooser's six links, the
 * twelve pictures of the knowledge screen, and that the web page and video screens load exactly
 * the link carried by the tapped home card.
 */
package com.syrara.lambanh365;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import com.google.android.youtube.player.YouTubePlayerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void eachGridScreenListsSearchesAndOpensItsTableAndClosesOnUp() {
        MainActivity home = App.home();
        // Each entry holds the home button that opens the screen, the table it lists and the
        // screen that its taps start.
        Object[][] screens = {
                {R.id.btnBanhTheoMua, "BanhTheoMua", WebViewActivity.class},
                {R.id.btnTiemBanh, "QuanBanh", WebViewActivity.class},
                {R.id.btnBanhHayLam, "BanhHayLam", WebViewActivity.class},
                {R.id.btnKienThuc, "Video", XemVideo.class},
                {R.id.banhLamTuBotMi, "NguyenLieuBotMi", WebViewActivity.class},
                {R.id.banhLamTuGaoNep, "NguyenLieuGaoNep", WebViewActivity.class},
                {R.id.banhLamTuKemTuoi, "NguyenLieuKemTuoi", WebViewActivity.class},
                {R.id.banhLamTuBo, "NguyenLieuBo", WebViewActivity.class},
                {R.id.banhLamTuSua, "NguyenLieuSua", WebViewActivity.class},
                {R.id.banhLamTuTrungGa, "NguyenLieuTrung", WebViewActivity.class},
        };
        for (Object[] screen : screens) {
            // The intent returned by the tap is started by hand, as the system would start it.
            Activity grid = App.open(App.tap(home, (Integer) screen[0]));
            String table = (String) screen[1];
            GridView cells = grid.findViewById(R.id.gvHinhAnh);
            List<String[]> rows = App.rows(table);
            assertShows(table, rows, cells);

            // The search word is the last word of the last row's name, so at least that row
            // matches; a name "x y z" gives the word "z".
            String[] lastWords = rows.get(rows.size() - 1)[0].split(" ");
            String word = lastWords[lastWords.length - 1].toLowerCase();
            List<String[]> matches = new ArrayList<>();
            for (String[] row : rows) {
                if (row[0].toLowerCase().contains(word)) {
                    matches.add(row);
                }
            }
            SearchView search = App.searchView(grid);
            // Typed in upper case to check that matching ignores case.
            search.setQuery(word.toUpperCase(), false);
            // The word must leave out some rows, otherwise the check could not tell a filtered
            // grid from an unfiltered one.
            assertTrue(table, matches.size() < rows.size());
            assertShows(table, matches, cells);
            // Taps the last match, so the expected link comes from the filtered list at that
            // position.
            assertTapOpens(grid, cells, matches.size() - 1, matches, (Class<?>) screen[2]);

            search.setQuery("", false);
            assertShows(table, rows, cells);
            // After the query is cleared, position 1 must map back to the table's second row.
            assertTapOpens(grid, cells, 1, rows, (Class<?>) screen[2]);

            shadowOf(grid).clickMenuItem(android.R.id.home);
            assertTrue(table, grid.isFinishing());
        }
    }

    /**
     * Checks the count and then each name, in order, against the expected rows.
     */
    private static void assertShows(String table, List<String[]> rows, GridView cells) {
        assertEquals(table, rows.size(), cells.getAdapter().getCount());
        for (int i = 0; i < rows.size(); i++) {
            assertEquals(table, rows.get(i)[0], ((HinhAnh1) cells.getAdapter().getItem(i)).getTenHinh());
        }
    }

    private static void assertTapOpens(Activity grid, GridView cells, int position, List<String[]> rows, Class<?> screen) {
        cells.performItemClick(null, position, position);
        Intent intent = shadowOf(grid).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The YOUTUBE extra must be the youtube column of the row shown at that position.
        assertEquals(rows.get(position)[1], intent.getStringExtra("YOUTUBE"));
    }

    @Test
    public void ingredientChooserOpensItsSixScreens() {
        // The chooser is opened from the home's ingredient button, and its six choices must start
        // the same screens as the home's own ingredient texts.
        Activity chooser = App.open(App.tap(App.home(), R.id.btnNguyenLieuThem));
        Object[][] links = {
                {R.id.banhLamTuBo, BanhNLBo.class}, {R.id.banhLamTuBotMi, BanhNLBotMi.class},
                {R.id.banhLamTuGaoNep, BanhNLGaoNep.class}, {R.id.banhLamTuSua, BanhNLSua.class},
                {R.id.banhLamTuTrungGa, BanhNLTrung.class}, {R.id.banhLamTuKemTuoi, BanhNLKemTuoi.class},
        };
        for (Object[] link : links) {
            assertEquals(((Class<?>) link[1]).getName(), App.tap(chooser, (Integer) link[0]).getComponent().getClassName());
        }
    }

    @Test
    public void knowledgeScreenShowsTwelvePictures() {
        Activity knowledge = App.open(App.tap(App.home(), R.id.btnKTBanh));
        for (int i = 1; i <= 12; i++) {
            // Picture ids run from anh01 to anh12; %02d adds the leading zero.
            ImageView picture = knowledge.findViewById(App.id(String.format("anh%02d", i)));
            assertNotNull(picture.getDrawable());
        }
        int flags = knowledge.getApplicationInfo().flags;
        // The application flags must allow cleartext http traffic.
        assertTrue((flags & ApplicationInfo.FLAG_USES_CLEARTEXT_TRAFFIC) != 0);
    }

    @Test
    public void webViewLoadsTheTappedCardsPage() {
        Intent intent = App.tap(App.home(), R.id.layouBTM01);
        WebViewActivity page = App.open(intent);
        // The page loads the extra unchanged, and for a home card that extra is a YouTube watch
        // address.
        String address = shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(address.startsWith("https://www.youtube.com/watch?v="));
        assertEquals(intent.getStringExtra("YOUTUBE"), address);
    }

    @Test
    public void xemVideoPlaysTheTappedCardsVideo() {
        MainActivity home = App.home();
        Intent intent = App.tap(home, R.id.layouKTLB03);
        String name = ((TextView) home.findViewById(R.id.txtKTLB03)).getText().toString();
        XemVideo video = App.open(intent);
        YouTubePlayerView player = video.findViewById(R.id.youtubePlayer);
        // The player view's first child shows the id it was asked to play, and that id must equal
        // the youtube column of the card's row.
        assertEquals(App.youtubeOf("Video", name), ((TextView) player.getChildAt(0)).getText().toString());
    }
}

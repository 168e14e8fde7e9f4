/*
 * Launches MainActivity over a JSON database file chosen through a system property, then checks
 * each tab's rows, the ad row, paging, a row tap and the error path. Each category tab holds two
 * cameras whose names embed the tab's key, while the first tab's list carries twelve cameras
 * behind its ad row. Every row is read only after scrolling it into view, because the list binds
 * just the rows it shows.
 */
package com.hi.earthonline.livestreetview.liveworldwebcams;

import static com.hi.earthonline.livestreetview.liveworldwebcams.Screens.scrollTo;
import static com.hi.earthonline.livestreetview.liveworldwebcams.Screens.settle;
import static com.hi.earthonline.livestreetview.liveworldwebcams.Screens.shownTabList;
import static com.hi.earthonline.livestreetview.liveworldwebcams.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.hi.earthonline.livestreetview.liveworldwebcams.activities.CameraPreviewActivity;
import com.hi.earthonline.livestreetview.liveworldwebcams.models.MyModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The camera tabs through MainActivity, the way a device starts the app, over cams-test.json. */
@RunWith(RobolectricTestRunner.class)
public class CameraTabsTest {
    /**
     * Tab keys in pager order; the test database's camera names embed them as spelled here, so tab
     * 2 expects "Geneva-city 1".
     */
    private static final String[] KEYS = {"All", "Beach", "city", "Highway", "Nature", "Street"};

    @Before
    public void useTestDatabase() {
        // Set before any launch; the error test swaps in a missing file before its own launch.
        System.setProperty("firebase.database.json", "src/test/resources/cams-test.json");
    }

    private MainActivity launch() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        return main;
    }

    /** The camera names of a tab's first page, its ad row left out. */
    private static List<String> names(RecyclerView list) throws InterruptedException {
        List<String> names = new ArrayList<>();
        // Starts at 1 to skip the ad row; scrollTo binds each row so its text can be read.
        for (int i = 1; i < list.getAdapter().getItemCount(); i++) {
            names.add(((TextView) scrollTo(list, i).findViewById(R.id.tv_cam_name)).getText().toString());
        }
        return names;
    }

    private static Set<String> expected(String key) {
        // A set, because row order is not checked: key "Beach" gives Geneva-Beach 1 and
        // London-Beach 2.
        return new HashSet<>(Arrays.asList("Geneva-" + key + " 1", "London-" + key + " 2"));
    }

    @Test
    public void appStartKeepsAnalyticsAndSplashInterstitial() {
        // The runner creates the app's Application before the test runs, so these checks see what
        // its start left behind.
        Application app = (Application) RuntimeEnvironment.getApplication();
        assertNotNull(Application.getFireBaseInstance());
        assertNotNull(app.globalInterAdPair);
    }

    @Test
    public void everyTabListsItsOwnCategory() throws InterruptedException {
        MainActivity main = launch();
        ViewPager pager = main.findViewById(R.id.view_pager);
        // Position 5 reaches getItem's default branch, the street fragment.
        assertEquals("Street", pager.getAdapter().getPageTitle(5));
        // Starts at tab 1, because expected() builds its names from a single category key.
        for (int tab = 1; tab < KEYS.length; tab++) {
            pager.setCurrentItem(tab);
            settle();
            RecyclerView list = shownTabList(main);
            View tabView = (View) list.getParent();
            assertEquals(View.GONE, tabView.findViewById(R.id.layout_progress_bar).getVisibility());
            assertEquals(View.VISIBLE, list.getVisibility());
            // The tab key is the failure message, so it names the tab that broke.
            assertEquals(KEYS[tab], expected(KEYS[tab]), new HashSet<>(names(list)));
            View row = scrollTo(list, 1);
            // The country-city line joins city and country with a comma and no space.
            assertTrue(((TextView) row.findViewById(R.id.tv_cam_country_city)).getText().toString()
                    .matches("(Geneva,Switzerland|London,United Kingdom)"));
        }
    }

    @Test
    public void adRowComesFirstTakesItsTapsAndStaysOnItsRow() throws InterruptedException {
        MainActivity main = launch();
        RecyclerView list = shownTabList(main);
        // Row 0 is the ad row: its slot holds one child that reads "Ad".
        View row = scrollTo(list, 0);
        FrameLayout adSlot = row.findViewById(R.id.admob_native_cams);
        assertEquals(1, adSlot.getChildCount());
        assertEquals("Ad", ((TextView) adSlot.getChildAt(0)).getText().toString());
        tap(main, row);
        assertNull(shadowOf(main).peekNextStartedActivity());
        // Every other row's slot stays empty, so a recycled view never carries the ad onto a
        // camera row.
        for (int i = 1; i < list.getAdapter().getItemCount(); i++) {
            assertEquals(0, ((FrameLayout) scrollTo(list, i).findViewById(R.id.admob_native_cams)).getChildCount());
        }
    }

    @Test
    public void bindingTheFifthRowShowsFiveMoreAfterThePrefetchAndTwoSeconds() throws InterruptedException {
        MainActivity main = launch();
        RecyclerView list = shownTabList(main);
        View loader = ((View) list.getParent()).findViewById(R.id.loader_progress_bar_layout);
        // The first page shows five rows, the ad row included.
        assertEquals(5, list.getAdapter().getItemCount());
        // What the adapter tells its list, which lays out and animates its rows from it.
        List<Integer> inserted = new ArrayList<>();
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted.addAll(Arrays.asList(positionStart, itemCount));
            }
        });
        // Binding position 4, the last row of the page, starts fetching the next page.
        list.scrollToPosition(4);
        // The prefetch's image loads end on other threads; the main clock stays where it is.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // The loads are done but the two-second delay has not passed: still five rows, with the
        // loader showing.
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, loader.getVisibility());
        // Advances the main clock past the delay, which appends the next page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(10, list.getAdapter().getItemCount());
        // Exactly one insertion, five rows at position 5, right after the first page.
        assertEquals(Arrays.asList(5, 5), inserted);
        assertEquals(View.GONE, loader.getVisibility());
    }

    @Test
    public void rowTapStartsThePreviewWithTheCameraAndTheList() throws InterruptedException {
        MainActivity main = launch();
        View row = scrollTo(shownTabList(main), 2);
        String name = ((TextView) row.findViewById(R.id.tv_cam_name)).getText().toString();
        tap(main, row);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(CameraPreviewActivity.class.getName(), intent.getComponent().getClassName());
        MyModel camera = intent.getParcelableExtra("itemCamera");
        // A tab row names its camera as city, hyphen, name.
        assertEquals(name, camera.getCity() + "-" + camera.getName());
        ArrayList<MyModel> cameraList = intent.getParcelableArrayListExtra("cameraList");
        // The whole tab list travels with the tap: 12 cameras and the ad row.
        assertEquals(13, cameraList.size());
    }

    @Test
    public void unreadableDatabaseFileEndsTheProgressWithTheError() throws InterruptedException {
        System.setProperty("firebase.database.json", "src/test/resources/no-such-file.json");
        MainActivity main = launch();
        ViewPager pager = main.findViewById(R.id.view_pager);
        // Starts at 0: the first tab must also end its progress on the error.
        for (int tab = 0; tab < KEYS.length; tab++) {
            pager.setCurrentItem(tab);
            settle();
            RecyclerView list = shownTabList(main);
            View tabView = (View) list.getParent();
            assertEquals(KEYS[tab], View.GONE, tabView.findViewById(R.id.layout_progress_bar).getVisibility());
            // The toast's text carries the failing file's path; String.valueOf turns a missing
            // toast into "null" instead of throwing.
            assertTrue(KEYS[tab], String.valueOf(ShadowToast.getTextOfLatestToast()).contains("no-such-file.json"));
            assertEquals(View.GONE, list.getVisibility());
            assertEquals(0, list.getAdapter().getItemCount());
            // Cleared so that each tab must show its own toast rather than pass on the previous
            // one.
            ShadowToast.reset();
        }
    }

    @Test
    public void tabShownAgainListsEachCameraOnce() throws InterruptedException {
        MainActivity main = launch();
        ViewPager pager = main.findViewById(R.id.view_pager);
        for (int tab = 1; tab < KEYS.length; tab++) {
            pager.setCurrentItem(tab);
            settle();
            pager.setCurrentItem(tab - 1);
            settle();
            pager.setCurrentItem(tab);
            settle();
            List<String> rows = names(shownTabList(main));
            assertEquals(KEYS[tab], 2, rows.size());
            assertEquals(KEYS[tab], expected(KEYS[tab]), new HashSet<>(rows));
        }
    }
}

package com.hi.earthonline.livestreetview.liveworldwebcams;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.hi.earthonline.livestreetview.liveworldwebcams.camsController.CamsContract;

import java.time.Duration;

/** What the start and the tests do on a screen as a user would: wait for it, scroll it, tap it. */
final class Screens {
    private Screens() {
    }

    /** Lets the main looper, the 2 s paging delay and the app's background work (images, HTTP) run. */
    static void settle() throws InterruptedException {
        // Twenty rounds of 200 ms move the looper clock 4 s, twice the 2 s paging delay, and the
        // 25 ms sleeps give background threads real time to post their results back.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(25);
        }
    }

    static View scrollTo(RecyclerView list, int position) throws InterruptedException {
        list.scrollToPosition(position);
        settle();
        // This gives null when the item at that position is still not laid out after scrolling.
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** A finger's tap at the view's centre, dispatched through the activity's window. */
    static void tap(Activity activity, View view) throws InterruptedException {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // The UP reuses the DOWN's downTime and comes 50 ms later, so it reads as a tap and not a
        // long press.
        activity.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    /** The list of the tab that is shown. */
    static RecyclerView shownTabList(MainActivity main) {
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            // Only a CamsContract tab whose user-visible hint is set counts; if there is none,
            // this gives null.
            if (tab instanceof CamsContract && tab.getUserVisibleHint()) {
                return tab.getView().findViewById(R.id.recycler_view);
            }
        }
        return null;
    }
}

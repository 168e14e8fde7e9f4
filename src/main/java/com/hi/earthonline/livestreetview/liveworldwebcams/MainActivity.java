/*
 * Builds the app's first screen: a pager whose pages come from an anonymous FragmentPagerAdapter,
 * one fragment per tab title read from resources. The title array fixes the page count, and
 * getItem maps each position to a new fragment of its category.
 */
package com.hi.earthonline.livestreetview.liveworldwebcams;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.hi.earthonline.livestreetview.liveworldwebcams.fragments.AllCamerasFragment;
import com.hi.earthonline.livestreetview.liveworldwebcams.fragments.CameraFragmentBeach;
import com.hi.earthonline.livestreetview.liveworldwebcams.fragments.CameraFragmentCity;
import com.hi.earthonline.livestreetview.liveworldwebcams.fragments.CameraFragmentHighway;
import com.hi.earthonline.livestreetview.liveworldwebcams.fragments.CameraFragmentNature;
import com.hi.earthonline.livestreetview.liveworldwebcams.fragments.CameraFragmentStreet;

/**
 * The launcher: the six camera tabs in a ViewPager. FragmentPagerAdapter(fm) gives each tab the
 * user-visible hints that its deferred set-up waits for.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        String[] titles = getResources().getStringArray(R.array.tab_titles);
        ViewPager viewPager = findViewById(R.id.view_pager);
        // FragmentPagerAdapter keeps each fragment it creates in the fragment manager and calls
        // getItem again only for a position it has not built yet, so a tab's fragment outlives
        // paging away from it.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        return new AllCamerasFragment();
                    case 1:
                        return new CameraFragmentBeach();
                    case 2:
                        return new CameraFragmentCity();
                    case 3:
                        return new CameraFragmentHighway();
                    case 4:
                        return new CameraFragmentNature();
                    // Every position from 5 up lands here, so with six titles position 5 is the
                    // street tab; a longer title array would give each extra page a street
                    // fragment too.
                    default:
                        return new CameraFragmentStreet();
                }
            }

            @Override
            public int getCount() {
                // Titles and pages stay in step only while this array has six entries.
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
    }
}

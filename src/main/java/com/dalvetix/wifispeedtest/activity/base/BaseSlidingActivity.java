/*
 * Base screen with a toolbar and two tabs in a ViewPager: a speed test page at index 0 and a
 * history page at index 1. onCreate sets the layout, finds the views and makes the toolbar the
 * action bar. It then puts the fragments and their tab titles into a MainPagerAdapter that is
 * linked to the TabLayout. The two public helpers reach those pages by index, to start the test
 * animation or to reload history.
 */
package com.dalvetix.wifispeedtest.activity.base;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import core.speed.app.adapter.MainPagerAdapter;
import ui.fragment.HistoryFragment;
import ui.fragment.SpeedTestFragment;

import com.google.android.material.tabs.TabLayout;
import com.dalvetix.internetspeedtest.wifispeedtest.R;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseSlidingActivity extends BaseActivity {
    public Toolbar toolbar;
    public TextView titleText;
    public TabLayout tabLayout;
    public ViewPager viewPager;

    /**
     * The order is fixed in initFragments; the helpers below cast by index, so reordering this
     * list breaks those casts.
     */
    public List<Fragment> fragments;
    public MainPagerAdapter pagerAdapter;

    public abstract String getTitleText();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sliding);
        // initViews must come first, because initFragments needs viewPager and tabLayout to be
        // found.
        initViews();
        initFragments();
        initExtras();
    }

    public final void initExtras() {

    }

    public final void initViews() {
        toolbar = findViewById(R.id.activity_sliding_toolbar);
        titleText = findViewById(R.id.toolbar_title);
        tabLayout = findViewById(R.id.tab_main);
        viewPager = findViewById(R.id.vp_main);

        // The title comes from the subclass and is set before setSupportActionBar.
        toolbar.setTitle(getTitleText());
        toolbar.setTitleTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        setSupportActionBar(toolbar);
    }

    public final void initFragments() {

        fragments = new ArrayList<>();
        fragments.add(new SpeedTestFragment());
        fragments.add(new HistoryFragment());

        // Titles are listed in the same order as the fragments above.
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.tab_speed));
        titles.add(getString(R.string.tab_history));

        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(pagerAdapter);
        // setupWithViewPager builds the tabs from the adapter already set on viewPager, which is
        // why the adapter is set first.
        tabLayout.setupWithViewPager(viewPager);
        // With only two pages, a limit of 3 keeps both pages alive whichever one is shown.
        viewPager.setOffscreenPageLimit(3);
    }

    /**
     * Calls into the fragment instance created in initFragments, not one looked up through the
     * FragmentManager.
     */
    public void startSpeedTestAnimation() {
        ((SpeedTestFragment) fragments.get(0)).startDelayedAnimation();
    }

    public void refreshHistoryFragment() {
        ((HistoryFragment) fragments.get(1)).loadHistory();
    }
}

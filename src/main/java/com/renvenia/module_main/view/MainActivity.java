/*
 * Hosts one fragment at a time in the content area and makes sure a zone is chosen before any is
 * shown. onResume reads the stored zone every time: the first time it finds none, it opens
 * SelectTypeActivity, and if the user returns still without one, it finishes. changeTab swaps the
 * fragment and keeps mainFragment set only while the home page is the one shown.
 */
package com.renvenia.module_main.view;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renvenia.common.utils.Preferences;

import education.base.listener.OnTabChangeListener;
import education.live.list.LivesListFragment;

/**
 * The app's start. Tab 0 is the home page, tab 2 the live-course list of the stored zone; the
 * Intent extra "currentItem" picks the first tab. With no zone stored, the zone is picked first.
 */
@Route(path = "/education/MainActivity")
public class MainActivity extends Activity implements OnTabChangeListener {
    /**
     * The tab shown, -1 until a zone is known.
     */
    public int currentItem = -1;
    /**
     * Set before navigating, so the next onResume knows the choice screen was already shown.
     */
    public boolean zoneAsked;
    public MainFragment mainFragment;
    /**
     * The zone seen at the last onResume, compared with the current one to set the home page's
     * refresh flag.
     */
    public String shownZone;

    @Override
    protected void onResume() {
        super.onResume();
        String zone = new Preferences(this).getSubjectType();
        if (mainFragment != null) {
            // The home page, resumed after this, reloads if the zone changed since it was shown.
            mainFragment.getArguments().putString("refresh", zone.equals(shownZone) ? "" : "true");
        }
        shownZone = zone;
        // Once a tab is shown, later resumes only update that refresh flag.
        if (currentItem >= 0) {
            return;
        }
        if (!TextUtils.isEmpty(zone)) {
            changeTab(getIntent().getIntExtra("currentItem", 0));
        } else if (zoneAsked) {
            // Back from the zone choice with none picked: there is no page to load.
            finish();
        } else {
            zoneAsked = true;
            ARouter.getInstance().build("/education/SelectTypeActivity").navigation(this);
        }
    }

    @Override
    public void changeTab(int index) {
        Fragment fragment;
        mainFragment = null;
        if (index == 2) {
            fragment = LivesListFragment.newInstance(0);
        } else {
            mainFragment = new MainFragment();
            mainFragment.setArguments(new Bundle());
            mainFragment.setMainListener(this);
            fragment = mainFragment;
        }
        currentItem = index;
        // replace removes the previous tab's fragment, and the commit runs asynchronously.
        getFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
    }
}

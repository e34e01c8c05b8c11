/*
 * Prints the home page as text. homePage waits until errorType leaves 2, then prints the zone
 * title, adding the error view's text unless errorType is 4. It then binds every adapter row into
 * a fresh view holder and flattens that row's views with texts.
 */
package com.renvenia.module_main;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.renvenia.module_main.view.MainFragment;

import org.junit.Test;

/**
 * Starts the app as its user does, MainActivity on the zone school.zone (1 unless set), and
 * prints what the home page shows. The README runs it against the stand-in API server.
 */
public class AppLauncher extends AppCase {
    @Test
    public void homePage() throws Exception {
        MainFragment home = (MainFragment) shown(start(System.getProperty("school.zone", "1"), 0));
        until(() -> home.elMainError.errorType != 2);
        // HomeTest shows errorType 4 on a loaded page, so only other states add their message.
        System.out.println(home.tvSubject.getText() + (home.elMainError.errorType == 4 ? "" : ": " + home.elMainError.getText()));
        for (int i = 0; i < home.adapter.getItemCount(); i++) {
            // Each row is created and bound off-screen, so rows the RecyclerView has not laid out
            // are printed too.
            RecyclerView.ViewHolder row = home.adapter.createViewHolder(home.ryvMineRecyclerView, home.adapter.getItemViewType(i));
            home.adapter.bindViewHolder(row, i);
            System.out.println("  " + texts(row.itemView));
        }
    }

    /**
     * Flattens a view depth first: a ViewPager becomes its page count, a TextView its text plus a
     * space, and any other group the joined text of its children. A leaf that is neither gives an
     * empty string.
     */
    static String texts(View view) {
        // This is checked before the group case, since a ViewPager is itself a ViewGroup.
        if (view instanceof ViewPager) {
            return "[" + ((ViewPager) view).getAdapter().getCount() + " banners]";
        }
        if (view instanceof TextView) {
            return ((TextView) view).getText() + " ";
        }
        String texts = "";
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts += texts(((ViewGroup) view).getChildAt(i));
        }
        return texts;
    }
}

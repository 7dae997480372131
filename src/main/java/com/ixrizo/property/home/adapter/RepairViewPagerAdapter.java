/*
 * Serves fragments and titles that were built elsewhere, from two parallel lists held by
 * reference. The page count comes from the fragment list, so the titles list needs at least as
 * many entries as there are fragments.
 */
package com.ixrizo.property.home.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class RepairViewPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<Fragment> mFragments ;
    private ArrayList<String> titleList;

    public RepairViewPagerAdapter(FragmentManager fragmentManager,
                                  ArrayList<Fragment> list,ArrayList<String> titles) {
        super(fragmentManager);
        this.mFragments = list;
        titleList = titles;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Throws IndexOutOfBoundsException if titles is shorter than the fragment list.
        return titleList.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}

/*
 * Supplies a pager's two tabs: position 0 builds the hot question fragment and position 1 the
 * person list. A new fragment is created whenever the pager asks getItem for one. The page count
 * and the titles both come from the titles array.
 */
package com.taldevio.android.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.taldevio.android.feed.HotQuestionFragment;
import com.taldevio.android.feed.PersonListFragment;

public class TabPagerAdapter extends FragmentPagerAdapter {

	private String[] titles;
	public TabPagerAdapter(FragmentManager fm,String[] titles) {
		super(fm);
		this.titles = titles;
	}

	@Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = new HotQuestionFragment();
                break;
            case 1:
                fragment = new PersonListFragment();
                break;
        }

		return fragment;
	}

	@Override
	public int getCount() {
		// titles decides the page count, so it needs exactly two entries to match the cases in
		// getItem. A null array gives zero pages.
		return titles == null ? 0 : titles.length;
	}

    @Override
    public CharSequence getPageTitle(int position) {
        // Only called for positions below getCount, which is 0 when titles is null, so this index
        // stays within the array.
        return titles[position];
    }
}

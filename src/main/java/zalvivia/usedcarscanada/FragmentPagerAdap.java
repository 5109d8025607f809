/*
 * Supplies the main pager's two pages. Position 0 builds a FragmentSearch and any other position
 * builds a FragmentWebsites, each given its position and its title from TITLES. TITLES also sets
 * the page count and the tab labels.
 */
package zalvivia.usedcarscanada;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * The two tabs: page 0 the search, page 1 the websites.
 */
public class FragmentPagerAdap extends FragmentPagerAdapter {

    private static final String[] TITLES = {"Search", "Websites"};

    public FragmentPagerAdap(@NonNull FragmentManager fragmentManager) {
        // Only the page on screen is moved to resumed; the other page stays at most started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return FragmentSearch.newInstance(position, TITLES[position]);
        }
        return FragmentWebsites.newInstance(position, TITLES[position]);
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }
}

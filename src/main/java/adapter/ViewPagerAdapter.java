/*
 * Serves fragments and tab titles from two parallel lists that the caller fills. The page count
 * follows fragmentList alone.
 */
package adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter over a list of fragments with one tab title each, filled by the screen before it
 * is attached. Every page is resumed with the screen and told by setMenuVisibility which one
 * shows, so a page shown while resumed can start its work (VideoResultFragment).
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {
    public final List<Fragment> fragmentList = new ArrayList<>();
    public final List<String> titleList = new ArrayList<>();

    public ViewPagerAdapter(FragmentManager fragmentManager) {
        // With BEHAVIOR_SET_USER_VISIBLE_HINT, the current page is marked through the user-visible
        // hint. The other pages' lifecycle state is not limited.
        super(fragmentManager, BEHAVIOR_SET_USER_VISIBLE_HINT);
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titleList must have an entry for every fragment position, or this throws
        // IndexOutOfBoundsException.
        return titleList.get(position);
    }
}

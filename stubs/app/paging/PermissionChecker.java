// Stands in for ViewPager2's internal accessibility provider, which holds the pager it moves.
package app.paging;

public class PermissionChecker {
    public Object viewPager;
}

package me.yokeyword.fragmentation_swipeback;

import android.view.View;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Stand-in for Fragmentation's SwipeBackFragment (fragmentation-swipeback). The library wraps the
 * page's view in a layout that pops the page on a swipe from the left edge; here the view stays as
 * it is and the page leaves by back or pop().
 */
public class SwipeBackFragment extends SupportFragment {

    protected View attachToSwipeBack(View view) {
        return view;
    }
}

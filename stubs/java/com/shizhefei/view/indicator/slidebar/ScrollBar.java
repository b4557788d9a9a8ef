// Stand-in for com.shizhefei.view.indicator.slidebar.ScrollBar of ViewPagerIndicator (the bar drawn under the selected tab).
package com.shizhefei.view.indicator.slidebar;

import android.view.View;

/** The view drawn under the selected tab, and its size for a tab of a given size. */
public interface ScrollBar {

    View getSlideView();

    int getWidth(int tabWidth);

    int getHeight(int tabHeight);
}

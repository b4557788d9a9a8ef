// Stand-in for com.shizhefei.view.indicator.slidebar.ColorBar of ViewPagerIndicator (a solid colour bar under the selected tab).
package com.shizhefei.view.indicator.slidebar;

import android.content.Context;
import android.view.View;

/** A bar of one colour, the given height, and the tab's width unless a width is set. */
public class ColorBar implements ScrollBar {

    private final View view;
    private final int height;
    private int width;

    public ColorBar(Context context, int color, int height) {
        this.view = new View(context);
        this.view.setBackgroundColor(color);
        this.height = height;
    }

    /** Width in px; 0 or less spans the tab. */
    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public View getSlideView() {
        return view;
    }

    @Override
    public int getWidth(int tabWidth) {
        return width > 0 ? width : tabWidth;
    }

    @Override
    public int getHeight(int tabHeight) {
        return height > 0 ? height : tabHeight;
    }
}

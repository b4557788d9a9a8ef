// Stand-in for com.binioter.guideview.Component of GuideView (a view placed beside the highlighted target of a guide).
package com.binioter.guideview;

import android.view.LayoutInflater;
import android.view.View;

/**
 * A view shown by a guide next to its target. getAnchor picks the side of the target
 * (1 left, 2 right, 3 top, 4 bottom, 5 over it); getFitPosition aligns the view along that side
 * (16 start, 32 end, 48 centre); the offsets move it further, in dp.
 */
public interface Component {

    View getView(LayoutInflater inflater);

    int getAnchor();

    int getFitPosition();

    int getXOffset();

    int getYOffset();
}

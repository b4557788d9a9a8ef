// Stand-in for com.cpiz.android.bubbleview.BubbleStyle of BubbleView (a view drawn as a speech bubble with an arrow).
package com.cpiz.android.bubbleview;

/** A bubble whose arrow points out of one side. */
public interface BubbleStyle {

    /** The side the arrow sticks out of: Up points up from the top edge, Down down from the bottom. */
    enum ArrowDirection {
        None,
        Left,
        Up,
        Right,
        Down
    }

    void setArrowDirection(ArrowDirection arrowDirection);
}

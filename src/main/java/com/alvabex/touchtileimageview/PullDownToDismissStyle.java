package com.alvabex.touchtileimageview;

/**
 * How the image follows a pull-down that may dismiss the viewer: it moves, or moves and shrinks.
 */
public enum PullDownToDismissStyle {
    Transition,
    TransitionAndScale
}

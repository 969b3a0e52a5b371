package me.yokeyword.fragmentation.anim;

/**
 * Stand-in for Fragmentation's DefaultHorizontalAnimator, the horizontal slide of page changes;
 * see FragmentAnimator.
 */
public class DefaultHorizontalAnimator extends FragmentAnimator {
}

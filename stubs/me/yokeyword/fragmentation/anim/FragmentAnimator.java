package me.yokeyword.fragmentation.anim;

/**
 * Stand-in for Fragmentation's FragmentAnimator: names the animation of page changes. The
 * stand-in changes pages at once (an animation would keep the old page's view until it ends), so
 * it carries no animation.
 */
public class FragmentAnimator {
}

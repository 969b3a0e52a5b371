package me.yokeyword.fragmentation;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import java.util.List;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * Stand-in for Fragmentation's SupportActivity (me.yokeyword:fragmentation, served by no
 * registry): hosts a stack of SupportFragments in one container of the support library's
 * FragmentManager. The root sits in the container; each pushed page is added above it on the back
 * stack, so a back press pops it.
 */
public class SupportActivity extends AppCompatActivity {

    @Override
    public void onBackPressed() {
        // The library first lets the top fragment handle the back press; here it goes straight to
        // onBackPressedSupport.
        onBackPressedSupport();
    }

    /**
     * Pops the top pushed page; with only the root left it finishes the activity.
     */
    public void onBackPressedSupport() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            pop();
        } else {
            finish();
        }
    }

    /**
     * The animator of page changes; the stand-in changes pages without animation.
     */
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultHorizontalAnimator();
    }

    /**
     * Puts toFragment as the root of the container in place of everything there. Without
     * addToBackStack the pushed pages go too; with it, a back press brings back the old content.
     */
    public void replaceLoadRootFragment(int containerId, SupportFragment toFragment, boolean addToBackStack) {
        FragmentManager fm = getSupportFragmentManager();
        if (!addToBackStack && fm.getBackStackEntryCount() > 0) {
            fm.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        String tag = toFragment.getClass().getName();
        FragmentTransaction ft = fm.beginTransaction().replace(containerId, toFragment, tag);
        if (addToBackStack) {
            ft.addToBackStack(tag);
        }
        SupportFragment.commit(fm, ft);
    }

    /**
     * Pops the top pushed page, if any.
     */
    public void pop() {
        SupportFragment.pop(getSupportFragmentManager());
    }

    /**
     * The page on top: the last pushed one, or the root.
     */
    public SupportFragment getTopFragment() {
        List<SupportFragment> stack = SupportFragment.stack(getSupportFragmentManager());
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }
}

package me.yokeyword.fragmentation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for Fragmentation's SupportFragment (me.yokeyword:fragmentation, served by no
 * registry), on the support library's Fragment. start() pushes a page into the container of the
 * outermost fragment (the root, also when called from a child of it), on the back stack of the
 * activity's FragmentManager, above the top page, which is hidden; pop() or a back press removes
 * it and shows that page again. Transactions are executed at once unless the FragmentManager is
 * busy, in which case they run right after.
 */
public class SupportFragment extends Fragment {

    protected FragmentActivity _mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        _mActivity = getActivity();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Pages enter without animation, so the entrance is over as soon as the view is up.
        onEnterAnimationEnd(savedInstanceState);
    }

    /**
     * Called when the page has entered.
     */
    protected void onEnterAnimationEnd(Bundle savedInstanceState) {
    }

    /**
     * Pushes toFragment above the top page.
     */
    public void start(SupportFragment toFragment) {
        // The library pushes into this fragment's own FragmentManager and container, so a page
        // started from a child stays inside the parent; here it always goes to the outermost
        // fragment's.
        Fragment root = outermost();
        FragmentManager fm = root.getFragmentManager();
        List<SupportFragment> stack = stack(fm);
        // Unique in the stack: the depth tells pages of one class apart, and roots are tagged
        // with their class alone.
        String tag = toFragment.getClass().getName() + "#" + fm.getBackStackEntryCount();
        // The page covered is the top one; while the outermost fragment is still being added
        // (start() from its onCreate), it is that fragment.
        Fragment from = stack.contains(root) ? stack.get(stack.size() - 1) : root;
        FragmentTransaction ft = fm.beginTransaction().add(root.getId(), toFragment, tag).hide(from);
        commit(fm, ft.addToBackStack(tag));
    }

    /**
     * Pops the top pushed page, if any.
     */
    public void pop() {
        // The library pops this fragment's own FragmentManager; here the outermost fragment's is
        // popped.
        FragmentManager fm = outermost().getFragmentManager();
        if (fm != null) {
            pop(fm);
        }
    }

    /**
     * The page below this one in its FragmentManager, or null for the first one.
     */
    public SupportFragment getPreFragment() {
        FragmentManager fm = getFragmentManager();
        if (fm == null) {
            return null;
        }
        List<SupportFragment> stack = stack(fm);
        int index = stack.indexOf(this);
        return index > 0 ? stack.get(index - 1) : null;
    }

    /**
     * Adds several root fragments to one container of this fragment; the one at showPosition is
     * shown, the others hidden.
     */
    public void loadMultipleRootFragment(int containerId, int showPosition, SupportFragment... toFragments) {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < toFragments.length; i++) {
            ft.add(containerId, toFragments[i], toFragments[i].getClass().getName());
            if (i != showPosition) {
                ft.hide(toFragments[i]);
            }
        }
        commit(fm, ft);
    }

    /**
     * The child fragment of this class that loadMultipleRootFragment added, or null.
     */
    @SuppressWarnings("unchecked")
    public <T extends SupportFragment> T findChildFragment(Class<T> fragmentClass) {
        return (T) getChildFragmentManager().findFragmentByTag(fragmentClass.getName());
    }

    public void showSoftInput(final View view) {
        if (view == null) {
            return;
        }
        view.requestFocus();
        // Posted, so the view has a window when the input method is asked.
        view.post(() -> inputMethodManager(view.getContext()).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT));
    }

    public void hideSoftInput() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        View view = focus != null ? focus : activity.getWindow().getDecorView();
        inputMethodManager(activity).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private static InputMethodManager inputMethodManager(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /**
     * The fragment that holds this one, or this one: pages are pushed in its container.
     */
    private Fragment outermost() {
        Fragment fragment = this;
        while (fragment.getParentFragment() != null) {
            fragment = fragment.getParentFragment();
        }
        return fragment;
    }


    /**
     * The pages of fm from the bottom: its added roots (fragments on no back stack entry), then
     * the fragment of each back stack entry.
     */
    static List<SupportFragment> stack(FragmentManager fm) {
        List<SupportFragment> stack = new ArrayList<>();
        Set<String> pushed = new HashSet<>();
        int count = fm.getBackStackEntryCount();
        for (int i = 0; i < count; i++) {
            pushed.add(fm.getBackStackEntryAt(i).getName());
        }
        List<Fragment> fragments = fm.getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment instanceof SupportFragment && fragment.isAdded() && !pushed.contains(fragment.getTag())) {
                    stack.add((SupportFragment) fragment);
                }
            }
        }
        for (int i = 0; i < count; i++) {
            Fragment fragment = fm.findFragmentByTag(fm.getBackStackEntryAt(i).getName());
            if (fragment instanceof SupportFragment && fragment.isAdded()) {
                stack.add((SupportFragment) fragment);
            }
        }
        return stack;
    }

    static void pop(FragmentManager fm) {
        if (fm.getBackStackEntryCount() == 0) {
            return;
        }
        try {
            fm.popBackStackImmediate();
        } catch (IllegalStateException busy) {
            // Called while fm runs a transaction: the pop runs right after it.
            fm.popBackStack();
        }
    }

    static void commit(FragmentManager fm, FragmentTransaction ft) {
        ft.commitAllowingStateLoss();
        try {
            fm.executePendingTransactions();
        } catch (IllegalStateException busy) {
            // Committed while fm runs a transaction: this one runs right after it.
        }
    }
}

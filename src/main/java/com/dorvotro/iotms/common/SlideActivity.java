package com.dorvotro.iotms.common;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SlidingPaneLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.dorvotro.iotms.widget.CustomSlidingPanelLayout;

/**
 * An activity that the user closes by sliding it to the right from its left edge, on a
 * CustomSlidingPanelLayout. It draws under a translucent status bar, which is why ToolBarPanel
 * pads the toolbar of a SlideActivity.
 */
public class SlideActivity extends AppCompatActivity implements SlidingPaneLayout.PanelSlideListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The translucent status flag needs KitKat or later; on older versions the content
            // starts below the status bar.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        CustomSlidingPanelLayout slidingPane = new CustomSlidingPanelLayout(this);
        slidingPane.setPanelSlideListener(this);
        slidingPane.setSliderFadeColor(Color.TRANSPARENT);
        // The pane that the slide uncovers is empty; the window's content slides over it.
        slidingPane.addView(new View(this), new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ViewGroup decor = (ViewGroup) getWindow().getDecorView();
        View content = decor.getChildAt(0);
        // The content must leave the decor first, since a view that still has a parent cannot be
        // added to another.
        decor.removeView(content);
        // Added after the empty view, the content is the second child, which is the pane
        // SlidingPaneLayout moves.
        slidingPane.addView(content, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        decor.addView(slidingPane);
    }

    @Override
    public void onPanelSlide(View panel, float slideOffset) {
    }

    @Override
    public void onPanelOpened(View panel) {
        // Slid all the way: the activity closes without another animation.
        finish();
        // Called right after finish, this swaps the default close animation for none, since the
        // slide already moved the content off.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onPanelClosed(View panel) {
    }
}

package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/** Stand-in (MagicIndicator library): the adapter's titles in a row, its indicator drawn over them. */
public class CommonNavigator extends FrameLayout {
    private final LinearLayout titleLayout;
    private IPagerIndicator indicator;

    public CommonNavigator(Context context) {
        super(context);
        titleLayout = new LinearLayout(context);
        addView(titleLayout, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        titleLayout.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            titleLayout.addView((View) adapter.getTitleView(getContext(), i), LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        }
        if (indicator != null) removeView((View) indicator);
        indicator = adapter.getIndicator(getContext());
        addView((View) indicator, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        onPageSelected(0);
    }

    /**
     * Selection updates the titles and indicator at once; the library's navigator also follows
     * page scrolls and animates between tabs.
     */
    public void onPageSelected(int index) {
        for (int i = 0; i < titleLayout.getChildCount(); i++) {
            ((IPagerTitleView) titleLayout.getChildAt(i)).onSelected(i == index);
        }
        indicator.onPageSelected(titleLayout.getChildAt(index));
    }
}

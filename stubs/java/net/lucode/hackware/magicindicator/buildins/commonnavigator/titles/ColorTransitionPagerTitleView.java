package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;

/** Stand-in (MagicIndicator library): switches colour on selection, without a scroll transition. */
public class ColorTransitionPagerTitleView extends SimplePagerTitleView {
    public ColorTransitionPagerTitleView(Context context) {
        super(context);
    }
}

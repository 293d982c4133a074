package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

/** Stand-in (MagicIndicator library): a view that marks the selected title. */
public interface IPagerIndicator {
    void onPageSelected(View selectedTitle);
}

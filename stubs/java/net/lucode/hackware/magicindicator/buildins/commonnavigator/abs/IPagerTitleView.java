package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/** Stand-in (MagicIndicator library): a tab title that shows whether its page is selected. */
public interface IPagerTitleView {
    void onSelected(boolean selected);
}

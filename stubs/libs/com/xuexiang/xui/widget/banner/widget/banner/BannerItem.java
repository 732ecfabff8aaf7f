package com.xuexiang.xui.widget.banner.widget.banner;

/**
 * Stand-in for XUI's BannerItem (XUI is only on JitPack): one page of a
 * {@link SimpleImageBanner}, an image address.
 */
public class BannerItem {

    /** Address (or file path) of the page's image. */
    public String imgUrl;

    public BannerItem() {
    }
}

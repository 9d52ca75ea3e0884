// Stand-in for com.youth.banner (Banner library): tap callback for banner pages.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}

// Stand-in for banner 1.x (com.youth.banner): told which picture of the banner was tapped.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}

// Stand-in for Banner 1.4 (com.youth.banner): only the members this app calls.
package com.youth.banner.listener;

public interface OnBannerClickListener {
    /** position counts from 1: the first image is 1. */
    void OnBannerClick(int position);
}

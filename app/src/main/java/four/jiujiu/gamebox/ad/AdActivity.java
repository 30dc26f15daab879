package four.jiujiu.gamebox.ad;

import android.view.ViewGroup;

import adnetwork.AdNetwork;

import four.jiujiu.gamebox.base.BaseActivity;

/**
 * An activity that shows the ad network's ads: adCloseCallBack() runs when a video ad closes.
 */
public abstract class AdActivity extends BaseActivity {

    protected void showVideoAd() {
        AdNetwork.showVideoAd(this::adCloseCallBack);
    }

    protected void adCloseCallBack() {
    }

    protected void showSecondPageAd_TwoBanner(ViewGroup bannerView, ViewGroup bannerView2) {
        AdNetwork.showBanner(bannerView);
        AdNetwork.showBanner(bannerView2);
    }
}

/*
 * Base for the tab fragments. onCreateView inflates getLayoutId() and binds ButterKnife fields,
 * then onViewCreated hands over to the subclass hooks, so those hooks can already use bound views.
 * The attached context is kept twice, once as a Context and once cast to an Activity.
 */
package four.jiujiu.gamebox.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import adnetwork.AdNetwork;

import butterknife.ButterKnife;

/**
 * A fragment that shows the ad network's ads: fragmentAdClose() runs when a video ad closes.
 * Once its view exists, init() then initKotlinWidget() run.
 */
public abstract class AdFragment extends Fragment {
    protected Context mContext;
    protected Activity mActivity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        // The cast requires the host context to be an Activity; any other context throws
        // ClassCastException here.
        mActivity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binding before the view is returned makes the annotated fields ready by the time init()
        // runs.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
        initKotlinWidget();
    }

    protected abstract int getLayoutId();

    protected void init() {
    }

    protected void initKotlinWidget() {
    }

    protected void fragmentAdClose() {
    }

    protected void showVideoAd() {
        AdNetwork.showVideoAd(this::fragmentAdClose);
    }

    protected void showFeedAd(FrameLayout container) {
        AdNetwork.showFeed(container);
    }
}

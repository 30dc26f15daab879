/*
 * Shows the questions in a three-column grid with a feed ad below, and opens a question only after
 * a video ad closes. A tap stores the tapped position in pos and asks for the video ad. When
 * AdFragment calls fragmentAdClose, that position goes to AskActivity with type 1, which loads the
 * same Question.getData list, so the index points at the same question.
 */
package four.jiujiu.gamebox.ui;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import four.jiujiu.gamebox.R;
import four.jiujiu.gamebox.ad.AdFragment;
import four.jiujiu.gamebox.adapter.QuestionAdapter;
import four.jiujiu.gamebox.model.Question;
import four.jiujiu.gamebox.space.GridSpaceItemDecoration;
import four.jiujiu.gamebox.ui.second.AskActivity;

public class AskFragment extends AdFragment {
    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.flFeed)
    FrameLayout flFeed;


    private QuestionAdapter questionAdapter;
    /**
     * -1 means no question has been tapped yet, so an ad that closes before any tap opens nothing.
     */
    private int pos = -1;

    @Override
    protected void init() {
        rv.setLayoutManager(new GridLayoutManager(mContext, 3));
        // Gaps are converted from dp to pixels so they look the same at any screen density; the
        // span count of 3 matches the layout manager.
        rv.addItemDecoration(new GridSpaceItemDecoration(3, QMUIDisplayHelper.dp2px(mContext, 10), QMUIDisplayHelper.dp2px(mContext, 5)));
        questionAdapter = new QuestionAdapter(Question.getData());
        rv.setAdapter(questionAdapter);
        questionAdapter.setOnItemClickListener((adapter, view, position) -> {
            pos = position;
            showVideoAd();
        });

        showFeedAd(flFeed);

    }

    @Override
    protected void fragmentAdClose() {
        // Posted to flFeed so the launch runs on the view's message queue once the ad close
        // callback has returned.
        flFeed.post(() -> {
            if (pos != -1) {
                AskActivity.startJump(mContext, 1, pos);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ask;
    }
}

/*
 * Runs a multiple-choice quiz. The intent extras choose the data set and the starting question,
 * and updateView draws the question at currPosition. Tapping an option goes through handleAnswer,
 * which records the choice in didMap, updates the right and wrong counters, and colours the
 * correct and chosen options. The previous and next buttons and the ad close callback move
 * currPosition and redraw. Question text is HTML whose images load later through MyImageGetter,
 * and two banner ads fill bannerView and bannerView2.
 */
package four.jiujiu.gamebox.ui.second;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import four.jiujiu.gamebox.R;
import four.jiujiu.gamebox.ad.AdActivity;
import four.jiujiu.gamebox.model.Question;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AskActivity extends AdActivity {
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    @BindView(com.quexin.pickmedialib.R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.bannerView2)
    FrameLayout bannerView2;

    @BindView(R.id.tvQuestion)
    TextView tvQuestion;
    @BindView(R.id.optionA)
    QMUIAlphaTextView optionA;
    @BindView(R.id.optionB)
    QMUIAlphaTextView optionB;
    @BindView(R.id.optionC)
    QMUIAlphaTextView optionC;
    @BindView(R.id.optionD)
    QMUIAlphaTextView optionD;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.update_right)
    TextView update_right;
    @BindView(R.id.update_rong)
    TextView update_wrong;
    @BindView(R.id.cl)
    ConstraintLayout cl;

    private int mPos;

    private List<Question> dataList = new ArrayList<>();
    private int currPosition = 0;
    private Question currEntity;
    private int type = -1;
    private CountDownTimer countDownTimer;
    /**
     * Maps a question ID to the letter chosen for it, so going back to an answered question
     * redraws its result without counting it again.
     */
    private final Map<Integer, String> didMap = new HashMap<>();
    /**
     * Running totals shown in update_right and update_wrong; they rise only on a fresh tap, never
     * on a redraw.
     */
    private int errorCount = 0, correctCount = 0;

    /**
     * Without a pos extra, init falls back to 0, so the quiz opens at the first question.
     */
    public static void startJump(Context context, int type) {
        Intent intent = new Intent(context, AskActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }


    /**
     * Also passes the index to start at; for example pos 4 opens the fifth question of the list.
     */
    public static void startJump(Context context, int type, int pos) {
        Intent intent = new Intent(context, AskActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("pos", pos);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        // Only type 1 fills dataList. currPosition is taken straight from the extra and used as an
        // index into dataList; without one the quiz starts at the first question.
        type = getIntent().getIntExtra("type", -1);
        currPosition = getIntent().getIntExtra("pos", 0);

        topBar.setTitle("答题乐园");
        topBar.addLeftBackImageButton().setOnClickListener(view -> {
            // Cancels the timer, if one exists, before finishing so it cannot tick after the
            // screen closes.
            if (countDownTimer != null) countDownTimer.cancel();
            finish();
        });

        checkboxListener();
        loadData(type);
        showSecondPageAd_TwoBanner(bannerView, bannerView2);
    }

    //设置选项是否可选择
    private void setAllCbEnable(boolean isEnable) {
        optionA.setEnabled(isEnable);
        optionB.setEnabled(isEnable);
        optionC.setEnabled(isEnable);
        optionD.setEnabled(isEnable);
    }

    /**
     * Each option passes its letter to handleAnswer with hasUpdate true, so the tap counts toward
     * the totals; all options are then disabled, leaving one answer per question.
     */
    private void checkboxListener() {
        optionA.setOnClickListener(view -> {
            handleAnswer("A", true);
            setAllCbEnable(false);
        });

        optionB.setOnClickListener(view -> {
            handleAnswer("B", true);
            setAllCbEnable(false);
        });

        optionC.setOnClickListener(view -> {
            handleAnswer("C", true);
            setAllCbEnable(false);
        });

        optionD.setOnClickListener(view -> {
            handleAnswer("D", true);
            setAllCbEnable(false);
        });
    }

    private void loadData(int type) {
        if (type == 1) {
            dataList = Question.getData();
        }
        updateView();
    }

    private void updateView() {
        // currPosition must be a valid index into dataList, since get throws otherwise.
        currEntity = dataList.get(currPosition);

        if (TextUtils.isEmpty(currEntity.img)) {
            img.setVisibility(View.GONE);
        } else {
            img.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(currEntity.img)
                    .placeholder(R.mipmap.ic_launcher)
                    .into(img);
        }
        // The option views still show the previous question's colours, so they are reset before
        // any stored answer is replayed on top.
        optionA.setBackgroundResource(R.mipmap.ask_option);
        optionB.setBackgroundResource(R.mipmap.ask_option);
        optionC.setBackgroundResource(R.mipmap.ask_option);
        optionD.setBackgroundResource(R.mipmap.ask_option);

        optionA.setSelected(false);
        optionB.setSelected(false);
        optionC.setSelected(false);
        optionD.setSelected(false);

        // A question already in didMap is replayed with hasUpdate false, so colours come back but
        // the counters stay put. For example, going back to a question answered B shows the same
        // marks and leaves correctCount unchanged.
        if (didMap.containsKey(currEntity.ID)) {
            handleAnswer(didMap.get(currEntity.ID), false);
            setAllCbEnable(false);
        } else {
            setAllCbEnable(true);
        }

        updateTypeName();
        // Options A to C are always shown; D is hidden when An4 is empty, which gives three-choice
        // questions.
        optionA.setText("A : " + currEntity.An1);
        optionB.setText("B : " + currEntity.An2);
        optionC.setText("C : " + currEntity.An3);
        optionC.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(currEntity.An4)) {
            optionD.setText("D : " + currEntity.An4);
            optionD.setVisibility(View.VISIBLE);
        } else {
            optionD.setVisibility(View.GONE);

        }

    }

    /**
     * Previous and next stop at the ends with a tip instead of moving past index 0 or
     * dataList.size() - 1.
     */
    @OnClick({R.id.tvPre, R.id.tvNext})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tvPre:
                if (currPosition == 0) {
                    showErrorTip(topBar, "已经是第一题了");

                    return;
                }
                currPosition -= 1;
                updateView();

                break;
            case R.id.tvNext:
                // For a list of 10 questions this stops at index 9.
                if (currPosition == dataList.size() - 1) {
                    showErrorTip(topBar, "已经是最后一题了");

                    return;
                }
                currPosition += 1;
                updateView();
                break;
        }
    }

    @Override
    protected void adCloseCallBack() {
        super.adCloseCallBack();
        // After an ad closes, the quiz moves one question forward and redraws.
        currPosition += 1;
        updateView();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_ask;
    }


    private void updateTypeName() {
        tvQuestion.setText(currEntity.Question);
        // Parses the question as HTML. Each img tag's source is handed to MyImageGetter, which
        // returns an empty drawable now and fills it in later.
        tvQuestion.setText(Html.fromHtml(currEntity.Question, new MyImageGetter(), null));
    }


    /**
     * A correct answer raises correctCount and a wrong one raises errorCount; each counter is
     * shown as text by joining it to an empty string.
     */
    private void updateJieda(boolean isCorrect) {

        if (isCorrect) {
            correctCount++;
            update_right.setText("" + correctCount);
        } else {
            errorCount++;
            update_wrong.setText("" + errorCount);
        }
    }

    /**
     * The choice is stored before it is compared. hasUpdate tells a fresh tap (true, counted) from
     * a redraw (false, not counted). For example, with AnswerTrue "C" and a tap on B, C gets the
     * selected background, B gets the wrong one and errorCount rises by 1.
     */
    private void handleAnswer(String answer, boolean hasUpdate) {
        didMap.put(currEntity.ID, answer);
        // The comparison ignores case, so an answer of "a" matches an AnswerTrue of "A".
        boolean isCorrect = currEntity.AnswerTrue.equalsIgnoreCase(answer);
        if (hasUpdate) {
            updateJieda(isCorrect);
        }
        setAllCbEnable(false);
        switch (currEntity.AnswerTrue) {

            case "A":
                optionA.setBackgroundResource(R.mipmap.ask_item_double_sel);
                break;
            case "B":
                optionB.setBackgroundResource(R.mipmap.ask_item_double_sel);
                break;
            case "C":
                optionC.setBackgroundResource(R.mipmap.ask_item_double_sel);
                break;
            case "D":
                optionD.setBackgroundResource(R.mipmap.ask_item_double_sel);
                break;
        }
        if (!isCorrect) {
            switch (answer) {

                case "A":
                    optionA.setBackgroundResource(R.mipmap.ask_item_double_nor);
                    break;
                case "B":
                    optionB.setBackgroundResource(R.mipmap.ask_item_double_nor);
                    break;
                case "C":
                    optionC.setBackgroundResource(R.mipmap.ask_item_double_nor);
                    break;
                case "D":
                    optionD.setBackgroundResource(R.mipmap.ask_item_double_nor);
                    break;
            }
        }


    }

    /**
     * Html.ImageGetter must return a Drawable right away, so this returns an empty
     * LevelListDrawable at once and Glide fills it in when the bitmap arrives.
     */
    private class MyImageGetter implements Html.ImageGetter {
        @Override
        public Drawable getDrawable(String source) {
            LevelListDrawable levelDrawable = new LevelListDrawable();
            Glide.with(mContext).asBitmap().load(source).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    if (resource != null) {
                        BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), resource);
                        // The loaded bitmap becomes level 1 and the drawable's bounds are fixed at
                        // 100dp square, so every inline image is shown at that size.
                        levelDrawable.addLevel(1, 1, bitmapDrawable);
                        levelDrawable.setBounds(0, 0, QMUIDisplayHelper.dp2px(mContext, 100), QMUIDisplayHelper.dp2px(mContext, 100));
                        levelDrawable.setLevel(1);
                        tvQuestion.invalidate();
                        // Setting the same text again makes the TextView lay out with the
                        // drawable's new bounds; invalidate alone would only redraw at the old
                        // size.
                        tvQuestion.setText(tvQuestion.getText());
                    }
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }
            });
            return levelDrawable;
        }
    }
}

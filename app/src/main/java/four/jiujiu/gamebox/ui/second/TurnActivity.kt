/*
 * Shows a lucky wheel whose slices are the stored ZhutiContent entries titled 幸运转盘, read through
 * LitePal. The settings and start buttons both show a video ad first and record which one was
 * pressed in clickPos. adCloseCallBack then either opens the entry editor or spins the wheel,
 * showing the landed name in a ResultDialog.
 */
package four.jiujiu.gamebox.ui.second

import four.jiujiu.gamebox.R
import four.jiujiu.gamebox.ad.AdActivity
import four.jiujiu.gamebox.model.ZhutiContent
import four.jiujiu.gamebox.view.ResultDialog
import four.turntableview.ITurntableListener

import kotlinx.android.synthetic.main.fragment_turn.*

import org.litepal.LitePal

class TurnActivity : AdActivity() {

    /**
     * -1 means no pending action, 1 means edit entries, and 2 means spin.
     */
    var clickPos = -1
    override fun getContentViewId(): Int {
        return R.layout.fragment_turn
    }

    override fun init() {
        qib_back.setOnClickListener {
            finish()
        }
        qib_set.setOnClickListener {
            clickPos = 1
            showVideoAd()
        }
        ivStart.setOnClickListener {
            clickPos = 2
            showVideoAd()
        }
        initData()
    }

    override fun adCloseCallBack() {
        super.adCloseCallBack()
        // Run the action chosen before the video ad was shown
        fl_feed.post {
            if (clickPos != -1) {
                when (clickPos) {
                    1 -> {
                        EditZhutiActivity.startEdit(mContext, "幸运转盘", true)
                    }
                    2 -> {
                        turntable.startRotate(7, object : ITurntableListener {
                            override fun onStart() {
                            }

                            override fun onEnd(position: Int, name: String) {
                                ResultDialog.showResult(activity, "转盘结果:", name)
                            }
                        })
                    }
                }
            }
            // Reset after every close, so a later ad close without a button press does nothing.
            clickPos = -1
        }
    }

    private fun initData() {
        fl_feed.post {
            val list = LitePal.where("title = ?", "幸运转盘").find(ZhutiContent::class.java)
            var datas = mutableListOf<String>()
            list.forEach {
                datas.add(it.content.trim())
            }
            // The slice count comes from the row count, and each slice is labelled with that
            // entry's trimmed content.
            turntable.setDatas(list.size, datas)
        }
    }


    override fun onResume() {
        super.onResume()
        // Reloading here makes entries changed in the editor appear on return. On first open it
        // also runs right after init.
        initData()
    }
}

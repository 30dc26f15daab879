/*
 * Shows a wheel whose slots come from stored ZhutiContent rows titled 真心话, reloaded when the
 * widgets are set up and again on every resume. Tapping the settings button or the start button
 * first plays a video ad, and clickPos records which one was tapped. When the ad closes,
 * fragmentAdClose uses clickPos to open the option editor for that title or to spin the wheel and
 * show the landed name in a result dialog. clickPos is then reset to -1, so an ad close with no
 * tap before it does nothing.
 */
package four.jiujiu.gamebox.ui

import four.jiujiu.gamebox.R
import four.jiujiu.gamebox.ad.AdFragment
import four.jiujiu.gamebox.model.ZhutiContent
import four.jiujiu.gamebox.ui.second.EditZhutiActivity
import four.jiujiu.gamebox.view.ResultDialog
import four.turntableview.ITurntableListener
import four.turntableview.TurntableView
import kotlinx.android.synthetic.main.fragment_turn.*
import org.litepal.LitePal

class TurnFragment : AdFragment() {

    override fun getLayoutId() = R.layout.fragment_turn

    // Action to run once the video ad closes: 1 = edit options, 2 = spin the wheel
    private var clickPos = -1

    override fun initKotlinWidget() {
        super.initKotlinWidget()

        qib_set.setOnClickListener {
            clickPos = 1
            showVideoAd()
        }

        ivStart.setOnClickListener {
            clickPos = 2
            showVideoAd()

        }

        showFeedAd(fl_feed)
        initData()
    }

    override fun fragmentAdClose() {
        super.fragmentAdClose()
        // Runs on the main thread through fl_feed's queue, after the ad-close callback has
        // returned.
        fl_feed.post {
            when (clickPos) {
                1 -> EditZhutiActivity.startEdit(mContext, "真心话", true)
                2 -> turntable.startRotate(7, object : ITurntableListener {
                    override fun onStart() {

                    }

                    override fun onEnd(position: Int, name: String?) {
                        ResultDialog.showResult(activity, "转盘结果:", name)
                    }

                })
            }
            clickPos = -1
        }
    }

    private fun initData() {
        fl_feed.post {
            val list = LitePal.where("title = ?", "真心话").find(ZhutiContent::class.java)
            val datas = ArrayList<String>()
            for (item in list) {
                datas.add(item.content.trim())
            }
            // The slot count is the row count, so an empty table gives zero slots.
            turntable.setDatas(list.size, datas)
        }
    }

    override fun onResume() {
        super.onResume()
        initData()
    }

}

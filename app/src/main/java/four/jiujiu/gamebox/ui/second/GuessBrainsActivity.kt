/*
 * Runs a brain-teaser quiz one level at a time. The launch extras choose the source: a fixed block
 * of stored teasers, or a single teaser passed in. Util.getBrains turns the source into GuessModel
 * questions with options. initData fills models and maxPos, then loadData shows the question at
 * pos. The previous, next and hint buttons and the option listener all read or move pos, keeping
 * it within 0..maxPos, and redraw through loadData.
 */
package four.jiujiu.gamebox.ui.second

import android.content.Context
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import four.jiujiu.gamebox.R
import four.jiujiu.gamebox.ad.AdActivity
import four.jiujiu.gamebox.adapter.BrainsAdapter
import four.jiujiu.gamebox.model.DataModel
import four.jiujiu.gamebox.model.GuessModel
import four.jiujiu.gamebox.util.SQLdm
import four.jiujiu.gamebox.util.Util
import four.jiujiu.gamebox.view.DialogAdd
import four.jiujiu.gamebox.view.DialogTip

import kotlinx.android.synthetic.main.activity_guess_brains.*

import org.jetbrains.anko.startActivity

class GuessBrainsActivity : AdActivity() {

    private var checkPos = 0
    private var title = ""
    private var dataModel: DataModel? = null
    var type = 1
    /**
     * Index into models of the shown question. Every move checks the bound before changing it.
     */
    var pos = 0
    /**
     * Last valid index of models, set once loading finishes; it stays 0 until then.
     */
    var maxPos = 0
    var model: GuessModel? = null

    var models = mutableListOf<GuessModel>()
    var datamodels = mutableListOf<DataModel>()
    var madapter = BrainsAdapter()

    override fun getContentViewId(): Int {
        return R.layout.activity_guess_brains
    }

    override fun init() {
        title = intent.getStringExtra("title").toString()
        // Missing extra yields -1; only type 0 loads questions, so any other value leaves the list
        // empty unless a teaser is given.
        type = intent.getIntExtra("type", -1)
        pos = intent.getIntExtra("pos", 0)
        // Present only when the activity is started through show(context, model).
        dataModel = intent.getSerializableExtra("model") as DataModel?
        qib_back.setOnClickListener {
            finish()
        }
        pre.setOnClickListener {
            if (pos == 0) {
                Toast.makeText(this, "已经是第一个了", Toast.LENGTH_SHORT).show()
            } else {
                pos = pos - 1;
                loadData();
            }
        }
        next.setOnClickListener {
            // Compared before incrementing, so pos never passes the last loaded question.
            if (pos == maxPos) {
                Toast.makeText(this, "已经是最后一个了", Toast.LENGTH_SHORT).show()
            } else {
                pos = pos + 1;
                loadData();
            }
        }
        // Shows the current question's answer; the dialog's image callback does nothing.
        hint.setOnClickListener {
            DialogTip(activity, models.get(pos).answer, "").setImgListener(object :
                DialogTip.ImgListener {
                override fun onClick() {
                }
            }).show()
        }
        initList()
    }

    private fun initList() {
        rv.layoutManager = LinearLayoutManager(activity)
        rv.adapter = madapter
        madapter.setOnItemClickListener { _, _, position ->
            // Correct option: offer to move on to the next level
            if ((model?.mAddGuessModel?.pos == position)) {
                DialogAdd(activity).setImgListener(object : DialogAdd.ImgListener {
                    override fun onClick(value: Int) {
                        // Only value 1 moves on; any other choice leaves the current question
                        // shown.
                        if (value == 1) {
                            if (pos == maxPos) {
                                Toast.makeText(this@GuessBrainsActivity, "已经是最后一个了", Toast.LENGTH_SHORT)
                                    .show()
                            } else {
                                pos = pos + 1;
                                loadData();
                            }
                        }
                    }
                }).show()
            } else {
                Toast.makeText(this@GuessBrainsActivity, "选错了", Toast.LENGTH_SHORT).show()
            }
        }
        initData()
    }

    private fun initData() {
        datamodels.clear()
        // A given teaser is asked alone.
        dataModel?.let { datamodels.add(it) }
        showLoading("加载中...")
        // Loading runs in a posted callback, so the spinner appears before the query. The result
        // then replaces models and maxPos before the first question is drawn.
        rv.post {
            if (type == 0) {
                // Replaces the list, dropping any passed teaser, with rows 200 to 299 of the
                // query. This needs at least 300 rows.
                datamodels = SQLdm.queryBrains().subList(200, 300)
            }
            models = Util.getBrains(datamodels, 3)

            // For example, 100 models give maxPos 99, so the levels shown run from 1 to 100.
            maxPos = models.size - 1
            activity.runOnUiThread {
                hideLoading()
                loadData()
            }
        }
    }

    fun loadData() {
        model = models.get(pos)

        // Levels are one-based: pos 0 shows level 1.
        val level = pos + 1
        tv_level.text = "脑筋急转弯 第 $level 关"
        question.text = model!!.title;
        madapter.setNewInstance(models.get(pos).mAddGuessModel.options)
    }

    companion object {
        fun show(context: Context?, type: Int) {
            if (context != null) {
                context.startActivity<GuessBrainsActivity>("type" to type)
            }
        }

        /**
         * The given pos must fall within the loaded list, because loadData indexes models with it
         * directly.
         */
        fun show(context: Context?, type: Int, pos: Int) {
            if (context != null) {
                context.startActivity<GuessBrainsActivity>("pos" to pos, "type" to type)
            }
        }

        /**
         * No type is passed, so type becomes -1 and only the given teaser is asked.
         */
        fun show(context: Context?, model: DataModel) {
            if (context != null) {
                context.startActivity<GuessBrainsActivity>("model" to model)
            }
        }
    }

}

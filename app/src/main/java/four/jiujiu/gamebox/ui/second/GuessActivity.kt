/*
 * Runs a picture quiz: the launch extras pick a question source, Util.getGuess turns the chosen
 * database rows into GuessModel questions, and one question at a time is shown with its image and
 * options. The index pos selects the current question. The previous and next buttons and the
 * dialog's continue choice keep pos within 0..maxPos and call loadData, which refreshes model, the
 * picture and the adapter. Taps are judged against model, so initData must fill models and run
 * loadData before an answer counts.
 */
package four.jiujiu.gamebox.ui.second

import android.content.Context
import android.util.Log
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide

import four.jiujiu.gamebox.R
import four.jiujiu.gamebox.ad.AdActivity
import four.jiujiu.gamebox.adapter.GuessAdapter
import four.jiujiu.gamebox.model.DataModel
import four.jiujiu.gamebox.model.GuessModel
import four.jiujiu.gamebox.util.SQLdm
import four.jiujiu.gamebox.util.Util
import four.jiujiu.gamebox.view.DialogAdd

import kotlinx.android.synthetic.main.activity_guess.*

import org.jetbrains.anko.startActivity

class GuessActivity : AdActivity() {
    private var dataModel: DataModel? = null
    /**
     * Position from the caller, -1 when absent; an index into a fixed slice for types 0 and 1, and
     * the starting question for type 2.
     */
    var checkPos = 0

    var pos=0
    /**
     * Last valid index into models; pos is kept between 0 and this.
     */
    var maxPos=0;
    var models= mutableListOf<GuessModel>()
    var datamodels= mutableListOf<DataModel>()
    var madapter= GuessAdapter()
    private var title=""
    /**
     * Question kind from the intent: 0 and 1 read plot rows from two ranges, 2 idioms, 3 film
     * genres.
     */
    var type=-1
    /**
     * Question on screen, read by the tap handler and the hint button.
     */
    var model: GuessModel?=null

    override fun getContentViewId()= R.layout.activity_guess

    override fun init() {
        topBar.addLeftBackImageButton().setOnClickListener {
            finish()
        }
        qib_back.setOnClickListener {
            finish()
        }

        title=intent.getStringExtra("title")+""
        type=intent.getIntExtra("type",-1)
        checkPos=intent.getIntExtra("pos",-1)
        dataModel=intent.getSerializableExtra("model") as DataModel?

        pre.setOnClickListener {
            if(pos==0){
                Toast.makeText(this,"已经是第一个了", Toast.LENGTH_SHORT).show()
            }else{
                pos--
                loadData()
            }
        }

        next.setOnClickListener {
            if(pos==maxPos){
                Toast.makeText(this,"已经是最后一个了", Toast.LENGTH_SHORT).show()
            }else{
                pos++
                loadData()
            }
        }

        hint.setOnClickListener {
            // Passes null when no question has been loaded yet.
            DbDetailActivity.showDetail(activity, model?.mDataModel)
        }

        initList()
    }

    private fun initList() {
        list2.layoutManager=LinearLayoutManager(activity)
        list2.adapter=madapter
        // A tap is right only when its adapter position equals the answer index in
        // mAddGuessModel.pos; with pos 2 only the third option row is accepted.
        madapter.setOnItemClickListener { _, _, position ->
            if (model?.mAddGuessModel!=null && (model!!.mAddGuessModel.pos==position)){
                //对的
                val dialog= DialogAdd(activity).setImgListener(object : DialogAdd.ImgListener{
                    // Choice 0 leaves the quiz; choice 1 advances like the next button, with the
                    // same end check.
                    override fun onClick(which: Int) {
                        when(which){
                            0->{
                                this@GuessActivity.finish()
                            }
                            1->{
                                if(pos==maxPos){
                                    Toast.makeText(this@GuessActivity,"已经是最后一个了", Toast.LENGTH_SHORT).show()
                                }else{
                                    pos++
                                    loadData()
                                }
                            }
                        }
                    }
                })
                dialog.show()
            }else{
                Toast.makeText(this@GuessActivity,"您猜错了", Toast.LENGTH_SHORT).show()
            }

        }
        initData()
    }

    /**
     * 加载数据
     */
    fun loadData(){
        // Indexes by pos without a range check, so callers keep pos within 0..maxPos first.
        model= models.get(pos)
        Glide.with(activity).load(model?.img).into(img)
        // Replacing the rows restarts adapter positions at 0 for each question, matching the
        // answer index.
        madapter.setNewInstance(models.get(pos).mAddGuessModel.options)
    }

    private fun initData(){
        datamodels.clear()

        Log.d("89757", "initData: ${checkPos}")

        showLoading("问题加载中...")
        // Queued on the view's message queue, so the query and title changes run after init
        // returns.
        topBar.post {
            when(type){
                0->{
                    topBar.setTitle("猜剧情")
                    tv2.text="根据影视图片选择该影视的剧情？"
                    // checkPos indexes the slice, not the table: checkPos 3 picks row 53 of
                    // queryData.
                    datamodels.add(SQLdm.queryData().subList(50,100).get(checkPos))
                }
                1->{
                    topBar.setTitle("猜剧情")
                    tv2.text="根据影视图片选择该影视的剧情？"
                    // Here checkPos 3 picks row 103; the slice holds indexes 0 to 89.
                    datamodels.add(SQLdm.queryData().subList(100,190).get(checkPos))
                }
                2-> {//猜成语
                    topBar.setTitle("猜成语")
                    tv2.text="根据图片猜猜是哪个成语？"
                    // Types 2 and 3 replace the list, so the clear() above only matters for types
                    // 0 and 1.
                    // A given idiom is guessed alone.
                    datamodels= dataModel?.let { mutableListOf(it) } ?: SQLdm.queryData()
                    // Opens at the idiom tapped in IdiomActivity; without a position, at the first.
                    if (checkPos != -1) pos = checkPos
                }
                3->{//猜类型
                    topBar.setTitle("猜类型")
                    tv2.text="根据图片猜猜该电影属于什么类型？"

                    datamodels= SQLdm.queryDataType()
                }
            }
            models=Util.getGuess(datamodels,type)
            // An index bound, not a count: five questions give maxPos 4.
            maxPos=models.size-1
            // Shows question pos, which stays 0 unless type 2 set it from checkPos.
            runOnUiThread {
                hideLoading()
                loadData()
            }
        }
    }

    companion object{
        fun show(context: Context?,type:Int){
            context?.startActivity<GuessActivity>("type" to type)
        }

        /**
         * The position is read only for types 0, 1 and 2.
         */
        fun show(context: Context?,type:Int,pos:Int){
            context?.startActivity<GuessActivity>("pos" to pos,"type" to type)
        }

        /**
         * Always type 2 with the given row, so the quiz holds just that idiom.
         */
        fun show(context: Context?, model: DataModel) {
            context?.startActivity<GuessActivity>("model" to model,"type" to 2)
        }
    }
}

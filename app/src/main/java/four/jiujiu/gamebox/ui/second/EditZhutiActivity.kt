/*
 * Lets the user edit, as newline-separated text, the option list stored under one title. The title
 * comes from the intent extra set by startEdit, and initEdit loads the matching ZhutiContent rows
 * into the text box, one per line. save validates the input, deletes every row with that title,
 * then saves one row per non-empty line, all sharing a timestamp as ztSysId, and closes the
 * screen.
 */
package four.jiujiu.gamebox.ui.second

import android.content.Context
import four.jiujiu.gamebox.R
import four.jiujiu.gamebox.ad.AdActivity
import four.jiujiu.gamebox.model.ZhutiContent
import kotlinx.android.synthetic.main.activity_edit_zhuti.*
import org.jetbrains.anko.startActivity
import org.litepal.LitePal

class EditZhutiActivity : AdActivity() {

    override fun getContentViewId() = R.layout.activity_edit_zhuti
    private var isintent: Boolean = false
    private var type: Int = 0

    override fun init() {
        topbar.addLeftBackImageButton().setOnClickListener {
            finish()
        }
        topbar.setTitle("编辑选项")
        btnSave.setOnClickListener {
            save()
        }

        // titletxt must be set before initEdit, which queries by it; a missing extra yields the
        // text "null".
        titletxt = intent.getStringExtra("title").toString()

        initEdit()

        isintent = intent.getBooleanExtra("isintnt", false)

        showSecondPageAd_TwoBanner(bannerView, bannerView2)

    }

    private var titletxt = ""
    private fun initEdit() {
        val list = LitePal.where(
            "title = ?", titletxt

        ).find(ZhutiContent::class.java)
        var text = ""
        for (item in list) {
            text += item.content + "\n"
        }
        etContent.setText(text)

    }

    private fun save() {
        val input = etContent.text.toString().trim()
        if (input.isEmpty()) {
            showErrorTip(topbar, "请输入内容选项")
            return
        }

        val arr = input.split("\n")

        // Blank lines still count here, e.g. "a\n\nb" splits into three parts, passes, and later
        // saves two rows.
        if (arr.size < 2) {
            showErrorTip(topbar, "内容选项不能少于2个")
            return
        }

        val sysId = System.currentTimeMillis()
        // Old rows are removed only after both checks pass, so rejected input leaves the stored
        // options intact.
        LitePal.deleteAll(ZhutiContent::class.java, "title = ?", titletxt)

        for (item in arr) {
            if (item.isEmpty()) continue
            val model = ZhutiContent()
            model.content = item
            model.ztSysId = sysId
            model.title = titletxt
            model.save()
        }
        showSuccessTip(topbar, "保存成功")
        finish()


    }

    companion object {
        fun startEdit(context: Context, title: String, isintent: Boolean) {
            // These keys must match the ones init reads: title and isintnt.
            context.startActivity<EditZhutiActivity>("title" to title, "isEdit" to true, "isintnt" to isintent)
        }
    }
}

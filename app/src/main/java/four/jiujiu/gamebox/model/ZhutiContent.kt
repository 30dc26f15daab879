/*
 * LitePal-persisted option row; rows sharing a title form one option list.
 */
package four.jiujiu.gamebox.model

import org.litepal.crud.LitePalSupport

class ZhutiContent(var ztSysId: Long = 0, var content: String = "", var title: String = "", var islocat: Int = 0) :
    LitePalSupport()

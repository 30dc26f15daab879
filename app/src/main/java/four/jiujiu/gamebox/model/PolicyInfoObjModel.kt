/*
 * Holds policy record fields, an int id and strings, all defaulting to zero or empty.
 */
package four.jiujiu.gamebox.model

class PolicyInfoObjModel {

    var id: Int = 0
    var privUid: String = ""
    var privContent: String = ""
    var channelId: String = ""
    var channelName: String = ""
    var channelType: String = ""
    var pageUrl: String = ""
    var createDate: String = ""

    constructor()


    override fun toString(): String {
        // Only pageUrl appears in the string form.
        return "PolicyInfoObjModel(pageUrl='$pageUrl')"
    }

}

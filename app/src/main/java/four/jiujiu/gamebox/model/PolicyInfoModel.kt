/*
 * Holds a response code, a message and a nested policy object, each with non-null defaults.
 */
package four.jiujiu.gamebox.model

class PolicyInfoModel {


    var code: Int = 0
    var msg: String = ""
    var obj: PolicyInfoObjModel = PolicyInfoObjModel()

    constructor()

    override fun toString(): String {
        return "PolicyInfoModel(code=$code, msg='$msg', obj=$obj)"
    }

}

/*
 * Maps the channel name from the app's string resources to a numeric channel id.
 */
package four.jiujiu.gamebox.model

import four.jiujiu.gamebox.App
import four.jiujiu.gamebox.R

object ChannelIdConfig {

    private val values = hashMapOf<String, Int>(
        "huawei" to 8,
        "vivo" to 9,
        "xiaomi" to 11,
        "oppo" to 12,
        "tecent" to 13,
        "wandoujia" to 14,
        "three" to 15,
        "baidu" to 16,
        "meizu" to 17)

    @JvmStatic
    fun getValue() = values[App.context.getString(R.string.channel)]

}

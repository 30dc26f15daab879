/*
 * Stores and reads string and boolean values in one private preferences file named "quexin";
 * writes use apply, so they update memory at once and reach disk asynchronously.
 */
package four.jiujiu.gamebox.util

import android.content.Context
import android.content.SharedPreferences
import four.jiujiu.gamebox.App

object SpUtil {

    fun getSp(): SharedPreferences = App.getContext().getSharedPreferences("quexin", Context.MODE_PRIVATE)

    fun putString(key: String, value: String) {
        getSp().edit().putString(key, value).apply()
    }

    fun getString(key: String): String? {
        // A missing key returns the empty default, not null.
        return App.getContext().getSharedPreferences("quexin", Context.MODE_PRIVATE).getString(key, "")
    }

    fun putBoolean(key: String, value: Boolean) {
        getSp().edit().putBoolean(key, value).apply()
    }

    /**
     * A missing key reads as false.
     */
    fun getBoolean(key: String): Boolean = getSp().getBoolean(key, false)
}

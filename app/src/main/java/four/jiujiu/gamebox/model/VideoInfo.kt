/*
 * Holds a mutable title together with an integer rawId.
 */
package four.jiujiu.gamebox.model

class VideoInfo(var title: String, var rawId: Int)

package ai.norbero.fluents.controllers

/** The like button of a details screen: shown or hidden, and a long press lists who liked. */
interface LikeController {
    fun setVisible(visible: Boolean)

    fun showLikes()
}

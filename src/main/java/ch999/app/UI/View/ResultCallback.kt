package ch999.app.UI.View

/**
 * What StartupPresenter reports to the splash screen.
 */
interface ResultCallback {
    fun showError(message: String?)

    fun showMessage(message: String?)

    /**
     * The splash ad arrived: image, video, link and countdown seconds.
     */
    fun onLocationPicked(img: String?, video: String?, link: String?, countDown: Int)
}

package ch999.app.UI.Model.Bean

/**
 * The splash ad: image, optional video, the link behind "view details", and the seconds to show.
 */
data class SplashDataBean(
    var img: String? = null,
    var video: String? = null,
    var link: String? = null,
    var countDown: Int = 0
)

package ch999.app.UI.Model.Bean

/**
 * The beacons the server lists (lbs/beaconInfo/list): each names the page it stands for and the
 * address its enter/near events are reported to.
 */
class BeaconInfoList : ArrayList<BeaconInfoList.BeaconInfo>() {
    data class BeaconInfo(
        var uuid: String? = null,
        var pageId: String? = null,
        var pageName: String? = null,
        var reportUrl: String? = null
    )
}

/*
 * Holds an optional addressReport list of strings, null by default.
 */
package ch999.app.UI.Model.Bean

data class CookieReportConfigBean(
    var addressReport:List<String>?=null
)

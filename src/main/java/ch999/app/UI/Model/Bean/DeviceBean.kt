/*
 * One title/name row of the device list; isSpace adds top spacing.
 */
package ch999.app.UI.Model.Bean

data class DeviceBean(var title:String?,var name:String?,var isSpace:Boolean=false)

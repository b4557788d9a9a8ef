/*
 * Holds optional MQTT host URL and login credentials, serializable for passing.
 */
package app.mqtt

import java.io.Serializable

data class MqttConfigData(
    var mqttHostUrl: String? = null,
    var mqttUsername: String? = null,
    var mqttUserPwd: String? = null,
) : Serializable

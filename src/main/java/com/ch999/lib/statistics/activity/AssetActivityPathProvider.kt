/*
 * Resolves activity and fragment paths from a JSON object in an asset file that maps class names
 * to paths. The file is read and parsed once, on the first lookup. Each lookup tries the simple
 * class name first, then the fully qualified name, and falls back to "". A missing or unparseable
 * file leaves the map empty, so every lookup then returns "".
 */
package com.ch999.lib.statistics.activity

import android.app.Activity
import android.app.Application
import android.content.res.AssetManager
import androidx.fragment.app.Fragment
import com.ch999.lib.statistics.StatisticsLogger
import org.json.JSONObject

class AssetActivityPathProvider(private val application: Application, private val pathFileName: String) :
    ActivityPathProvider {

    /**
     * The first lookup pays for the asset read and parse on the calling thread, and loadPathMap
     * logs how long that took.
     */
    private val pathMap: Map<String, String> by lazy {
        loadPathMap(application)
    }

    private fun loadPathMap(application: Application): Map<String, String> {
        val start = System.currentTimeMillis()
        val assetManager = application.assets
        val content = readAssetFile(assetManager, pathFileName)
        val result = mutableMapOf<String, String>()
        try {
            JSONObject(content).let { clsPath ->
                val names = clsPath.keys()
                while (names.hasNext()) {
                    val key = names.next()
                    // If getString throws, the loop ends, and the entries already added are kept.
                    val value = clsPath.getString(key)
                    result[key] = value
                }
            }
        } catch (e: Exception) {
        }
        StatisticsLogger.log("获取 assets 完成，耗时 ${System.currentTimeMillis() - start} ms, pathMap 为 $result")
        return result
    }

    /**
     * Returns "" on any failure, such as a missing asset. JSONObject then rejects "", which leaves
     * the map empty.
     */
    private fun readAssetFile(assetManager: AssetManager, fileName: String) = try {
        assetManager.open(fileName).bufferedReader().use {
            it.readText()
        }
    } catch (e: Exception) {
        ""
    }

    override fun getActivityPath(activity: Activity?): String {
        return if (activity == null) {
            ""
        } else {
            // The simple name wins, so a "MainActivity" key is used before a fully qualified key
            // for the same class.
            pathMap[activity.javaClass.simpleName]
                ?: pathMap[activity.javaClass.name]
                ?: ""
        }
    }

    /**
     * Uses the same lookup order as getActivityPath, applied to the fragment class.
     */
    override fun getFragmentPath(fragment: Fragment?): String {
        return if (fragment == null) {
            ""
        } else {
            pathMap[fragment.javaClass.simpleName]
                ?: pathMap[fragment.javaClass.name]
                ?: ""
        }
    }

}

/*
 * At app start, initializes CacheFacade with the Application, then sets its object-cache factory
 * so each call builds an ObjectCache backed by RoomStorage and GsonConverter.
 */
package com.ch999.lib.jiujicache.provider

import android.app.Application
import com.ch999.lib.common.provider.PririlixBaseInitProvider
import com.ch999.lib.jiujicache.CacheFacade
import com.ch999.lib.jiujicache.converter.gson.GsonConverter
import com.ch999.lib.jiujicache.`object`.room.RoomStorage
import objectcache.ObjectCache

class PririlixObjectCacheInitProvider : PririlixBaseInitProvider() {
    override fun initApplication(application: Application) {
        CacheFacade.initialize(application)
        // The factory's argument goes straight to RoomStorage, and each call makes a new
        // ObjectCache.
        CacheFacade.objectCacheFactory =
            {
                ObjectCache(
                    storage = RoomStorage(it),
                    converter = GsonConverter()
                )
            }
    }
}

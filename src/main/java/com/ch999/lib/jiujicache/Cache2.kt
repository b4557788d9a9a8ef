/*
 * Joins key-value storage and tracking into one cache contract.
 */
package com.ch999.lib.jiujicache

import storage.KeyValueStorage
import tracking.Trackable

interface Cache2 : KeyValueStorage, Trackable

package com.ch999.jiujibase.model

/**
 * Part of a reverse-geocode result (Regeocode); no caller reads its fields yet.
 */
class AddressComponent

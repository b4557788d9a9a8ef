/*
 * Wraps a nullable list of brand position records that stays null until set.
 */
package com.ch999.product.data

class BrandsPeirData {
    var records: ArrayList<BrandsPeirPositionEntity>? = null
}

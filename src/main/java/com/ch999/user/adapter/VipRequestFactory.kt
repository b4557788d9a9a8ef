/*
 * Function object that creates a new VipClubRequest on each invocation.
 */
package com.ch999.user.adapter

import com.ch999.user.request.VipClubRequest

internal object VipRequestFactory: () -> VipClubRequest {
  override fun invoke(): VipClubRequest {
    return VipClubRequest()
  }
}

/*
 * Wraps a ready-made recommend view as a list holder and restyles it to match the list's layout
 * mode. It also declares a callback interface for filter value and search type events.
 */
package com.ch999.product.helper

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.ch999.product.R
import com.ch999.product.data.ProducListSearchEntity.ScreeningBean.ValueBean
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class RecommendViewHolder(val itemView: View) : BaseViewHolder(itemView) {

      fun applyLevelLayout(layoutMode: Int) {
          // Mode 4 gives a transparent background and 8dp of top spacing, while any other mode
          // gives a white background and no spacing.
          val levelPadding = if (layoutMode == 4) {
              getViewOrNull<View>(R.id.level_root_fl)?.setBackgroundColor(Color.TRANSPARENT)
              SizeUtils.dp2px(8f)
          } else {
              getViewOrNull<View>(R.id.level_root_fl)?.setBackgroundColor(Color.WHITE)
              0
          }
          getViewOrNull<View>(R.id.level_root_fl)?.setPadding(0, levelPadding, 0, 0)
          getViewOrNull<View>(R.id.product_list_root_cl)?.let {
              // Margins are set only when the view is a direct RecyclerView child. Each id lookup
              // is null-safe, so views that are absent are skipped.
              val layoutParams = it.layoutParams as? RecyclerView.LayoutParams
              if (layoutParams != null) {
                  layoutParams.setMargins(0, levelPadding, 0, 0)
                  it.layoutParams = layoutParams
              }
          }
          getViewOrNull<View>(R.id.feature_list_root_cl)?.let {
              val layoutParams = it.layoutParams as? RecyclerView.LayoutParams
              if (layoutParams != null) {
                  layoutParams.setMargins(0, levelPadding, 0, 0)
                  it.layoutParams = layoutParams
              }
          }
      }

      /**
       * Both methods have empty default bodies, so implementers override only the ones they need.
       */
      interface SearchFilterCallback {
          fun onValueSelected(bean: ValueBean) {}
          fun onSearchType(searchType: String) {}
      }

  }

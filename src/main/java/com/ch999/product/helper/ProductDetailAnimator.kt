/*
 * Drives show and hide animations and one-way disabling of controls on the product detail screen,
 * acting on views passed in by the caller rather than holding any. Three flags guard the two
 * animated areas: isAnimating and isExpanded for the subtitle panel, and isBottomAnimating for the
 * bottom bar. Each animation starts at once, and a postDelayed callback clears its flag after a
 * fixed delay, so calls that arrive in between are ignored. The disabling helpers act only when
 * their boolean argument is true, and nothing in the class reverses them.
 */
package com.ch999.product.helper

import android.content.Context
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.ch999.commonUI.DensityUtils
import com.ch999.product.R
import com.ch999.product.databinding.FragmentProductdetailBinding
import com.ch999.product.utils.ProductUtils
import com.ch999.product.view.fragment.ProductDetailFragment

class ProductDetailAnimator {
    private var isAnimating = false
    private var isExpanded = false
    private var isBottomAnimating = false
    /**
     * Re-read from resources on every access, so each read returns a new array.
     */
    val tabTitles: Array<String>
        get() = StringUtils.getStringArray(R.array.product_normal_tab)


    /**
     * Lets the caller clear isExpanded, which is the only way in this class to unblock
     * toggleDetailPanel after an expand with subTitlePosition 2.
     */
    fun setExpanded(value: Boolean) {
        this.isExpanded = value
    }

    fun toggleDetailPanel(shouldExpand: Boolean, subTitlePosition: Int, binding: FragmentProductdetailBinding) {
        // Ignores calls while an animation runs or while the panel is expanded, so a collapse only
        // works once isExpanded has been cleared by onExpandEnd or by setExpanded(false).
        if (isAnimating || isExpanded) return
        if (!shouldExpand) {
            // The collapse runs only if the panel is showing; a hidden panel leaves the flags
            // untouched.
            if (binding.layoutSubTitle.root.visibility == View.VISIBLE) {
                ProductUtils.collapse(binding.layoutSubTitle.root)
                isAnimating = true
                // After a fixed 400ms, not tied to the animation's end, the panel is set to GONE
                // and isAnimating is released.
                binding.layoutSubTitle.root.postDelayed(
                    { onCollapseEnd(binding, this) },
                    400
                )
            }
        } else {
            isAnimating = true
            isExpanded = true
            ProductUtils.expand(binding.layoutSubTitle.root)
            binding.layoutSubTitle.root.visibility = View.VISIBLE
            binding.layoutSubTitle.root.postDelayed(
                { onExpandEnd(binding, subTitlePosition, this) },
                400
            )
        }
    }

    private fun onCollapseEnd(binding: FragmentProductdetailBinding, animator: ProductDetailAnimator) {
        binding.layoutSubTitle.root.visibility = View.GONE
        // The shadow comes back only while the floating bar is showing, so collapsing with the bar
        // hidden leaves the shadow hidden.
        if (binding.floatingBar.visibility == View.VISIBLE) {
            binding.floatingBarShadow.visibility = View.VISIBLE
        }
        animator.isAnimating = false
    }

    private fun onExpandEnd(
        binding: FragmentProductdetailBinding,
        subTitlePosition: Int,
        animator: ProductDetailAnimator
    ) {
        // INVISIBLE hides the shadow but keeps its space in the layout.
        binding.floatingBarShadow.visibility = View.INVISIBLE
        // Only subTitlePosition 2 leaves isExpanded set, which then blocks toggleDetailPanel until
        // setExpanded(false) is called.
        if (subTitlePosition != 2) {
            animator.isExpanded = false
        }
        animator.isAnimating = false
    }

    /**
     * Switches the buy button to its alternate label, hides the add button and asks the listener
     * to retry; when shouldUpdate is false, nothing changes.
     */
    fun updateBuyButtons(
        shouldUpdate: Boolean,
        addProductBt: View,
        buyProductBt: TextView,
        listener: ProductDetailFragment.ProductDetailListener
    ) {
        if (!shouldUpdate) return
        buyProductBt.text = "去购买"
        addProductBt.visibility = View.GONE
        listener.onRetry()
    }

    fun disableServiceSelection(
        shouldDisable: Boolean,
        packageSelectionView: View,
        packageNextIcon: TextView,
        deliveryAddressView: View,
        deliveryNextIcon: TextView,
        chosenService: TextView,
        productPrice: TextView
    ) {
        if (!shouldDisable) return

        // Removes all compound drawables from both icon text views, together with disabling the
        // rows below.
        deliveryNextIcon.setCompoundDrawables(null, null, null, null)
        packageNextIcon.setCompoundDrawables(null, null, null, null)
        packageSelectionView.isEnabled = false
        deliveryAddressView.isEnabled = false
        chosenService.visibility = View.GONE
        productPrice.isEnabled = false
    }

    fun hideToolbarMenus(shouldHide: Boolean, toobar1Menu: View, toobar2Menu: View, cartBt: View) {
        if (!shouldHide) return

        toobar1Menu.isEnabled = false
        toobar1Menu.visibility = View.GONE
        toobar2Menu.visibility = View.GONE
        cartBt.visibility = View.GONE
    }

    /**
     * Hiding also hides the shadow and the subtitle panel, while showing restores the shadow but
     * leaves the subtitle panel as it was.
     */
    fun toggleFloatingBar(ctx: Context, shouldShow: Boolean, binding: FragmentProductdetailBinding) {
        // screenHalfHeight is 16dp; in the show branch it places the bar 16dp above its laid-out
        // position.
        val screenHalfHeight = DensityUtils.dip2px(ctx, 16f).toFloat()

        if (!shouldShow) {
            ViewCompat.animate(binding.floatingBar)
                .translationY((binding.floatingBar.width.toFloat() + screenHalfHeight))
                .setDuration(200L)
                .setInterpolator(DecelerateInterpolator(1.0f))
                .start()

            binding.floatingBar.visibility = View.GONE
            binding.floatingBarShadow.visibility = View.GONE
            binding.layoutSubTitle.root.visibility = View.GONE
        } else {
            ViewCompat.animate(binding.floatingBar)
                .translationY(-screenHalfHeight)
                .setDuration(200L)
                .setInterpolator(DecelerateInterpolator(1.0f))
                .start()

            binding.floatingBar.visibility = View.VISIBLE
            binding.floatingBarShadow.visibility = View.VISIBLE
        }
    }

    fun toggleBottomBar(ctx: Context, shouldShow: Boolean, binding: FragmentProductdetailBinding, bottomView: View) {
        // Calls made while an earlier slide is pending are dropped until its 300ms callback clears
        // isBottomAnimating.
        if (isBottomAnimating) return

        val bottomConstraint = binding.layoutBottom.root

        if (!shouldShow) {
            // Visibility doubles as state: INVISIBLE means hidden, so repeated hide calls are
            // ignored, and VISIBLE likewise makes a show call do nothing.
            if (bottomConstraint.visibility == View.INVISIBLE) return

            // bottomView shrinks to 10dp while the bar is away, and the show branch sets it back
            // to 40dp.
            bottomView.layoutParams.height = SizeUtils.dp2px(10f)
            isBottomAnimating = true

            ViewCompat.animate(bottomConstraint)
                .translationY((bottomConstraint.width.toFloat() + DensityUtils.dip2px(ctx, 40f).toFloat()))
                .setDuration(200L)
                .setInterpolator(DecelerateInterpolator(1.0f))
                .start()

            // The 300ms delay outlasts the 200ms slide, so the bar turns INVISIBLE only after it
            // has moved away; INVISIBLE keeps its layout space.
            bottomConstraint.postDelayed({ onBottomHidden(bottomConstraint, this) }, 300L)
        } else {
            if (bottomConstraint.visibility == View.VISIBLE) return

            isBottomAnimating = true

            // A translation of 0 returns the bar to its laid-out position, undoing the offset from
            // the hide branch.
            ViewCompat.animate(bottomConstraint)
                .translationY(0f)
                .setDuration(200L)
                .setInterpolator(DecelerateInterpolator(1.0f))
                .start()

            bottomConstraint.visibility = View.VISIBLE
            bottomConstraint.postDelayed({ onBottomShown(this) }, 300L)

            bottomView.layoutParams.height = SizeUtils.dp2px(40f)
        }
    }

    private fun onBottomHidden(bottomConstraint: ConstraintLayout, animator: ProductDetailAnimator) {
        bottomConstraint.visibility = View.INVISIBLE
        animator.isBottomAnimating = false
    }

    private fun onBottomShown(animator: ProductDetailAnimator) {
        animator.isBottomAnimating = false
    }

    // 隐藏传入的视图（如果它们可见的话）
    fun hideVisibleViews(shouldHide: Boolean, view1: View?, view2: View?, view3: View?) {
        if (!shouldHide) return

        // Null views and views already GONE or INVISIBLE are left alone.
        if (view1?.visibility == View.VISIBLE) {
            view1.visibility = View.GONE
        }
        if (view2?.visibility == View.VISIBLE) {
            view2.visibility = View.GONE
        }
        if (view3?.visibility == View.VISIBLE) {
            view3.visibility = View.GONE
        }
    }
}

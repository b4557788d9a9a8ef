/*
 * Gates use of the app on the user accepting a privacy agreement. The agreement's dialogs and
 * version come from the policy.json asset, with links patched from a title and link stored in
 * config.AppConfigStore. A companion holds process-wide state: the agreement state that init loads
 * from stored flags, the login activity, the activity names and policy links viewable without
 * agreeing, and a global callback. The static checks requireAgreement and shouldBlockUri open the
 * login activity while the user has not agreed. An instance shows the privacy, disagree or
 * re-agreement dialog through DrawableUtils, saves the choice, and reports it to its notifier.
 * init must run before the other calls so that the state and the login activity are set.
 */
package com.ch999.jiujibase.util

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.Gravity
import com.alibaba.fastjson.JSON
import com.ch999.baseres.BaseActivity
import com.ch999.commonUI.BaseDialog
import com.ch999.jiujibase.model.DialogBean
import com.ch999.jiujibase.model.PolicyBean
import com.github.mzule.activityrouter.router.Routers
import com.gardevex.mylib.Tools.StringUtils

/**
 * notifier gets true when the app may go on: agreed now or earlier, a stored disagree-and-continue
 * choice, or declining when no disagree dialog exists. It gets false when the user declines, and
 * choosing continue still reports false that time.
 */
class AgreementManager(
    private val context: Context,
    private val notifier: (Boolean) -> Unit
) {
    enum class AgreementState {
        AGREE,
        DISAGREE_BUT_CONTINUE,
        DISAGREE
    }
    /**
     * Parsed once per instance on first use. Parsing also patches the server links and appends
     * this policy's links to the shared companion list, which is never cleared.
     */
    private val policyBean by lazy {
        JSON.parseObject(StringUtils.readAssetText(context, "policy.json"), PolicyBean::class.java).also {
            applyServerPolicyLink(it)
            collectLinkPages(it)
        }
    }
    /**
     * Each supplier object is itself a () -> Int, so it serves directly as the lazy initializer
     * and the colour is parsed only once.
     */
    private val grayColor by lazy(GrayColorSupplier)
    private val blueColor by lazy(BlueColorSupplier)

    private var dialog: BaseDialog? = null

    /**
     * dialog!! relies on this being called only from dialog callbacks, after dialog has been
     * assigned.
     */
    private fun onDisagree() {
        dialog!!.dismiss()
        notifier(false)
    }

    /**
     * The flag is stored and the state set before notifying, so a later ensureAgreed passes
     * without a dialog even though this call reports false.
     */
    private fun onDisagreeContinue() {
        config.AppConfigStore.putBoolean(AGREEMENT_CONTINUE_DISAGREE_KEY, true)
        agreementState = AgreementState.DISAGREE_BUT_CONTINUE
        onDisagree()
    }

    /**
     * Dismisses the dialog and stores the accepted version with the acceptance flag. It then
     * clears any continue flag and runs the global callback from init before this instance's
     * notifier.
     */
    private fun saveAgreement(version: Int) {
        dialog!!.dismiss()
        config.AppConfigStore.putInt(AGREEMENT_VERSION_KEY, version)
        config.AppConfigStore.putBoolean(AGREEMENT_ACCEPTANCE_KEY, true)
        BaseActivity.setAgreePolicy(true)
        config.AppConfigStore.putBoolean(AGREEMENT_CONTINUE_DISAGREE_KEY, false)
        agreementState = AgreementState.AGREE
        agreementCallback?.invoke(true)
        notifier(true)
    }

    companion object {
        const val AGREEMENT_VERSION_KEY = "AgreementVersion"

        const val AGREEMENT_ACCEPTANCE_KEY = "AgreementAcceptance"

        const val AGREEMENT_CONTINUE_DISAGREE_KEY = "AgreementContinueDisagree"

        private var loginActivity: Class<*>? = null

        private var agreementCallback: ((Boolean) -> Unit)? = null

        /**
         * Activity class names that may open without agreement; init replaces the whole list.
         */
        private val pagesCanView = mutableListOf<String>()

        /**
         * Stays DISAGREE until init reads the stored flags, so isAgreed is false before init.
         */
        private var agreementState: AgreementState = AgreementState.DISAGREE

        // Links shown in the privacy policy dialog, viewable without agreeing
        private var linkPages = mutableListOf<String>()

        @JvmStatic
        val isAgreed: Boolean
            get() = agreementState == AgreementState.AGREE

        @JvmStatic
        val isDisagreeContinue: Boolean
            get() = agreementState == AgreementState.DISAGREE_BUT_CONTINUE

        /**
         * Returns true when agreed; otherwise it opens the login activity and returns false so the
         * caller stops.
         */
        @JvmStatic
        fun requireAgreement(context: Context): Boolean {
            if (isAgreed) return true
            launchLogin(context)
            return false
        }

        /**
         * Returns true to block. A null uri is blocked even when agreed. Otherwise a uri opened
         * before agreeing passes only if its routed activity class is in pagesCanView or its full
         * string equals a collected policy link.
         */
        @JvmStatic
        fun shouldBlockUri(context: Context, uri: Uri?): Boolean {
            if (uri == null) return true
            if (isAgreed) return false
            val intent = Routers.resolve(context, uri)
            // When there is no route and no links have been collected yet because no instance has
            // parsed the policy, the asset is parsed here so that policy links can still be
            // allowed.
            if (intent == null && linkPages.isEmpty()) {
                val bean = JSON.parseObject(StringUtils.readAssetText(context, "policy.json"), PolicyBean::class.java)
                applyServerPolicyLink(bean)
                collectLinkPages(bean)
            }
            // With no route the class name is null and never matches, so only the exact
            // link-string check can let the uri through.
            if (!pagesCanView.contains(intent?.component?.className)
                && !linkPages.contains(uri.toString())
            ) {
                launchLogin(context)
                return true
            }
            return false
        }

        @JvmStatic
        fun init(loginActivity: Class<*>, pagesCanView: List<String>, callback: (Boolean) -> Unit) {
            this.loginActivity = loginActivity
            this.pagesCanView.clear()
            this.pagesCanView.addAll(pagesCanView)
            agreementCallback = callback
            val accepted = config.AppConfigStore.getBoolean(AGREEMENT_ACCEPTANCE_KEY, false)
            // Stored acceptance wins: if both flags are true the state is AGREE.
            agreementState = when {
                accepted -> AgreementState.AGREE
                config.AppConfigStore.getBoolean(AGREEMENT_CONTINUE_DISAGREE_KEY, false) -> AgreementState.DISAGREE_BUT_CONTINUE
                else -> AgreementState.DISAGREE
            }
        }

        private fun launchLogin(context: Context) {
            val intent = Intent(context, loginActivity)
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) {
                intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        /**
         * The privacy policy the server names (its title and link, stored by the start's
         * StartupPresenter.loadPrivacyPolicy) is linked from the message items that name its title.
         */
        private fun applyServerPolicyLink(bean: PolicyBean) {
            val title = config.AppConfigStore.getString("private_policy_title", "")
            val link = config.AppConfigStore.getString("private_policy_link", "")
            // Both values must be non-empty, or the bean keeps its asset links.
            if (title.isEmpty() || link.isEmpty()) return
            // Missing dialogs are skipped. Every message item whose text contains the title gets
            // the server link; for example, the title "Privacy Policy" matches the item text "Read
            // our Privacy Policy".
            listOfNotNull(bean.privacyPolicyDialog, bean.disagreeDialog, bean.reAgreementDialog).forEach { dialog ->
                dialog.messageItems.filter { it.text?.contains(title) == true }.forEach { it.link = link }
            }
        }

        private fun collectLinkPages(bean: PolicyBean) {
            // Only the privacy dialog's non-empty links are collected, so only those become
            // viewable through shouldBlockUri.
            bean.privacyPolicyDialog.messageItems.forEach { item ->
                item.link?.takeIf { it.isNotEmpty() }?.let { linkPages.add(it) }
            }
        }

        /**
         * The show and build handler pairs alike map the positive button to true and the negative
         * button to false.
         */
        private fun onShowPositive(callback: (Boolean) -> Unit, di: DialogInterface, which: Int) {
            callback(true)
        }

        private fun onShowNegative(callback: (Boolean) -> Unit, di: DialogInterface, which: Int) {
            callback(false)
        }

        private fun onBuildPositive(callback: (Boolean) -> Unit, di: DialogInterface, which: Int) {
            callback(true)
        }

        private fun onBuildNegative(callback: (Boolean) -> Unit, di: DialogInterface, which: Int) {
            callback(false)
        }
    }


    /**
     * Returns false when the policy has no disagree dialog. Otherwise it refills the current
     * dialog with the disagree content: positive stores agreement, negative stores the continue
     * choice.
     */
    private fun showDisagreeDialogIfNeeded(bean: PolicyBean?): Boolean {
        if (bean?.disagreeDialog == null) return false
        dialog = buildMessageDialog(bean.disagreeDialog) { agreed ->
            if (agreed) {
                saveAgreement(bean.version)
            } else {
                onDisagreeContinue()
            }
        }
        return true
    }

    private fun showPrivacyDialogIfNeeded(): Boolean {
        val bean = this.policyBean
        bean.privacyPolicyDialog?.let { dialogBean ->
            val version = config.AppConfigStore.getInt(AGREEMENT_VERSION_KEY, 0)
            val accepted = isAgreed
            // Example: a stored version of 2 and a policy version of 3 show the dialog even when
            // the user has agreed.
            if (version >= bean.version && accepted) return false
            val callback: (Boolean) -> Unit = { agreed ->
                if (agreed) {
                    saveAgreement(bean.version)
                } else if (!showDisagreeDialogIfNeeded(bean)) {
                    dialog?.dismiss()
                    notifier(true)
                }
            }
            // An existing dialog is refilled in place through buildMessageDialog; otherwise a new
            // one is shown.
            dialog = dialog?.let { buildMessageDialog(dialogBean, callback) } ?: showMessageDialog(dialogBean, callback)
            return true
        } ?: return false
    }

    /**
     * Declining here only dismisses the dialog and reports false; no disagree-and-continue choice
     * is offered.
     */
    private fun showReAgreementDialog() {
        val bean = this.policyBean
        dialog = showMessageDialog(bean.reAgreementDialog) { agreed ->
            if (agreed) saveAgreement(bean.version) else onDisagree()
        }
    }

    private fun showMessageDialog(bean: DialogBean, callback: (Boolean) -> Unit): BaseDialog {
        return DrawableUtils.showDialogBeanMsgDialog(
            context, bean, this.grayColor, this.blueColor, Gravity.START, false,
            { di, which -> onShowPositive(callback, di, which) },
            { di, which -> onShowNegative(callback, di, which) }
        )
    }

    /**
     * Unlike showMessageDialog, this passes the current dialog to DrawableUtils so that it is
     * reused.
     */
    private fun buildMessageDialog(bean: DialogBean, callback: (Boolean) -> Unit): BaseDialog {
        return DrawableUtils.setDialogBeanMsgDialog(
            context, this.dialog, bean, this.grayColor, this.blueColor, Gravity.START, false,
            { di, which -> onBuildPositive(callback, di, which) },
            { di, which -> onBuildNegative(callback, di, which) }
        )
    }

    /**
     * The stored version defaults to 0 when never saved. notifier fires at once only when the user
     * has agreed at the policy's version or later; otherwise the re-agreement dialog carries the
     * outcome.
     */
    fun checkAgreement() {
        val bean = this.policyBean
        val version = config.AppConfigStore.getInt(AGREEMENT_VERSION_KEY, 0)
        val accepted = isAgreed
        if (version >= bean.version && accepted) {
            notifier(true)
        } else {
            showReAgreementDialog()
        }
    }

    /**
     * Returns true and notifies at once for a stored continue choice, without checking the
     * version, or for a current agreement. Otherwise it returns false, and the result arrives
     * later through notifier.
     */
    fun ensureAgreed(): Boolean {
        val latestVersion = config.AppConfigStore.getInt(AGREEMENT_VERSION_KEY, 0)
        if (isDisagreeContinue ||
            (latestVersion >= policyBean.version && isAgreed)
        ) {
            notifier(true)
            return true
        }
        showPrivacyDialogIfNeeded()
        return false
    }
}

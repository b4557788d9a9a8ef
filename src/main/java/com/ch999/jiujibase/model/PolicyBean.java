package com.ch999.jiujibase.model;

/**
 * The privacy policy of the policy.json asset: its version, the first-run consent dialog, the
 * optional follow-up dialog after a decline, and the dialog asking for consent again when the
 * version has risen.
 */
public class PolicyBean {
    private int version;
    private DialogBean privacyPolicyDialog;
    private DialogBean disagreeDialog;
    private DialogBean reAgreementDialog;

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public DialogBean getPrivacyPolicyDialog() {
        return privacyPolicyDialog;
    }

    public void setPrivacyPolicyDialog(DialogBean privacyPolicyDialog) {
        this.privacyPolicyDialog = privacyPolicyDialog;
    }

    public DialogBean getDisagreeDialog() {
        return disagreeDialog;
    }

    public void setDisagreeDialog(DialogBean disagreeDialog) {
        this.disagreeDialog = disagreeDialog;
    }

    public DialogBean getReAgreementDialog() {
        return reAgreementDialog;
    }

    public void setReAgreementDialog(DialogBean reAgreementDialog) {
        this.reAgreementDialog = reAgreementDialog;
    }
}

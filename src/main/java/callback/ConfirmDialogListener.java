/*
 * Two-method callback reporting whether a confirmation dialog was cancelled or confirmed.
 */
package callback;

public interface ConfirmDialogListener {

    void cancel();

    void confirm();
}

/*
 * Checked application exception whose four constructors pass an optional message and cause
 * straight to Exception; the fixed serialVersionUID pins the version of its serialized form.
 */
package exception;

public class AppException extends Exception {

    private static final long serialVersionUID = 894798122053539238L;

    public AppException() {
        super();
    }

    public AppException(final String detailMessage) {
        super(detailMessage);
    }

    public AppException(final String detailMessage, final Throwable e) {
        super(detailMessage, e);
    }

    public AppException(final Throwable e) {
        super(e);
    }
}

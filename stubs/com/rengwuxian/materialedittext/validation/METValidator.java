// Stand-in for materialedittext's METValidator: a check on the text with its error message.
package com.rengwuxian.materialedittext.validation;

public abstract class METValidator {
    protected final String errorMessage;

    public METValidator(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public abstract boolean isValid(CharSequence text, boolean isEmpty);
}

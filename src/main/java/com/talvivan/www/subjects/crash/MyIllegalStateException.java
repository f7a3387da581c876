package com.talvivan.www.subjects.crash;

/**
 * Unchecked, and a subtype of IllegalStateException, so catch blocks for that type also catch
 * this.
 */
public class MyIllegalStateException extends IllegalStateException {

    /**
     * Constructs a new {@code IllegalStateException} with the current stack trace
     * and the specified detail message.
     *
     * @param detailMessage the detail message for this exception.
     */
    public MyIllegalStateException(String detailMessage) {
        super(detailMessage);
    }
}

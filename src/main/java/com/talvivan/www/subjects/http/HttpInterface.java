/*
 * Result callback: ok gets data and the parsed bean, error gets a code and message.
 */
package com.talvivan.www.subjects.http;

public abstract class HttpInterface {
    public abstract void ok(String data, DataBean object);

    public abstract void error(int errno, String code);
}

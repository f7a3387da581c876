/*
 * Makes the library SmartUtil reachable from this package, adding no behavior.
 */
package org.base.app.widget.smartrefresh.layout.util;

public class SmartUtil extends com.scwang.smart.refresh.layout.util.SmartUtil {
    /**
     * Private, so no other class can create an instance.
     */
    private SmartUtil(int wrapContent) {
        super(wrapContent);
    }
}
